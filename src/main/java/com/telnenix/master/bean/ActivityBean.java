/*
 * Holds an activity answer: a code, and a data object with the activity's name, texts, poster
 * HTML, goods id, four permission flags kept as strings, and a nested share payload. DataBean
 * exposes getters only, while ShareInfoBean also has setters, so its share fields can be changed
 * after the answer is read.
 */
package com.telnenix.master.bean;

/**
 * Answer of an activity's settings and the user's rights in it: pass, share, join, buy and its share content.
 */
public class ActivityBean {

    /**
     * Status code as a string; nothing here interprets it, so callers compare it themselves.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The flags pass, share, join_us and buy_it are strings, not booleans, so a check must
         * compare text; a field never filled reads as null.
         */
        private String pass;
        private String share;
        private String join_us;
        private String buy_it;
        private String name;
        /**
         * Raw HTML text for the poster, kept as a plain string.
         */
        private String poster_html;
        private String goods_id;
        private String activity_description;
        private String purchase_description;
        private ShareInfoBean share_info;

        public String getPass() {
            return pass;
        }

        public String getShare() {
            return share;
        }

        public String getJoin_us() {
            return join_us;
        }

        public String getBuy_it() {
            return buy_it;
        }

        public String getName() {
            return name;
        }

        public String getPoster_html() {
            return poster_html;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getActivity_description() {
            return activity_description;
        }

        public String getPurchase_description() {
            return purchase_description;
        }

        public ShareInfoBean getShare_info() {
            return share_info;
        }

        /**
         * What a share sends; share_type picks the share panel.
         */
        public static class ShareInfoBean {

            private String share_url;
            private String share_title;
            private String share_content;
            private String share_img;
            /**
             * Primitive int, so when no value is set it reads as 0 rather than null.
             */
            private int share_type;

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            public String getShare_title() {
                return share_title;
            }

            public void setShare_title(String share_title) {
                this.share_title = share_title;
            }

            public String getShare_content() {
                return share_content;
            }

            public void setShare_content(String share_content) {
                this.share_content = share_content;
            }

            public String getShare_img() {
                return share_img;
            }

            public void setShare_img(String share_img) {
                this.share_img = share_img;
            }

            public int getShare_type() {
                return share_type;
            }

            public void setShare_type(int share_type) {
                this.share_type = share_type;
            }
        }
    }
}
