package com.telnenix.master.bean;

/**
 * Common answer whose data is a plain string (an auth code, an uploaded avatar url).
 */
public class RequestCommonBean {

    private String code;
    private String message;
    private String data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
