/*
 * Holds a course video answer: a code and data with the video id, the player credentials akId,
 * akSecret and st, the watch permission, a free watch time and an activity id. Every field is a
 * read-only string, so the free watch time must be parsed into a number, for example "300" to 300
 * seconds.
 */
package com.telnenix.master.bean;

/**
 * Answer of a course's video: the player's credentials (DES text) and the watch rights.
 */
public class CourseInfoBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String vid;
        private String akId;
        private String akSecret;
        private String st;
        /* "0" = trial only */
        private String watch_permission;
        /* seconds */
        private String free_watch_time;
        private String activity_id;

        public String getVid() {
            return vid;
        }

        public String getAkId() {
            return akId;
        }

        public String getAkSecret() {
            return akSecret;
        }

        public String getSt() {
            return st;
        }

        public String getWatch_permission() {
            return watch_permission;
        }

        public String getFree_watch_time() {
            return free_watch_time;
        }

        public String getActivity_id() {
            return activity_id;
        }
    }
}
