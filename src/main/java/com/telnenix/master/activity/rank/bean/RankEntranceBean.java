/*
 * Holds a parsed response for the entrance ranking page: an int code and message, then one
 * DataBean with two description texts, the participant count, the user's own rank, grade and rank
 * texts and authentication value, plus a RanksBean row per ranked user with nickname, avatar,
 * total and grade texts. Only getters exist, so the object is filled by reflection from the
 * response and read as is.
 */
package com.telnenix.master.activity.rank.bean;

import java.util.List;

/**
 * Answer of the entrance ranking page: the ranks and the user's own place.
 */
public class RankEntranceBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String description_1;
        private String description_2;
        /**
         * Kept as text, as is own_rank; any ratio or comparison of the two needs both parsed
         * first, and parsing a null or empty value throws.
         */
        private String participants;
        private String own_rank;
        private String own_grade_info;
        private String own_grade_tip;
        private String own_rank_info;
        private String authentication;
        /**
         * Null rather than empty when the response has no ranks, so it needs a null check before
         * iterating.
         */
        private List<RanksBean> ranks;

        public String getDescription_1() {
            return description_1;
        }

        public String getDescription_2() {
            return description_2;
        }

        public String getParticipants() {
            return participants;
        }

        public String getOwn_rank() {
            return own_rank;
        }

        public String getOwn_grade_info() {
            return own_grade_info;
        }

        public String getOwn_grade_tip() {
            return own_grade_tip;
        }

        public String getOwn_rank_info() {
            return own_rank_info;
        }

        public String getAuthentication() {
            return authentication;
        }

        public List<RanksBean> getRanks() {
            return ranks;
        }

        public static class RanksBean {

            private String user_id;
            private String avatar;
            private String nickname;
            /**
             * A string like the other numbers here, so it shows exactly as the response gives it,
             * and sorting rows by it as text would misorder values of different lengths.
             */
            private String total;
            private String grade_info;
            private String grade_tip;
            private String authentication;

            public String getUser_id() {
                return user_id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getTotal() {
                return total;
            }

            public String getGrade_info() {
                return grade_info;
            }

            public String getGrade_tip() {
                return grade_tip;
            }

            public String getAuthentication() {
                return authentication;
            }
        }
    }
}
