/*
 * Holds a parsed response of exam subjects as a list of groups, each a list of DataBean entries
 * with id and name, whose type and score have setters so the client can mark choices and record
 * scores on them.
 */
package com.telnenix.master.activity.rank.bean;

import java.util.List;

/**
 * Answer of the exam subjects to enter scores for, in groups.
 */
public class EntransImatBean {

    private int code;
    private List<List<DataBean>> data;

    public int getCode() {
        return code;
    }

    public List<List<DataBean>> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        /* 1 = chosen in its group */
        private int type;
        /* "" until entered */
        private String score = "";

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        /**
         * An entry the response leaves unset has type 0, so only entries set to 1 count as chosen.
         */
        public void setType(int type) {
            this.type = type;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
