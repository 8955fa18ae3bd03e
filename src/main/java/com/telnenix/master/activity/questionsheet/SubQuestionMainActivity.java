/*
 * Shows a set of practice questions, parsed from JSON held in App.mUpDataSource, as pages of a
 * ViewPager. Each page gets a fragment picked by the question type. The answers are written back
 * into the shared mDataList, whose beans are handed to each page in its Bundle. A button asks for
 * confirmation and then posts the list through the activity-scoped EventBus before finishing. When
 * the activity is destroyed, every answered question is sent in one POST request and the list is
 * posted again.
 */
package com.telnenix.master.activity.questionsheet;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.webdemo.com.supporfragment.eventbusactivityscope.EventBusActivityScope;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnenix.master.App;
import com.telnenix.master.R;
import com.telnenix.master.activity.Subjective.fragment.SubjectiveFragment;
import com.telnenix.master.activity.questionsheet.fragment.SubQuestionFragment;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.base.BaseViewPagerAdapter;
import com.telnenix.master.bean.QuestionBean;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.popwondow.CenterPopWindow;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.SPUtils;
import com.telnenix.master.utils.ToastUtil;
import com.telnenix.master.utils.interfaceIml.DialogListener;
import com.telnenix.master.utils.interfaceIml.OptimizationSlipIml;
import com.telnenix.master.widget.ViewPagerCompat;
import com.lxj.xpopup.XPopup;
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
import org.json.JSONArray;
import org.json.JSONObject;

public class SubQuestionMainActivity extends BaseActivity implements OptimizationSlipIml {

    private ViewPagerCompat questiondetails_viewPager;
    private BaseViewPagerAdapter mAdapter;
    private TextView include_title_center;
    private TextView include_btn_right_tv, questionList_tv_title;
    private ImageView backview;
    /**
     * Index of the page now shown. It starts from the "position" extra, follows onPageSelected,
     * and is read when the "mIndex" event moves to the next page.
     */
    private int position = 0;
    /**
     * Holds the questions for this screen. init() replaces it with the parsed list, which is null
     * if Gson is given a null string. Every later use therefore checks for null and for an empty
     * list.
     */
    private List<QuestionBean.DataBean> mDataList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);

        // The launching intent must carry a "type" extra. For any value except "all", the submit
        // button is hidden while keeping its space.
        if (!getIntent().getExtras().getString("type").equals("all")) {
            include_btn_right_tv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_question_main;
    }

    @Override
    public void initView() {
        init();
    }

    @Override
    public void initData() {

    }

    public void init() {
        // Parsing happens before the list is read anywhere else, so the click handler, the pages
        // and submitAnswered() all see the same bean objects.
        mDataList = new Gson().fromJson(App.mUpDataSource, new TypeToken<List<QuestionBean.DataBean>>() {
        }.getType());
        include_btn_right_tv = findViewById(R.id.commit);
        questionList_tv_title = findViewById(R.id.questionList_tv_title);

        include_btn_right_tv.setVisibility(View.VISIBLE);
        include_btn_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A question counts as undone when its owner answer is null or empty. For example,
                // 10 questions with 3 blank answers give count 3, and the dialog then names those
                // 3.
                if (mDataList != null && mDataList.size() > 0) {
                    //判断是否做完
                    int count = 0;

                    for (int i = 0; i < mDataList.size(); i++) {
                        if (TextUtils.isEmpty(mDataList.get(i).getOwnerAnswer())) {
                            count++;
                        }
                    }
                    handInDialog(count);
                }

            }
        });

        // The same stored flag decides both this button label and the wording in handInDialog(),
        // so the two stay in step.
        if ((boolean) SPUtils.get(mContext, ConfigUtils.isceshitidan, false)) {
            include_btn_right_tv.setText("交卷");
        } else {
            include_btn_right_tv.setText("统计");
        }

        include_title_center = findViewById(R.id.title);
        questiondetails_viewPager = findViewById(R.id.viewpager);
        questiondetails_viewPager.setListener(this);
        position = getIntent().getIntExtra("position", 0);
        include_title_center.setText(getIntent().getStringExtra("subject_name") + "");
        questionList_tv_title.setText(getIntent().getStringExtra("chapter_name") + "");
        // The chapter line is hidden when the extra is missing or empty. A missing extra would
        // otherwise show as "null", because of the string concatenation above.
        if (TextUtils.isEmpty(getIntent().getStringExtra("chapter_name"))) {
            questionList_tv_title.setVisibility(View.GONE);
        }
        backview = findViewById(R.id.backview);
        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        List<BaseViewPagerAdapter.PagerInfo> pagerInfos = new ArrayList<>();

        if (mDataList != null && mDataList.size() > 0) {
            for (int i = 0; i < mDataList.size(); i++) {
                Bundle b = new Bundle();
                b.putSerializable("questionBean", mDataList.get(i));
                // Each page receives its own question bean plus the collection id and the full
                // list size as strings. The size is passed as "total".
                b.putString("collection_id", getIntent().getExtras().getString("collection_id") + "");
                b.putString("total", mDataList.size() + "");

                // Only types "3", "1" and "2" get a page, so the page count can be smaller than
                // mDataList.size(). Page indices then no longer match list indices.
                if (mDataList.get(i).getType().equals("3")) {
                    pagerInfos.add(new BaseViewPagerAdapter.PagerInfo("填空题", SubjectiveFragment.class, b));

                } else if (mDataList.get(i).getType().equals("1") || mDataList.get(i).getType().equals("2")) {
                    pagerInfos.add(new BaseViewPagerAdapter.PagerInfo("真题", SubQuestionFragment.class, b));

                } else if (mDataList.get(i).getType().equals("kuangbei")) {
                }
            }

            // The adapter and the page listener are created only when there is at least one
            // question. Otherwise mAdapter stays null, and the "mIndex" handler allows for that.
            mAdapter = new BaseViewPagerAdapter(mContext, getSupportFragmentManager(), pagerInfos);
            questiondetails_viewPager.setAdapter(mAdapter);
            // Select the starting page before the listener is attached, because position already
            // holds that index from the intent.
            questiondetails_viewPager.setCurrentItem(position);
            questiondetails_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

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

    public void handInDialog(int count) {
        String content = "";
        if ((boolean) SPUtils.get(mContext, ConfigUtils.isceshitidan, false)) {
            // The confirmation text depends on two things: whether any question is unanswered, and
            // the stored flag that picks hand-in wording or tally wording.
            if (count == 0) {
                content = "确定要交卷吗";
            } else {
                content = "您还有" + count + "题没做，确定要交卷吗？";
            }

        } else {
            if (count == 0) {
                content = "确定要统计吗";
            } else {
                content = "您还有" + count + "题没做，确定要统计吗？";
            }
        }
        CenterPopWindow mCenterPop = new CenterPopWindow(this, content);
        new XPopup.Builder(this).moveUpToKeyboard(false).asCustom(mCenterPop).show();
        mCenterPop.setmDialogListener(new DialogListener() {
            @Override
            public void okClick() {
                // The list is posted first and the "doFinishPost" string second, then the screen
                // closes. finish() leads to onDestroy(), which posts the list once more and
                // submits the answers.
                EventBusActivityScope.getDefault(SubQuestionMainActivity.this).post(mDataList);
                EventBusActivityScope.getDefault(SubQuestionMainActivity.this).post("doFinishPost");
                finish();
            }

            @Override
            public void cancleClick() {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The submit runs on every destroy, whether the user confirmed the dialog or pressed back.
        // Only answered questions are included.
        submitAnswered();
        EventBusActivityScope.getDefault(SubQuestionMainActivity.this).post(mDataList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String str) {
        if (str.equals("mIndex")) {
            // The "mIndex" event moves to the next page unless the current page is the last one.
            // For example, with 5 pages, position 4 gives 4 >= 4 and shows the toast, while
            // position 2 moves to page 3.
            if (mAdapter == null || position >= mAdapter.getCount() - 1) {
                ToastUtil.toastShortMessage("已是最后一题，请交卷");
            } else {
                questiondetails_viewPager.setCurrentItem(position + 1);
            }
        }
    }


    /**
     * The custom pager calls this through setListener(this). A page value of 1 shows the
     * last-question toast, and any other value is ignored.
     */
    @Override
    public void onclickIntBack(int page) {
        if (page == 1) {
            ToastUtil.toastShortMessage("已经是最后一题！");
        }
    }

    private void submitAnswered() {
        if (mDataList != null && mDataList.size() > 0) {
            JSONArray mArray = new JSONArray();
            for (int i = 0; i < mDataList.size(); i++) {
                // Unanswered questions are skipped. Each kept entry carries the answer, the
                // question id, and the correctness flag turned into a string.
                if (!TextUtils.isEmpty(mDataList.get(i).getOwnerAnswer())) {
                    JSONObject mObj = new JSONObject();
                    try {
                        mObj.put("answer", mDataList.get(i).getOwnerAnswer());
                        mObj.put("question_id", mDataList.get(i).getQuestion_id());
                        mObj.put("is_right", mDataList.get(i).getIsRight() + "");
                        mArray.put(mObj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            HttpParams params = new HttpParams();
            // An empty JSONArray prints as "[]", so the request is sent even when no question was
            // answered.
            if (!TextUtils.isEmpty(mArray.toString())) {
                // The whole array goes as one "answers" string with module_type "1". The response
                // is not read; a failed request is told in a toast.
                params.put("answers", mArray.toString());
                params.put("module_type", "1");

                // The request runs on the io scheduler and its result is observed on the main
                // thread. That lets onError show its toast directly.
                HttpManagerService.request(mContext, HttpMethod.POST,
                        "https://api.exam-app.example/question/main/batchAnswer",
                        String.class,
                        params)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                            }
                        }).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(String s) {
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtil.toastShortMessage("提交失败，请检查网络后重试");
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        }
    }
}
