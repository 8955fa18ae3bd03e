/*
 * Holds a label answer: a code and a list of labels, each with id, text, color, the user's choice
 * flag and a count. DataBean is Comparable by count in descending order, so Collections.sort on
 * the list puts the most used label first.
 */
package com.telnenix.master.bean;

import java.util.List;

/**
 * Answer of the labels of a question.
 */
public class BiaoqianBeab {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One label; lists sort by count, highest first.
     */
    public static class DataBean implements Comparable<DataBean> {

        private String id;
        private String label;
        private String color;
        /* "1" when the user chose it */
        private String user_label;
        private int count;
        /* the fields from here on are kept by the label popup */
        private boolean change;
        /**
         * cutXuni and user_label_Xuni match the types of count and user_label; they start at 0 and
         * null until their setters are called.
         */
        private int cutXuni;
        private String user_label_Xuni;

        @Override
        public int compareTo(DataBean o) {
            // Returns other minus this: with this.count 3 and o.count 7 the result is 4, so this
            // sorts after o; equal counts give 0 and keep their order under a stable sort.
            return o.count - count;
        }

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public String getColor() {
            return color;
        }

        public String getUser_label() {
            return user_label;
        }

        public void setUser_label(String user_label) {
            this.user_label = user_label;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isChange() {
            return change;
        }

        public void setChange(boolean change) {
            this.change = change;
        }

        public int getCutXuni() {
            return cutXuni;
        }

        public void setCutXuni(int cutXuni) {
            this.cutXuni = cutXuni;
        }

        public String getUser_label_Xuni() {
            return user_label_Xuni;
        }

        public void setUser_label_Xuni(String user_label_Xuni) {
            this.user_label_Xuni = user_label_Xuni;
        }
    }
}
