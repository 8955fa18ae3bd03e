/*
 * Holds one response for the parent boards: a code, a message and a list of entries, each with an
 * id and a name. The class declares getters only, so no code here ever sets these values.
 */
package com.telnenix.master.activity.circle.bean;

import java.util.List;

/**
 * Answer of the parent boards of the forum.
 */
public class BankuaiBean {

    private String code;
    private String message;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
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
