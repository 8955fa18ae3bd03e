/*
 * Holds the forum channel answer: code, message, a fixedCount string and data split into the
 * user's channels (_default) and the rest (_list). Both lists carry entries with the same six
 * string fields but use two distinct classes, so a list of one type cannot hold the other.
 */
package com.telnenix.master.bean;

import java.util.List;

/**
 * Answer of the forum channels: the user's channels and the others.
 */
public class CircleDataBean {

    private String code;
    private String message;
    /**
     * fixedCount is a string; it must be parsed to be used as a number.
     */
    private String fixedCount;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getFixedCount() {
        return fixedCount;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A field cannot be named default, a Java keyword; both names keep a leading underscore,
         * and their getters keep it too.
         */
        private List<DefaultBean> _default;
        private List<ListBean> _list;

        public List<DefaultBean> get_default() {
            return _default;
        }

        public List<ListBean> get_list() {
            return _list;
        }

        public static class DefaultBean {

            private String id;
            private String sort;
            /**
             * is_default, sort and pid are strings; any sort order or parent link needs parsing
             * and is not applied here.
             */
            private String is_default;
            private String title;
            private String pid;
            private String initials;

            public String getId() {
                return id;
            }

            public String getSort() {
                return sort;
            }

            public String getIs_default() {
                return is_default;
            }

            public String getTitle() {
                return title;
            }

            public String getPid() {
                return pid;
            }

            public String getInitials() {
                return initials;
            }
        }

        public static class ListBean {

            private String id;
            private String sort;
            private String is_default;
            private String title;
            private String pid;
            private String initials;

            public String getId() {
                return id;
            }

            public String getSort() {
                return sort;
            }

            public String getIs_default() {
                return is_default;
            }

            public String getTitle() {
                return title;
            }

            public String getPid() {
                return pid;
            }

            public String getInitials() {
                return initials;
            }
        }
    }
}
