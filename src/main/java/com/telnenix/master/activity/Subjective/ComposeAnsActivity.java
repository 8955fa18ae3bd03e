/*
 * Shows a subjective question as one ComposeFragment page per sub-question, with a tab indicator
 * bound to the ViewPager, and handles leaving and submitting the answers. The sub-question list
 * from the intent extra "ans" is the shared state here. Back navigation and submission both read
 * each item's content and images from it to count unanswered sub-questions. A "submit" string
 * event starts submission: a confirmation dialog, then a POST of every sub-answer as JSON to a URL
 * chosen by flag, and on success a scoped event carrying the list. Local stored answers are
 * deleted through the database DAO on cancel-back or after a flag 2 submit.
 */
package com.telnenix.master.activity.Subjective;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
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
import com.telnenix.master.App;
import com.telnenix.master.R;
import com.telnenix.master.activity.Subjective.fragment.ComposeFragment;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.base.BaseViewPagerAdapter;
import com.telnenix.master.bean.QuestionBean;
import com.telnenix.master.event.EventThing;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.popwondow.CenterPopWindow;
import com.telnenix.master.popwondow.OriginalQuestionPopWindow;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.SPUtils;
import com.telnenix.master.utils.ToastUtil;
import com.telnenix.master.utils.interfaceIml.DialogListener;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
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
 * 主观题题目显示及作答页面
 */
public class ComposeAnsActivity extends BaseActivity {

    /**
     * Page descriptors, one per sub-question, rebuilt in initView; the pager adapter is created
     * from this list, so it must be filled first.
     */
    public List<BaseViewPagerAdapter.PagerInfo> listviewpage = new ArrayList<BaseViewPagerAdapter.PagerInfo>();
    public ImageView leftimg;
    public ViewPager mQuestionViewpager;
    public CommonNavigator mCommonNavigator;
    public BaseViewPagerAdapter mBaseView;
    /**
     * Starts as an empty array, so the navigator reports zero tabs when there are no
     * sub-questions.
     */
    public String[] mTitleList = new String[0];
    public MagicIndicator magicIndicator;
    public TextView iconseach;
    public String title;
    public String counts;
    /**
     * Mode switch: 1 also reads examid and posts to the exam endpoint, 2 posts to the other
     * endpoint and deletes local data after success, 3 leaves the URL empty and does nothing extra
     * on success.
     */
    public int flag;
    public String titleimg;
    public String tihao;
    public String ans;
    public String question_id;
    public String examid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM); //允许窗口与输入法交互
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);//进入页面时始终显示软键盘
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_compose_ans;
    }

    /**
     * Shared sub-question list, replaced from the intent in initView; it can be null if the extra
     * is absent, which is why every use checks for null and size first.
     */
    public List<QuestionBean.DataBean.MinorTopic> minor_topic = new ArrayList<>();

    @Override
    public void initView() {
        title = getIntent().getExtras().getString("title");
        counts = getIntent().getExtras().getString("counts");
        flag = getIntent().getExtras().getInt("flag", 0);
        titleimg = getIntent().getExtras().getString("titleimg");
        tihao = getIntent().getExtras().getString("tihao");
        // Unchecked cast; this same list object is handed to the popup, read for counting,
        // serialized for submit and posted in the success event.
        minor_topic = (List<QuestionBean.DataBean.MinorTopic>) getIntent().getSerializableExtra("ans");
        question_id = getIntent().getExtras().getString("question_id");
        if (flag == 1) {
            examid = getIntent().getExtras().getString("examid");
        }

        // With no sub-questions no pages or titles are built, leaving an empty pager and zero
        // tabs.
        if (minor_topic != null && minor_topic.size() > 0) {
            listviewpage = new ArrayList<>();
            mTitleList = new String[minor_topic.size()];
            for (int i = 0; i < minor_topic.size(); i++) {
                // Titles are numbered from 1; three sub-questions give 第1问, 第2问, 第3问.
                mTitleList[i] = "第" + (i + 1) + "问";
                Bundle b = new Bundle();
                b.putSerializable("model", minor_topic.get(i));
                // Appending "" turns a null question_id into the text "null" rather than a null
                // extra.
                b.putString("questionId", question_id + "");
                b.putInt("flag", flag);
                listviewpage.add(new BaseViewPagerAdapter.PagerInfo(mTitleList[i], ComposeFragment.class, b));
            }
        }

        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        iconseach = (TextView) findViewById(R.id.iconseach);
        leftimg = (ImageView) findViewById(R.id.leftimg);
        leftimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackData();
            }
        });
        mQuestionViewpager = (ViewPager) findViewById(R.id.viewpager);
        mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setScrollPivotX(0.65f);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null array, although the field is initialised to an empty one.
                return mTitleList == null ? 0 : mTitleList.length;
            }


            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = CommonUtil.dip2px(context, 10);
                params.rightMargin = CommonUtil.dip2px(context, 20);
                // Normal and selected colours use the same resource, so the colour of a title does
                // not change when its tab is selected.
                SimplePagerTitleView clipPagerTitleView = new ScaleTransitionPagerTitleView(context);
                clipPagerTitleView.setText(mTitleList[index]);
                clipPagerTitleView.setLayoutParams(params);
                clipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_normal_size));
                clipPagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.indicatornormalcolor));
                clipPagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.indicatornormalcolor));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured as final so each title jumps to its own page.
                        mQuestionViewpager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline is drawn at a fixed 20dp width and 3dp height with 3dp rounded
                // corners.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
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
        // Built after listviewpage is filled above; building it earlier would give the adapter the
        // empty initial list.
        mBaseView = new BaseViewPagerAdapter(mContext, getSupportFragmentManager(), listviewpage);
        mQuestionViewpager.setAdapter(mBaseView);
        // ViewPager keeps up to 5 pages on each side of the current one, so with six or fewer
        // sub-questions every fragment stays alive while swiping.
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
        // Links indicator and pager so tab position follows page scrolling.
        ViewPagerHelper.bind(magicIndicator, mQuestionViewpager);
        iconseach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the original question text, image, number, counts and sub-questions in a
                // popup over the answer screen.
                OriginalQuestionPopWindow popWindow = new OriginalQuestionPopWindow(ComposeAnsActivity.this, title, titleimg, tihao, counts, minor_topic);
                new XPopup.Builder(ComposeAnsActivity.this)
                        .moveUpToKeyboard(false) //如果不加这个，弹窗会移动到软键盘上面
                        .asCustom(popWindow)
                        .show();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onBackPressedSupport() {
        onBackData();
    }

    /**
     * Counts sub-questions with no images and exactly empty content; if every one is empty it
     * closes at once, otherwise it asks whether to keep the answers. Example: three sub-questions,
     * one with an image and two with empty text, give ansposition 2, which is not 3, so the dialog
     * is shown.
     */
    public void onBackData() {
        if (minor_topic != null && minor_topic.size() > 0) {
            int ansposition = 0;
            for (int i = 0; i < minor_topic.size(); i++) {
                // Any attached image counts as answered even when the text is empty.
                if (minor_topic.get(i).getImgs() != null && minor_topic.get(i).getImgs().size() > 0) {
                } else {
                    if (minor_topic.get(i).getContent().equals("")) {
                        ansposition++;
                    }
                }
            }
            if (ansposition == minor_topic.size()) {
                finish();
                return;
            }
        }
        // Also reached when the list is null or empty, so the keep-or-discard dialog still
        // appears.
        CenterPopWindow centerPopWindow = new CenterPopWindow(ComposeAnsActivity.this, "是否保留此次答案解析？");
        centerPopWindow.setmDialogListener(new DialogListener() {
            @Override
            public void okClick() {
                // Keeping only shows a toast and closes; nothing is written here.
                ToastUtil.toastShortMessage("答案解析保存成功！");
                finish();
            }

            @Override
            public void cancleClick() {
                // Deletion runs asynchronously, so finish happens without waiting for it.
                deleteData();
                finish();
            }
        });
        new XPopup.Builder(ComposeAnsActivity.this).moveUpToKeyboard(false) //如果不加这个，弹窗会移动到软键盘上面
                .asCustom(centerPopWindow).show();

    }

    /**
     * Deletes stored sub-answers for this question, the saved AppId (default "") and flag on an io
     * thread; the deleted count reaches the main thread but is ignored.
     */
    public void deleteData() {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                int num = App.database.getMinTopicDao().deleteExited(question_id, SPUtils.get(mContext, ConfigUtils.AppId, "") + "", flag);
                e.onNext(num);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                    }
                });
    }

    /**
     * 答题完成提交答案
     */
    public void putAnsData() {
        // Same unanswered count as onBackData, with three outcomes: all empty shows a toast and
        // submits nothing, none empty asks a plain confirmation, otherwise the prompt names the
        // count, e.g. 2 of 5 empty gives "您还有2个小题未答". Nothing happens when the list is null or
        // empty.
        if (minor_topic != null && minor_topic.size() > 0) {
            int ansposition = 0;
            for (int i = 0; i < minor_topic.size(); i++) {
                if (minor_topic.get(i).getImgs() != null && minor_topic.get(i).getImgs().size() > 0) {
                } else {
                    if (minor_topic.get(i).getContent().equals("")) {
                        ansposition++;
                    }
                }
            }
            if (ansposition == minor_topic.size()) {
                ToastUtil.toastShortMessage("请您认真填写答案");
            } else if (ansposition == 0) {
                CenterPopWindow mpop = new CenterPopWindow(ComposeAnsActivity.this, "确定要提交所有答题！");
                mpop.setmDialogListener(new DialogListener() {
                    @Override
                    public void okClick() {
                        pushAnsData();
                    }

                    @Override
                    public void cancleClick() {
                    }
                });
                new XPopup.Builder(ComposeAnsActivity.this)
                        .moveUpToKeyboard(false) //如果不加这个，弹窗会移动到软键盘上面
                        .asCustom(mpop)
                        .show();
            } else {
                CenterPopWindow mpop = new CenterPopWindow(ComposeAnsActivity.this, "您还有" + ansposition + "个小题未答，是否继续提交！");
                mpop.setmDialogListener(new DialogListener() {
                    @Override
                    public void okClick() {
                        pushAnsData();
                    }

                    @Override
                    public void cancleClick() {
                    }
                });
                new XPopup.Builder(ComposeAnsActivity.this).moveUpToKeyboard(false) //如果不加这个，弹窗会移动到软键盘上面
                        .asCustom(mpop).show();
            }
        }
    }

    /**
     * Builds one SubmitAns per sub-question from its id, content and image list, serializes the
     * whole list with Gson into the "answer" parameter, and posts it with question_id.
     */
    public void pushAnsData() {
        List<SubmitAns> submitData = new ArrayList<>();
        if (minor_topic != null && minor_topic.size() > 0) {

            for (int i = 0; i < minor_topic.size(); i++) {
                SubmitAns data = new SubmitAns();
                data.setTopic_id(minor_topic.get(i).getId());
                // Appending "" sends a null content as the text "null".
                data.setAnswer(minor_topic.get(i).getContent() + "");
                data.setAnswer_img(minor_topic.get(i).getImgs());
                submitData.add(data);
            }
            HttpParams params = new HttpParams();
            params.put("question_id", question_id + "");
            params.put("answer", new Gson().toJson(submitData).toString() + "");

            // For flag 3 or any value other than 1 or 2 the URL stays empty.
            String url = "";
            if (flag == 1) {
                url = HttpManageApi.epostAnalysisApi;
                // Only exam mode sends exam_id; examid was read only when flag was 1.
                params.put("exam_id", examid + "");
            } else if (flag == 2) {
                url = HttpManageApi.postAnalysisApi;
            } else if (flag == 3) {

            }
            // Request runs on an io thread and results are handled on the main thread, where
            // toasts and finish are called.
            HttpManagerService.request(mContext, HttpMethod.POST, url, String.class, params)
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
                                JSONObject jsonObject = new JSONObject(s);
                                // Success means the "code" field as text equals "200"; optString
                                // gives "" for a missing field, so that counts as failure.
                                if (jsonObject.optString("code").equals("200")) {
                                    ToastUtil.toastShortMessage("提交成功！");
                                    if (flag == 1) {
                                        // Posts the list under a key built from question_id, so
                                        // only listeners for this question's key react; flag 2
                                        // uses a different prefix and also clears local data.
                                        EventBusActivityScope.getDefault(ComposeAnsActivity.this).post(new EventThing<QuestionBean.DataBean.MinorTopic>("examsubmitAns" + question_id, minor_topic));
                                    } else if (flag == 2) {
                                        EventBusActivityScope.getDefault(ComposeAnsActivity.this).post(new EventThing<QuestionBean.DataBean.MinorTopic>("submitAns" + question_id, minor_topic));
                                        deleteData();
                                    } else if (flag == 3) {

                                    }
                                    // Closes on every successful response, whatever the flag.
                                    finish();
                                } else {
                                    ToastUtil.toastShortMessage("提交失败！");
                                }
                            } catch (Exception e) {
                                // An unparsable response body shows the same failure toast as a
                                // non-200 code.
                                e.printStackTrace();
                                ToastUtil.toastShortMessage("提交失败！");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network or request errors also show the failure toast, and the page
                            // stays open so the user can retry.
                            ToastUtil.toastShortMessage("提交失败！");
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Runs on the main thread; only the exact string "submit" starts submission and other strings
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEveStr) {
        if (onEveStr.equals("submit")) {
            putAnsData();
        }
    }
}
