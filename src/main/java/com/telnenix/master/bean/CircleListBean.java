/*
 * Holds one page of forum posts: code, message, a time string and a list of posts with id, title,
 * icon image list, last comment time and comment count. All values are read-only, and icon_img may
 * hold several image strings per post.
 */
package com.telnenix.master.bean;

import java.util.List;

/**
 * Answer of a forum post list.
 */
public class CircleListBean {

    private String code;
    private String message;
    private String time;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String title;
        private List<String> icon_img;
        private String comment_time;
        /**
         * comment_count is a string and needs parsing before any arithmetic.
         */
        private String comment_count;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getIcon_img() {
            return icon_img;
        }

        public String getComment_time() {
            return comment_time;
        }

        public String getComment_count() {
            return comment_count;
        }
    }
}
