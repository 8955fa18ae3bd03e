package com.telnenix.master;

import android.app.Application;

import com.bumptech.glide.request.target.ViewTarget;
import com.telnenix.master.bean.QuestionBean;
import com.telnenix.master.db.DbManager;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: process-wide context, the per-user answer database, the activity tracker, the
 * push service and the question lists handed between screens.
 */
public class App extends Application {

    // Glide keeps its request under an id of its own, so adapters may tag its views freely; set
    // once for the process, before any load.
    static {
        ViewTarget.setTagId(R.id.glide_tag);
    }

    public static App instance;

    /**
     * Opened in onCreate for the stored user ("temp" without one); LoginActivity reopens it.
     */
    public static DbManager database;

    /**
     * A com.telnenix.master.utils.ActivityLifecycleCallbacks; readers cast it to ask whether the app
     * is in front and which screen is current.
     */
    public static Application.ActivityLifecycleCallbacks activityLifecycleCallbacks;

    /**
     * 模考的题目（试卷与资料）
     */
    public static List<QuestionBean.DataBean> questExamList = new ArrayList<>();
    public static List<QuestionBean.DataBean> questExamDataList = new ArrayList<>();

    /**
     * 题单题目列表的 JSON，从列表界面交给答题界面
     */
    public static String mUpDataSource;

    /**
     * 题库题目列表的 JSON，从列表界面交给答题界面
     */
    public static String mQuestionInfoData;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        activityLifecycleCallbacks = new com.telnenix.master.utils.ActivityLifecycleCallbacks();
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        database = DbManager.getInstance(this);
        database.openDb("" + SPUtils.get(this, ConfigUtils.user_id, ""));
        // Starts the push service; its registration reaches JPsuhReceiver.
        JPushInterface.init(this);
    }
}
