/*
 * Holds one sub-answer of a subjective question: the topic id, the answer text and a list of image
 * strings, filled only through setters.
 */
package com.telnenix.master.activity.Subjective;

import java.util.List;

/**
 * One sub-answer of a subjective question, sent as JSON.
 */
public class SubmitAns {

    private String topic_id;
    private String answer;
    private List<String> answer_img;

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswer_img(List<String> answer_img) {
        this.answer_img = answer_img;
    }
}
