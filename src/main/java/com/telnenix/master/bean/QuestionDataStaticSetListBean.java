/*
 * Models per-question statistics: overall right, wrong, comment and collection counts, the user's
 * comment, praise, note and collection marks as ints, and a nested record of the user's own
 * counts. DataBean and AnswerBean implement Serializable because a DataBean is held in a
 * question's mStaticsData and must serialize with it.
 */
package com.telnenix.master.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the statistics of questions: counts and the user's marks on each.
 */
public class QuestionDataStaticSetListBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String question_id;
        private int right_count;
        private int wrong_count;
        private int comment_count;
        /**
         * Only collection_count, is_note and is_collection have setters, so these alone can change
         * in place after parsing; the other counts and marks stay as received.
         */
        private int collection_count;
        private int is_comment;
        private int is_praise;
        private int is_note;
        /**
         * The is_ marks are ints that read 0 when the key is absent.
         */
        private int is_collection;
        /* the user's own counts */
        private AnswerBean answer;

        public String getQuestion_id() {
            return question_id;
        }

        public int getRight_count() {
            return right_count;
        }

        public int getWrong_count() {
            return wrong_count;
        }

        public int getComment_count() {
            return comment_count;
        }

        public int getCollection_count() {
            return collection_count;
        }

        public void setCollection_count(int collection_count) {
            this.collection_count = collection_count;
        }

        public int getIs_comment() {
            return is_comment;
        }

        public int getIs_praise() {
            return is_praise;
        }

        public int getIs_note() {
            return is_note;
        }

        public void setIs_note(int is_note) {
            this.is_note = is_note;
        }

        public int getIs_collection() {
            return is_collection;
        }

        public void setIs_collection(int is_collection) {
            this.is_collection = is_collection;
        }

        public AnswerBean getAnswer() {
            return answer;
        }

        /**
         * The user's own right and wrong counts, both with setters and 0 until set; the whole
         * object is null when the answer key is absent.
         */
        public static class AnswerBean implements Serializable {

            private int right_count;
            private int wrong_count;

            public int getRight_count() {
                return right_count;
            }

            public void setRight_count(int right_count) {
                this.right_count = right_count;
            }

            public int getWrong_count() {
                return wrong_count;
            }

            public void setWrong_count(int wrong_count) {
                this.wrong_count = wrong_count;
            }
        }
    }
}
