/*
 * Holds one post response: a code and a message around a DataBean. The DataBean has the post text,
 * author details, support and opposition state and counts, image URLs, links and an optional vote.
 * Every count and flag is a String, so callers must parse a value before doing arithmetic on it
 * and store the result back as text. Only the support, opposition and vote fields have setters, so
 * those are the only parts that can change after the response is read.
 */
package com.telnenix.master.activity.circle.bean;

import java.util.List;

/**
 * Answer of a forum post with its author, votes, images and links.
 */
public class CircleInfoBean {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The post itself. Author, text, share URL, collection state and time are read-only. The
     * support and opposition pairs can be rewritten.
     */
    public static class DataBean {

        private String author_id;
        private String content;
        private String title;
        private String share_url;
        /* "1" = collected */
        private String is_collection;
        private String avatar;
        private String nickname;
        private String user_identity_color;
        private String school_name;
        private String ctime;
        /**
         * is_support pairs with support_count, and is_opposition with opposition_count. Changing a
         * flag through its setter leaves the matching count as it was, so both need updating
         * together. For example, adding support means setting the flag and also turning "5" into
         * "6".
         */
        private String is_support;
        private String support_count;
        private String is_opposition;
        private String opposition_count;
        private String comment_count;
        /**
         * img_url holds plain URL strings. link holds LinkBean entries, each pairing a URL with
         * the title to show for it.
         */
        private List<String> img_url;
        private List<LinkBean> link;
        /**
         * The vote's own list is also named options, so getOptions().getOptions() reaches the
         * individual choices.
         */
        private OptionsBeanX options;

        public String getAuthor_id() {
            return author_id;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getIs_collection() {
            return is_collection;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUser_identity_color() {
            return user_identity_color;
        }

        public String getSchool_name() {
            return school_name;
        }

        public String getCtime() {
            return ctime;
        }

        public String getIs_support() {
            return is_support;
        }

        public void setIs_support(String is_support) {
            this.is_support = is_support;
        }

        public String getSupport_count() {
            return support_count;
        }

        public void setSupport_count(String support_count) {
            this.support_count = support_count;
        }

        public String getIs_opposition() {
            return is_opposition;
        }

        public void setIs_opposition(String is_opposition) {
            this.is_opposition = is_opposition;
        }

        public String getOpposition_count() {
            return opposition_count;
        }

        public void setOpposition_count(String opposition_count) {
            this.opposition_count = opposition_count;
        }

        public String getComment_count() {
            return comment_count;
        }

        public List<String> getImg_url() {
            return img_url;
        }

        public List<LinkBean> getLink() {
            return link;
        }

        public OptionsBeanX getOptions() {
            return options;
        }

        public static class LinkBean {

            private String url;
            private String title;

            public String getUrl() {
                return url;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * The vote of a post.
         */
        public static class OptionsBeanX {

            /**
             * vote_option, user_count and is_vote describe the whole vote, while each OptionsBean
             * carries its own count. All three can be replaced through setters after a vote is
             * cast.
             */
            private String vote_option;
            private String user_count;
            private String is_vote;
            private List<OptionsBean> options;

            public String getVote_option() {
                return vote_option;
            }

            public void setVote_option(String vote_option) {
                this.vote_option = vote_option;
            }

            public String getUser_count() {
                return user_count;
            }

            public void setUser_count(String user_count) {
                this.user_count = user_count;
            }

            public String getIs_vote() {
                return is_vote;
            }

            public void setIs_vote(String is_vote) {
                this.is_vote = is_vote;
            }

            public List<OptionsBean> getOptions() {
                return options;
            }

            /**
             * One choice in a vote. id and option text are fixed once read. vote_nums and the
             * boolean flag are the only values that can be changed.
             */
            public static class OptionsBean {

                private String id;
                private String option;
                private String vote_nums;
                /* kept by the client */
                private boolean isTrue;

                public String getId() {
                    return id;
                }

                public String getOption() {
                    return option;
                }

                public String getVote_nums() {
                    return vote_nums;
                }

                /**
                 * The count is text, so adding one vote means parsing "12" to 12, adding 1 and
                 * storing "13".
                 */
                public void setVote_nums(String vote_nums) {
                    this.vote_nums = vote_nums;
                }

                public boolean isTrue() {
                    return isTrue;
                }

                public void setTrue(boolean isTrue) {
                    this.isTrue = isTrue;
                }
            }
        }
    }
}
