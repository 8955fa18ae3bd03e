package com.telnenix.master.utils.calendar;

/**
 * 提前时间常量类
 */
public class AdvanceTime {

    /** 五分钟 */
    public static final int FIVE_MINUTES = 5;

    /** 十五分钟 */
    public static final int FIFTH_MINUTES = 15;

    /** 三十分钟 */
    public static final int THIRTY_MINUTES = 30;

    /** 一小时 */
    public static final int ONE_HOUR = 60;

    /** 两小时 */
    public static final int TWO_HOUR = 120;

    /** 一天 */
    public static final int ONE_DAY = 1440;

    /** 两天 */
    public static final int TWO_DAY = 2880;

    /** 一周 */
    public static final int ONE_WEEK = 10080;

}
