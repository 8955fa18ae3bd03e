/*
 * Plain holder for a result code, a message, a server time string and an untyped data payload.
 */
package com.telnenix.master.bean.RegisterBean;

import java.io.Serializable;

public class RegisterCodeBean implements Serializable {

    public String code;
    public String message;
    public String server_time;
    public Object data;
}
