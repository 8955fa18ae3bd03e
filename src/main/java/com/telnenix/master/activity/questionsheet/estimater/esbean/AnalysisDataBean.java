/*
 * Holds a parsed by-chapter report of subjective scores for a mock exam: totals and a share block
 * at the top, then chapters (ListBean) with their sub-chapters (ChildrenBean), each with a score
 * and a stay_score flag. itemClick is the only field the client sets; the rest are private with
 * getters only and arrive by reflection from the parsed reply. Scores stay as text and are parsed
 * by the screen that shows them.
 */
package com.telnenix.master.activity.questionsheet.estimater.esbean;

import java.util.List;

/**
 * Answer of the subjective scores of a mock exam, by chapter.
 */
public class AnalysisDataBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String answer_number;
        private String exam_time;
        private String score;
        private String title;
        private ShareBean share;
        /**
         * Top level of the chapter tree; each entry's children list is null when the reply has
         * none.
         */
        private List<ListBean> list;

        public String getAnswer_number() {
            return answer_number;
        }

        public String getExam_time() {
            return exam_time;
        }

        public String getScore() {
            return score;
        }

        public String getTitle() {
            return title;
        }

        public ShareBean getShare() {
            return share;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ShareBean {

            private String desc;
            private String img;
            private String title;
            private String url;

            public String getDesc() {
                return desc;
            }

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * A chapter row; its score and stay_score come from the reply and are not summed here from
         * its children.
         */
        public static class ListBean {

            private String title;
            private String score;
            /* "1" = awaiting a score */
            private String stay_score;
            /* 1 = expanded, kept by the client */
            private int itemClick;
            private List<ChildrenBean> children;

            public String getTitle() {
                return title;
            }

            public String getScore() {
                return score;
            }

            public String getStay_score() {
                return stay_score;
            }

            public int getItemClick() {
                return itemClick;
            }

            /**
             * The only setter in the class; itemClick starts at 0, so every chapter begins
             * collapsed until a screen sets it to 1.
             */
            public void setItemClick(int itemClick) {
                this.itemClick = itemClick;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            /**
             * A sub-chapter row; chapter_id is the only id in the tree, and stay_score is kept per
             * row, so a chapter can mix scored and unscored parts.
             */
            public static class ChildrenBean {

                private String chapter_id;
                private String title;
                private String score;
                private String stay_score;

                public String getChapter_id() {
                    return chapter_id;
                }

                public String getTitle() {
                    return title;
                }

                public String getScore() {
                    return score;
                }

                public String getStay_score() {
                    return stay_score;
                }
            }
        }
    }
}
