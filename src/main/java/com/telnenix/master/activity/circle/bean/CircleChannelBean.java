/*
 * Carries two edited channel lists, plus a tag that lets listeners recognise the event. All three
 * values are set once in the constructor and only read afterwards.
 */
package com.telnenix.master.activity.circle.bean;

import java.util.List;

/**
 * Event with the edited channel lists, tagged "ciclechannel".
 */
public class CircleChannelBean {

    private String tag;
    private List<ChannelItem> userChannelList;
    private List<ChannelItem> otherChannelList;

    /**
     * The lists are kept by reference, not copied, so later changes by the sender show up in the
     * event.
     */
    public CircleChannelBean(String tag, List<ChannelItem> userChannelList, List<ChannelItem> otherChannelList) {
        this.tag = tag;
        this.userChannelList = userChannelList;
        this.otherChannelList = otherChannelList;
    }

    public String getTag() {
        return tag;
    }

    public List<ChannelItem> getUserChannelList() {
        return userChannelList;
    }

    public List<ChannelItem> getOtherChannelList() {
        return otherChannelList;
    }
}
