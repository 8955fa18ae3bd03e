package com.telnenix.master.bean;

/**
 * Answer of the version check; code "200" offers an update.
 */
public class FourceBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /* the new version */
        private String code;
        private String app_url;
        /* the update log */
        private String message;
        private String is_force;

        public String getCode() {
            return code;
        }

        public String getApp_url() {
            return app_url;
        }

        public String getMessage() {
            return message;
        }

        public String getIs_force() {
            return is_force;
        }
    }
}
