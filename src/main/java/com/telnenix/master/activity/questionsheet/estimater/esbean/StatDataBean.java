/*
 * Holds a parsed response of per-question counts for a mock exam: a code and one DataBean per
 * question id with right, wrong and comment counts. The counts are ints, so one missing from the
 * response reads as 0, while a missing data list is null.
 */
package com.telnenix.master.activity.questionsheet.estimater.esbean;

import java.util.List;

/**
 * Answer of the answer counts of the questions of a mock exam.
 */
public class StatDataBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String question_id;
        private int right_count;
        private int wrong_count;
        private int comment_count;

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
    }
}
