package com.telnenix.master.bean;

/**
 * Answer of booking a live lesson; its data goes to the calendar reminder.
 */
public class OrderLiveBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        /* unix seconds */
        private String live_time;

        public String getTitle() {
            return title;
        }

        public String getLive_time() {
            return live_time;
        }
    }
}
