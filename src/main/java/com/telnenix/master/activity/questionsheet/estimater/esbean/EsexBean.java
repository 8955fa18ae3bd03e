/*
 * Holds a parsed response for a mock exam's info page: a code, the server clock and one DataBean
 * with the exam's type, scoring figures, schedule timestamps, the user's access and result fields,
 * and the attached live session. Nearly every value is a String, so times, counts and flags are
 * parsed or compared as text by callers. There are no setters, so values arrive only when the
 * object is filled by reflection from the response.
 */
package com.telnenix.master.activity.questionsheet.estimater.esbean;

/**
 * Answer of a mock exam's info page: its state, times, rights and live lesson.
 */
public class EsexBean {

    private String code;
    /* unix seconds */
    private String server_time;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getServer_time() {
        return server_time;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /* "0" = unified exam on a schedule */
        private String type;
        private String type_str;
        private String flyer;
        private String goods_id;
        private String activity_id;
        private String permision;
        private String top_state_description;
        private String bottom_state_description;
        /**
         * These counts and durations are strings; Integer.parseInt on a null or empty value
         * throws, so a caller converting them must check first.
         */
        private String question_number;
        private String total_points;
        private String exam_time;
        private String tips;
        /* 1..6 */
        private int state;
        private String close_entrance_timestamp;
        private String date_start_timestamp;
        private String date_end_timestamp;
        private String date_start;
        private String is_estimate;
        private String acesss_cdkey;
        private String redo;
        private String user_exam_time;
        private String score;
        private String live_tips;
        private String live_id;
        /* "0" not started, "1" live, "2" hidden, "3" replay */
        private String live_status;
        private String live_category_id;
        private String live_ccuser;
        private String live_password;
        private String live_room_id;

        public String getType() {
            return type;
        }

        public String getType_str() {
            return type_str;
        }

        public String getFlyer() {
            return flyer;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getActivity_id() {
            return activity_id;
        }

        public String getPermision() {
            return permision;
        }

        public String getTop_state_description() {
            return top_state_description;
        }

        public String getBottom_state_description() {
            return bottom_state_description;
        }

        public String getQuestion_number() {
            return question_number;
        }

        public String getTotal_points() {
            return total_points;
        }

        public String getExam_time() {
            return exam_time;
        }

        public String getTips() {
            return tips;
        }

        public int getState() {
            return state;
        }

        public String getClose_entrance_timestamp() {
            return close_entrance_timestamp;
        }

        public String getDate_start_timestamp() {
            return date_start_timestamp;
        }

        public String getDate_end_timestamp() {
            return date_end_timestamp;
        }

        public String getDate_start() {
            return date_start;
        }

        public String getIs_estimate() {
            return is_estimate;
        }

        public String getAcesss_cdkey() {
            return acesss_cdkey;
        }

        public String getRedo() {
            return redo;
        }

        public String getUser_exam_time() {
            return user_exam_time;
        }

        public String getScore() {
            return score;
        }

        public String getLive_tips() {
            return live_tips;
        }

        public String getLive_id() {
            return live_id;
        }

        public String getLive_status() {
            return live_status;
        }

        public String getLive_category_id() {
            return live_category_id;
        }

        public String getLive_ccuser() {
            return live_ccuser;
        }

        public String getLive_password() {
            return live_password;
        }

        public String getLive_room_id() {
            return live_room_id;
        }
    }
}
