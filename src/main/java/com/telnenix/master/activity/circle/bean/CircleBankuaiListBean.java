package com.telnenix.master.activity.circle.bean;

import java.util.List;

/**
 * Answer of the boards under a parent board, in groups.
 */
public class CircleBankuaiListBean {

    private List<List<DataBean>> data;

    public List<List<DataBean>> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
