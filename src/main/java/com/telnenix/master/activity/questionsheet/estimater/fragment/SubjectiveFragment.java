/*
 * Shows one multi-part analysis question and lets the user mark their own answer, tag the question
 * and read its statistics. initViews reads the question bean and exam data from the arguments,
 * binds every view, then calls putDataView. putDataView loads tags over the network, fills the
 * statistics and difficulty stars, switches the answered or unanswered layout, and builds one
 * pager page per minor topic with a tab indicator above it. The shared mUpdateBean is changed by
 * the right/wrong post and by scoring events from the activity-scoped EventBus; both changes
 * redraw the layout, indicator colour or pages from it. A drag handle resizes the bottom sheet
 * through onTouch.
 */
package com.telnenix.master.activity.questionsheet.estimater.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.telnenix.master.R;
import com.telnenix.master.activity.CommentListActivity;
import com.telnenix.master.activity.PublicCommentActivity;
import com.telnenix.master.activity.Subjective.fragment.SplitViewFragment;
import com.telnenix.master.activity.questionsheet.estimater.esbean.SubmitEvaluateBean;
import com.telnenix.master.base.BaseFragment;
import com.telnenix.master.base.BaseViewPagerAdapter;
import com.telnenix.master.base.ViewHolder;
import com.telnenix.master.bean.BiaoqianBeab;
import com.telnenix.master.bean.QuestionBean;
import com.telnenix.master.event.EventThing;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.popwondow.LabelPopWindow;
import com.telnenix.master.utils.ColorPhrase;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.interfaceIml.BiaoqianInterface;
import com.telnenix.master.utils.recyclerview.adapter.base.CommAdapter;
import com.telnenix.master.widget.MyScrollView;
import com.telnenix.master.widget.NestedListView;
import com.telnenix.master.widget.WrapContentHeightViewPager;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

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
 * Registered as the touch listener of the abbr handle, so onTouch only receives that view's
 * events.
 */
public class SubjectiveFragment extends BaseFragment implements View.OnTouchListener {


    private LinearLayout lineview;
    private TextView btn_comment;
    private ImageView abbr;
    private RelativeLayout bottom_sheet1;
    /**
     * Index of the page currently shown in the question pager. onPageSelected writes it, and a
     * successful answer post jumps back to it.
     */
    public int positio = 0;
    private String exam_id;
    /**
     * Count shown after the slash in the "number/total" counter; it is taken from the arguments as
     * text and not parsed.
     */
    private String total;
    private ImageView titleimg;
    /**
     * When true, the two statistics/ranking entry rows are hidden; the comment-list entry
     * relgufenlb stays visible in both cases.
     */
    boolean isTestEntrance;
    /**
     * 当前指示器颜色
     */
    public int defcolor;


    private LinearLayout ll_more_columns;
    private HorizontalScrollView mColumnHorizontalScrollView;
    private LinearLayout mRadioGroup_content;
    public MagicIndicator magicIndicator;
    public WrapContentHeightViewPager mQuestionViewpager;//题干


    /**
     * Page descriptors for the pager, one per minor topic. Stays null when the question has no
     * minor topics, and is then passed to the adapter as null.
     */
    public List<BaseViewPagerAdapter.PagerInfo> listviewpage;
    public BaseViewPagerAdapter mBaseView;
    public LinePagerIndicator mIPagerIndicator;
    public CommonNavigator mCommonNavigator;


    private Button questiondetails_btn_commentNum;
    private TextView questiondetails_tv_statistics, questiontype, currenttxt, questiondetails_tv_title_gufen;
    private LinearLayout questiondetails_layout_diff, line_viewok;
    private RelativeLayout relgufentj, relgufenpm, relgufenlb, rl_column;
    private LinearLayout questiondetails_bottom_layout;


    public MyScrollView myscorllview;
    private LinearLayout linansData;
    public NestedListView listview;
    public TextView zuoduil, zuocuol;
    public ImageView floatButton;

    /**
     * Starts empty so that the navigator's getCount returns 0 when getSplitData finds no minor
     * topics.
     */
    public String[] mTitleList = new String[0];


    private LinearLayout linbiaoqian;
    private TextView biaotxt;
    /**
     * Raw screen Y at ACTION_DOWN plus view3's height at that moment. Subtracting the current raw
     * Y from it gives the new sheet height during a drag.
     */
    private float mPointerOffset;

    /**
     * Question shown by this fragment, read from the "questionBean" argument. Answer state,
     * minor-topic scores and all derived views come from it.
     */
    private QuestionBean.DataBean mUpdateBean;
    private TextView questiondetails_tv_childTitle;
    /**
     * Spacer whose height is kept equal to the bottom sheet's height while dragging.
     */
    public View view3;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_subject_item;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initViews, so events stop reaching a destroyed fragment.
        EventBusActivityScope.getDefault(getActivity()).unregister(this);
    }

    @Override
    protected void initViews(ViewHolder holder, View rootView) {

        // Registered before any view is bound, so scoring events for this question can arrive at
        // onEventMainThread while the fragment lives.
        EventBusActivityScope.getDefault(getActivity()).register(this);
        mUpdateBean = (QuestionBean.DataBean) getArguments().getSerializable("questionBean");
        exam_id = getArguments().getString("exam_id");
        total = getArguments().getString("total");
        isTestEntrance = getArguments().getBoolean("isTestEntrance", false);
        lineview = holder.get(R.id.lineview);
        btn_comment = holder.get(R.id.btn_comment);
        relgufentj = holder.get(R.id.relgufentj);
        relgufenpm = holder.get(R.id.relgufenpm);
        relgufenlb = holder.get(R.id.relgufenlb);
        titleimg = holder.get(R.id.titleimg);

        // Test entrance hides the two statistics rows; every other entrance shows them.
        if (isTestEntrance) {
            relgufentj.setVisibility(View.GONE);
            relgufenpm.setVisibility(View.GONE);
        } else {
            relgufentj.setVisibility(View.VISIBLE);
            relgufenpm.setVisibility(View.VISIBLE);
        }

        questiondetails_bottom_layout = holder.get(R.id.questiondetails_bottom_layout);
        questiondetails_tv_title_gufen = holder.get(R.id.questiondetails_tv_title_gufen);
        myscorllview = holder.get(R.id.myscorllview);
        linansData = holder.get(R.id.linansData);
        bottom_sheet1 = holder.get(R.id.bottom_sheet1);
        floatButton = holder.get(R.id.floatButton);
        // The floating button is hidden here and not shown again anywhere below.
        floatButton.setVisibility(View.GONE);

        questiondetails_btn_commentNum = holder.get(R.id.questiondetails_btn_commentNum);
        questiondetails_layout_diff = holder.get(R.id.questiondetails_layout_diff);
        questiondetails_tv_statistics = holder.get(R.id.questiondetails_tv_statistics);

        linbiaoqian = holder.get(R.id.linbiaoqian);
        biaotxt = holder.get(R.id.biaotxt);

        rl_column = holder.get(R.id.rl_column);
        line_viewok = holder.get(R.id.line_viewok);

        zuoduil = holder.get(R.id.zuoduil);
        zuocuol = holder.get(R.id.zuocuol);


        mColumnHorizontalScrollView = holder.get(R.id.mColumnHorizontalScrollView);

        mRadioGroup_content = holder.get(R.id.mRadioGroup_content);
        ll_more_columns = holder.get(R.id.ll_more_columns);
        magicIndicator = holder.get(R.id.magic_indicator);
        mQuestionViewpager = holder.get(R.id.viewpager);

        listview = holder.get(R.id.listview);
        questiontype = holder.get(R.id.questiontype);
        currenttxt = holder.get(R.id.currenttxt);
        view3 = holder.get(R.id.view3);
        questiondetails_tv_childTitle = holder.get(R.id.questiondetails_tv_childTitle);
        abbr = holder.get(R.id.abbr);
        // abbr is the drag handle; onTouch turns its vertical drags into bottom-sheet height
        // changes.
        abbr.setOnTouchListener(this);
        questiontype.setText("分析题");

        // Builds "number/total" with the number in 20dp text and "/total" in gray. For number "3"
        // and total "10", the large span covers index 0 to 1 and the gray span index 2 to 4, so
        // the slash gets neither span. If anything throws, the counter keeps its layout text.
        try {
            ColorStateList redColors = getActivity().getResources().getColorStateList(R.color.font_gray);
            // 设置需要显示的数据源
            SpannableStringBuilder spannableString = new SpannableStringBuilder(mUpdateBean.getNumber() + "/" + total);
            // 设置大号字体
            spannableString.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, CommonUtil.dip2px(getActivity(), 20), null, null), 0, mUpdateBean.getNumber().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // 设置灰色字体
            spannableString.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, 0, redColors, null), (mUpdateBean.getNumber() + "/").length(), (mUpdateBean.getNumber() + "/" + total).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            currenttxt.setText(spannableString);

        } catch (Exception mexp) {

        }


        // Title line is the question number, a dot, then the title.
        questiondetails_tv_childTitle.setText(mUpdateBean.getNumber() + "." + mUpdateBean.getTitle());
        questiondetails_tv_title_gufen.setText(mUpdateBean.getQuestion_type());

        // Default indicator colour before initColor has looked at the answer state.
        defcolor = mContext.getResources().getColor(R.color.indicatorselectcolor);


        // Needs every view above to be bound already, since it fills them and builds the pager.
        putDataView();


        // No image row when the bean has no title image URL or the URL is empty.
        if (mUpdateBean == null || mUpdateBean.getTitle_img() == null || mUpdateBean.getTitle_img().equals("")) {
            titleimg.setVisibility(View.GONE);
        } else {
            titleimg.setVisibility(View.VISIBLE);
            Glide.with(getActivity())
                    .asBitmap()
                    .load(mUpdateBean.getTitle_img())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                            // Scales the image to the screen width minus padding while keeping its
                            // aspect ratio. Example: screen 1080 with 20px padding each side gives
                            // wi 1040; a 500x1000 bitmap gives hi 2080. Heights over 4096 are
                            // clamped to 4090.
                            int wi = CommonUtil.getScreenWidth(getActivity()) - titleimg.getPaddingLeft() - titleimg.getPaddingRight();
                            int hi = wi * (resource.getHeight()) / resource.getWidth();
                            if (hi > 4096) {
                                hi = 4090;
                            }
                            // Checked on the upper-cased URL, so ".gif" also matches. GIFs are
                            // loaded again from the URL as a GIF, because the asBitmap decode
                            // above yields a single still frame.
                            if (mUpdateBean.getTitle_img().toUpperCase().endsWith(".GIF")) {
                                Glide.with(mContext)
                                        .asGif()
                                        .load(mUpdateBean.getTitle_img())
                                        .override(wi, hi)
                                        .into(titleimg);
                            } else {
                                // Other formats reuse the bitmap already decoded, at the computed
                                // size.
                                Glide.with(mContext)
                                        .load(resource)
                                        .override(wi, hi)
                                        .optionalCenterCrop()
                                        .into(titleimg);
                            }


                        }
                    });

            titleimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the title image opens it through CommonUtil.showImag with the same
                    // URL.
                    CommonUtil.showImag(getActivity(), titleimg, mUpdateBean.getTitle_img());
                }
            });
        }

        zuoduil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "1" marks the user's answer as right and "0" as wrong; the same string becomes
                // both the owner answer and the isRight value after a successful post.
                dopostAnswerRight("1");
            }
        });
        zuocuol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dopostAnswerRight("0");
            }
        });


        relgufentj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Posts plain strings on the activity-scoped bus; this fragment's own String
                // handler ignores them.
                EventBusActivityScope.getDefault(getActivity()).post("relgufentj");


            }
        });

        relgufenpm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EventBusActivityScope.getDefault(getActivity()).post("relgufenpm");

            }
        });


        relgufenlb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EventBusActivityScope.getDefault(getActivity()).post("relgufenlb");

            }
        });


        btn_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent commentIntent = new Intent(getActivity(), PublicCommentActivity.class);
                commentIntent.putExtra("obj_id", "" + mUpdateBean.getQuestion_id());
                // Question type "10" maps to comment module "20" and any other type to "5". The
                // comment-list button below uses the same mapping.
                if (mUpdateBean.getType().equals("10")) {
                    commentIntent.putExtra("module_type", "20");
                } else {
                    commentIntent.putExtra("module_type", "5");
                }
                commentIntent.putExtra("nickName", "写评论");
                startActivity(commentIntent);

            }
        });

        questiondetails_btn_commentNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent commentListintent = new Intent(getActivity(), CommentListActivity.class);
                commentListintent.putExtra("obj_id", "" + mUpdateBean.getQuestion_id());
                if (mUpdateBean.getType().equals("10")) {
                    commentListintent.putExtra("module_type", "20");
                } else {
                    commentListintent.putExtra("module_type", "5");
                }
                // The list screen gets flag 11 and is started with FLAG_ACTIVITY_NEW_TASK.
                commentListintent.putExtra("flag", 11);
                commentListintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(commentListintent);

            }
        });


    }

    /**
     * Order of setup: the tag request starts first and finishes asynchronously, then the
     * statistics, the answered/unanswered layout and finally the pages and indicator are built.
     */
    public void putDataView() {


        getBiaoData();
        initStaticData();
        initDoAndNoDo();

        getSplitData();


    }

    /**
     * Scrolls by the list's measured height so the content below the minor-topic list comes into
     * view after a page change.
     */
    public void scrollToView() {
        myscorllview.scrollTo(0, listview.getMeasuredHeight());
    }


    /**
     * Sends the user's right/wrong verdict for the whole question. Only a reply whose JSON code is
     * "200" updates the bean and the UI.
     */
    public void dopostAnswerRight(String is_right) {
        //调用提交接口
        // question_id	是	int	被批改的题id
        // is_right	是	int	是否正确		必填 0（错误）,1（正确）
        // exam_id	否	int	题目所属考卷id


        HttpParams params = new HttpParams();
        params.put("question_id", mUpdateBean.getQuestion_id(), new boolean[0]);
        params.put("is_right", "" + is_right, new boolean[0]);
        // exam_id is sent as text, so a missing argument is sent as "null".
        params.put("exam_id", "" + exam_id, new boolean[0]);


        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.postexamAnswerRightApi, String.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String mVideoreportBean) {

                        try {
                            JSONObject obj = new JSONObject(mVideoreportBean);
                            // Any other code, or a reply that is not JSON, leaves the bean and UI
                            // unchanged.
                            if (obj.optString("code").equals("200")) {

                                // Setting the owner answer to "1" or "0" moves the question out of
                                // the unanswered case ("" or "2") that initDoAndNoDo and initColor
                                // test for.
                                mUpdateBean.setOwnerAnswer(is_right);
                                mUpdateBean.setIsRight(Integer.parseInt(is_right));

                                initDoAndNoDo();
                                // Re-selects the current page, then refreshes the navigator so the
                                // tabs redraw after the state change.
                                mQuestionViewpager.setCurrentItem(positio);
                                mCommonNavigator.notifyDataSetChanged();
                            }
                        } catch (Exception mException) {
                            mException.printStackTrace();
                        }


                    }

                    // A failed request leaves the question shown as unanswered.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    ///////////////////////////////////////////////////////////////////////////
    // 题干
    ///////////////////////////////////////////////////////////////////////////

    public void getSplitData() {

        // Pages are built only when minor topics exist. Otherwise mTitleList stays as it was and
        // the pager gets no pages.
        if (mUpdateBean.getMinor_topic() != null && mUpdateBean.getMinor_topic().size() > 0) {

            //以下是题干
            CommAdapter<QuestionBean.DataBean.MinorTopic> adapter = new CommAdapter<QuestionBean.DataBean.MinorTopic>(mUpdateBean.getMinor_topic(), mContext, R.layout.item_ans) {
                @Override
                protected void convert(com.telnenix.master.utils.recyclerview.adapter.base.ViewHolder vHolder, QuestionBean.DataBean.MinorTopic model, int position) {
                    EditText textite = vHolder.getView(R.id.ansid);
                    ImageView img = vHolder.getView(R.id.img);
                    textite.setText(model.getTitle());


                    if (model != null && model.getTitle_img() != null && !model.getTitle_img().equals("")) {
                        img.setVisibility(View.VISIBLE);
                        Glide.with(mContext)
                                .load(model.getTitle_img())
                                .into(img);


                    } else {
                        img.setVisibility(View.GONE);
                    }
                }
            };
            listview.setAdapter(adapter);
            listviewpage = new ArrayList<>();
            // Tab titles are "第1问", "第2问" and so on, one per minor topic, and each doubles as its
            // page title.
            mTitleList = new String[mUpdateBean.getMinor_topic().size()];
            for (int i = 0; i < mUpdateBean.getMinor_topic().size(); i++) {

                mTitleList[i] = "第" + (i + 1) + "问";


                Bundle b = new Bundle();

                // Each page gets its own topic as JSON plus the whole topic list and the question
                // context, so SplitViewFragment needs no reference to this bean.
                b.putString("model", new Gson().toJson(mUpdateBean.getMinor_topic().get(i)).toString());

                b.putString("models", new Gson().toJson(mUpdateBean.getMinor_topic()).toString());
                b.putString("question_id", mUpdateBean.getQuestion_id());
                b.putString("title", "" + mUpdateBean.getTitle());
                // Snapshot of the counter text, taken after the span code has run.
                b.putString("currenttxt", "" + currenttxt.getText().toString());
                b.putString("exam_id", "" + exam_id);
                b.putString("titleimg", "" + mUpdateBean.getTitle_img());
                b.putString("tihao", "" + mUpdateBean.getNumber());
                b.putInt("submitans", mUpdateBean.getSubmitAns());
                listviewpage.add(new BaseViewPagerAdapter.PagerInfo(mTitleList[i], SplitViewFragment.class, b));

            }
        }


        mCommonNavigator = new CommonNavigator(mContext);
        mCommonNavigator.setScrollPivotX(0.65f);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tab count follows mTitleList, which the scoring event handler also replaces.
                return mTitleList == null ? 0 : mTitleList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                params.leftMargin = CommonUtil.dip2px(mContext, 10);
                params.rightMargin = CommonUtil.dip2px(mContext, 20);

                SimplePagerTitleView clipPagerTitleView = new ScaleTransitionPagerTitleView(context);
                clipPagerTitleView.setText(mTitleList[index]);
                clipPagerTitleView.setLayoutParams(params);
                clipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_normal_size));
                clipPagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.indicatornormalcolor));
                // Normal and selected colours are the same, so the selected tab is not marked by
                // text colour.
                clipPagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.indicatornormalcolor));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pager; ViewPagerHelper.bind keeps the indicator
                        // in step.
                        mQuestionViewpager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                // Kept in a field so onPageSelected can recolour the indicator.
                mIPagerIndicator = indicator;


                // A freshly created indicator gets its colour from the current answer state at
                // once.
                initColor(indicator);

                return indicator;
            }
        });
        magicIndicator.setNavigator(mCommonNavigator);

        mBaseView = new BaseViewPagerAdapter(mContext, getChildFragmentManager(), listviewpage);
        mQuestionViewpager.setAdapter(mBaseView);
        // Keeps one page on each side of the current one alive.
        mQuestionViewpager.setOffscreenPageLimit(1);
        mQuestionViewpager.setCurrentItem(0);


        mQuestionViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // On each page change: remember the index, recolour the indicator, refresh the
                // answered layout and scroll past the topic list.
                positio = i;
                initColor(mIPagerIndicator);
                initDoAndNoDo();

                scrollToView();

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        ViewPagerHelper.bind(magicIndicator, mQuestionViewpager);


    }

    /**
     * Colour depends on the whole question's answer state, not on the page. Unanswered ("" or "2")
     * gets the select colour; answered with isRight 1 gets green and with 0 gets red; any other
     * isRight value leaves both the indicator and defcolor unchanged.
     */
    public void initColor(LinePagerIndicator mIPagerIndicator) {


        if (mUpdateBean.getOwnerAnswer().equals("") || mUpdateBean.getOwnerAnswer().equals("2")) {
            mIPagerIndicator.setColors(mContext.getResources().getColor(R.color.indicatorselectcolor));
            defcolor = (mContext.getResources().getColor(R.color.indicatorselectcolor));


        } else {

            if (mUpdateBean.getIsRight() == 1) {
                mIPagerIndicator.setColors(mContext.getResources().getColor(R.color.question_green_color));
                defcolor = (mContext.getResources().getColor(R.color.question_green_color));
            } else if (mUpdateBean.getIsRight() == 0) {
                mIPagerIndicator.setColors(mContext.getResources().getColor(R.color.question_red_color));
                defcolor = (mContext.getResources().getColor(R.color.question_red_color));

            }
        }
    }


    public void initStaticData() {
        String mProportion = "0";
        Double mdouble = 0.0;
        // Correct rate is right*100/(right+wrong). Example: 7 right and 3 wrong give 70.0, shown
        // through CommonUtil.getNumber. With no attempts the rate stays 0 and the text shows "0".
        if (mUpdateBean.getRight_count() + mUpdateBean.getWrong_count() > 0) {
            mdouble = (double) ((mUpdateBean.getRight_count()) * 100) / (double) (mUpdateBean.getRight_count() + mUpdateBean.getWrong_count());

            mProportion = CommonUtil.getNumber(mdouble);
        }
        // Comment count is shown with the text "评论" after it.
        questiondetails_btn_commentNum.setText(mUpdateBean.getComment_count() + "评论");


        // The statistics sentence uses the sum of right and wrong counts as the total attempts,
        // then goes through ColorPhrase with a "{}" separator before display.
        CharSequence chars = ColorPhrase.from("统计：全部考生作答" + (mUpdateBean.getRight_count() + mUpdateBean.getWrong_count()) + "次，对" + mUpdateBean.getRight_count() + "次，正确率" + mProportion + "%").withSeparator("{}").innerColor(0xffef4d3f).outerColor(Color.BLACK).format();
        questiondetails_tv_statistics.setText(chars);


        // Clearing first lets this method run again without stacking a second label and star row.
        questiondetails_layout_diff.removeAllViews();
        TextView textView = new TextView(mContext);
        textView.setTextSize(12);
        textView.setTextColor(mContext.getResources().getColor(R.color.black));
        textView.setText("难度：");

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.rightMargin = 10;
        textView.setLayoutParams(params);

        questiondetails_layout_diff.addView(textView);


        // 按正确率计算难度星级
        int rating = 0; // 1:很简单   2：简单    3：中等    4：困难
        // Thresholds are strict, so a rate of exactly 80 gives 3 stars. A rate of 30 or less,
        // including the 0 used when nobody answered, gives 5.
        if (mdouble > 95) {
            rating = 1;
        } else if (mdouble > 80) {
            rating = 2;
        } else if (mdouble > 60) {
            rating = 3;
        } else if (mdouble > 30) {
            rating = 4;
        } else {
            rating = 5;
        }
        // Always five stars: the first rating ones yellow, the rest gray.
        for (int i = 0; i < 5; i++) {
            ImageView imageView = new ImageView(mContext);
            if (i < rating) {
                imageView.setImageResource(R.drawable.icon_star_yellow);
            } else {
                imageView.setImageResource(R.drawable.icon_star_gary);
            }
            questiondetails_layout_diff.addView(imageView);
        }
    }


    // 获取标签数据
    public void getBiaoData() {
        HttpParams httpParams = new HttpParams();
        // Loads the tag list for this question. Code "200" renders it; any other code or an error
        // shows the "标签：？" placeholder with no chips.
        httpParams.put("question_id", mUpdateBean.getQuestion_id(), new boolean[]{});

        HttpManagerService.request(mContext, HttpMethod.POST, "https://api.app.example/question/main/label", BiaoqianBeab.class, httpParams)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<BiaoqianBeab>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BiaoqianBeab mBiaoqianBeab) {
                        if (mBiaoqianBeab.getCode().equals("200")) {
                            final List<BiaoqianBeab.DataBean> mList = mBiaoqianBeab.getData();
                            initBiaoQianData(mList);
                            // The more-columns button opens the tag popup with the same list that
                            // was just rendered.
                            ll_more_columns.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    showlog(mList, v);

                                }
                            });


                        } else {
                            biaotxt.setText("标签：？");
                            mRadioGroup_content.removeAllViews();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        biaotxt.setText("标签：？");
                        mRadioGroup_content.removeAllViews();
                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }


    /**
     * Uses the same unanswered test as initColor. Unanswered shows line_viewok and hides lineview
     * and the bottom layout; answered does the reverse. linansData is made visible in both cases.
     */
    public void initDoAndNoDo() {


        linansData.setVisibility(View.VISIBLE);
        if (mUpdateBean.getOwnerAnswer().equals("") || mUpdateBean.getOwnerAnswer().equals("2")) {
            // 未做
            lineview.setVisibility(View.GONE);
            line_viewok.setVisibility(View.VISIBLE);

            questiondetails_bottom_layout.setVisibility(View.GONE);
        } else {
            lineview.setVisibility(View.VISIBLE);
            line_viewok.setVisibility(View.GONE);
            questiondetails_bottom_layout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 设置LinearLayout显示内容
     *
     * @param pList
     */
    public void initBiaoQianData(List<BiaoqianBeab.DataBean> pList) {

        // A null or empty list shows the placeholder. Otherwise the first entry's count decides:
        // under 3 gives a single prompt chip; 3 or more shows chips for up to the first three
        // entries.
        if (pList != null && pList.size() > 0) {

            biaotxt.setText("标签：");
            mRadioGroup_content.removeAllViews();
            if (pList.get(0).getCount() < 3) {
                View viewBiao = LayoutInflater.from(mContext).inflate(R.layout.layout_biaoqian_item, null);

                TextView bqview = (TextView) viewBiao.findViewById(R.id.bqview);

                bqview.setBackgroundResource(R.drawable.gray_deek_round_bg);
                bqview.setTextColor(mContext.getResources().getColor(R.color.font_back));
                bqview.setText("点击为本题添加标签");
                bqview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        showlog(pList, v);
                    }
                });
                mRadioGroup_content.addView(bqview);


            } else {


                // Within the first three entries, those with a count under 3 are skipped. Example:
                // counts 5, 2, 4 give chips for the first and third.
                for (int i = 0; i < 3 && i < pList.size(); i++) {
                    if (pList.get(i).getCount() < 3) {

                    } else {
                        View viewBiao = LayoutInflater.from(mContext).inflate(R.layout.layout_biaoqian_item, null);

                        TextView bqview = (TextView) viewBiao.findViewById(R.id.bqview);

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.rightMargin = 20;
                        // Chip text is the tag name, a space, then its count, e.g. "名词 4".
                        bqview.setText(pList.get(i).getLabel() + " " + pList.get(i).getCount());

                        // Colour comes from the server string; a string Color.parseColor cannot
                        // read makes it throw.
                        bqview.setTextColor(Color.parseColor(pList.get(i).getColor()));
                        bqview.setLayoutParams(params);
                        bqview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                showlog(pList, v);
                            }
                        });
                        mRadioGroup_content.addView(bqview);
                    }

                }
            }


        } else {
            mRadioGroup_content.removeAllViews();
            biaotxt.setText("标签：？");
        }
    }


    /**
     * Opens the tag popup. When it reports back, the chips are redrawn from the returned list and
     * the ids of entries whose user_label is "1" are joined with commas, e.g. ids 4 and 9 give
     * "4,9". That string is posted even when empty; a null or empty list posts nothing.
     */
    public void showlog(List<BiaoqianBeab.DataBean> pList, View v) {

        LabelPopWindow labelPopWindow = new LabelPopWindow(mContext, pList, new BiaoqianInterface() {
            @Override
            public void mBiaoianLinster(List<BiaoqianBeab.DataBean> mList, boolean ischange) {
                initBiaoQianData(mList);
                StringBuilder sb = new StringBuilder();

                List<String> lsit = new ArrayList<>();
                if (mList != null && mList.size() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getUser_label().equals("1")) {
                            lsit.add(mList.get(i).getId());
                        }
                    }
                    if (lsit != null && lsit.size() > 0) {
                        for (int j = 0; j < lsit.size(); j++) {
                            sb.append(lsit.get(j));
                            if (j < lsit.size() - 1) {
                                sb.append(",");
                            }
                        }
                    }
                    postBiaoqianData("" + mUpdateBean.getQuestion_id(), sb.toString(), mList);
                }


            }
        });
        // The popup is shown through XPopup with the LabelPopWindow as its custom view.
        new XPopup.Builder(mContext)
                .asCustom(labelPopWindow)
                .show();


    }

    ///////////////////////////////////////////////////////////////////////////
    // 提交用户选择的标签
    ///////////////////////////////////////////////////////////////////////////
    public void postBiaoqianData(String question_id, String label_id, final List<BiaoqianBeab.DataBean> pList) {
        // Saves the user's selected tag ids as one comma-separated label_id value.
        HttpParams httpParams = new HttpParams();
        httpParams.put("question_id", question_id, new boolean[]{});
        httpParams.put("label_id", label_id, new boolean[]{});


        HttpManagerService.request(mContext, HttpMethod.POST, "https://api.app.example/question/main/userLabel", String.class, httpParams)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    // On a non-200 response or an error, the labels are loaded again from the
                    // server so the screen shows what was actually saved.
                    @Override
                    public void onNext(String s) {
                        try {
                            if (!new JSONObject(s).optString("code").equals("200")) {
                                getBiaoData();
                            }
                        } catch (Exception mException) {
                            getBiaoData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getBiaoData();
                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }


    /**
     * Dragging the handle resizes the bottom sheet. Moving up makes it taller because the height
     * is offset minus current Y. Example: down at Y 1500 with view3 at 400 gives offset 1900;
     * moving to Y 1300 gives 600. Returning true consumes every event, so the handle keeps
     * receiving the move stream.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {


        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view3.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottom_sheet1.getLayoutParams();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Recording the offset against the current height makes the sheet follow the
                // finger from where it is, without jumping.
                mPointerOffset = event.getRawY() + params.height;
                break;

            case MotionEvent.ACTION_MOVE:

                int newHeight = (int) (mPointerOffset - event.getRawY());
                newHeight = Math.max(0, newHeight);

                // Floor is the handle's measured height plus 100dp, which also covers the zero
                // floor on the line above.
                newHeight = Math.max(newHeight, abbr.getMeasuredHeight() + CommonUtil.dip2px(getActivity(), 100));
                layoutParams.height = newHeight;
                bottom_sheet1.setLayoutParams(layoutParams);

                // view3 copies the sheet height so the scroll content gets the same extra space.
                params.height = layoutParams.height;
                view3.setLayoutParams(params);

                break;

        }


        return true;
    }


    /**
     * Plain string events, including those this fragment posts from its statistics rows, are
     * received and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String message) {


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventThing<SubmitEvaluateBean> eventThing) {
        // Reacts only to scoring events for this question, whose name is "evaluething" followed by
        // the question id.
        if (eventThing.getOnEventStr().equals("evaluething" + mUpdateBean.getQuestion_id())) {

            if (eventThing.getOnEventMessage() != null && eventThing.getOnEventMessage().size() > 0) {

                // For each submitted topic, the minor topic with the same id is marked scored and
                // given the sum of its score strings. Example: "3" and "5" give 8. A score that is
                // not a whole number makes Integer.parseInt throw.
                for (int i = 0; i < eventThing.getOnEventMessage().size(); i++) {
                    for (int j = 0; j < mUpdateBean.getMinor_topic().size(); j++) {
                        if (eventThing.getOnEventMessage().get(i).getTopic_id().equals(mUpdateBean.getMinor_topic().get(j).getId())) {

                            mUpdateBean.getMinor_topic().get(j).setIs_score(1);
                            int score = 0;
                            if (eventThing.getOnEventMessage().get(i).getScore() != null) {
                                for (int z = 0; z < eventThing.getOnEventMessage().get(i).getScore().size(); z++) {
                                    score = score + Integer.parseInt(eventThing.getOnEventMessage().get(i).getScore().get(z).getScore());
                                }
                            }

                            mUpdateBean.getMinor_topic().get(j).setScore(score);
                        }
                    }


                }

                // Pages are rebuilt with the updated topics so each SplitViewFragment receives
                // fresh JSON. The list is local, so the listviewpage field keeps the old
                // descriptors while the adapter gets the new ones.
                List<BaseViewPagerAdapter.PagerInfo> listviewpage = new ArrayList<>();
                mTitleList = new String[mUpdateBean.getMinor_topic().size()];
                for (int i = 0; i < mUpdateBean.getMinor_topic().size(); i++) {

                    mTitleList[i] = "第" + (i + 1) + "问";


                    Bundle b = new Bundle();
                    b.putString("model", new Gson().toJson(mUpdateBean.getMinor_topic().get(i)).toString());

                    b.putString("models", new Gson().toJson(mUpdateBean.getMinor_topic()).toString());
                    b.putString("question_id", mUpdateBean.getQuestion_id());
                    b.putString("title", "" + mUpdateBean.getTitle());
                    b.putString("currenttxt", "" + currenttxt.getText().toString());
                    b.putString("exam_id", "" + exam_id);
                    b.putString("titleimg", "" + mUpdateBean.getTitle_img());
                    b.putString("tihao", "" + mUpdateBean.getNumber());
                    b.putInt("submitans", mUpdateBean.getSubmitAns());


                    listviewpage.add(new BaseViewPagerAdapter.PagerInfo(mTitleList[i], SplitViewFragment.class, b));

                }
                // Refreshes the tabs from the new mTitleList, then hands the new pages to the
                // adapter and redraws the pager.
                mCommonNavigator.notifyDataSetChanged();
                mBaseView.setPageInfo(listviewpage);
                mBaseView.notifyDataSetChanged();

            }
        }


    }

}
