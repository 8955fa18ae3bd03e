/*
 * Holds a two-level answer: a code string plus a list of top entries, each with an id, a title and
 * a list of sub entries that carry only an id and a title. Every field is read through a getter
 * and none has a setter.
 */
package com.telnenix.master.activity.purchase.beans;

import java.util.List;

/**
 * Answer of the provinces and their cities.
 */
public class AreaGetPCData {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String area_id;
        private String title;
        /**
         * This stays null when the answer has no sub entries for this entry, so check it before
         * iterating.
         */
        private List<SubBean> sub;

        public String getArea_id() {
            return area_id;
        }

        public String getTitle() {
            return title;
        }

        public List<SubBean> getSub() {
            return sub;
        }

        public static class SubBean {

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
}
