/*
 * Holds a comment list answer: a code and data with two lists of the same comment type, hot and
 * time_line. Each comment carries author info, times, praise and oppose counts and flags, a reply
 * count, an image pair and a list of replies; type, name and open are set by the list itself so
 * one list can hold both comments and section headers. Setters exist on id, content and the praise
 * and oppose counts and flags, so those values can be changed in place without reloading the
 * answer.
 */
package com.telnenix.master.bean;

import java.util.List;

/**
 * Answer of a comment list: hot comments and the time line.
 */
public class CommentBean {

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
         * hot and time_line hold the same class, so code that reads one list can read the other;
         * each is null until filled.
         */
        private List<HotBean> hot;
        private List<HotBean> time_line;

        public List<HotBean> getHot() {
            return hot;
        }

        public List<HotBean> getTime_line() {
            return time_line;
        }

        /**
         * One comment. type, name and open are kept by the list (type 1 = section header named name).
         */
        public static class HotBean {

            /**
             * Defaults to 0 when not set; name is used only for header rows, and open defaults to
             * false.
             */
            private int type;
            private String name;
            private boolean open;
            private String id;
            private String content;
            private String avatar;
            private String nickname;
            private String user_id;
            /* "1" = verified */
            private String user_identity;
            private String user_identity_color;
            private String school;
            private String ctime;
            /**
             * ctime and ctime_timestamp are both strings; a timestamp must be parsed before it can
             * be compared or formatted.
             */
            private String ctime_timestamp;
            /**
             * praise_num and oppose_num are strings with setters; to change a count, parse it,
             * adjust it and write back the text, for example "5" becomes "6".
             */
            private String praise_num;
            private String oppose_num;
            /**
             * is_praise and is_oppose are string flags with setters, so a vote can be shown in
             * place; their values are compared as text.
             */
            private String is_praise;
            private String is_oppose;
            /**
             * is_del, is_read, reply_num and reply_primary_id are read-only; nothing here changes
             * them after the answer is read.
             */
            private String is_del;
            private String is_read;
            private String reply_num;
            private String reply_primary_id;
            private String obj_id;
            private String module_type;
            /**
             * c_imgs holds one small and one large image string; it is null when the comment
             * carries no image object.
             */
            private CImgsBean c_imgs;
            /**
             * reply is a list, while reply_num is a separate string, so the count is not derived
             * from the list size.
             */
            private List<ReplyBean> reply;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isOpen() {
                return open;
            }

            public void setOpen(boolean open) {
                this.open = open;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getUser_identity() {
                return user_identity;
            }

            public String getUser_identity_color() {
                return user_identity_color;
            }

            public String getSchool() {
                return school;
            }

            public String getCtime() {
                return ctime;
            }

            public String getCtime_timestamp() {
                return ctime_timestamp;
            }

            public String getPraise_num() {
                return praise_num;
            }

            public void setPraise_num(String praise_num) {
                this.praise_num = praise_num;
            }

            public String getOppose_num() {
                return oppose_num;
            }

            public void setOppose_num(String oppose_num) {
                this.oppose_num = oppose_num;
            }

            public String getIs_praise() {
                return is_praise;
            }

            public void setIs_praise(String is_praise) {
                this.is_praise = is_praise;
            }

            public String getIs_oppose() {
                return is_oppose;
            }

            public void setIs_oppose(String is_oppose) {
                this.is_oppose = is_oppose;
            }

            public String getIs_del() {
                return is_del;
            }

            public String getIs_read() {
                return is_read;
            }

            public String getReply_num() {
                return reply_num;
            }

            public String getReply_primary_id() {
                return reply_primary_id;
            }

            public String getObj_id() {
                return obj_id;
            }

            public String getModule_type() {
                return module_type;
            }

            public CImgsBean getC_imgs() {
                return c_imgs;
            }

            public List<ReplyBean> getReply() {
                return reply;
            }

            public static class CImgsBean {

                /**
                 * s_img and b_img are read-only strings; the same class serves both comments and
                 * replies.
                 */
                private String s_img;
                private String b_img;

                public String getS_img() {
                    return s_img;
                }

                public String getB_img() {
                    return b_img;
                }
            }

            /**
             * One reply shown under a comment.
             */
            public static class ReplyBean {

                /**
                 * A reply has no setters, so its counts and text stay as read; floor_num is a
                 * string and needs parsing before numeric ordering.
                 */
                private String id;
                private String user_id;
                private String reply_primary_id;
                private String nickname;
                private String content;
                /**
                 * Reuses the comment's CImgsBean, so image handling is shared between a comment
                 * and its replies.
                 */
                private CImgsBean c_imgs;
                private String ctime_timestamp;
                private String praise_num;
                private String oppose_num;
                private String obj_id;
                private String floor_num;

                public String getId() {
                    return id;
                }

                public String getUser_id() {
                    return user_id;
                }

                public String getReply_primary_id() {
                    return reply_primary_id;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getContent() {
                    return content;
                }

                public CImgsBean getC_imgs() {
                    return c_imgs;
                }

                public String getCtime_timestamp() {
                    return ctime_timestamp;
                }

                public String getPraise_num() {
                    return praise_num;
                }

                public String getOppose_num() {
                    return oppose_num;
                }

                public String getObj_id() {
                    return obj_id;
                }

                public String getFloor_num() {
                    return floor_num;
                }
            }
        }
    }
}
