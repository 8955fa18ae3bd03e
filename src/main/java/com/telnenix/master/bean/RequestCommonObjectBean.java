package com.telnenix.master.bean;

/**
 * Common answer read only for its code and message.
 */
public class RequestCommonObjectBean {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
