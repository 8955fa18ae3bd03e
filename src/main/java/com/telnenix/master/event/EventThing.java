/*
 * Carries an event for an event bus: a string id plus either one value or a list of values of type
 * T, chosen by which constructor is used, and is Serializable. The list starts as an empty
 * ArrayList, so the single-value constructor leaves it empty, while the list constructor leaves
 * value null.
 */
package com.telnenix.master.event;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description 消息类
 */
public class EventThing<T> implements Serializable {
    /**
     * eventbusId
     */

    public String onEventStr;
    /**
     * eventbusData
     */
    public List<T> onEventMessage = new ArrayList<>();
    /**
     * Data
     */
    public T value;

    public EventThing(String onEventStr, T value) {
        this.onEventStr = onEventStr;
        this.value = value;
    }

    public EventThing(String onEventStr, List<T> onEventMessage) {
        this.onEventStr = onEventStr;
        // Replaces the default empty list, so passing null here makes getOnEventMessage return
        // null.
        this.onEventMessage = onEventMessage;
    }

    public String getOnEventStr() {
        return onEventStr;
    }

    public void setOnEventStr(String onEventStr) {
        this.onEventStr = onEventStr;
    }

    public List<T> getOnEventMessage() {
        return onEventMessage;
    }

    public void setOnEventMessage(List<T> onEventMessage) {
        this.onEventMessage = onEventMessage;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
