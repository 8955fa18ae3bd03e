package com.telnenix.master.activity.rank.bean;

/**
 * One subject's score, sent as JSON with the major data.
 */
public class ScoreBean {

    private String id;
    private String score;

    public void setId(String id) {
        this.id = id;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
