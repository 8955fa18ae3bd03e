/*
 * Read-only holder for the goods of a category: a code plus a list of items. Each item has an id,
 * name, price, sales volume, thumbnail url and a list of labels, and each label carries its text
 * and two color strings. Every field has only a getter, so values come from reflection-based
 * parsing.
 */
package com.telnenix.master.bean;

import java.util.List;

/**
 * Answer of the goods of a shop category.
 */
public class ShopInfoBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String goods_id;
        private String goods_name;
        /**
         * Price and sales volume are text, not numbers, so they must be parsed before comparing or
         * summing.
         */
        private String price;
        private String sales_volume;
        private String goods_thumbnail;
        private List<LabelBean> label;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getPrice() {
            return price;
        }

        public String getSales_volume() {
            return sales_volume;
        }

        public String getGoods_thumbnail() {
            return goods_thumbnail;
        }

        public List<LabelBean> getLabel() {
            return label;
        }

        public static class LabelBean {

            private String label;
            /**
             * Both colors are kept exactly as given, with no format check here. Any code that
             * parses them later must cope with a bad value.
             */
            private String font_color;
            private String color;

            public String getLabel() {
                return label;
            }

            public String getFont_color() {
                return font_color;
            }

            public String getColor() {
                return color;
            }
        }
    }
}
