/*
 * Holds a subject's chapter tree: a code and a list of chapters, each with counts, an activity id,
 * a permission flag and child sections carrying the same counts. Counts arrive as strings;
 * permision and itemClick are ints that start at 0 when unset. Setters on done, permision,
 * itemClick and children let the client change a chapter after loading, and a child's done,
 * error_count and right_count can be updated too.
 */
package com.telnenix.master.bean;

import java.util.List;

/**
 * Answer of the chapter list of a subject, with the user's counts.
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
         * total, done, error_count and right_count are strings; parse them before comparing or
         * computing progress, such as done over total.
         */
        private String total;
        private String done;
        private String error_count;
        private String right_count;
        private String activity_id;
        /* 1 = open */
        private int permision;
        /* 1 = expanded, kept by the client */
        private int itemClick;
        /**
         * Null until filled; setChildren replaces the list reference rather than merging entries.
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

        public void setDone(String done) {
            this.done = done;
        }

        public String getError_count() {
            return error_count;
        }

        public String getRight_count() {
            return right_count;
        }

        public String getActivity_id() {
            return activity_id;
        }

        public int getPermision() {
            return permision;
        }

        public void setPermision(int permision) {
            this.permision = permision;
        }

        public int getItemClick() {
            return itemClick;
        }

        public void setItemClick(int itemClick) {
            this.itemClick = itemClick;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public static class ChildrenBean {

            /**
             * A child repeats the parent's id, title and count fields but has no permission,
             * expand state or children of its own, so the tree is two levels deep.
             */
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

            public void setDone(String done) {
                this.done = done;
            }

            public String getError_count() {
                return error_count;
            }

            public void setError_count(String error_count) {
                this.error_count = error_count;
            }

            public String getRight_count() {
                return right_count;
            }

            public void setRight_count(String right_count) {
                this.right_count = right_count;
            }
        }
    }
}
