/*
 * Models the answer for the note on one question: a code, a message and data holding the note
 * text; data or content is null when absent.
 */
package com.telnenix.master.bean;

/**
 * Answer of the user's note on a question.
 */
public class NoteBean {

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

    public static class DataBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
