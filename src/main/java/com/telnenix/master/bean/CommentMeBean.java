/*
 * Holds the comments addressed to the user: a code and a list of entries with id, title, read
 * flag, time text, sender info, module type, the comment text and the target object id. Every
 * field is a read-only string.
 */
package com.telnenix.master.bean;

import java.util.List;

/**
 * Answer of the comments addressed to the user.
 */
public class CommentMeBean {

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
        private String is_read;
        private String timestr;
        private String tofrom;
        /* "1" question, "12" forum post */
        private String module_type;
        private String nickname;
        private String content;
        private String obj_id;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIs_read() {
            return is_read;
        }

        public String getTimestr() {
            return timestr;
        }

        public String getTofrom() {
            return tofrom;
        }

        public String getModule_type() {
            return module_type;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public String getObj_id() {
            return obj_id;
        }
    }
}
