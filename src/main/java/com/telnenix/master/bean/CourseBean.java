/*
 * Holds a course answer: a code and data with chapters, a detail string and a teacher list that
 * reuses LiveBean.DataBean.TeacherBean. Each chapter has a title, a list of course entries with id
 * and title, and an itemClick int the client sets to track expansion; all other fields are
 * read-only.
 */
package com.telnenix.master.bean;

import java.util.List;

/**
 * Answer of a course's chapters, detail page and teachers.
 */
public class CourseBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ChapterBean> chapter;
        private String detail;
        /**
         * Typed with LiveBean's nested teacher class, so a change to that class also changes what
         * this list holds.
         */
        private List<LiveBean.DataBean.TeacherBean> teacher;

        public List<ChapterBean> getChapter() {
            return chapter;
        }

        public String getDetail() {
            return detail;
        }

        public List<LiveBean.DataBean.TeacherBean> getTeacher() {
            return teacher;
        }

        public static class ChapterBean {

            private String title;
            private List<CourseChildBean> course;
            /* 1 = expanded, kept by the client */
            private int itemClick;

            public String getTitle() {
                return title;
            }

            public List<CourseChildBean> getCourse() {
                return course;
            }

            public int getItemClick() {
                return itemClick;
            }

            public void setItemClick(int itemClick) {
                this.itemClick = itemClick;
            }

            public static class CourseChildBean {

                private String id;
                private String title;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
