/*
 * Wraps one address record in a nested Serializable class so the whole address can travel as a
 * single extra; the outer class has no members of its own. Every field is a string with only a
 * getter.
 */
package com.telnenix.master.activity.purchase.beans;

import java.io.Serializable;

/**
 * Holds a delivery address; an address is put into an Intent for editing.
 */
public class ShowAddressBean {

    /**
     * Serializable is what allows the record to go into an Intent extra. Any field added here must
     * also be serializable, or writing the extra fails.
     */
    public static class DataBean implements Serializable {

        private String addr_id;
        private String name;
        private String mobile;
        private String postcode;
        private String province;
        private String city;
        private String province_title;
        private String city_title;
        private String street;

        public String getAddr_id() {
            return addr_id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPostcode() {
            return postcode;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getProvince_title() {
            return province_title;
        }

        public String getCity_title() {
            return city_title;
        }

        public String getStreet() {
            return street;
        }
    }
}
