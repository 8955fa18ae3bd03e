/*
 * Carries the figures of one finished practice run to the score popup as plain strings, filled
 * through its setters rather than parsed from an answer. Every field has a matching getter and
 * setter and no logic, so whatever builds it decides all formatting and arithmetic.
 */
package com.telnenix.master.bean;

/**
 * Score summary of one practice run, shown by the score popup; built only on the client.
 */
public class HandinhandBean {

    /**
     * All counts and the rate are stored already formatted; the bean does not check that done
     * stays within total or that right and wrong add up to done.
     */
    private String subName;
    private String childName;
    private String total;
    private String done;
    private String rightCount;
    private String wrongCount;
    private String erroRate;
    /* 0 correct rate, 1 error rate */
    private int type;

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getDone() {
        return done;
    }

    public void setDone(String done) {
        this.done = done;
    }

    public String getRightCount() {
        return rightCount;
    }

    public void setRightCount(String rightCount) {
        this.rightCount = rightCount;
    }

    public String getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(String wrongCount) {
        this.wrongCount = wrongCount;
    }

    public String getErroRate() {
        return erroRate;
    }

    public void setErroRate(String erroRate) {
        this.erroRate = erroRate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
