/*
 * CountDownTimer that passes each tick's remaining milliseconds to a TimeCountIml listener and
 * tells it when the countdown finishes.
 */
package com.telnenix.master.utils;

import android.os.CountDownTimer;

import com.telnenix.master.utils.interfaceIml.TimeCountIml;

public class TimeCount extends CountDownTimer {


    /**
     * Must be set through setmTimeCountIml before start(), since onTick and onFinish call it
     * without a null check.
     */
    private TimeCountIml mTimeCountIml;

    public TimeCount(long millisInFuture, long countDownInterval) {

        super(millisInFuture, countDownInterval);

    }



    @Override

    public void onTick(long millisUntilFinished) {


        mTimeCountIml.onstartCount(millisUntilFinished);


    }



    @Override

    public void onFinish() {

        mTimeCountIml.stopCount();



    }

    public TimeCountIml getmTimeCountIml() {
        return mTimeCountIml;
    }

    public void setmTimeCountIml(TimeCountIml mTimeCountIml) {
        this.mTimeCountIml = mTimeCountIml;
    }
}
