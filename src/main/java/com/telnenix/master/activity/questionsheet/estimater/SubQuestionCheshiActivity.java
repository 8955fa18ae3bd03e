/*
 * Runs a mock-exam paper from loading to hand-in. initData fills questBeans, either by copying
 * App.questExamDataList or through getQuestionData, and mJumpData turns each question into a pager
 * page. The answer card and the "jump" event only move the pager, while handInDialog, the timer
 * and postBatchData read the answers through getOwnerAnswer on questBeans. A reply with code 200
 * sets handedIn and stops the timer, and gotoReview then closes the activity.
 */
package com.telnenix.master.activity.questionsheet.estimater;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnenix.master.App;
import com.telnenix.master.R;
import com.telnenix.master.activity.questionsheet.estimater.adapter.QuestListAdapter;
import com.telnenix.master.activity.questionsheet.estimater.fragment.SubjectQuestionCeFragment;
import com.telnenix.master.activity.questionsheet.estimater.fragment.SubjectiveCeFragment;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.base.BaseViewPagerAdapter;
import com.telnenix.master.bean.QuestionBean;
import com.telnenix.master.event.EventThing;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.popwondow.CenterPopWindow;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.DesUtil;
import com.telnenix.master.utils.ToastUtil;
import com.telnenix.master.utils.interfaceIml.DialogListener;
import com.telnenix.master.widget.ViewPagerCompat;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Taking a mock exam: one page per question (SubjectQuestionCeFragment, or SubjectiveCeFragment
 * for type "3"), an answer card, and the hand-in. The questions come from App.questExamDataList,
 * else from the question_file extra. A scheduled exam (typeData "0", not an estimate) counts
 * down to date_end_timestamp and is handed in when the time is up. After the hand-in the paper
 * opens for review, unless a scheduled exam is still running. A redo clears the old sheet first.
 */
public class SubQuestionCheshiActivity extends BaseActivity {
    private ImageView backview;
    private TextView title, commit, timetxt, datika;
    private ViewPagerCompat questiondetails_viewPager;
    /**
     * The paper in pager order; an index here is also the page index and the answer-card grid
     * index, which showSelectPop and the jump event rely on.
     */
    private List<QuestionBean.DataBean> questBeans = new ArrayList<>();
    private BaseViewPagerAdapter mAdapters;
    /**
     * The page last selected, kept by onPageSelected; it starts at 0, so the first build of the
     * pager opens the first question.
     */
    private int position;
    /**
     * Null unless startCountDown built a timer; both places that cancel it check for null.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Set only after the server answers a hand-in with code 200; after that postBatchData returns
     * at once, so a late timer end cannot send the paper again.
     */
    private boolean handedIn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_question_cheshi;
    }

    @Override
    public void initView() {
        backview = findViewById(R.id.backview);
        title = findViewById(R.id.title);
        commit = findViewById(R.id.commit);
        timetxt = findViewById(R.id.timetxt);
        datika = findViewById(R.id.datika);
        questiondetails_viewPager = findViewById(R.id.questiondetails_viewPager);
        title.setText(getIntent().getExtras().getString("title"));
        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handInDialog();
            }
        });
        datika.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectPop();
            }
        });
    }

    @Override
    public void initData() {
        // questBeans gets its own copy of the references, so a later clear of
        // App.questExamDataList, as getQuestionData does, leaves the pager's list intact.
        if (App.questExamDataList != null && App.questExamDataList.size() > 0) {
            questBeans.clear();
            questBeans.addAll(App.questExamDataList);
            mJumpData();
        } else {
            getQuestionData();
        }
        // Opened for a redo (the exam page showed the handed-in state 6): the server clears the
        // old sheet, so that this one can be handed in.
        if ("6".equals(getIntent().getExtras().getString("statusData"))) {
            redoData();
        }
        // Runs whether or not the questions have arrived, because getQuestionData is asynchronous
        // and the timer depends only on the extras.
        startCountDown();
    }

    private void redoData() {
        HttpParams params = new HttpParams();
        // Prefixing "" turns a missing exam_id into the text "null" rather than a null value.
        params.put("exam_id", "" + getIntent().getExtras().getString("exam_id"));
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.examredoApi, String.class, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject obj = new JSONObject(s);
                            // Only a code other than "200" is reported; a success changes nothing
                            // on screen, and a body that is not JSON is only logged.
                            if (!obj.optString("code").equals("200")) {
                                ToastUtil.toastShortMessage(obj.optString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.toastShortMessage("重做失败，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void mJumpData() {
        List<BaseViewPagerAdapter.PagerInfo> pagerInfos = new ArrayList<>();
        // Each page gets its own Bundle with the question, the exam id, the paper size as text and
        // the page's own index i.
        for (int i = 0; i < questBeans.size(); i++) {
            Bundle b = new Bundle();
            b.putSerializable("questionBean", questBeans.get(i));
            b.putString("exam_id", "" + getIntent().getExtras().getString("exam_id"));
            b.putString("total", "" + questBeans.size());
            b.putInt("indexP", i);
            // Type "3" gets the analysis fragment; every other type, including any unknown one,
            // gets the choice fragment.
            if (questBeans.get(i).getType().equals("3")) {
                pagerInfos.add(new BaseViewPagerAdapter.PagerInfo("分析题", SubjectiveCeFragment.class, b));
            } else {
                pagerInfos.add(new BaseViewPagerAdapter.PagerInfo("真题", SubjectQuestionCeFragment.class, b));
            }
        }
        mAdapters = new BaseViewPagerAdapter(mContext, getSupportFragmentManager(), pagerInfos);
        questiondetails_viewPager.setAdapter(mAdapters);
        questiondetails_viewPager.setCurrentItem(position);
        // Only records the selected page, so position follows the user's swipes and taps.
        questiondetails_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                position = i;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The paper itself when App holds no questions: DES text in "data", a JSON list of questions.
     */
    private void getQuestionData() {
        HttpParams params = new HttpParams();
        // The extra question_file is itself the URL, fetched by GET with no parameters.
        HttpManagerService.request(mContext, HttpMethod.GET, getIntent().getExtras().getString("question_file"), String.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            // The reply's "data" field is decoded with DesUtil, then Gson reads it
                            // as a JSON list of questions; a failure at either step shows the
                            // fetch-failed toast and leaves questBeans unchanged.
                            String questionStr = DesUtil.decode("YOUR_DES_KEY", new JSONObject(s).optString("data"));
                            List<QuestionBean.DataBean> list = new Gson().fromJson(questionStr, new TypeToken<List<QuestionBean.DataBean>>() {
                            }.getType());
                            // Gson returns null for empty text, and in that case no pages are
                            // built.
                            if (list != null) {
                                questBeans.clear();
                                questBeans.addAll(list);
                                // The review screen reads the same list after the hand-in.
                                App.questExamDataList.clear();
                                App.questExamDataList.addAll(list);
                                mJumpData();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.toastShortMessage("获取题失败！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is dismissed in both onError and onComplete, because a stream
                        // ends with exactly one of them.
                        dismissLoading();
                        ToastUtil.toastShortMessage("获取题失败！");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Only a scheduled exam has an end: the time left shows until date_end_timestamp (seconds),
     * then the paper is handed in.
     */
    private void startCountDown() {
        // Only typeData "0" without is_esaydta "1" gets a timer, which is the same test gotoReview
        // uses to decide whether the exam may still be running.
        if (!"0".equals(getIntent().getExtras().getString("typeData"))
                || "1".equals(getIntent().getExtras().getString("is_esaydta"))) {
            return;
        }
        long left;
        try {
            // The end is in seconds and the clock in milliseconds, hence the * 1000; an end 3,600
            // s away gives left = 3,600,000. A missing or non-numeric value throws, so there is no
            // timer and timetxt stays hidden.
            left = Long.parseLong(getIntent().getExtras().getString("date_end_timestamp")) * 1000 - System.currentTimeMillis();
        } catch (Exception e) {
            return;
        }
        timetxt.setVisibility(View.VISIBLE);
        // If the end has already passed, left is clamped to 0, and the timer finishes at once and
        // hands the paper in.
        mCountDownTimer = new CountDownTimer(Math.max(left, 0), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds are rounded down and split into h:m:s; 3,725,000 ms gives s = 3725,
                // shown as 01:02:05 (3725 / 3600 = 1, 3725 % 3600 / 60 = 2, 3725 % 60 = 5).
                long s = millisUntilFinished / 1000;
                timetxt.setText(String.format("剩余时间 %02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60));
            }

            @Override
            public void onFinish() {
                timetxt.setText("剩余时间 00:00:00");
                ToastUtil.toastShortMessage("考试时间到，自动交卷");
                // Hands in directly, without the confirm dialog that handInDialog shows.
                postBatchData();
            }
        };
        mCountDownTimer.start();
    }

    public void handInDialog() {
        // Counts every question whose own answer is null or empty, analysis questions included, so
        // the dialog can name how many are left.
        int count = 0;
        for (int i = 0; i < questBeans.size(); i++) {
            if (TextUtils.isEmpty(questBeans.get(i).getOwnerAnswer())) {
                count++;
            }
        }
        String content = count == 0 ? "确定要交卷吗？" : "您还有" + count + "题没做，确定要交卷吗？";
        CenterPopWindow mCenterPop = new CenterPopWindow(this, content);
        new XPopup.Builder(this).moveUpToKeyboard(false).asCustom(mCenterPop).show();
        // OK sends the paper; cancel only closes the popup and changes nothing.
        mCenterPop.setmDialogListener(new DialogListener() {
            @Override
            public void okClick() {
                postBatchData();
            }

            @Override
            public void cancleClick() {

            }
        });
    }

    /**
     * Sends the answers of the choice questions as one JSON array of {question_id, answer,
     * is_right}; analysis answers were sent one by one when written. exam_time is the seconds
     * since the exam was opened (startData, "yyyy-MM-dd HH:mm:ss").
     */
    public void postBatchData() {
        // Stops a second send once a hand-in has succeeded.
        if (handedIn) {
            return;
        }
        JSONArray mArray = new JSONArray();
        for (int i = 0; i < questBeans.size(); i++) {
            // Analysis questions and unanswered ones are left out, so a paper with no chosen
            // answers sends "[]".
            if (!questBeans.get(i).getType().equals("3") && !TextUtils.isEmpty(questBeans.get(i).getOwnerAnswer())) {
                try {
                    JSONObject mObj = new JSONObject();
                    mObj.put("question_id", questBeans.get(i).getQuestion_id());
                    mObj.put("answer", questBeans.get(i).getOwnerAnswer());
                    // is_right goes as text, whatever type getIsRight returns.
                    mObj.put("is_right", questBeans.get(i).getIsRight() + "");
                    mArray.put(mObj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        HttpParams params = new HttpParams();
        params.put("exam_id", "" + getIntent().getExtras().getString("exam_id"));
        params.put("answers", mArray.toString());
        // The time used goes as whole seconds, and 0 if startData cannot be read.
        params.put("exam_time", "" + usedSeconds());
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.mPostBatchUrl, String.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject obj = new JSONObject(s);
                            // On 200 the paper counts as handed in and the timer is stopped before
                            // leaving; any other code shows the server's message and leaves the
                            // sheet open for another try.
                            if (obj.optString("code").equals("200")) {
                                handedIn = true;
                                if (mCountDownTimer != null) {
                                    mCountDownTimer.cancel();
                                }
                                gotoReview();
                            } else {
                                ToastUtil.toastShortMessage(obj.optString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        // handedIn stays false, so both the hand-in button and the timer can send
                        // again.
                        ToastUtil.toastShortMessage("交卷失败，请重试");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    private long usedSeconds() {
        try {
            // The pattern is parsed in the default time zone; a start 25 min 30 s ago gives 1530,
            // and a start in the future is clamped to 0.
            Date start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(getIntent().getExtras().getString("startData"));
            return Math.max(0, (System.currentTimeMillis() - start.getTime()) / 1000);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Same rule as the exam page: a scheduled exam can be reviewed only after it has ended.
     */
    private void gotoReview() {
        // Non-scheduled exams and estimates are never treated as running, so they always go to
        // review.
        boolean running = false;
        if ("0".equals(getIntent().getExtras().getString("typeData"))
                && !"1".equals(getIntent().getExtras().getString("is_esaydta"))) {
            try {
                // Both sides are in seconds; a bad or missing end timestamp only logs, and running
                // stays false.
                running = System.currentTimeMillis() / 1000 < Long.parseLong(getIntent().getExtras().getString("date_end_timestamp"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (running) {
            ToastUtil.toastShortMessage("交卷成功，全场考试结束后可回顾试卷，并获得模考成绩及排名");
        } else {
            ToastUtil.toastShortMessage("交卷成功");
            // Passes on the extras the next screen needs to load the same paper again.
            Intent i = new Intent(this, SubQuestionMainActivity.class);
            i.putExtra("exam_id", getIntent().getExtras().getString("exam_id"));
            i.putExtra("question_file", getIntent().getExtras().getString("question_file"));
            i.putExtra("title", getIntent().getExtras().getString("title"));
            startActivity(i);
        }
        // The exam screen closes in both cases, so the back button does not return to a handed-in
        // sheet.
        finish();
    }

    /**
     * Answer card: answered questions gray, the rest outlined; a tap opens that question.
     */
    public void showSelectPop() {
        final AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.MyDialog).create();
        alertDialog.show();
        android.view.WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        params.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        // The integer division comes first: a 1920 px screen gives 1920 / 5 * 3 + 100 = 1252 px.
        params.height = (CommonUtil.getScreenHeight(mContext) / 5 * 3) + 100;
        alertDialog.getWindow().setAttributes(params);
        Window window = alertDialog.getWindow();
        alertDialog.setCanceledOnTouchOutside(true);
        window.setContentView(R.layout.layout_questlist_pop);
        window.setGravity(Gravity.BOTTOM);
        GridView mgGridView = (GridView) alertDialog.findViewById(R.id.gridView1);
        RelativeLayout relda = (RelativeLayout) alertDialog.findViewById(R.id.relda);
        RelativeLayout reljj = (RelativeLayout) alertDialog.findViewById(R.id.reljj);
        LinearLayout linview = (LinearLayout) alertDialog.findViewById(R.id.linview);
        relda.setVisibility(View.GONE);
        reljj.setVisibility(View.VISIBLE);
        linview.setBackgroundResource(R.drawable.shape_round_top);
        mgGridView.setAdapter(new QuestListAdapter(mContext, questBeans, null, 1));
        mgGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Grid order matches questBeans order, so the tapped index is also the page to
                // open.
                questiondetails_viewPager.setCurrentItem(i);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * "jump" with a page index: a choice question was answered, go on to the next one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventThing<Object> event) {
        // Every other event, and a jump whose value is not an Integer, is ignored.
        if ("jump".equals(event.getOnEventStr()) && event.getValue() instanceof Integer) {
            int index = (Integer) event.getValue();
            // With 10 questions, index 9 only shows the last-question toast, while index 3 opens
            // page 4; with no questions every index is treated as the last.
            if (index >= questBeans.size() - 1) {
                ToastUtil.toastShortMessage("已是最后一题，请交卷");
            } else {
                questiondetails_viewPager.setCurrentItem(index + 1);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Without the cancel, the timer could still tick into the closed screen and hand the paper
        // in once it ends.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
