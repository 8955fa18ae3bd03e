/*
 * Carries one chapter's answer tallies: subject and chapter ids plus done, right, wrong and total
 * counts. Every field is a string with a plain getter and setter, so counts must be parsed before
 * any arithmetic, and unset ones read as null.
 */
package com.telnenix.master.bean;

/**
 * Event with the answer counts of one chapter, posted when a practice list closes.
 */
public class AnswerDataBean {

    private String subject_id;
    private String chapterId;
    /**
     * Nothing here checks done, rightcount, wrongcount and total against each other, so done need
     * not equal right plus wrong.
     */
    private String done;
    private String rightcount;
    private String wrongcount;
    private String total;

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getDone() {
        return done;
    }

    public void setDone(String done) {
        this.done = done;
    }

    public String getRightcount() {
        return rightcount;
    }

    public void setRightcount(String rightcount) {
        this.rightcount = rightcount;
    }

    public String getWrongcount() {
        return wrongcount;
    }

    public void setWrongcount(String wrongcount) {
        this.wrongcount = wrongcount;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
