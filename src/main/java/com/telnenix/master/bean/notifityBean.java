/*
 * Models an envelope of code, message and server time that carries a list of DataBean notification
 * items. Each item holds the ids, title, content, nickname, time text, link paths and type flags
 * of one message. There is no logic beyond getters and setters. A few DataBean fields start with
 * defaults instead of null: is_read is "1", collection_id and show_type are "0", and module_type
 * is 0.
 */
package com.telnenix.master.bean;

import java.io.Serializable;
import java.util.List;

public class notifityBean implements Serializable {

    private String code;
    private String message;
    private String server_time;
    /**
     * Null until set; getData returns this same list object, not a copy.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getServer_time() {
        return server_time;
    }

    public void setServer_time(String server_time) {
        this.server_time = server_time;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One notification entry; most fields are strings even where they hold ids or flags, and only
     * module_type and jpush_type are ints.
     */
    public static class DataBean implements Serializable{

        private String id;
        private String author_looked;
        private String title;
        private String obj_id;
        private String tofrom;
        private String nickname;
        private String timestr;
        private String content;
        private String h5_path;
        private String question_type;
        /**
         * Reads 0 when never set, like any int field.
         */
        private int module_type = 0;
        private String img;
        /**
         * An int, so it reads 0 when never set, while the string fields without an initializer
         * stay null.
         */
        private int jpush_type;
        private String json_path;
        private String question_file;
        /**
         * Starts as "1" rather than null, so getIs_read on an entry that never had it set returns
         * "1".
         */
        private String is_read = "1";
        private String article_id;
        private String is_rich_text;
        private String cid;
        /**
         * Defaults to "0" instead of null, so a value read from getCollection_id can be compared
         * without a null check.
         */
        private String collection_id = "0";
        /**
         * Same string default "0" as collection_id.
         */
        private String show_type="0";

        public String getShow_type() {
            return show_type;
        }

        public void setShow_type(String show_type) {
            this.show_type = show_type;
        }
        private String show_title;

        public String getShow_title() {
            return show_title;
        }

        public void setShow_title(String show_title) {
            this.show_title = show_title;
        }

        public String getQuestion_file() {
            return question_file;
        }

        public void setQuestion_file(String question_file) {
            this.question_file = question_file;
        }

        public String getCollection_id() {
            return collection_id;
        }

        public void setCollection_id(String collection_id) {
            this.collection_id = collection_id;
        }

        public String getQuestion_type() {
            return question_type;
        }

        public void setQuestion_type(String question_type) {
            this.question_type = question_type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getObj_id() {
            return obj_id;
        }

        public void setObj_id(String obj_id) {
            this.obj_id = obj_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getModule_type() {
            return module_type;
        }

        public void setModule_type(int module_type) {
            this.module_type = module_type;
        }

        public String getIs_read() {
            return is_read;
        }

        public void setIs_read(String is_read) {
            this.is_read = is_read;
        }

        public String getAuthor_looked() {
            return author_looked;
        }

        public void setAuthor_looked(String author_looked) {
            this.author_looked = author_looked;
        }

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getIs_rich_text() {
            return is_rich_text;
        }

        public void setIs_rich_text(String is_rich_text) {
            this.is_rich_text = is_rich_text;
        }

        public String getH5_path() {
            return h5_path;
        }

        public void setH5_path(String h5_path) {
            this.h5_path = h5_path;
        }

        public String getJson_path() {
            return json_path;
        }

        public void setJson_path(String json_path) {
            this.json_path = json_path;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTofrom() {
            return tofrom;
        }

        public void setTofrom(String tofrom) {
            this.tofrom = tofrom;
        }

        public String getWeb_link() {
            return web_link;
        }

        public void setWeb_link(String web_link) {
            this.web_link = web_link;
        }

        /**
         * Declared after its getter and setter; Java fields are visible across the whole class
         * body, so this order is allowed.
         */
        private String web_link;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getJpush_type() {
            return jpush_type;
        }

        public void setJpush_type(int jpush_type) {
            this.jpush_type = jpush_type;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getTimestr() {
            return timestr;
        }

        public void setTimestr(String timestr) {
            this.timestr = timestr;
        }
    }
}
