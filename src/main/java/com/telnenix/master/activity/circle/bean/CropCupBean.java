/*
 * Holds a response listing groups of users. Each group has a title and members with a user id,
 * nickname and avatar. There are getters only, and unlike BankuaiBean there is no message field.
 */
package com.telnenix.master.activity.circle.bean;

import java.util.List;

/**
 * Answer of the virtual users an admin may post as, in groups.
 */
public class CropCupBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One titled group. getUser returns the stored member list itself, so changes to it change
     * this bean.
     */
    public static class DataBean {

        private String title;
        private List<UserBean> user;

        public String getTitle() {
            return title;
        }

        public List<UserBean> getUser() {
            return user;
        }

        public static class UserBean {

            private String user_id;
            private String nickname;
            private String avatar;

            public String getUser_id() {
                return user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
