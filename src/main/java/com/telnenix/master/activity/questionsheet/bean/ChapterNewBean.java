/*
 * Holds a chapter list answer: a code plus top chapters, each with an id, a title, four count
 * strings and a list of children. Children have the same fields but no further nesting. The counts
 * stay as strings, so callers parse them before doing any arithmetic.
 */
package com.telnenix.master.activity.questionsheet.bean;

import java.util.List;

/**
 * Answer of the chapter list of a question set, with the user's counts.
 */
public class ChapterNewBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String chapter_id;
        private String title;
        /**
         * total, done, error_count and right_count are kept as text; a null or non-numeric value
         * makes Integer.parseInt throw.
         */
        private String total;
        private String done;
        private String error_count;
        private String right_count;
        /**
         * This is the only field with a setter. A caller can replace a chapter's children after
         * mapping, and the getter returns whatever list was set last, or null if none was.
         */
        private List<ChildrenBean> children;

        public String getChapter_id() {
            return chapter_id;
        }

        public String getTitle() {
            return title;
        }

        public String getTotal() {
            return total;
        }

        public String getDone() {
            return done;
        }

        public String getError_count() {
            return error_count;
        }

        public String getRight_count() {
            return right_count;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * Carries the same fields as DataBean but without children, so nesting stops at two
         * levels.
         */
        public static class ChildrenBean {

            private String chapter_id;
            private String title;
            private String total;
            private String done;
            private String error_count;
            private String right_count;

            public String getChapter_id() {
                return chapter_id;
            }

            public String getTitle() {
                return title;
            }

            public String getTotal() {
                return total;
            }

            public String getDone() {
                return done;
            }

            public String getError_count() {
                return error_count;
            }

            public String getRight_count() {
                return right_count;
            }
        }
    }
}
