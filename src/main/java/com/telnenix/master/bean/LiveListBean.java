/*
 * Models the course list of one category: a code and a flat list of courses, each with timing
 * fields, visibility flags and a short teacher list. Only is_open can be changed after parsing.
 */
package com.telnenix.master.bean;

import java.util.List;

/**
 * Answer of the live and recorded courses of a category.
 */
public class LiveListBean {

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
        private String time;
        /* unix seconds, "0" = live now */
        private String start_time;
        private String live_label;
        /**
         * is_hidden and is_open are String flags, so they are compared as text.
         */
        private String is_hidden;
        private String is_open;
        private String activity_id;
        private List<TeacherBean> teacher;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        /**
         * Text, not a number: test "0".equals(getStart_time()) for the live-now case before
         * parsing; otherwise multiplying by 1000 gives milliseconds, so "60" becomes 60000.
         */
        public String getStart_time() {
            return start_time;
        }

        public String getLive_label() {
            return live_label;
        }

        public String getIs_hidden() {
            return is_hidden;
        }

        public String getIs_open() {
            return is_open;
        }

        public void setIs_open(String is_open) {
            this.is_open = is_open;
        }

        public String getActivity_id() {
            return activity_id;
        }

        public List<TeacherBean> getTeacher() {
            return teacher;
        }

        /**
         * Carries only picture and name, unlike the fuller teacher type of a single live course.
         */
        public static class TeacherBean {

            private String img;
            private String name;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }
        }
    }
}
