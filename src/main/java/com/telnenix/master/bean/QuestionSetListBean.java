/*
 * Models the question-set home as two levels: each group has a label, c_id, more and type plus its
 * list of sets, and each set carries ids, texts, timestamps and three int flags. Unlike the other
 * answers in this package, code is an int, so it is compared as a number.
 */
package com.telnenix.master.bean;

import java.util.List;

/**
 * Answer of the question-set home: groups of sets under a label.
 */
public class QuestionSetListBean {

    private int code;
    private String message;
    private List<DataBeanX> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    /**
     * A group; its own type is separate from the type on each set inside it, and both start at 0
     * when absent.
     */
    public static class DataBeanX {

        private String label;
        private String c_id;
        /**
         * An int flag kept as sent; this class gives its values no meaning.
         */
        private int more;
        private int type;
        private List<DataBean> data;

        public String getLabel() {
            return label;
        }

        public String getC_id() {
            return c_id;
        }

        public int getMore() {
            return more;
        }

        public int getType() {
            return type;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One set; every field is read-only after parsing.
         */
        public static class DataBean {

            private String id;
            private String exam_id;
            private String author_id;
            /**
             * is_collected is a String, while permision, type and buy below are ints, so they are
             * tested in different ways.
             */
            private String is_collected;
            /**
             * Both times are kept as the raw text received.
             */
            private String create_time;
            private String update_time;
            private String title;
            private String cover_img;
            private String description;
            private String author;
            private String series;
            private String question_file;
            private String activity_id;
            /* 0 = needs a check */
            private int permision;
            /* 2 = estimate exam */
            private int type;
            /* 1 = paid */
            private int buy;

            public String getId() {
                return id;
            }

            public String getExam_id() {
                return exam_id;
            }

            public String getAuthor_id() {
                return author_id;
            }

            public String getIs_collected() {
                return is_collected;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public String getTitle() {
                return title;
            }

            public String getCover_img() {
                return cover_img;
            }

            public String getDescription() {
                return description;
            }

            public String getAuthor() {
                return author;
            }

            public String getSeries() {
                return series;
            }

            public String getQuestion_file() {
                return question_file;
            }

            public String getActivity_id() {
                return activity_id;
            }

            /**
             * An int defaults to 0, so a set whose answer lacks permision reads as needing a
             * check; likewise an absent buy reads as 0, not paid.
             */
            public int getPermision() {
                return permision;
            }

            public int getType() {
                return type;
            }

            public int getBuy() {
                return buy;
            }
        }
    }
}
