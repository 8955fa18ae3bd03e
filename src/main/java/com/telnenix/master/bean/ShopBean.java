/*
 * Read-only holder: a code plus a list of categories, each with an id and a display name. With no
 * setters, the fields are filled by reflection-based parsing, and data stays null when the answer
 * lacks it.
 */
package com.telnenix.master.bean;

import java.util.List;

/**
 * Answer of the shop categories.
 */
public class ShopBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String cat_id;
        private String cat_name;

        public String getCat_id() {
            return cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }
    }
}
