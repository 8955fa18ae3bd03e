package com.telnenix.master.bean.RegisterBean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the school list; its entries are handed to the one-level picker.
 */
public class RegisterDataBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String area_id;
        private String title;

        public String getArea_id() {
            return area_id;
        }

        public String getTitle() {
            return title;
        }
    }
}
