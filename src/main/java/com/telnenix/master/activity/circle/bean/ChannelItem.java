/*
 * Describes one channel tab and is Serializable so lists of it can travel inside an Intent. Only
 * id and name can be read back. orderId, sort, selected, today_topic_num and initials have setters
 * alone, so this class stores them but never returns them.
 */
package com.telnenix.master.activity.circle.bean;

import java.io.Serializable;

/**
 * A forum channel tab; lists of them are put into Intents.
 */
public class ChannelItem implements Serializable {

    private int id;
    private String name;
    private int orderId;
    private int sort;
    private int selected;
    private String today_topic_num;
    private String initials;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setToday_topic_num(String today_topic_num) {
        this.today_topic_num = today_topic_num;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }
}
