/*
 * Pages through questions deserialized from App.mQuestionInfoData and tallies results on request.
 * initData builds one ViewPager page per question, choosing SubjectiveFragment for type "3" and
 * SubjectQuestionFragment otherwise, and hands each page its question and the total count. The
 * commit button, visible only when the "type" extra is "all", counts unanswered items and asks for
 * confirmation; confirming runs mHandinScoreData, which reads ownerAnswer and isRight from
 * mDataList to build counts and a percentage for ScorePopWindow. onPause posts mDataList on the
 * activity-scoped EventBus.
 */
package com.telnenix.master.activity;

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
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.base.BaseViewPagerAdapter;
import com.telnenix.master.bean.HandinhandBean;
import com.telnenix.master.bean.QuestionBean;
import com.telnenix.master.fragment.SubjectQuestionFragment;
import com.telnenix.master.popwondow.CenterPopWindow;
import com.telnenix.master.popwondow.ScorePopWindow;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.ToastUtil;
import com.telnenix.master.utils.interfaceIml.DialogListener;
import com.telnenix.master.utils.interfaceIml.OptimizationSlipIml;
import com.telnenix.master.widget.ViewPagerCompat;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubQuestionMainActivity extends BaseActivity implements OptimizationSlipIml {

    /**
     * Replaced in initData by the Gson result, which may be null, hence the null checks before
     * use.
     */
    private List<QuestionBean.DataBean> mDataList = new ArrayList<>();
    private ViewPagerCompat mQViewPager;
    private ImageView mBackView;
    private TextView mTitleView, mCommitView, mChildView;
    private BaseViewPagerAdapter mAdapter;
    /**
     * Starts from the intent extra with default 0, is applied once in initData, then follows
     * onPageSelected.
     */
    private int mCurrentItem = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_question_main;
    }


    @Override
    public void initView() {
        mCurrentItem = getIntent().getIntExtra("mCurrentItem", 0);
        mBackView = findViewById(R.id.backview);
        mTitleView = findViewById(R.id.title);
        mCommitView = findViewById(R.id.commit);
        mChildView = findViewById(R.id.questionList_tv_title);
        mQViewPager = findViewById(R.id.viewpager);
        // Any value other than "all" hides the button with INVISIBLE, so it keeps its layout
        // space.
        if (getIntent().getExtras().getString("type").equals("all")) {
            mCommitView.setVisibility(View.VISIBLE);
        } else
            mCommitView.setVisibility(View.INVISIBLE);
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Prefixing with "" turns a missing extra into the text "null" rather than passing null.
        mTitleView.setText("" + getIntent().getExtras().getString("subName"));
        mChildView.setText("" + getIntent().getExtras().getString("childName"));
        mCommitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list does nothing; count is the questions whose ownerAnswer is null or
                // empty, e.g. 10 questions with 7 answered gives 3.
                if (mDataList != null && mDataList.size() > 0) {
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
    }


    @Override
    public void initData() {
        // The TypeToken lets Gson build a list of DataBean objects instead of generic maps.
        mDataList = (List<QuestionBean.DataBean>) new Gson().fromJson(App.mQuestionInfoData, new TypeToken<List<QuestionBean.DataBean>>() {
        }.getType());
        List<BaseViewPagerAdapter.PagerInfo> pagerInfos = new ArrayList<>();
        if (mDataList != null && mDataList.size() > 0) {
            for (int i = 0; i < mDataList.size(); i++) {
                Bundle b = new Bundle();
                b.putSerializable("questionBean", mDataList.get(i));
                // total is the list size as a string, the same on every page, e.g. "20".
                b.putString("total", "" + mDataList.size());
                if (mDataList.get(i).getType().equals("3")) {
                    pagerInfos.add(new BaseViewPagerAdapter.PagerInfo("分析题", SubjectiveFragment.class, b));
                } else {
                    pagerInfos.add(new BaseViewPagerAdapter.PagerInfo("真题", SubjectQuestionFragment.class, b));
                }


            }
            mAdapter = new BaseViewPagerAdapter(mContext, getSupportFragmentManager(), pagerInfos);
            mQViewPager.setAdapter(mAdapter);
            // Selection comes after setAdapter, since the pager has no pages to select before
            // that.
            mQViewPager.setCurrentItem(mCurrentItem);
            // Makes this activity receive onclickIntBack calls from ViewPagerCompat.
            mQViewPager.setListener(this);
            mQViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    mCurrentItem = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }


    @Override
    public void onclickIntBack(int page) {
        // Only page value 1 is handled, with a toast; other values are ignored.
        if (page == 1) {
            ToastUtil.toastShortMessage("已经是最后一题！");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEveStr) {

    }


    public void handInDialog(int count) {
        String content;
        // Zero unanswered uses a plain confirmation text; otherwise the count is placed inside the
        // message.
        if (count == 0) {
            content = "确定要统计吗";
        } else {
            content = "您还有" + count + "题没做，确定要统计吗？";
        }
        CenterPopWindow mCenterPop = new CenterPopWindow(this, content);
        new XPopup.Builder(this).moveUpToKeyboard(false) //弹窗不随软键盘上移
                .asCustom(mCenterPop)
                .show();
        // The listener is attached right after show(); OK runs the tally and cancel does nothing.
        mCenterPop.setmDialogListener(new DialogListener() {
            @Override
            public void okClick() {
                mHandinScoreData();
            }

            @Override
            public void cancleClick() {

            }
        });
    }

    public void mHandinScoreData() {
        HandinhandBean mHandinhandBean = new HandinhandBean();
        mHandinhandBean.setSubName("" + getIntent().getExtras().getString("subName"));
        mHandinhandBean.setChildName("" + getIntent().getExtras().getString("childName"));
        // total counts every question, answered or not.
        mHandinhandBean.setTotal("" + mDataList.size());

        // Right and wrong are kept as doubles for the ratios, so dividing by done is not integer
        // division, and as ints for display.
        double rightcount = 0, wrongcount = 0;
        int done = 0, rightshow = 0, wrongshow = 0;
        if (mDataList != null && mDataList.size() > 0) {
            for (int i = 0; i < mDataList.size(); i++) {
                // Unanswered questions count as neither; an answered one is right only when
                // isRight equals 1, any other value counts as wrong.
                if (!TextUtils.isEmpty(mDataList.get(i).getOwnerAnswer())) {
                    done += 1;
                    if (mDataList.get(i).getIsRight() == 1) {
                        rightcount += 1;
                        rightshow += 1;
                    } else {
                        wrongcount += 1;
                        wrongshow += 1;
                    }
                }
            }
        }

        mHandinhandBean.setDone("" + done);
        mHandinhandBean.setRightCount("" + rightshow);
        mHandinhandBean.setWrongCount("" + wrongshow);
        // With done 0, rate and type stay unset. With 4 answered and 3 right, 0.75 beats 0.25, so
        // rate is getNumber(75.0) and type 0; a 2 to 2 tie takes the else branch, giving 50 and
        // type 1.
        if (done != 0) {
            if (rightcount / done > wrongcount / done) {
                mHandinhandBean.setErroRate("" + CommonUtil.getNumber(rightcount / done * 100));
                mHandinhandBean.setType(0);
            } else {
                mHandinhandBean.setErroRate("" + CommonUtil.getNumber(wrongcount / done * 100));
                mHandinhandBean.setType(1);
            }

        }
        ScorePopWindow pop = new ScorePopWindow(mActivity, mHandinhandBean);
        new XPopup.Builder(mActivity)
                .asCustom(pop).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mActivity != null) {
            // Every pause, including one that leads to finish, posts the current list to
            // subscribers scoped to this activity.
            EventBusActivityScope.getDefault(mActivity).post(mDataList);
        }
    }

}
