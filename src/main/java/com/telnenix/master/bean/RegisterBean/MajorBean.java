package com.telnenix.master.bean.RegisterBean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of one level of the major list.
 */
public class MajorBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String title;
        private String major_id;
        /* "1" when the major has a further level */
        private String have;

        public String getTitle() {
            return title;
        }

        public String getMajor_id() {
            return major_id;
        }

        public String getHave() {
            return have;
        }
    }
}
