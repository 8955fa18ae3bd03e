/*
 * Wraps the list of questions for a practice run. Each question joins the fields read from the
 * server with state the client writes as the user answers: the chosen answer, correctness flags,
 * selection state on each option, sub-question texts, scores and uploaded images. Only DataBean
 * and its nested types implement Serializable, so single questions or lists of them, not the
 * wrapper, go into a Bundle or Intent. Fields with a "" initializer keep it only when the key is
 * absent from the parsed input.
 */
package com.telnenix.master.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the decoded question array; questions travel between screens in Bundles, Intents and Gson.
 */
public class QuestionBean {

    /**
     * No initializer, so getData() returns null until setData or parsing fills it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One question. The fields from question_id to english_item come from the server; ownerAnswer
     * and the fields after it are kept by the client and travel with the question.
     */
    public static class DataBean implements Serializable {
        /**
         * Every type reachable from these fields must itself be Serializable, or writing the
         * question to a Bundle throws NotSerializableException; the option, English item,
         * sub-question, image and statistics types all are.
         */
        private String question_id;
        /* "1" single choice, "3" subjective, "10" English */
        private String type = "";
        private String title;
        /**
         * title_img, answer, restore and media_img share the "" default, while title, explain and
         * the other strings start null, so each is checked accordingly.
         */
        private String title_img = "";
        private String answer = "";
        private String explain;
        private String restore = "";
        private String outlines;
        private String outlines_pm;
        private String source;
        private String media_img = "";
        private String sort_num;
        private String number;
        private String chapter_id;
        private String chapter_name;
        private String subject_name;
        private String question_type;
        private String type_str;
        private String is_real_question;
        private String score;
        /**
         * The three public counts have setters, so they can be raised in place after an answer or
         * comment without reloading; they start at 0.
         */
        private int right_count;
        private int wrong_count;
        private int comment_count;
        /**
         * option has no initializer or setter, so it is null for a question sent without options;
         * minor_topic can be replaced through its setter.
         */
        private List<OptionBean> option;
        private List<MinorTopic> minor_topic;
        /**
         * Null unless the parsed input includes an English item.
         */
        private EnglishItem english_item;

        /* the user's answer, "" when unanswered */
        private String ownerAnswer = "";
        /* 0 wrong, 1 right, 2 redone */
        private int isRight;
        /* 1 = answered on the server and not redone */
        private int mDoNormal;
        /**
         * isNotAll, isdoType and submitAns are client ints with setters whose values this class
         * gives no meaning; each starts at 0.
         */
        private int isNotAll;
        private int isdoType;
        private int submitAns;
        /**
         * Statistics record for this question, attached by the client and carried along when the
         * question is serialized; it is a separate object from the three count fields above.
         */
        private QuestionDataStaticSetListBean.DataBean mStaticsData;

        public String getQuestion_id() {
            return question_id;
        }

        /**
         * Never null when the key is absent, since the field starts as ""; comparing with
         * "1".equals(getType()) also avoids throwing if the input sent an explicit null.
         */
        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle_img() {
            return title_img;
        }

        public String getAnswer() {
            return answer;
        }

        public String getExplain() {
            return explain;
        }

        public String getRestore() {
            return restore;
        }

        public String getOutlines() {
            return outlines;
        }

        public String getOutlines_pm() {
            return outlines_pm;
        }

        public String getSource() {
            return source;
        }

        public String getMedia_img() {
            return media_img;
        }

        public String getSort_num() {
            return sort_num;
        }

        public String getNumber() {
            return number;
        }

        public String getChapter_id() {
            return chapter_id;
        }

        public String getChapter_name() {
            return chapter_name;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public String getQuestion_type() {
            return question_type;
        }

        public String getType_str() {
            return type_str;
        }

        public String getIs_real_question() {
            return is_real_question;
        }

        public String getScore() {
            return score;
        }

        public int getRight_count() {
            return right_count;
        }

        public void setRight_count(int right_count) {
            this.right_count = right_count;
        }

        public int getWrong_count() {
            return wrong_count;
        }

        public void setWrong_count(int wrong_count) {
            this.wrong_count = wrong_count;
        }

        public int getComment_count() {
            return comment_count;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public List<OptionBean> getOption() {
            return option;
        }

        public List<MinorTopic> getMinor_topic() {
            return minor_topic;
        }

        public void setMinor_topic(List<MinorTopic> minor_topic) {
            this.minor_topic = minor_topic;
        }

        public EnglishItem getEnglish_item() {
            return english_item;
        }

        public String getOwnerAnswer() {
            return ownerAnswer;
        }

        public void setOwnerAnswer(String ownerAnswer) {
            this.ownerAnswer = ownerAnswer;
        }

        /**
         * As an int it starts at 0, the same value that means wrong, so an unchecked question is
         * told apart only by ownerAnswer still being "".
         */
        public int getIsRight() {
            return isRight;
        }

        public void setIsRight(int isRight) {
            this.isRight = isRight;
        }

        /**
         * Starts at 0, so the question counts as not answered on the server until set to 1.
         */
        public int getmDoNormal() {
            return mDoNormal;
        }

        public void setmDoNormal(int mDoNormal) {
            this.mDoNormal = mDoNormal;
        }

        public int getIsNotAll() {
            return isNotAll;
        }

        public void setIsNotAll(int isNotAll) {
            this.isNotAll = isNotAll;
        }

        public int getIsdoType() {
            return isdoType;
        }

        public void setIsdoType(int isdoType) {
            this.isdoType = isdoType;
        }

        public int getSubmitAns() {
            return submitAns;
        }

        public void setSubmitAns(int submitAns) {
            this.submitAns = submitAns;
        }

        public QuestionDataStaticSetListBean.DataBean getmStaticsData() {
            return mStaticsData;
        }

        public void setmStaticsData(QuestionDataStaticSetListBean.DataBean mStaticsData) {
            this.mStaticsData = mStaticsData;
        }

        /**
         * One option of an objective question; type is the client's selection state.
         */
        public static class OptionBean implements Serializable {
            private String key;
            private String title;
            /* "0" none, "1" chosen, "2" chosen and right, "3" chosen and wrong, "4" right but missed */
            private String type = "0";

            public String getKey() {
                return key;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Starts at "0" whatever the input lacks, so an option never touched reads as
             * unselected.
             */
            public String getType() {
                return type;
            }

            /**
             * Only the selection state can change after parsing; key and title stay as received.
             */
            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * English reading item: small question type, its text and the reading material.
         */
        public static class EnglishItem implements Serializable {
            /**
             * All three texts have getters only and are null when absent.
             */
            private String small_question_type;
            private String text;
            private String material;

            public String getSmall_question_type() {
                return small_question_type;
            }

            public String getText() {
                return text;
            }

            public String getMaterial() {
                return material;
            }
        }

        /**
         * One sub-question of a subjective question, with the user's answer and scoring state.
         */
        public static class MinorTopic implements Serializable {
            private String id;
            private String title;
            private String title_img;
            private String explain;
            private String explain_img;
            private String restore;
            private String restore_img;
            /* the user's text answer */
            private String content = "";
            /**
             * score, is_score, is_answer and isRight are ints with setters, each 0 until set or
             * parsed.
             */
            private int score;
            private int is_score;
            private int is_answer;
            private int isRight;
            /**
             * imgs and imgTeamp start as empty ArrayLists, so adding to a fresh sub-question needs
             * no null check, though a null sent for the key still overwrites them with null; the
             * two lists are separate and no code keeps them in step.
             */
            private List<String> imgs = new ArrayList<>();
            /* uploaded answer images: url and local compressed path */
            private List<ImageTeamp> imgTeamp = new ArrayList<>();
            /**
             * Null until parsed or set; setPoints replaces the whole list.
             */
            private List<EvaluateBean.DataBean.ScorePointsBean.PointsBean> points;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getTitle_img() {
                return title_img;
            }

            public String getExplain() {
                return explain;
            }

            public String getExplain_img() {
                return explain_img;
            }

            public String getRestore() {
                return restore;
            }

            public String getRestore_img() {
                return restore_img;
            }

            public String getContent() {
                return content;
            }

            /**
             * content starts as "", so a sub-question with no typed answer reads as empty text
             * rather than null unless parsing supplies null.
             */
            public void setContent(String content) {
                this.content = content;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public int getIs_score() {
                return is_score;
            }

            public void setIs_score(int is_score) {
                this.is_score = is_score;
            }

            public int getIs_answer() {
                return is_answer;
            }

            public void setIs_answer(int is_answer) {
                this.is_answer = is_answer;
            }

            public int getIsRight() {
                return isRight;
            }

            public void setIsRight(int isRight) {
                this.isRight = isRight;
            }

            public List<String> getImgs() {
                return imgs;
            }

            public void setImgs(List<String> imgs) {
                this.imgs = imgs;
            }

            /**
             * No setter, so the image list is changed only through the returned reference, and
             * edits to it change the sub-question itself.
             */
            public List<ImageTeamp> getImgTeamp() {
                return imgTeamp;
            }

            public List<EvaluateBean.DataBean.ScorePointsBean.PointsBean> getPoints() {
                return points;
            }

            public void setPoints(List<EvaluateBean.DataBean.ScorePointsBean.PointsBean> points) {
                this.points = points;
            }

            /**
             * An uploaded answer image: its url and the local compressed file it came from.
             */
            public static class ImageTeamp implements Serializable {
                /**
                 * Plain holder with setters on both fields and no constructor arguments, so each
                 * value is set after new ImageTeamp().
                 */
                private String url;
                private String cimgpath;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getCimgpath() {
                    return cimgpath;
                }

                public void setCimgpath(String cimgpath) {
                    this.cimgpath = cimgpath;
                }
            }
        }
    }
}
