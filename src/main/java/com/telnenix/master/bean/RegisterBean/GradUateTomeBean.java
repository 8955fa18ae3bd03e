package com.telnenix.master.bean.RegisterBean;

import java.util.List;

/**
 * Answer of the graduation years to pick from.
 */
public class GradUateTomeBean {

    private String code;
    private List<String> data;

    public String getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }
}
