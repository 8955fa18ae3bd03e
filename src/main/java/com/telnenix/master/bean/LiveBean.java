/*
 * Models the answer for one live course: a top-level code, then a data object holding the lesson
 * list, a detail string and the teacher list. Fields are private and mostly read-only, so they are
 * filled directly by whatever parses the answer. Only a lesson's live_status and is_live_order
 * have setters, which lets those two values change in place without reloading the course.
 */
package com.telnenix.master.bean;

import java.util.List;

/**
 * Answer of a live course: its lessons, detail page and teachers.
 */
public class LiveBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Any of these three may be null when its key is missing, as none has an initializer.
         */
        private List<ListBean> list;
        private String detail;
        private List<TeacherBean> teacher;

        public List<ListBean> getList() {
            return list;
        }

        public String getDetail() {
            return detail;
        }

        public List<TeacherBean> getTeacher() {
            return teacher;
        }

        /**
         * One lesson; every value, flags included, is a String, so checks compare text such as
         * "1".equals(getIs_live()) rather than numbers.
         */
        public static class ListBean {

            /* "1" upcoming or live, "0" replay */
            private String is_live;
            /* "1" live, "2" editing, "3" replay ready */
            private String live_status;
            private String live_status_str;
            /* unix seconds */
            private String live_time;
            private String is_live_order;
            private String live_id;
            private String ccuser;
            private String see_password;
            private String room_id;
            private String cover_img;
            private String title;
            private String speaker;

            public String getIs_live() {
                return is_live;
            }

            public String getLive_status() {
                return live_status;
            }

            public void setLive_status(String live_status) {
                this.live_status = live_status;
            }

            public String getLive_status_str() {
                return live_status_str;
            }

            /**
             * Returns seconds as text; for java.util.Date or Calendar, parse it and multiply by
             * 1000, so "90" becomes 90000 milliseconds.
             */
            public String getLive_time() {
                return live_time;
            }

            public String getIs_live_order() {
                return is_live_order;
            }

            public void setIs_live_order(String is_live_order) {
                this.is_live_order = is_live_order;
            }

            public String getLive_id() {
                return live_id;
            }

            public String getCcuser() {
                return ccuser;
            }

            public String getSee_password() {
                return see_password;
            }

            public String getRoom_id() {
                return room_id;
            }

            public String getCover_img() {
                return cover_img;
            }

            public String getTitle() {
                return title;
            }

            public String getSpeaker() {
                return speaker;
            }
        }

        /**
         * Teacher with picture, name, title and description; wider than the teacher type of the
         * course list, which carries only img and name.
         */
        public static class TeacherBean {

            private String img;
            private String name;
            private String title;
            private String description;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }
        }
    }
}
