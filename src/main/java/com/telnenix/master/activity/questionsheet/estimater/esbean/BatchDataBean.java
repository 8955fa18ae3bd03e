/*
 * Holds a parsed response of per-question results for a handed-in mock exam: a code and message,
 * then one DataBean per question with its answer and correctness, each carrying a TopicBean list
 * of sub-question answers, images, score and flags. There are no setters, so values arrive only
 * when the object is filled by reflection from the response, and every flag is text that callers
 * compare as a string.
 */
package com.telnenix.master.activity.questionsheet.estimater.esbean;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the user's handed-in answers of a mock exam.
 */
public class BatchDataBean {

    private String code;
    private String message;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String question_id;
        /* "2" = not answered */
        private String answer;
        private String is_right;
        /**
         * Starts as an empty list, so an instance built without a topic value returns an empty
         * list from getTopic rather than null.
         */
        private List<TopicBean> topic = new ArrayList<>();

        public String getQuestion_id() {
            return question_id;
        }

        public String getAnswer() {
            return answer;
        }

        public String getIs_right() {
            return is_right;
        }

        public List<TopicBean> getTopic() {
            return topic;
        }

        public static class TopicBean {

            private String topic_id;
            private String answer;
            /**
             * Has no initial list, unlike topic, so it stays null when the response omits it.
             */
            private List<String> answer_img;
            private String score;
            private String is_score;
            private String is_answer;
            private String is_right;

            public String getTopic_id() {
                return topic_id;
            }

            public String getAnswer() {
                return answer;
            }

            public List<String> getAnswer_img() {
                return answer_img;
            }

            public String getScore() {
                return score;
            }

            public String getIs_score() {
                return is_score;
            }

            public String getIs_answer() {
                return is_answer;
            }

            public String getIs_right() {
                return is_right;
            }
        }
    }
}
