/*
 * Holds the scoring answer of one question: a code, the question id and a list of score point
 * groups, each tied to a topic id. A group lists points with a title and the allowed scores as
 * strings; the client turns those into OptionClick objects holding one score and an int pick
 * state. Only PointsBean and OptionClick are Serializable, so they can be written or passed on
 * their own while the outer classes cannot.
 */
package com.telnenix.master.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the scoring points of a subjective question, for self rating.
 */
public class EvaluateBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String question_id;
        private List<ScorePointsBean> score_points;

        public String getQuestion_id() {
            return question_id;
        }

        public List<ScorePointsBean> getScore_points() {
            return score_points;
        }

        public static class ScorePointsBean {

            private String topic_id;
            private List<PointsBean> points;

            public String getTopic_id() {
                return topic_id;
            }

            public List<PointsBean> getPoints() {
                return points;
            }

            /**
             * One scoring point and the scores to pick; travels inside a sub-question.
             */
            public static class PointsBean implements Serializable {

                private String id;
                private String title;
                /**
                 * score lists the values offered for this point as strings, for example
                 * ["0","1","2"]; optionClicks stays null until setOptionClicks stores the list
                 * built from them.
                 */
                private List<String> score;
                /* built by the client from score */
                private List<OptionClick> optionClicks;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public List<String> getScore() {
                    return score;
                }

                public List<OptionClick> getOptionClicks() {
                    return optionClicks;
                }

                public void setOptionClicks(List<OptionClick> optionClicks) {
                    this.optionClicks = optionClicks;
                }

                /**
                 * One score to pick and whether it is picked.
                 */
                public static class OptionClick implements Serializable {

                    private String score;
                    /**
                     * An int pick state that reads 0 until setOnItemClick changes it; which
                     * nonzero value marks a pick is left to the caller.
                     */
                    private int onItemClick;

                    public String getScore() {
                        return score;
                    }

                    public void setScore(String score) {
                        this.score = score;
                    }

                    public int getOnItemClick() {
                        return onItemClick;
                    }

                    public void setOnItemClick(int onItemClick) {
                        this.onItemClick = onItemClick;
                    }
                }
            }
        }
    }
}
