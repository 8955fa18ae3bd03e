/*
 * Models the stored answers of a question set: for each question its id, answer text, re_do flag
 * and a list of sub-question answers with image links. Question-level flags are Strings, while
 * is_right and is_answer on a topic are ints that read 0 when the key is absent.
 */
package com.telnenix.master.bean;

import java.util.List;

/**
 * Answer of the user's stored answers for a question set.
 */
public class QuestionAnswerBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String question_id;
        private String answer;
        /* "0" while the answer is still valid */
        private String re_do;
        private List<TopicsBean> topics;

        public String getQuestion_id() {
            return question_id;
        }

        public String getAnswer() {
            return answer;
        }

        public String getRe_do() {
            return re_do;
        }

        public List<TopicsBean> getTopics() {
            return topics;
        }

        /**
         * One sub-question answer, matched by topic_id; answer_img may be null rather than empty,
         * since it has no initializer.
         */
        public static class TopicsBean {

            private String topic_id;
            private String answer;
            private List<String> answer_img;
            private int is_right;
            private int is_answer;

            public String getTopic_id() {
                return topic_id;
            }

            public String getAnswer() {
                return answer;
            }

            public List<String> getAnswer_img() {
                return answer_img;
            }

            public int getIs_right() {
                return is_right;
            }

            public int getIs_answer() {
                return is_answer;
            }
        }
    }
}
