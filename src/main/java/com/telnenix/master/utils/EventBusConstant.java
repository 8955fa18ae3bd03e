/*
 * Event key string posted to tell subscribers to dismiss the input dialog.
 */
package com.telnenix.master.utils;

public class EventBusConstant {

    public static final String EVENT_DIALOG_INPUT_DISMISS = "EVENT_DIALOG_INPUT_DISMISS";
}
