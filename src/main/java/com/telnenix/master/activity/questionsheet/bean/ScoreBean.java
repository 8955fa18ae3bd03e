/*
 * Holds a parsed score reply for a practice or exam: totals at the top, a share block, and a
 * two-level tree of chapters (ListBean) and their sub-chapters (ChildrenBean), each with counts
 * and a right rate. Apart from itemClick, which only the client sets, every field is private with
 * a getter only, so values arrive by reflection from the parsed reply. Counts, scores and rates
 * all stay as text and are parsed by whoever shows them.
 */
package com.telnenix.master.activity.questionsheet.bean;

import java.util.List;

/**
 * Answer of the score statistics of a practice or exam, by chapter.
 */
public class ScoreBean {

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
        private String right_rate;
        /**
         * Share text, image and link for this result; null when the reply has no share object.
         */
        private ShareBean share;
        /**
         * Top level of the chapter tree; each entry carries its own children list, which is null
         * when the reply has none.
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

        public String getRight_rate() {
            return right_rate;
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
         * One chapter row with its totals; right_count and right_rate are given by the reply and
         * are not worked out here from count.
         */
        public static class ListBean {

            private String title;
            private String count;
            private String right_count;
            private String right_rate;
            private String score;
            /* 1 = expanded, kept by the client */
            private int itemClick;
            private List<ChildrenBean> children;

            public String getTitle() {
                return title;
            }

            public String getCount() {
                return count;
            }

            public String getRight_count() {
                return right_count;
            }

            public String getRight_rate() {
                return right_rate;
            }

            public String getScore() {
                return score;
            }

            public int getItemClick() {
                return itemClick;
            }

            /**
             * The only setter in the class, so itemClick is the only value that can change after
             * parsing; an int field starts at 0, so every chapter begins collapsed.
             */
            public void setItemClick(int itemClick) {
                this.itemClick = itemClick;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            /**
             * A sub-chapter row; chapter_id is the only id in the tree, so a tap on a sub-chapter
             * has that to go on.
             */
            public static class ChildrenBean {

                private String chapter_id;
                private String title;
                private String count;
                private String right_count;
                private String right_rate;

                public String getChapter_id() {
                    return chapter_id;
                }

                public String getTitle() {
                    return title;
                }

                public String getCount() {
                    return count;
                }

                public String getRight_count() {
                    return right_count;
                }

                public String getRight_rate() {
                    return right_rate;
                }
            }
        }
    }
}
