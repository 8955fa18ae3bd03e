/*
 * A followed user in the letter-sorted list: avatar URL, user ids, nickname and group letter. All
 * of them are set and read through plain accessors with no checks.
 */
package com.telnenix.master.activity.circle.sortlist;

/**
 * 关注列表的一个用户；sortLetters 为分组字母（"↑" 为客服，"#" 为非字母开头）
 */
public class SortModel {

    private String avatar;
    private String user_id;
    private String nickname;
    private String user_uuid;
    /**
     * SortAdapter reads the first character of this value, so it must be non-empty for every
     * displayed row. Rows with the same letter must sit next to each other.
     */
    private String sortLetters;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUser_uuid() {
        return user_uuid;
    }

    public void setUser_uuid(String user_uuid) {
        this.user_uuid = user_uuid;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
