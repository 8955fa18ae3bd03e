/*
 * Models the login or register answer: a code and message, then a data object with identity,
 * profile, session and study-target fields. All fields are Strings with getters only, so the
 * object is read-only once filled, and a missing key leaves its getter returning null.
 */
package com.telnenix.master.bean;

/**
 * Answer of login and register: the user's profile and session.
 */
public class LoginUserBean {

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
     * Numeric-looking values such as user_id, sex, admin and ban arrive as Strings, so checks
     * compare text and any arithmetic must parse first; str_sex sits beside sex as a separate
     * field and the bean does not keep the two in step.
     */
    public static class DataBean {

        private String user_id;
        private String avatar;
        private String nickname;
        private String user_uuid;
        private String sex;
        private String str_sex;
        private String token;
        private String secret;
        private String identity;
        private String identity_description;
        private String admin;
        private String ban;
        /**
         * target_* and now_* form two parallel groups, each an id and a name plus a major id and a
         * major name; each field is read on its own and no code links one group to the other.
         */
        private String target_id;
        private String target_name;
        private String target_major_id;
        private String target_major_name;
        private String now_id;
        private String now_name;
        private String now_major_id;
        private String now_major_name;
        /**
         * Kept as the raw text received.
         */
        private String exam_time;
        private String complete_user_info;

        public String getUser_id() {
            return user_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUser_uuid() {
            return user_uuid;
        }

        public String getSex() {
            return sex;
        }

        public String getStr_sex() {
            return str_sex;
        }

        public String getToken() {
            return token;
        }

        public String getSecret() {
            return secret;
        }

        public String getIdentity() {
            return identity;
        }

        public String getIdentity_description() {
            return identity_description;
        }

        public String getAdmin() {
            return admin;
        }

        public String getBan() {
            return ban;
        }

        public String getTarget_id() {
            return target_id;
        }

        public String getTarget_name() {
            return target_name;
        }

        public String getTarget_major_id() {
            return target_major_id;
        }

        public String getTarget_major_name() {
            return target_major_name;
        }

        public String getNow_id() {
            return now_id;
        }

        public String getNow_name() {
            return now_name;
        }

        public String getNow_major_id() {
            return now_major_id;
        }

        public String getNow_major_name() {
            return now_major_name;
        }

        public String getExam_time() {
            return exam_time;
        }

        public String getComplete_user_info() {
            return complete_user_info;
        }
    }
}
