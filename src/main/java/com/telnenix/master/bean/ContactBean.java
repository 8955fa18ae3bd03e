package com.telnenix.master.bean;

import java.util.List;

/**
 * Answer of the support contacts: the IM accounts of the helpers.
 */
public class ContactBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String user_uuid;

        public String getUser_uuid() {
            return user_uuid;
        }
    }
}
