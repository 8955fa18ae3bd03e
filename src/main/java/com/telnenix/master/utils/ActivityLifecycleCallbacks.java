package com.telnenix.master.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.telnenix.master.utils.interfaceIml.ActivityState;

import java.util.LinkedList;

/**
 * Keeps the app's live activities in start order and counts the started ones, so a receiver can
 * tell whether the app is in front and which screen is current.
 */
public class ActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks, ActivityState {

    /**
     * Created and not yet destroyed, the last one on top.
     */
    private final LinkedList<Activity> activities = new LinkedList<>();
    private int startedCount = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The resumed one becomes current.
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 存活的界面数
     */
    @Override
    public int count() {
        return activities.size();
    }

    /**
     * 当前（最近显示）的界面，没有时为 null
     */
    @Override
    public Activity current() {
        return activities.isEmpty() ? null : activities.getLast();
    }

    /**
     * 应用是否在前台
     */
    @Override
    public boolean isFront() {
        return startedCount > 0;
    }
}
