package com.telnenix.master.activity.rank.bean;

import java.util.List;

/**
 * Answer of one list to pick from: regions, schools, colleges, majors or directions.
 */
public class ChoiceBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
