/*
 * Plain holder for one comment. Each field is set through its setter by the code that builds it
 * and read back through its getter. No field is checked or derived here, so flags and counts stay
 * exactly as the text they were given. The class implements Serializable and its fields are only
 * Strings and one boolean, so the whole object can be put into an Intent as an extra.
 */
package com.telnenix.master.bean;

import java.io.Serializable;

/**
 * The comment that a reply screen shows at its top; built by the client and put into an Intent.
 */
public class ReplyCommentBean implements Serializable {

    private String id;
    private String content;
    private String nickname;
    private String school;
    private String time;
    private String imgurl;
    private String reply_primary_id;
    /* avatar url */
    private String header;
    private String user_identity;
    private String user_identity_color;
    /**
     * This count, like parsenum and fanfuinum, is kept as a String. A caller must parse it before
     * doing arithmetic, and must itself handle a null or non-numeric value.
     */
    private String replynum;
    private String user_id;
    /* "1" = praised */
    private String isparse;
    /**
     * This count sits beside the isparse flag, but nothing in this class keeps the two in step.
     * Code that toggles isparse must update parsenum as well.
     */
    private String parsenum;
    /* "1" = opposed */
    private String is_fandui;
    /**
     * This count pairs with is_fandui in the same way. When the flag changes, the caller must
     * adjust this count too.
     */
    private String fanfuinum;
    /**
     * This is the only field that is not a String. A new object starts with false until setOpen is
     * called, and serialization carries its value along with the rest of the fields.
     */
    private boolean open;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getReply_primary_id() {
        return reply_primary_id;
    }

    public void setReply_primary_id(String reply_primary_id) {
        this.reply_primary_id = reply_primary_id;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getUser_identity() {
        return user_identity;
    }

    public void setUser_identity(String user_identity) {
        this.user_identity = user_identity;
    }

    public String getUser_identity_color() {
        return user_identity_color;
    }

    public void setUser_identity_color(String user_identity_color) {
        this.user_identity_color = user_identity_color;
    }

    public String getReplynum() {
        return replynum;
    }

    public void setReplynum(String replynum) {
        this.replynum = replynum;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getIsparse() {
        return isparse;
    }

    public void setIsparse(String isparse) {
        this.isparse = isparse;
    }

    public String getParsenum() {
        return parsenum;
    }

    public void setParsenum(String parsenum) {
        this.parsenum = parsenum;
    }

    public String getIs_fandui() {
        return is_fandui;
    }

    public void setIs_fandui(String is_fandui) {
        this.is_fandui = is_fandui;
    }

    public String getFanfuinum() {
        return fanfuinum;
    }

    public void setFanfuinum(String fanfuinum) {
        this.fanfuinum = fanfuinum;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
