/*
 * Holds a parsed ranking reply for one mock exam: a code, then a data block with the user's own
 * score, exam time, rank, test count and share link, plus the ranked entries. There are no setters
 * and every field is private, so the values can only arrive by reflection, such as a JSON parser
 * filling the fields by name. Numbers are kept as text, so callers parse them themselves.
 */
package com.telnenix.master.activity.questionsheet.bean;

import java.util.List;

/**
 * Answer of the ranking of a mock exam.
 */
public class RankingBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String score;
        private String exam_time;
        private String own_rank;
        private String number_of_test;
        private String share_url;
        private String share_img;
        /**
         * One RankBean per listed user, in the order the reply gives; own_rank and number_of_test
         * are separate fields, so the user's place does not depend on whether the user is in this
         * list.
         */
        private List<RankBean> ranking;

        public String getScore() {
            return score;
        }

        public String getExam_time() {
            return exam_time;
        }

        public String getOwn_rank() {
            return own_rank;
        }

        public String getNumber_of_test() {
            return number_of_test;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getShare_img() {
            return share_img;
        }

        public List<RankBean> getRanking() {
            return ranking;
        }

        public static class RankBean {

            private String user_id;
            private String avatar;
            private String nickname;
            private String score;
            private String exam_time;

            public String getUser_id() {
                return user_id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getScore() {
                return score;
            }

            public String getExam_time() {
                return exam_time;
            }
        }
    }
}
