/*
 * Holds the course categories answer: a code and a list of entries, each with a string id and
 * title; the fields are read-only and lists are null until filled.
 */
package com.telnenix.master.bean;

import java.util.List;

/**
 * Answer of the course categories shown as tabs.
 */
public class CourseLiveParentBean {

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
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
