package com.telnenix.master.activity.circle.bean;

import java.util.List;

/**
 * Event with the edited channel lists, tagged "ciclechannel".
 */
public class CircleChannelBean {

    private String tag;
    private List<ChannelItem> userChannelList;
    private List<ChannelItem> otherChannelList;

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
