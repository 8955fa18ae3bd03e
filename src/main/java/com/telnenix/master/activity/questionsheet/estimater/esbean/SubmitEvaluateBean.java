package com.telnenix.master.activity.questionsheet.estimater.esbean;

import java.util.List;

/**
 * One sub-question's self rating, sent as JSON: the points picked for each scoring point.
 */
public class SubmitEvaluateBean {

    private String topic_id;
    private List<ScoreBean> score;

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public List<ScoreBean> getScore() {
        return score;
    }

    public void setScore(List<ScoreBean> score) {
        this.score = score;
    }

    public static class ScoreBean {

        private String point_id;
        /* "" until a score is picked */
        private String score = "";

        public void setPoint_id(String point_id) {
            this.point_id = point_id;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
