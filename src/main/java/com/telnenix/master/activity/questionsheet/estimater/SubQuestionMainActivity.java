/*
 * Shows one exam's questions as swipeable pages, one fragment per question, with the user's graded
 * answers and per-question statistics merged in. The list comes from App.questExamList on a test
 * entrance, from App.questExamDataList when it holds items, or else from a downloaded JSON file
 * whose data is DES-encoded. The download path runs getQuestionData, then getStatsData, then
 * getBatchData, each one starting the next from its main-thread callback. Every path that succeeds
 * ends in mJumpData, which builds the pages from questBeansshow. Event-bus strings open a ranking
 * screen, a score screen, or a bottom dialog that grades the list, jumps to a question and toggles
 * a wrong-only view.
 */
package com.telnenix.master.activity.questionsheet.estimater;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.telnenix.master.activity.questionsheet.estimater.esbean.BatchDataBean;
import com.telnenix.master.activity.questionsheet.estimater.esbean.StatDataBean;
import com.telnenix.master.activity.questionsheet.estimater.fragment.SubjectQuestionFragment;
import com.telnenix.master.activity.questionsheet.estimater.fragment.SubjectiveFragment;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.base.BaseViewPagerAdapter;
import com.telnenix.master.bean.QuestionBean;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.DesUtil;
import com.telnenix.master.utils.ToastUtil;
import com.telnenix.master.widget.ViewPagerCompat;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SubQuestionMainActivity extends BaseActivity {
    private ImageView backview;
    private TextView title;
    private ViewPagerCompat questiondetails_viewPager;
    /**
     * Master question list for the exam. The network steps change its items in place, and
     * getQuestionData replaces the whole list object.
     */
    private List<QuestionBean.DataBean> questBeans = new ArrayList<>();
    /**
     * Questions whose isRight is not 1. getscore clears and refills this list in place each time
     * it runs, and the pager may point at it while the wrong-only view is on.
     */
    List<QuestionBean.DataBean> questBeansOPtion = new ArrayList<>();
    /**
     * The list the pages are built from. It is only ever assigned, never copied, so it points at
     * questBeans or at questBeansOPtion.
     */
    List<QuestionBean.DataBean> questBeansshow = new ArrayList<>();
    private BaseViewPagerAdapter mAdapters;
    /**
     * Index of the selected page. The pager listener keeps it current, and mJumpData re-applies it
     * after rebuilding the adapter, so a rebuild keeps the same index.
     */
    private int position;
    /**
     * Last statistics response, kept after its counts are copied onto questBeans.
     */
    private StatDataBean mStatDataBean;
    /**
     * Last batch response, kept after its answers are merged into questBeans.
     */
    private BatchDataBean mBatchDataBean;
    private QuestListAdapter mAdapter;
    /**
     * Read each time the dialog opens to pick the grid's list and button label, and flipped by the
     * seeWrong button.
     */
    private int typePoition = 1;//0查看错题 1 查看全部

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_question_main3;
    }

    @Override
    public void initView() {
        backview = (ImageView) findViewById(R.id.backview);
        title = (TextView) findViewById(R.id.title);
        questiondetails_viewPager = (ViewPagerCompat) findViewById(R.id.questiondetails_viewPager);
        title.setText(getIntent().getExtras().getString("title"));
        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Chooses the question source. A test entrance reuses the in-memory list and shows it at
        // once, without any request.
        if (getIntent().getBooleanExtra("isTestEntrance", false)) {
            questBeans.clear();
            // addAll copies the references, so the question objects are shared with
            // App.questExamList even though the lists are separate.
            questBeans.addAll(App.questExamList);
            // This aliases questBeans rather than copying it, so later changes to its items appear
            // when the pages are rebuilt.
            questBeansshow = questBeans;
            mJumpData();
        } else {
            // Preloaded exam data skips the download and the statistics request; only the user's
            // answers are fetched and merged.
            if (App.questExamDataList != null && App.questExamDataList.size() > 0) {
                questBeans.clear();
                questBeans.addAll(App.questExamDataList);
                getBatchData();
            } else {
                // Neither list is available, so the full download, statistics and answers chain
                // runs.
                getQuestionData();
            }
        }
    }

    /**
     * Replaces the pager adapter with one page per item of questBeansshow. Each page's Bundle
     * carries the question, the exam id, the list size as "total" and the entrance flag. When the
     * list is null or empty, nothing is changed and the previous pages stay.
     */
    public void mJumpData() {
        List<BaseViewPagerAdapter.PagerInfo> pagerInfos = new ArrayList<>();
        if (questBeansshow != null && questBeansshow.size() > 0) {
            for (int i = 0; i < questBeansshow.size(); i++) {
                Bundle b = new Bundle();
                b.putSerializable("questionBean", questBeansshow.get(i));
                b.putString("exam_id", "" + getIntent().getExtras().getString("exam_id"));
                // This is the size of the list being shown, so in the wrong-only view it counts
                // only the wrong questions.
                b.putString("total", "" + questBeansshow.size());
                b.putBoolean("isTestEntrance", getIntent().getBooleanExtra("isTestEntrance", false));
                // Type "3" gets a SubjectiveFragment page and any other type gets a
                // SubjectQuestionFragment page. For example, types "1","3" give a
                // SubjectQuestionFragment page followed by a SubjectiveFragment page.
                if (questBeansshow.get(i).getType().equals("3")) {
                    pagerInfos.add(new BaseViewPagerAdapter.PagerInfo("填空题", SubjectiveFragment.class, b));
                } else {
                    pagerInfos.add(new BaseViewPagerAdapter.PagerInfo("真题", SubjectQuestionFragment.class, b));
                }
            }
            mAdapters = new BaseViewPagerAdapter(mContext, getSupportFragmentManager(), pagerInfos);
            questiondetails_viewPager.setAdapter(mAdapters);
            // Restores the saved index after a rebuild, for example after the dialog switches
            // between the full and wrong-only lists.
            questiondetails_viewPager.setCurrentItem(position);
            questiondetails_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float v, int i1) {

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
    }

    @Override
    public void initData() {

    }

    /**
     * Posts the exam id to the batch endpoint and merges the user's results into questBeans by
     * matching question_id. It then merges into each matched question's minor topics by matching
     * topic id. Matches are found with nested scans over both lists. This is the last request of
     * every loading path except the test entrance.
     */
    public void getBatchData() {
        HttpParams params = new HttpParams();
        params.put("exam_id", getIntent().getExtras().getString("exam_id"), new boolean[0]);
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.mgetBatchUrl, BatchDataBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BatchDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BatchDataBean batchDataBean) {
                        mBatchDataBean = batchDataBean;
                        // Only code "200" merges the results and builds the pages. Any other code
                        // only shows the server message, so no pages are built.
                        if (mBatchDataBean.getCode().equals("200")) {
                            List<BatchDataBean.DataBean> data = mBatchDataBean.getData();
                            for (int i = 0; i < data.size(); i++) {
                                for (int j = 0; j < questBeans.size(); j++) {
                                    if (data.get(i).getQuestion_id().equals(questBeans.get(j).getQuestion_id())) {
                                        // An answer of "2" stores an empty owner answer. Any other
                                        // value is stored as the owner's answer. is_right is
                                        // copied in both cases.
                                        if (data.get(i).getAnswer().equals("2")) {
                                            // is_right is parsed directly here, unlike the topic
                                            // fields below, which fall back to 0 when empty.
                                            questBeans.get(j).setIsRight(Integer.parseInt(data.get(i).getIs_right()));
                                            questBeans.get(j).setOwnerAnswer("");
                                        } else {
                                            questBeans.get(j).setIsRight(Integer.parseInt(data.get(i).getIs_right()));
                                            questBeans.get(j).setOwnerAnswer(data.get(i).getAnswer());
                                        }
                                        // Each returned topic is matched to a minor topic whose
                                        // getId equals topic_id. The answer images, answer text,
                                        // score and three flags are copied onto it.
                                        if (data.get(i).getTopic().size() > 0) {
                                            for (int x = 0; x < data.get(i).getTopic().size(); x++) {
                                                for (int z = 0; z < questBeans.get(j).getMinor_topic().size(); z++) {
                                                    if (questBeans.get(j).getMinor_topic().get(z).getId().equals(data.get(i).getTopic().get(x).getTopic_id())) {
                                                        questBeans.get(j).getMinor_topic().get(z).setImgs(data.get(i).getTopic().get(x).getAnswer_img());
                                                        questBeans.get(j).getMinor_topic().get(z).setContent(data.get(i).getTopic().get(x).getAnswer());
                                                        // TextUtils.isEmpty is true for null or "", so
                                                        // missing numbers become 0 instead of being parsed.
                                                        // For example, a score of "" gives 0 and "4" gives
                                                        // 4. The same rule applies to is_score, is_answer
                                                        // and is_right.
                                                        if (!TextUtils.isEmpty(data.get(i).getTopic().get(x).getScore())) {
                                                            questBeans.get(j).getMinor_topic().get(z).setScore(Integer.parseInt(data.get(i).getTopic().get(x).getScore()));
                                                        } else {
                                                            questBeans.get(j).getMinor_topic().get(z).setScore(0);
                                                        }
                                                        if (!TextUtils.isEmpty(data.get(i).getTopic().get(x).getIs_score())) {
                                                            questBeans.get(j).getMinor_topic().get(z).setIs_score(Integer.parseInt(data.get(i).getTopic().get(x).getIs_score()));
                                                        } else {
                                                            questBeans.get(j).getMinor_topic().get(z).setIs_score(0);
                                                        }
                                                        if (!TextUtils.isEmpty(data.get(i).getTopic().get(x).getIs_answer())) {
                                                            questBeans.get(j).getMinor_topic().get(z).setIs_answer(Integer.parseInt(data.get(i).getTopic().get(x).getIs_answer()));
                                                        } else {
                                                            questBeans.get(j).getMinor_topic().get(z).setIs_answer(0);
                                                        }
                                                        if (!TextUtils.isEmpty(data.get(i).getTopic().get(x).getIs_right())) {
                                                            questBeans.get(j).getMinor_topic().get(z).setIsRight(Integer.parseInt(data.get(i).getTopic().get(x).getIs_right()));
                                                        } else {
                                                            questBeans.get(j).getMinor_topic().get(z).setIsRight(0);
                                                        }

                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // After the merge the pager shows the full list.
                            questBeansshow = questBeans;
                            mJumpData();
                        } else {
                            ToastUtil.toastShortMessage(mBatchDataBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtil.toastShortMessage(e.getMessage());
                        // On a request failure the pages are still built from questBeans, without
                        // the user's answers, so the questions stay viewable.
                        questBeansshow = questBeans;
                        mJumpData();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the question file with a GET on the URL taken from the "question_file" extra, and
     * reads the body as a string. It DES-decodes the JSON object's "data" field with a fixed key
     * string, then has Gson parse the result into a list of QuestionBean.DataBean. On success it
     * moves on to the statistics request.
     */
    private void getQuestionData() {
        HttpParams params = new HttpParams();
        HttpManagerService.request(mContext, HttpMethod.GET, getIntent().getExtras().getString("question_file"), String.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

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
                            JSONObject object = new JSONObject(s);
                            String questionStr = DesUtil.decode("YOUR_DES_KEY", object.optString("data"));
                            Gson gson = new Gson();
                            // The parsed list replaces the questBeans object instead of being
                            // added to it.
                            questBeans = gson.fromJson(questionStr, new TypeToken<List<QuestionBean.DataBean>>() {
                            }.getType());
                            getStatsData();
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.toastShortMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A download failure also ends the chain, with only a toast.
                        ToastUtil.toastShortMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts the exam id to the statistics endpoint and copies the right, wrong and comment counts
     * onto every question whose question_id matches a returned entry.
     */
    public void getStatsData() {
        HttpParams params = new HttpParams();
        params.put("exam_id", getIntent().getExtras().getString("exam_id"), new boolean[0]);
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.mStatsUrl, StatDataBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StatDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(StatDataBean statDataBean) {
                        try {
                            mStatDataBean = statDataBean;
                            if (mStatDataBean.getCode().equals("200")) {
                                List<StatDataBean.DataBean> data = mStatDataBean.getData();
                                for (int i = 0; i < data.size(); i++) {
                                    for (int j = 0; j < questBeans.size(); j++) {
                                        if (data.get(i).getQuestion_id().equals(questBeans.get(j).getQuestion_id())) {
                                            questBeans.get(j).setRight_count(data.get(i).getRight_count());
                                            questBeans.get(j).setWrong_count(data.get(i).getWrong_count());
                                            questBeans.get(j).setComment_count(data.get(i).getComment_count());
                                        }
                                    }
                                }
                                // getBatchData runs after success, after a non-"200" code and
                                // after onError alike, so the pages do not depend on statistics
                                // being available.
                                getBatchData();
                            } else {
                                getBatchData();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getBatchData();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Bound to the thread that creates the activity. A message with what 2 moves the pager to page
     * arg1, and other values are ignored. The grid click below sends such messages, and this
     * handler and the code 2 are also passed to QuestListAdapter.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    int postions = msg.arg1;
                    questiondetails_viewPager.setCurrentItem(postions);
                    break;
            }
        }
    };

    /**
     * EventBus calls this on the main thread with plain strings. "relgufenpm" opens
     * RankingActivity with the exam id and title. "relgufenlb" opens the question-list dialog, and
     * "relgufentj" opens the score screen. Any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String str) {
        if (str.equals("relgufenpm")) {
            Intent i = new Intent(this, RankingActivity.class);
            i.putExtra("exam_id", "" + getIntent().getExtras().getString("exam_id"));
            i.putExtra("title", getIntent().getExtras().getString("title"));
            startActivity(i);
        } else if (str.equals("relgufenlb")) {
            showSelectPop();
        } else if (str.equals("relgufentj")) {
            getScore();
        }
    }

    /**
     * Clears App.questExamList and refills it with the current questBeans, then opens
     * StatisticalFractionActivity with the title, the exam id and a flag. The flag is 1 when any
     * question has type "3" and 0 otherwise. For example, types "1","2","3" give 1 and types
     * "1","2" give 0.
     */
    public void getScore() {
        App.questExamList.clear();
        App.questExamList.addAll(questBeans);
        boolean type = false;
        for (int i = 0; i < questBeans.size(); i++) {
            if (questBeans.get(i).getType().equals("3")) {
                type = true;
            }
        }
        Intent intent1 = new Intent(mContext, StatisticalFractionActivity.class);
        intent1.putExtra("title", getIntent().getExtras().getString("title"));
        intent1.putExtra("exam_id", getIntent().getExtras().getString("exam_id"));
        intent1.putExtra("flag", type ? 1 : 0);
        startActivity(intent1);
    }

    /**
     * Opens a bottom dialog that shows the total score, the right and wrong counts and a grid of
     * questions. Tapping a grid item jumps the pager to it, and the seeWrong button switches both
     * the grid and the pager between all questions and the wrong ones.
     */
    public void showSelectPop() {
        final AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.MyDialog).create();
        // The content view is set only after show(). AlertDialog installs its own layout when it
        // is first shown, and setting the content afterwards keeps layout_questlist_pop.
        alertDialog.show();
        android.view.WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        params.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        if (getIntent().getBooleanExtra("isTestEntrance", false)) {
            // Integer division runs before the multiply. On a 1920-pixel screen the test entrance
            // gives 1920/4*2+100 = 1060, and the other case gives 1920/5*3+100 = 1252.
            params.height = (CommonUtil.getScreenHeight(mContext) / 4 * 2) + 100;
        } else {
            params.height = (CommonUtil.getScreenHeight(mContext) / 5 * 3) + 100;
        }
        alertDialog.getWindow().setAttributes(params);
        Window window = alertDialog.getWindow();
        alertDialog.setCanceledOnTouchOutside(true);
        window.setContentView(R.layout.layout_questlist_pop);
        window.setGravity(Gravity.BOTTOM);
        GridView mgGridView = (GridView) alertDialog.findViewById(R.id.gridView1);
        RelativeLayout layout = (RelativeLayout) alertDialog.findViewById(R.id.allview);
        RelativeLayout relda = (RelativeLayout) alertDialog.findViewById(R.id.relda);
        RelativeLayout reljj = (RelativeLayout) alertDialog.findViewById(R.id.reljj);
        relda.setVisibility(View.VISIBLE);
        reljj.setVisibility(View.GONE);
        LinearLayout linview = (LinearLayout) alertDialog.findViewById(R.id.linview);
        TextView scoreStr = (TextView) alertDialog.findViewById(R.id.scoreStr);
        TextView rightNum = (TextView) alertDialog.findViewById(R.id.rightNum);
        TextView wrongNum = (TextView) alertDialog.findViewById(R.id.wrongNum);
        List<QuestionBean.DataBean> questBeansViews = new ArrayList<>();
        TextView seeWrong = (TextView) alertDialog.findViewById(R.id.seeWrong);
        linview.setBackgroundResource(R.drawable.shape_round_top);
        // Each getscore call recomputes the totals and refills questBeansOPtion. All three calls
        // give the same values, and the wrong list is up to date before the button or grid can use
        // it.
        if (questBeans != null) {
            scoreStr.setText(getscore()[0] + "分");
            rightNum.setText(getscore()[1]);
            wrongNum.setText(getscore()[2]);
            seeWrong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switches from all questions to the wrong-only view. The grid adapter and the
                    // pager are both updated, and mJumpData keeps the saved page index.
                    if (typePoition == 1) {
                        // The pager now aliases questBeansOPtion, so a later getscore refill
                        // changes what the next rebuild shows.
                        questBeansshow = questBeansOPtion;
                        mAdapter.updateData(questBeansOPtion);
                        mJumpData();
                        typePoition = 0;
                        seeWrong.setText("查看全部");
                        seeWrong.setTextColor(mContext.getResources().getColor(R.color.gray_light));
                    } else {
                        questBeansshow = questBeans;
                        mAdapter.updateData(questBeansshow);
                        mJumpData();
                        typePoition = 1;
                        seeWrong.setText("只看错题");
                        seeWrong.setTextColor(mContext.getResources().getColor(R.color.app_theme_red));
                    }
                }
            });
        }
        List<QuestionBean.DataBean> questBeansitem;
        // The initial list and label follow the filter left from the last time the dialog was
        // open, so a reopened grid matches the pages already shown.
        if (typePoition == 1) {
            seeWrong.setText("只看错题");
            questBeansitem = questBeans;
        } else {
            seeWrong.setText("查看全部");
            questBeansitem = questBeansOPtion;
        }

        // Setting a listener makes linview clickable, so taps on it are consumed there and do
        // nothing.
        linview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // A new adapter is created on each open. The seeWrong listener reads the mAdapter field
        // when clicked, so it updates the adapter of the dialog that is showing.
        mAdapter = new QuestListAdapter(mContext, questBeansitem, mHandler, 2);
        mgGridView.setAdapter(mAdapter);
        mgGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Message message = new Message();
                message.what = 2;
                message.arg1 = position;
                mHandler.sendMessage(message);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Returns the total score, the right count and the wrong count, in that order, as strings, and
     * rebuilds questBeansOPtion. Only isRight == 1 counts as right and adds that question's score.
     * Every other value counts as wrong. For example, isRight 1,0,1 with scores 2,3,5 gives
     * {"7.0","2","1"} and a one-item wrong list.
     */
    public String[] getscore() {
        String[] str = new String[3];
        int rightnum = 0;
        int wrongnum = 0;
        double score = 0;
        questBeansOPtion.clear();
        for (int i = 0; i < questBeans.size(); i++) {
            if (questBeans.get(i).getIsRight() == 1) {
                rightnum++;
                score += Double.valueOf(questBeans.get(i).getScore());
            } else {
                wrongnum++;
                questBeansOPtion.add(questBeans.get(i));
            }
        }
        // Joining a double with a string always adds a decimal part, so a whole score shows as
        // "7.0".
        str[0] = score + "";
        str[1] = rightnum + "";
        str[2] = wrongnum + "";
        return str;
    }
}
