/*
 * Serializable holder for one image entry: a numeric id plus the two strings b_img and s_img,
 * readable as public fields or through plain getters and setters.
 */
package com.telnenix.master.activity.circle.bean;

import java.io.Serializable;

public class ImageDataBean implements Serializable {
    public long id;
    public String b_img;
    public String s_img;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getB_img() {
        return b_img;
    }

    public void setB_img(String b_img) {
        this.b_img = b_img;
    }

    public String getS_img() {
        return s_img;
    }

    public void setS_img(String s_img) {
        this.s_img = s_img;
    }
}
