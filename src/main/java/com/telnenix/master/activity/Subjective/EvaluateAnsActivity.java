/*
 * Lets the user score their own answer to a subjective question, one page per sub-question
 * received through the intent extra "ans" together with question_id and exam_id. initView builds
 * an EvaluateFragment page and a "第n问" tab for each sub-question and binds the tab strip to the
 * ViewPager. The submit button runs submitData, which reads the selected option of every scoring
 * point from minor_topic and refuses to continue while any point has an empty score. putData then
 * posts the scores as JSON. On a "200" reply it announces the result on the activity-scoped event
 * bus and closes.
 */
package com.telnenix.master.activity.Subjective;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.webdemo.com.supporfragment.eventbusactivityscope.EventBusActivityScope;
import cn.webdemo.com.supporfragment.tablayout.MagicIndicator;
import cn.webdemo.com.supporfragment.tablayout.ViewPagerHelper;
import cn.webdemo.com.supporfragment.tablayout.buildins.UIUtil;
import cn.webdemo.com.supporfragment.tablayout.buildins.commonnavigator.CommonNavigator;
import cn.webdemo.com.supporfragment.tablayout.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import cn.webdemo.com.supporfragment.tablayout.buildins.commonnavigator.abs.IPagerIndicator;
import cn.webdemo.com.supporfragment.tablayout.buildins.commonnavigator.abs.IPagerTitleView;
import cn.webdemo.com.supporfragment.tablayout.buildins.commonnavigator.indicators.LinePagerIndicator;
import cn.webdemo.com.supporfragment.tablayout.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import cn.webdemo.com.supporfragment.tablayout.buildins.commonnavigator.titles.SimplePagerTitleView;

import com.google.gson.Gson;
import com.telnenix.master.R;
import com.telnenix.master.activity.Subjective.fragment.EvaluateFragment;
import com.telnenix.master.activity.questionsheet.estimater.esbean.SubmitEvaluateBean;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.base.BaseViewPagerAdapter;
import com.telnenix.master.bean.QuestionBean;
import com.telnenix.master.event.EventThing;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.ToastUtil;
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

/**
 * 主观题 - 自评打分
 */
public class EvaluateAnsActivity extends BaseActivity {


    /**
     * The navigator's adapter reads mTitleList, so the tab count always equals the number of
     * titles.
     */
    public CommonNavigator mCommonNavigator;
    public MagicIndicator magicIndicator;

    /**
     * Holds one PagerInfo per sub-question, in order. It is filled before the pager adapter is
     * created and is not changed afterwards.
     */
    public List<BaseViewPagerAdapter.PagerInfo> listviewpage = new ArrayList<>();
    public BaseViewPagerAdapter mBaseView;
    public ViewPager mQuestionViewpager;
    /**
     * Starts as an empty array, so getCount returns 0 and no tabs appear when no sub-questions
     * were passed in.
     */
    public String[] mTitleList = new String[0];

    /**
     * Serves as the source of both the pages and the submitted scores; submitData reads the
     * selection flags stored on these objects.
     */
    public List<QuestionBean.DataBean.MinorTopic> minor_topic = new ArrayList<>();

    public TextView submit;
    public ImageView leftimg;

    /**
     * Both values are sent with the POST, and question_id also forms the key of the success event.
     */
    public String question_id, exam_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate_ans;
    }

    @Override
    public void initView() {
        // getSerializableExtra returns null when "ans" is absent. In that case no pages are built,
        // and submitData returns without sending anything.
        minor_topic = (List<QuestionBean.DataBean.MinorTopic>) getIntent().getSerializableExtra("ans");
        question_id = getIntent().getExtras().getString("question_id");
        exam_id = getIntent().getExtras().getString("exam_id");

        if (minor_topic != null && minor_topic.size() > 0) {
            listviewpage = new ArrayList<>();
            mTitleList = new String[minor_topic.size()];
            for (int i = 0; i < minor_topic.size(); i++) {
                // Titles are numbered from 1: three sub-questions give "第1问", "第2问" and "第3问".
                // Each title is used for both the tab and the PagerInfo.
                mTitleList[i] = "第" + (i + 1) + "问";
                Bundle b = new Bundle();
                b.putSerializable("model", minor_topic.get(i));
                // String concatenation turns a null id into the text "null" rather than a null
                // extra.
                b.putString("questionId", "" + question_id);
                listviewpage.add(new BaseViewPagerAdapter.PagerInfo(mTitleList[i], EvaluateFragment.class, b));
            }
        }


        magicIndicator = findViewById(R.id.magic_indicator);
        leftimg = findViewById(R.id.leftimg);
        leftimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        submit = findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });


        mQuestionViewpager = findViewById(R.id.viewpager);
        mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setScrollPivotX(0.65f);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleList == null ? 0 : mTitleList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = CommonUtil.dip2px(mContext, 10);
                params.rightMargin = CommonUtil.dip2px(mContext, 20);

                // A new title view is made for each tab. Normal and selected colors use the same
                // resource, so the text color does not change when a tab is selected.
                SimplePagerTitleView clipPagerTitleView = new ScaleTransitionPagerTitleView(context);
                clipPagerTitleView.setText(mTitleList[index]);
                clipPagerTitleView.setLayoutParams(params);
                clipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_normal_size));
                clipPagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.indicatornormalcolor));
                clipPagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.indicatornormalcolor));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a title moves the pager to that index. The binding at the end
                        // of initView carries page changes back to the indicator.
                        mQuestionViewpager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(mContext.getResources().getColor(R.color.indicatorselectcolor));
                return indicator;
            }
        });


        magicIndicator.setNavigator(mCommonNavigator);

        // The adapter receives listviewpage as built above, so every page must be added before
        // this point.
        mBaseView = new BaseViewPagerAdapter(mContext, getSupportFragmentManager(), listviewpage);
        mQuestionViewpager.setAdapter(mBaseView);
        // The pager keeps up to five pages on each side of the current one alive instead of
        // destroying them.
        mQuestionViewpager.setOffscreenPageLimit(5);
        mQuestionViewpager.setCurrentItem(0);
        mQuestionViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Without this binding, swiping pages would not move the tab indicator or its selection.
        ViewPagerHelper.bind(magicIndicator, mQuestionViewpager);

    }

    // 收集每个小问各得分点所选的分数，全部选完后提交
    public void submitData() {
        List<SubmitEvaluateBean> submit = new ArrayList<>();
        // A null list means nothing was passed in, so there is nothing to score.
        if (minor_topic == null) {
            return;
        }
        for (int i = 0; i < minor_topic.size(); i++) {
            SubmitEvaluateBean mSubmitEvaluateBean = new SubmitEvaluateBean();
            // One SubmitEvaluateBean is built per sub-question, keyed by its id. It carries a
            // ScoreBean for every scoring point of that sub-question.
            mSubmitEvaluateBean.setTopic_id(minor_topic.get(i).getId());

            List<SubmitEvaluateBean.ScoreBean> scoreBeans = new ArrayList<>();
            for (int j = 0; j < minor_topic.get(i).getPoints().size(); j++) {
                SubmitEvaluateBean.ScoreBean scoreBean = new SubmitEvaluateBean.ScoreBean();
                scoreBean.setPoint_id(minor_topic.get(i).getPoints().get(j).getId());

                // Every option flagged with onItemClick == 1 writes its score. If several are
                // flagged, the last one wins; if none is, setScore is never called for this point.
                for (int z = 0; z < minor_topic.get(i).getPoints().get(j).getOptionClicks().size(); z++) {
                    if (minor_topic.get(i).getPoints().get(j).getOptionClicks().get(z).getOnItemClick() == 1) {
                        // Only the text before the first "分" is kept, so "3分" becomes "3".
                        scoreBean.setScore(minor_topic.get(i).getPoints().get(j).getOptionClicks().get(z).getScore().split("分")[0]);
                    }
                }
                scoreBeans.add(scoreBean);

            }

            mSubmitEvaluateBean.setScore(scoreBeans);
            submit.add(mSubmitEvaluateBean);

        }


        // Validation runs only after the whole list is built. A single empty score stops the
        // upload and shows a toast, so a partial set is never sent.
        for (int i = 0; i < submit.size(); i++) {
            for (int j = 0; j < submit.get(i).getScore().size(); j++) {
                if (submit.get(i).getScore().get(j).getScore().equals("")) {
                    ToastUtil.toastShortMessage("请认真选择完所有评分！");
                    return;
                }
            }
        }

        putData(submit);

    }

    public void putData(List<SubmitEvaluateBean> submit) {
        // Three form fields are sent: question_id, exam_id, and score, which is the whole list
        // serialized by Gson into a JSON array of topic ids with their point ids and scores.
        HttpParams httpParams = new HttpParams();
        httpParams.put("question_id", "" + question_id, new boolean[0]);
        httpParams.put("score", "" + new Gson().toJson(submit).toString(), new boolean[0]);
        httpParams.put("exam_id", "" + exam_id, new boolean[0]);
        // The request is subscribed on the io scheduler and observed on the main thread, so the
        // toast and finish calls in onNext run on the UI thread.
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.postSelfRatingApi, String.class, httpParams).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable response) throws Exception {
                    }
                }).observeOn(AndroidSchedulers.mainThread())//切换到主线程
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject jo = new JSONObject(s);
                            // Success requires the "code" field to equal the string "200".
                            // optString yields an empty string when the field is missing, which
                            // counts as failure.
                            if (jo.optString("code").equals("200")) {
                                // The submitted list is posted under the key "evaluething" plus
                                // question_id, letting a subscriber in this activity's scope match
                                // the question it belongs to. The activity finishes only after the
                                // event is posted.
                                EventBusActivityScope.getDefault(EvaluateAnsActivity.this).post(new EventThing<>("evaluething" + question_id, submit));
                                finish();
                            } else {
                                ToastUtil.toastShortMessage("提交分数失败！");
                            }
                        } catch (Exception e) {
                            // A reply that is not valid JSON lands here and shows the same failure
                            // toast as a non-200 code.
                            e.printStackTrace();
                            ToastUtil.toastShortMessage("提交分数失败！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void initData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEveStr) {

    }


}
