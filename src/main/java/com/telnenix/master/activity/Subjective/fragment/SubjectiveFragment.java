/*
 * Shows one multi-part (subjective) question: its title, optional title image, source, labels,
 * statistics, difficulty stars and the state icons for note, collection, comment and praise.
 * initViews binds the views, reads the question bean and total from the arguments, then calls
 * putDataView. putDataView fills the static parts, builds one child SplitViewFragment page per
 * minor topic, and starts two POST requests whose results redraw the label strip and the
 * statistics on the main thread. Answer state is kept in mUpdateBean: an empty owner answer means
 * unanswered. An EventBus event from the answer screen, or the right and wrong buttons, change
 * that state and call initDoAndNoDo to switch which panels are visible. The fragment registers on
 * the activity-scoped bus in initViews and unregisters in onDestroy.
 */
package com.telnenix.master.activity.Subjective.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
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
import com.telnenix.master.activity.ErrorCorrectionActivity;
import com.telnenix.master.activity.NoteNewActivity;
import com.telnenix.master.activity.PublicCommentActivity;
import com.telnenix.master.activity.Subjective.ComposeAnsActivity;
import com.telnenix.master.base.BaseFragment;
import com.telnenix.master.base.BaseViewPagerAdapter;
import com.telnenix.master.base.ViewHolder;
import com.telnenix.master.bean.BiaoqianBeab;
import com.telnenix.master.bean.NoteBean;
import com.telnenix.master.bean.QuestionBean;
import com.telnenix.master.bean.QuestionDataStaticSetListBean;
import com.telnenix.master.event.EventThing;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.popwondow.LabelPopWindow;
import com.telnenix.master.popwondow.NotePopWindow;
import com.telnenix.master.utils.ColorPhrase;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.ToastUtil;
import com.telnenix.master.utils.interfaceIml.BiaoqianInterface;
import com.telnenix.master.utils.interfaceIml.NoteListener;
import com.telnenix.master.utils.recyclerview.adapter.base.CommAdapter;
import com.telnenix.master.widget.MyScrollView;
import com.telnenix.master.widget.NestedListView;
import com.telnenix.master.widget.WrapContentHeightViewPager;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * <p>
 *     主观题
 * </p>
 */
public class SubjectiveFragment extends BaseFragment implements View.OnTouchListener, View.OnClickListener {

    /**
     * Scroll container that scrollToView moves whenever a new minor-topic page is selected.
     */
    public MyScrollView myscorllview;
    /**
     * Built in getSplitData. Its adapter reads mTitleList on every call, so the titles refresh
     * when mTitleList is replaced and notifyDataSetChanged is called.
     */
    public CommonNavigator mCommonNavigator;
    /**
     * Set when the navigator asks its adapter for an indicator, and recolored later by the
     * page-change listener. It is null until the navigator has created the indicator.
     */
    public LinePagerIndicator mIPagerIndicator;
    /**
     * One tab title per minor topic. It starts empty, so the navigator reports zero tabs until
     * getSplitData or the answer event fills it.
     */
    public String[] mTitleList = new String[0];
    /**
     * ##################### 题目  ################
     **/
    private TextView questiontype;
    /**
     * Holds the "sort number/total" progress text. That text is copied into every child page
     * bundle and into the answer-entry intent, so it must be set before getSplitData runs.
     */
    private TextView currenttxt;
    private TextView questiondetails_tv_childTitle;
    /**
     * Panel shown only while the question is answered but not yet marked right or wrong (isRight
     * 2).
     */
    private LinearLayout line_viewok;
    /**
     * Spacer whose height onTouch keeps equal to the bottom sheet's height.
     */
    public View view3;
    private Button submitview;
    /**
     * Drag handle. Touches on it are routed to onTouch, which resizes the bottom sheet.
     */
    private ImageView abbr;
    /**
     * Panel shown once the answer has been marked right or wrong.
     */
    private RelativeLayout buttomrelview;


    /**
     * ################## 标签 #####################
     **/

    private RelativeLayout rl_column;
    private HorizontalScrollView mColumnHorizontalScrollView;
    /**
     * Tab strip that ViewPagerHelper binds to mQuestionViewpager in getSplitData.
     */
    public MagicIndicator magicIndicator;
    /**
     * Container for the label chips. It is cleared before every redraw so chips do not pile up.
     */
    private LinearLayout mRadioGroup_content;
    /**
     * Gets its click handler, which opens the label pop-up, only after a label request returns
     * code "200".
     */
    private LinearLayout ll_more_columns;
    private TextView biaotxt;
    /**
     * Row holding the right and wrong buttons. Its measured height plus the handle's height is the
     * smallest height the bottom sheet can be dragged to.
     */
    public LinearLayout modeol;
    /**
     * Posts is_right "0" for the selected minor topic.
     */
    public TextView zuocuol;
    /**
     * Posts is_right "1" for the selected minor topic.
     */
    public TextView zuoduil;
    private LinearLayout linbiaoqian;


    /**
     * ################# 来源,统计数据 #######################
     **/

    private TextView questiondetails_tv_statistics;
    private TextView souceText;
    private LinearLayout questiondetails_layout_diff;

    /*********************************************************************/
    public List<BaseViewPagerAdapter.PagerInfo> listviewpage;
    /**
     * Pager adapter for the child pages. The answer event swaps its page list without creating a
     * new adapter.
     */
    public BaseViewPagerAdapter mBaseView;
    public int defcolor;

    /**
     * ####################  题目信息  ########################
     **/
    public WrapContentHeightViewPager mQuestionViewpager;
    /**
     * List of minor-topic titles. Its measured height is the scroll target used by scrollToView.
     */
    public NestedListView listview;
    private LinearLayout lineview;
    private LinearLayout linansData;
    private ImageView titleimg;
    private ImageView questiondetails_btn_zantong;
    private ImageView questiondetails_btn_centerMsg;
    private ImageView questiondetails_btn_collect;
    private ImageView questiondetails_btn_edit;
    private Button btn_comment;
    private Button questiondetails_btn_commentNum;


    /**
     * ####################  底部滑动条  ########################
     **/


    private int YData;
    private int YData2;
    /**
     * Index of the selected page. It starts at 0 and also selects the minor topic whose id
     * dopostAnswerRight sends.
     */
    public int positio;
    /**
     * Raw Y of the touch-down plus the spacer height at that moment. Moving the finger up by d
     * pixels therefore makes the sheet d pixels taller.
     */
    private float mPointerOffset;


    /***********************对象****************************************************/
    private String total;
    private RelativeLayout bottom_sheet1;
    /**
     * The question on display. Every method reads it; the statistics request attaches stats to it,
     * and answer, note and collection actions update its flags.
     */
    private QuestionBean.DataBean mUpdateBean;

    /**
     * Creates the fragment with an empty argument bundle. initViews reads "questionBean" and
     * "total" from that bundle, so callers must add them before the views are built.
     */
    public static SubjectiveFragment newInstance() {
        Bundle args = new Bundle();
        SubjectiveFragment fragment = new SubjectiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Layout whose child views initViews looks up by id.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subjective;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusActivityScope.getDefault(getActivity()).unregister(this);//反注册EventBus
    }

    @Override
    protected void initViews(ViewHolder holder, View root) {
        EventBusActivityScope.getDefault(getActivity()).register(this);//注册EventBus
        questiondetails_btn_zantong = (ImageView) holder.get(R.id.questiondetails_btn_zantong);
        questiondetails_btn_centerMsg = (ImageView) holder.get(R.id.questiondetails_btn_centerMsg);
        questiondetails_btn_collect = (ImageView) holder.get(R.id.questiondetails_btn_collect);
        questiondetails_btn_edit = (ImageView) holder.get(R.id.questiondetails_btn_edit);
        btn_comment = (Button) holder.get(R.id.btn_comment);
        titleimg = (ImageView) holder.get(R.id.titleimg);

        btn_comment.setOnClickListener(this);
        questiondetails_btn_centerMsg.setOnClickListener(this);
        questiondetails_btn_zantong.setOnClickListener(this);
        questiondetails_btn_collect.setOnClickListener(this);
        questiondetails_btn_edit.setOnClickListener(this);


        lineview = (LinearLayout) holder.get(R.id.lineview);
        myscorllview = (MyScrollView) holder.get(R.id.myscorllview);
        linansData = (LinearLayout) holder.get(R.id.linansData);
        bottom_sheet1 = (RelativeLayout) holder.get(R.id.bottom_sheet1);
        buttomrelview = (RelativeLayout) holder.get(R.id.buttomrelview);

        questiondetails_btn_commentNum = (Button) holder.get(R.id.questiondetails_btn_commentNum);
        questiondetails_btn_commentNum.setOnClickListener(this);
        questiondetails_layout_diff = (LinearLayout) holder.get(R.id.questiondetails_layout_diff);
        questiondetails_tv_statistics = (TextView) holder.get(R.id.questiondetails_tv_statistics);
        linbiaoqian = (LinearLayout) holder.get(R.id.linbiaoqian);
        biaotxt = (TextView) holder.get(R.id.biaotxt);
        rl_column = (RelativeLayout) holder.get(R.id.rl_column);
        modeol = (LinearLayout) holder.get(R.id.modeol);
        zuocuol = (TextView) holder.get(R.id.zuocuol);
        zuoduil = (TextView) holder.get(R.id.zuoduil);


        mColumnHorizontalScrollView = (HorizontalScrollView) holder.get(R.id.mColumnHorizontalScrollView);
        mRadioGroup_content = (LinearLayout) holder.get(R.id.mRadioGroup_content);
        ll_more_columns = (LinearLayout) holder.get(R.id.ll_more_columns);
        souceText = (TextView) holder.get(R.id.souceText);


        magicIndicator = (MagicIndicator) holder.get(R.id.magic_indicator);
        mQuestionViewpager = (WrapContentHeightViewPager) holder.get(R.id.viewpager);
        listview = (NestedListView) holder.get(R.id.listview);

        questiontype = (TextView) holder.get(R.id.questiontype);
        currenttxt = (TextView) holder.get(R.id.currenttxt);
        line_viewok = (LinearLayout) holder.get(R.id.line_viewok);

        submitview = (Button) holder.get(R.id.submitview);
        view3 = holder.get(R.id.view3);

        questiondetails_tv_childTitle = (TextView) holder.get(R.id.questiondetails_tv_childTitle);
        abbr = (ImageView) holder.get(R.id.abbr);
        abbr.setOnTouchListener(this);


        /**获取传递过来的参数**/
        Bundle args = getArguments();
        // Without arguments a blank DataBean and total "0" are used in their place.
        mUpdateBean = args != null ? (QuestionBean.DataBean) args.getSerializable("questionBean") : new QuestionBean.DataBean();
        total = args != null ? args.getString("total") : "0";
        questiontype.setText("分析题");
        currenttxt.setText(mUpdateBean.getSort_num() + "/" + total);
        questiondetails_tv_childTitle.setText(mUpdateBean.getTitle());
        // Starting indicator color. initColor and initDoAndNoDo replace it with a color that
        // depends on the answer state.
        defcolor = mContext.getResources().getColor(R.color.indicatorselectcolor);
        //加载数据 ,和设置View
        putDataView();

        // The title image is hidden when the bean is null or its image URL is null or empty.
        if (mUpdateBean == null || mUpdateBean.getTitle_img() == null || mUpdateBean.getTitle_img().equals("")) {
            titleimg.setVisibility(View.GONE);
        } else {
            titleimg.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).asBitmap().load(mUpdateBean.getTitle_img()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    // Width fills the screen minus the image view's horizontal padding, and the
                    // height keeps the bitmap's aspect ratio. For example, a 1000x500 bitmap on a
                    // 1080 px screen with 20 px padding on each side gives w 1040 and h 520.
                    int w = CommonUtil.getScreenWidth(getActivity()) - titleimg.getPaddingLeft() - titleimg.getPaddingRight();
                    int h = bitmap.getHeight() * w / bitmap.getWidth();
                    // Any computed height above 4096 is replaced by 4090.
                    if (h > 4096) {
                        h = 4090;
                    }
                    // The URL is checked case-insensitively for a GIF ending. A GIF is loaded
                    // again from the URL as an animation, because asBitmap yields only a still
                    // frame. Other images reuse the decoded bitmap, resized and center-cropped.
                    if (mUpdateBean.getTitle_img().toUpperCase().endsWith(".GIF")) {
                        Glide.with(mContext).asGif()
                                .load(mUpdateBean.getTitle_img())
                                .override(w, h)
                                .into(titleimg);
                    } else {
                        Glide.with(mContext)
                                .load(bitmap).override(w, h)
                                .optionalCenterCrop()
                                .into(titleimg);
                    }

                }

            });
            // Tapping the image opens it through CommonUtil.showImag with the same URL.
            titleimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtil.showImag(getActivity(), titleimg, mUpdateBean.getTitle_img());
                }
            });
        }

        //题目输入答案
        submitview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到答案录入
                Intent i = new Intent(getActivity(), ComposeAnsActivity.class);
                // Opens answer entry with the title, the minor-topic list, the progress text, the
                // id, the image URL, the question number and flag 2. Once an answer is submitted,
                // the fragment expects a "submitAns" event for this question id, handled by
                // onEventMainThread(EventThing).
                i.putExtra("title", "" + mUpdateBean.getTitle());
                i.putExtra("ans", (Serializable) mUpdateBean.getMinor_topic());
                i.putExtra("counts", "" + currenttxt.getText().toString());
                i.putExtra("question_id", "" + mUpdateBean.getQuestion_id());
                i.putExtra("titleimg", "" + mUpdateBean.getTitle_img());
                i.putExtra("tihao", "" + mUpdateBean.getNumber());

                i.putExtra("flag", 2);
                startActivity(i);
            }
        });



        /*
            提交描述问题对错
         */
        zuoduil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the minor topic of the currently selected page as right.
                dopostAnswerRight("1");
            }
        });

        /*
           提交描述问题对错
        */
        zuocuol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the minor topic of the currently selected page as wrong.
                dopostAnswerRight("0");
            }
        });


    }

    //接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)//订阅事件
    public void onEventMainThread(EventThing onEveStr) {
        // Only events named "submitAns" plus this question's id are handled, so fragments for
        // other questions ignore them. Owner answer "2" with isRight 2 means answered but not yet
        // marked, which makes initDoAndNoDo show the marking panel. When the event carries a
        // message, it replaces the minor topics, and the titles and pages are rebuilt the same way
        // getSplitData builds them.
        if (onEveStr.getOnEventStr().equals("submitAns" + mUpdateBean.getQuestion_id())) {
            mUpdateBean.setOwnerAnswer("2");
            mUpdateBean.setIsRight(2);
            initDoAndNoDo();
            if (onEveStr.getOnEventMessage() != null) {
                mUpdateBean.setMinor_topic(onEveStr.getOnEventMessage());
            }
            List<BaseViewPagerAdapter.PagerInfo> listpage = new ArrayList<>();
            // mTitleList is replaced before the navigator is notified, because the navigator's
            // getCount and getTitleView read it.
            mTitleList = new String[mUpdateBean.getMinor_topic().size()];
            for (int i = 0; i < mUpdateBean.getMinor_topic().size(); i++) {
                mTitleList[i] = "第" + (i + 1) + "问";
                //准备数据
                Bundle b = new Bundle();
                b.putString("model", new Gson().toJson(mUpdateBean.getMinor_topic().get(i)).toString());
                b.putString("models", new Gson().toJson(mUpdateBean.getMinor_topic()).toString());
                b.putString("question_id", mUpdateBean.getQuestion_id());
                b.putString("title", "" + mUpdateBean.getTitle());
                b.putString("currenttxt", "" + currenttxt.getText().toString());
                b.putString("exam_id", "");
                b.putString("titleimg", "" + mUpdateBean.getTitle_img());
                b.putString("tihao", "" + mUpdateBean.getNumber());
                listpage.add(new BaseViewPagerAdapter.PagerInfo(mTitleList[i], SplitViewFragment.class, b));
            }
            // The navigator is refreshed from the new titles, then the adapter gets the new page
            // list and is refreshed as well.
            mCommonNavigator.notifyDataSetChanged();
            mBaseView.setPageInfo(listpage);
            mBaseView.notifyDataSetChanged();
        }
    }


    /**
     * Fills the source text, then requests labels, draws statistics from any stats the bean
     * already carries, sets the answer panels and builds the pages. Last, it requests fresh
     * statistics, whose result calls initStaticData again.
     */
    public void putDataView() {
        souceText.setText("来源：" + mUpdateBean.getSource());
        getBiaoData();////标签加载
        initStaticData();////统计数据
        initDoAndNoDo();///设置是否已经作答过的 状态（第一次进入时候）
        getSplitData();
        //获取本题的统计数据
        getStaticsData();
    }

    /*
      初始化是否作答状态
    * */
    public void initDoAndNoDo() {
        // There are three states. An empty owner answer shows only the submit button. isRight 2
        // shows the answer data and the marking panel. Any other isRight shows the answer data,
        // the bottom panel and lineview, with green for 1 and red for anything else.
        if (mUpdateBean.getOwnerAnswer().equals("")) {
            lineview.setVisibility(View.GONE);
            linansData.setVisibility(View.GONE);
            submitview.setVisibility(View.VISIBLE);
            buttomrelview.setVisibility(View.GONE);
            line_viewok.setVisibility(View.GONE);
        } else {
            linansData.setVisibility(View.VISIBLE);
            submitview.setVisibility(View.GONE);
            // In this state the marking panel stays visible until dopostAnswerRight succeeds and
            // stores 0 or 1.
            if (mUpdateBean.getIsRight() == 2) {/** 表示这个题目已经作答过了,但是还没有对过**/
                defcolor = mContext.getResources().getColor(R.color.indicatorselectcolor);
                buttomrelview.setVisibility(View.GONE);
                line_viewok.setVisibility(View.VISIBLE);
                lineview.setVisibility(View.GONE);
            } else {
                if (mUpdateBean.getIsRight() == 1) {
                    defcolor = mContext.getResources().getColor(R.color.question_green_color);
                } else {
                    defcolor = mContext.getResources().getColor(R.color.question_red_color);
                }
                buttomrelview.setVisibility(View.VISIBLE);
                lineview.setVisibility(View.VISIBLE);
                line_viewok.setVisibility(View.GONE);
            }
        }
    }

    /*
      初始化分问数据
    * */
    public void getSplitData() {
        // Builds the list adapter and the pages only when there is at least one minor topic.
        // Otherwise no pages are built here, and mTitleList keeps its previous value, so on first
        // load the navigator shows zero tabs. The navigator and the pager are set up either way.
        if (mUpdateBean.getMinor_topic() != null && mUpdateBean.getMinor_topic().size() > 0) {
            CommAdapter<QuestionBean.DataBean.MinorTopic> adapter = new CommAdapter<QuestionBean.DataBean.MinorTopic>(mUpdateBean.getMinor_topic(), mContext, R.layout.item_ans) {
                @Override
                protected void convert(com.telnenix.master.utils.recyclerview.adapter.base.ViewHolder vHolder, QuestionBean.DataBean.MinorTopic minorTopic, int position) {
                    EditText edit = (EditText) vHolder.getView(R.id.ansid);
                    ImageView imageView = (ImageView) vHolder.getView(R.id.img);
                    // The topic title goes into the EditText as raw text, tags included.
                    edit.setText(minorTopic.getTitle());//没有去掉HTML标签
                    // A minor topic's image is hidden when its URL is empty and otherwise loaded
                    // with Glide.
                    if (minorTopic.getTitle_img().equals("")) {
                        imageView.setVisibility(View.GONE);
                    } else {
                        imageView.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(minorTopic.getTitle_img()).into(imageView);
                    }
                }
            };
            listview.setAdapter(adapter);

            //----设置可以滑动的 viewpager  问答题--------------------(有子fragment)
            listviewpage = new ArrayList<>();
            mTitleList = new String[mUpdateBean.getMinor_topic().size()];
            for (int i = 0; i < mUpdateBean.getMinor_topic().size(); i++) {
                mTitleList[i] = "第" + (i + 1) + "问";
                //准备数据
                Bundle b = new Bundle();
                // Each page gets its own topic as JSON in "model" and the whole topic list as JSON
                // in "models", plus the shared question context. exam_id is always empty here.
                b.putString("model", new Gson().toJson(mUpdateBean.getMinor_topic().get(i)).toString());
                b.putString("models", new Gson().toJson(mUpdateBean.getMinor_topic()).toString());
                b.putString("question_id", mUpdateBean.getQuestion_id());
                b.putString("title", "" + mUpdateBean.getTitle());
                b.putString("currenttxt", "" + currenttxt.getText().toString());
                b.putString("titleimg", "" + mUpdateBean.getTitle_img());
                b.putString("tihao", "" + mUpdateBean.getNumber());
                b.putString("exam_id", "");
                listviewpage.add(new BaseViewPagerAdapter.PagerInfo(mTitleList[i], SplitViewFragment.class, b));

            }
        }

        /**
         * 初始化导航模块
         */
        mCommonNavigator = new CommonNavigator(getActivity());
        // Where the navigator scrolls to keep the selected tab in view.
        mCommonNavigator.setScrollPivotX(0.65f);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null mTitleList; with the empty default array the count is 0.
                return mTitleList == null ? 0 : mTitleList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab has a 10 dp left margin and a 20 dp right margin.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = UIUtil.dip2px(context, 10);
                params.rightMargin = UIUtil.dip2px(context, 20);
                SimplePagerTitleView clipPagerTitleView;
                clipPagerTitleView = new ScaleTransitionPagerTitleView(context);
                clipPagerTitleView.setText(mTitleList[index]);
                clipPagerTitleView.setLayoutParams(params);
                clipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(R.dimen.text_normal_size));
                // Normal and selected states use the same color, so tab text color does not change
                // when a tab is selected.
                clipPagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.indicatornormalcolor));
                clipPagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.indicatornormalcolor));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pager to that tab's index.
                        mQuestionViewpager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line is 3 dp high, 20 dp wide and has 3 dp corner radius. Its start moves
                // with acceleration and its end decelerates with factor 2.0.
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                // Keeps this indicator so the page-change listener can recolor it. initColor
                // applies the current answer-state color as soon as the indicator is created.
                mIPagerIndicator = indicator;
                initColor(indicator);
                return indicator;
            }
        });
        magicIndicator.setNavigator(mCommonNavigator);
        // Uses the child fragment manager, so the SplitViewFragment pages are nested inside this
        // fragment.
        mBaseView = new BaseViewPagerAdapter(mContext, getChildFragmentManager(), listviewpage);
        mQuestionViewpager.setAdapter(mBaseView);
        // Keeps one neighbouring page on each side alive.
        mQuestionViewpager.setOffscreenPageLimit(1);
        mQuestionViewpager.setCurrentItem(0);
        mQuestionViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Records the index used by dopostAnswerRight, then recolors the indicator,
                // refreshes the panels and scrolls the container.
                positio = i;
                initColor(mIPagerIndicator);
                initDoAndNoDo();
                //ScrollView滑动到最底部
                scrollToView();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Bound after the adapter is set, so the tab strip follows the pager's scrolling and
        // selection.
        ViewPagerHelper.bind(magicIndicator, mQuestionViewpager);
    }

    //ScrollView滑动到最底部
    public void scrollToView() {
        // Scrolls so that the y offset equals the list's measured height, which puts the content
        // below the minor-topic list at the top. Before the list is measured the offset is 0.
        myscorllview.scrollTo(0, listview.getMeasuredHeight());
    }

    /**
     * 初始化顶部导航绿色红色蓝色颜色
     */
    public void initColor(LinePagerIndicator mIPagerIndicator) {
        // Owner answer "" or "2" (unmarked) uses the select color. Otherwise isRight 1 gives green
        // and 0 gives red. Any other isRight leaves both the indicator and defcolor unchanged.
        if (mUpdateBean.getOwnerAnswer().equals("") || mUpdateBean.getOwnerAnswer().equals("2")) {//都没有作答的
            mIPagerIndicator.setColors(mContext.getResources().getColor(R.color.indicatorselectcolor));
            defcolor = mContext.getResources().getColor(R.color.indicatorselectcolor);
        } else {
            //题目作对或作错
            if (mUpdateBean.getIsRight() == 1) {
                mIPagerIndicator.setColors(mContext.getResources().getColor(R.color.question_green_color));
                defcolor = mContext.getResources().getColor(R.color.question_green_color);
            } else if (mUpdateBean.getIsRight() == 0) {
                mIPagerIndicator.setColors(mContext.getResources().getColor(R.color.question_red_color));
                defcolor = mContext.getResources().getColor(R.color.question_red_color);
            }
        }
    }

    /*
         标签数据加载
   * */
    public void getBiaoData() {
        // Posts this question's id and expects a label list. Code "200" renders the chips, and any
        // other code or a request error shows the unknown-label text and clears the chips. The
        // subscription is handed to addDisposable.
        HttpParams params = new HttpParams();
        params.put("question_id", mUpdateBean.getQuestion_id());
        HttpManagerService.request(mContext, HttpMethod.POST, "https://api.quizapp.example/question/main/label", BiaoqianBeab.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//需要主线程显示
                .subscribe(new Observer<BiaoqianBeab>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BiaoqianBeab mBiaoqianBeab) {
                        // The "more" button keeps the same list it was built with, captured as
                        // final here.
                        if (mBiaoqianBeab.getCode().equals("200")) {
                            final List<BiaoqianBeab.DataBean> mList = mBiaoqianBeab.getData();
                            initBiaoQianData(mList);
                            ll_more_columns.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 更多标签
                                    showlog(mList, v);
                                }
                            });
                        } else {
                            //列表为空
                            biaotxt.setText("标签：？");
                            mRadioGroup_content.removeAllViews();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        //列表为空
                        biaotxt.setText("标签：？");
                        mRadioGroup_content.removeAllViews();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /*
         主客观题对错提交
 * */
    public void dopostAnswerRight(final String is_right) {
        // Posts the right/wrong mark for the minor topic at positio and parses the raw string
        // reply as JSON. Code "200" stores is_right as the owner answer and as isRight, so "1"
        // switches the panels and indicator to green. Any other code shows the server message, and
        // a request error shows a network-failure toast.
        HttpParams params = new HttpParams();
        params.put("question_id", mUpdateBean.getQuestion_id());
        params.put("is_right", is_right + "");
        // Requires minor topics to be loaded with at least positio + 1 entries.
        params.put("topic_id", "" + mUpdateBean.getMinor_topic().get(positio).getId());
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.postAnswerRightApi,String.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//需要主线程显示
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            // JSON parse failures land in the catch block and are only printed.
                            if (new JSONObject(s).optString("code").equals("200")) {
                                mUpdateBean.setOwnerAnswer(is_right + "");
                                // The shown callers pass only "0" or "1", so parseInt receives a
                                // single digit.
                                mUpdateBean.setIsRight(Integer.parseInt(is_right));
                                initDoAndNoDo();
                                // Reselects the current page and redraws the navigator, so the
                                // tabs reflect the new mark.
                                mQuestionViewpager.setCurrentItem(positio);
                                mCommonNavigator.notifyDataSetChanged();
                            } else {
                                ToastUtil.toastShortMessage(new JSONObject(s).optString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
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

    /*
             初始化标签数据
     * */
    public void initBiaoQianData(final List<BiaoqianBeab.DataBean> dataBiao) {
        // A null or empty list clears the chips and shows the unknown-label text. When the first
        // label's count is below 3, a single gray prompt chip is shown instead of labels.
        // Otherwise the first three labels are checked and only those with a count of 3 or more
        // become chips.
        if (dataBiao != null && dataBiao.size() > 0) {
            biaotxt.setText("标签：");
            mRadioGroup_content.removeAllViews();
            // Only element 0 decides between the prompt chip and the label chips.
            if (dataBiao.get(0).getCount() < 3) {
                View viewBiao = LayoutInflater.from(mContext).inflate(R.layout.layout_biaoqian_item, null);
                final TextView bqview = (TextView) viewBiao.findViewById(R.id.bqview);
                bqview.setBackgroundResource(R.drawable.gray_deek_round_bg);//不足3个
                bqview.setTextColor(mContext.getResources().getColor(R.color.font_back));
                bqview.setText("点击为本题添加标签");
                bqview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 更多标签
                        showlog(dataBiao, v);
                    }
                });
                mRadioGroup_content.addView(bqview);
            } else {
                // Example: counts [5, 4, 2, 9] give chips for the first two. The third is skipped
                // and the fourth is never looked at.
                for (int i = 0; i < 3 && i < dataBiao.size(); i++) {
                    if (dataBiao.get(i).getCount() >= 3) {
                        View viewBiao = LayoutInflater.from(mContext).inflate(R.layout.layout_biaoqian_item, null);
                        final TextView bqview = (TextView) viewBiao.findViewById(R.id.bqview);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.rightMargin = 20;
                        bqview.setText(dataBiao.get(i).getLabel() + " " + dataBiao.get(i).getCount());
                        // The text color comes from the label's own color string, parsed with
                        // Color.parseColor.
                        bqview.setTextColor(Color.parseColor(dataBiao.get(i).getColor()));
                        bqview.setLayoutParams(params);
                        bqview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 更多标签
                                showlog(dataBiao, v);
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

    //标签跳出
    public void showlog(List<BiaoqianBeab.DataBean> dataBiao, View v) {
        // Opens the label pop-up. The pop-up's callback redraws the chips from the list it
        // returns, joins the ids of labels whose user_label is "1", and posts them for this
        // question.
        LabelPopWindow labelPopWindow = new LabelPopWindow(getActivity(), dataBiao, new BiaoqianInterface() {
            @Override
            public void mBiaoianLinster(List<BiaoqianBeab.DataBean> dataBiao, boolean isTrue) {
                // The chips are redrawn before the request is sent, so the screen shows the new
                // selection at once.
                initBiaoQianData(dataBiao);
                StringBuilder sb = new StringBuilder();
                List<String> lsit = new ArrayList<>();
                if (dataBiao != null && dataBiao.size() > 0) {
                    for (int i = 0; i < dataBiao.size(); i++) {
                        /** 用户是否对哪个标签打勾了0代表没有，1代表有**/
                        if (dataBiao.get(i).getUser_label().equals("1")) {
                            // Example: labels with ids "3" and "7" checked give the string "3,7".
                            lsit.add(dataBiao.get(i).getId());
                        }
                    }

                    // A comma is added only between ids, never after the last one. With no checked
                    // label the string stays empty and is still posted.
                    if (lsit != null && lsit.size() > 0) {
                        for (int j = 0; j < lsit.size(); j++) {
                            sb.append(lsit.get(j));
                            if (j < lsit.size() - 1) {
                                sb.append(",");
                            }
                        }
                    }
                    //已经选中了
                    postBiaoqianData(mUpdateBean.getQuestion_id() + "", sb.toString(), dataBiao);
                }
            }
        });
        new XPopup.Builder(getActivity()).asCustom(labelPopWindow).show();
    }

    /*
        提交标签数据
   * */
    public void postBiaoqianData(String question_id, String label_id, final List<BiaoqianBeab.DataBean> dataBiao) {
        // Sends the user's chosen label ids for the question. Both the reply and any error are
        // ignored.
        HttpParams params = new HttpParams();
        params.put("question_id", question_id);
        params.put("label_id", label_id);
        HttpManagerService.request(mContext, HttpMethod.POST, "https://api.quizapp.example/question/main/userLabel", String.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//需要主线程显示
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /*
       初始化 统计数据
   * */
    public void initStaticData() {
        // Draws the statistics text, the difficulty stars and the four state icons from the stats
        // attached to the bean. It runs on first load, after the statistics request, after a
        // collection toggle and after a failed toggle is undone, so each container is cleared
        // before it is refilled.
        String tongji_pattern = "";
        if (mUpdateBean.getmStaticsData() != null) {
            String mProportion = "0";
            Double mdouble = 0.0;
            // Overall correct rate: right times 100 over all attempts. With no attempts, mdouble
            // stays 0.0 and mProportion stays "0".
            if (mUpdateBean.getmStaticsData().getRight_count() + mUpdateBean.getmStaticsData().getWrong_count() > 0) {
                // Example: 30 right and 10 wrong give 3000 / 40 = 75.0.
                mdouble = (mUpdateBean.getmStaticsData().getRight_count() * 100d / (mUpdateBean.getmStaticsData().getRight_count() + mUpdateBean.getmStaticsData().getWrong_count()));
                mProportion = CommonUtil.getNumber(mdouble) + "";
            }
            //统计
            questiondetails_btn_commentNum.setText(mUpdateBean.getmStaticsData().getComment_count() + "评论");

            // The user's own attempts come from getAnswer(). Text inside braces is what
            // ColorPhrase paints with the inner color, so only the personal figures are
            // highlighted.
            if (mUpdateBean.getmStaticsData().getAnswer().getRight_count() + mUpdateBean.getmStaticsData().getAnswer().getWrong_count() > 0) {
                tongji_pattern = "统计：本题" + mUpdateBean.getmStaticsData().getCollection_count() + "人收藏，全部考生作答"
                        + (mUpdateBean.getmStaticsData().getRight_count() + mUpdateBean.getmStaticsData().getWrong_count()) + "次，对" + (mUpdateBean.getmStaticsData().getRight_count())
                        + "次，正确率" + (mProportion) + "%，本人作答{" + (mUpdateBean.getmStaticsData().getAnswer().getRight_count() + mUpdateBean.getmStaticsData().getAnswer().getWrong_count()) + "}次，对{"
                        + (mUpdateBean.getmStaticsData().getAnswer().getRight_count()) +
                        "}次，正确率{" + CommonUtil.getNumber(((mUpdateBean.getmStaticsData().getAnswer().getRight_count() * 100d)
                        / (mUpdateBean.getmStaticsData().getAnswer().getRight_count() + mUpdateBean.getmStaticsData().getAnswer().getWrong_count()))) + "%}";

                // One inner color is used when the overall rate is above the user's own rate, and
                // another otherwise. Example: overall 75.0 against 2 right out of 4 (50.0) takes
                // the first branch.
                if ((mdouble) > ((mUpdateBean.getmStaticsData().getAnswer().getRight_count() * 100d) / (mUpdateBean.getmStaticsData().getAnswer().getRight_count() + mUpdateBean.getmStaticsData().getAnswer().getWrong_count()))) {
                    CharSequence chars;
                    chars = ColorPhrase.from(tongji_pattern).withSeparator("{}").innerColor(0xffEF4D3F).outerColor(0xff000000).format();
                    questiondetails_tv_statistics.setText(chars);
                } else {
                    CharSequence chars;
                    chars = ColorPhrase.from(tongji_pattern).withSeparator("{}").innerColor(0xff5EAE06).outerColor(0xff000000).format();
                    questiondetails_tv_statistics.setText(chars);
                }
            } else {
                // With no personal attempts, the personal figures are shown as braced question
                // marks in the first inner color.
                CharSequence chars;
                chars = ColorPhrase.from("统计：本题" + mUpdateBean.getmStaticsData().getCollection_count() + "人收藏，全部考生作答"
                        + (mUpdateBean.getmStaticsData().getRight_count() + mUpdateBean.getmStaticsData().getWrong_count()) + "次，对" + (mUpdateBean.getmStaticsData().getRight_count())
                        + "次，正确率" + (mProportion) + "%，本人作答{?}次，对{?}次，正确率{?%}")
                        .withSeparator("{}").innerColor(0xffEF4D3F).outerColor(0xff000000).format();
                questiondetails_tv_statistics.setText(chars);
            }

            /**
             * 难度： 1(很简单)2(简单)3(中等)4(难)5(很难)
             */
            questiondetails_layout_diff.removeAllViews();
            // Difficulty label followed by five star images.
            TextView textView = new TextView(mContext);
            textView.setTextSize(12);
            textView.setTextColor(mContext.getResources().getColor(R.color.black));
            textView.setText("难度：");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = 10;
            textView.setLayoutParams(params);
            questiondetails_layout_diff.addView(textView);
            // Rating comes from the overall rate: above 95 gives 1, above 80 gives 2, above 60
            // gives 3, above 30 gives 4, and anything else gives 5. Example: 75.0 gives 3 yellow
            // stars and 2 gray ones. A question nobody has answered (0.0) gets 5.
            int rating = 2;
            if (mdouble > 95.0d) {
                rating = 1;

            } else if (mdouble > 80.0d) {
                rating = 2;

            } else if (mdouble > 60.0d) {
                rating = 3;

            } else if (mdouble > 30.0d) {
                rating = 4;

            } else {
                rating = 5;

            }
            for (int i = 0; i < 5; i++) {
                ImageView imageView = new ImageView(mContext);
                if (i < rating) {
                    imageView.setImageResource(R.drawable.icon_star_yellow);
                } else {
                    imageView.setImageResource(R.drawable.icon_star_gary);
                }
                questiondetails_layout_diff.addView(imageView);
            }

            /**
             * 是否笔记
             */
            if (mUpdateBean.getmStaticsData().getIs_note() == 0) {
                // Each flag value 0 shows the default icon, and any other value shows the pressed
                // icon.
                noNoteimg();
            } else {
                haveNoteimg();
            }
            /**
             * 是否收藏
             */
            if (mUpdateBean.getmStaticsData().getIs_collection() == 0) {
                noCollectimg();
            } else {
                havaCollectimg();
            }
            /**
             * 是否评论
             */
            if (mUpdateBean.getmStaticsData().getIs_comment() == 0) {
                noCommingimg();
            } else {
                havaCommingimg();
            }
            /**
             * 是否点赞
             */
            if (mUpdateBean.getmStaticsData().getIs_praise() == 0) {
                noParise();
            } else {
                haveParise();
            }
        } else {
            // Without stats every number is a question mark and no stars are drawn. The four icons
            // keep whatever state they had.
            questiondetails_btn_commentNum.setText("?评论");
            tongji_pattern = "统计：本题?人收藏，全部考生作答?次，对?次，正确率?%，本人作答?次，对?次，正确率?%";
            questiondetails_tv_statistics.setText(tongji_pattern);

            /**
             * 难度： 1(很简单)2(简单)3(中等)4(难)5(很难)
             */
            questiondetails_layout_diff.removeAllViews();
            TextView textView = new TextView(mContext);
            textView.setTextSize(12);
            textView.setTextColor(mContext.getResources().getColor(R.color.black));
            textView.setText("难度：?");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = 10;
            textView.setLayoutParams(params);
            questiondetails_layout_diff.addView(textView);
        }

    }

    /*
      获取本题统计数据
  * */
    public void getStaticsData() {
        // Requests statistics with module_type "1". Entries in the reply whose question_id matches
        // this question are attached to the bean, and the display is redrawn. If several entries
        // match, each one redraws in turn and the last one stays. Errors are ignored.
        HttpParams params = new HttpParams();
        params.put("question_id", mUpdateBean.getQuestion_id());
        params.put("module_type", "1");
        HttpManagerService.request(mContext, HttpMethod.POST, "https://api.quizapp.example/question/main/statQuestion", QuestionDataStaticSetListBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//需要主线程显示
                .subscribe(new Observer<QuestionDataStaticSetListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(QuestionDataStaticSetListBean mStatics) {
                        if (mStatics.getCode().equals("200") && mStatics != null && mStatics.getData() != null && mStatics.getData().size() > 0) {
                            for (int i = 0; i < mStatics.getData().size(); i++) {
                                //question_id
                                if ((mStatics.getData().get(i)).getQuestion_id().equals(mUpdateBean.getQuestion_id())) {
                                    // The stats stored here are also the ones that the collection,
                                    // note and comment-list handlers require.
                                    mUpdateBean.setmStaticsData(mStatics.getData().get(i));
                                    initStaticData();
                                }
                            }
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


    //设置笔记状态
    public void noNoteimg() {
        // Each pair of helpers swaps one action button between its default and pressed drawable.
        // initStaticData and the event and click handlers call them whenever a flag changes.
        questiondetails_btn_edit.setImageResource(R.drawable.nimgdefault);
    }

    public void haveNoteimg() {
        questiondetails_btn_edit.setImageResource(R.drawable.nimgpress);
    }

    //设置评论状态
    public void havaCommingimg() {
        questiondetails_btn_centerMsg.setImageResource(R.drawable.comimgpress);
    }

    public void noCommingimg() {
        questiondetails_btn_centerMsg.setImageResource(R.drawable.comimgdefault);
    }

    //设置点赞状态
    public void noParise() {
        questiondetails_btn_zantong.setImageResource(R.drawable.pimgdefault);
    }

    public void haveParise() {
        questiondetails_btn_zantong.setImageResource(R.drawable.pimgpress);
    }

    //设置收藏状态
    public void noCollectimg() {
        questiondetails_btn_collect.setImageResource(R.drawable.cimgdefault);
    }

    public void havaCollectimg() {
        questiondetails_btn_collect.setImageResource(R.drawable.cimgpress);
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Both layout params are read on every event, so the sheet and the spacer stay the same
        // height.
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) view3.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottom_sheet1.getLayoutParams();
        // Masking drops the pointer-index bits, so the action compares cleanly with DOWN and MOVE.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Example: a touch-down at raw Y 800 with the spacer 200 tall gives an offset of
                // 1000.
                mPointerOffset = event.getRawY() + params1.height;
                break;
            case MotionEvent.ACTION_MOVE:
                // Continuing the example: the finger at 700 gives a height of 300. At 1100 the
                // result is -100, which the first max turns into 0, and the next line raises it to
                // the minimum.
                int newHeight = Math.max(0, (int) (mPointerOffset - event.getRawY()));
                //限制下滑的范围(至少等于箭头和竖线的高度)
                newHeight = Math.max(newHeight, abbr.getMeasuredHeight() + modeol.getMeasuredHeight());
                // The sheet and the spacer get the same new height.
                layoutParams.height = newHeight;
                bottom_sheet1.setLayoutParams(layoutParams);
                params1.height = layoutParams.height;
                view3.setLayoutParams(params1);
                break;
            default:
                break;
        }

        // Returning true consumes the gesture, so the handle keeps receiving the MOVE events after
        // DOWN.
        return true;
    }

    @Override
    public void onClick(View v) {
        // Dispatches the clicks registered in initViews. The collection, comment-count and note
        // buttons need the statistics to be loaded and only show a toast until then.
        switch (v.getId()) {
            /**评论**/
            case R.id.btn_comment:
                // Opens the comment editor for this question with module type "1".
                Intent commentIntent = new Intent(getActivity(), PublicCommentActivity.class);
                commentIntent.putExtra("obj_id", "" + mUpdateBean.getQuestion_id());
                commentIntent.putExtra("module_type", "1");
                commentIntent.putExtra("nickName", "写评论");
                startActivity(commentIntent);
                break;
            /**消息**/
            case R.id.questiondetails_btn_centerMsg:
                // Opens the comment list with flag 8, while the praise button below uses flag 9
                // for the same screen.
                Intent centerMsgintent = new Intent(getActivity(), CommentListActivity.class);
                centerMsgintent.putExtra("obj_id", "" + mUpdateBean.getQuestion_id());
                centerMsgintent.putExtra("module_type", "1");
                centerMsgintent.putExtra("flag", 8);
                startActivity(centerMsgintent);
                break;
            /**收藏**/
            case R.id.questiondetails_btn_collect:
                // Stats carry the collection flag and count, so nothing can be toggled before they
                // arrive.
                if (mUpdateBean.getmStaticsData() == null) {
                    AlertToast("原题加载中,请稍后再试！");
                    return;
                }
                // The icon, toast and local count change at once. They are restored if the
                // request fails.
                if (mUpdateBean.getmStaticsData().getIs_collection() == 0) {
                    // Operation 1 collects and 0 uncollects. The count never drops below 0, and
                    // initStaticData then redraws the "collected" count in the statistics text.
                    submitFavorites(1);
                    havaCollectimg();
                    AlertToast("收藏成功！");
                    mUpdateBean.getmStaticsData().setIs_collection(1);
                    mUpdateBean.getmStaticsData().setCollection_count(mUpdateBean.getmStaticsData().getCollection_count() + 1);
                } else {
                    submitFavorites(0);
                    noCollectimg();
                    AlertToast("取消收藏成功！");
                    mUpdateBean.getmStaticsData().setIs_collection(0);
                    if (mUpdateBean.getmStaticsData().getCollection_count() > 0) {
                        mUpdateBean.getmStaticsData().setCollection_count(mUpdateBean.getmStaticsData().getCollection_count() - 1);
                    }
                }
                initStaticData();
                break;

            /**统计跳转到评论列表页面**/
            case R.id.questiondetails_btn_commentNum:
                // The comment list needs to know whether the user has already commented and
                // praised, which is read from the stats.
                if (mUpdateBean.getmStaticsData() == null) {
                    AlertToast("原题加载中,请稍后再试！");
                    return;
                }
                Intent commentListintent = new Intent(getActivity(), CommentListActivity.class);
                commentListintent.putExtra("obj_id", "" + mUpdateBean.getQuestion_id());
                commentListintent.putExtra("module_type", "1");
                if (mUpdateBean.getmStaticsData().getIs_comment() == 1) {
                    commentListintent.putExtra("havecomment", true);
                } else {
                    commentListintent.putExtra("havecomment", false);
                }
                if (mUpdateBean.getmStaticsData().getIs_praise() == 1) {
                    commentListintent.putExtra("haveparsecomment", true);
                } else {
                    commentListintent.putExtra("haveparsecomment", false);
                }
                // Flag 1 tells the comment list it was opened from the comment count.
                commentListintent.putExtra("flag", 1);
                startActivity(commentListintent);
                break;

            /**笔记**/
            case R.id.questiondetails_btn_edit:
                if (mUpdateBean.getmStaticsData() == null) {
                    AlertToast("原题加载中,请稍后再试！");
                    return;
                }
                // With no note saved, the editor opens empty. Otherwise the saved note is fetched
                // and shown first.
                if (mUpdateBean.getmStaticsData().getIs_note() == 0) {
                    Intent i = new Intent(mContext, NoteNewActivity.class);
                    i.putExtra("question_id", mUpdateBean.getQuestion_id());
                    i.putExtra("notestr", "");
                    i.putExtra("noteStatus", mUpdateBean.getmStaticsData().getIs_note() + "");
                    startActivity(i);
                } else {
                    getNoteData();
                }
                break;
            /**点赞**/
            case R.id.questiondetails_btn_zantong:
                // Opens the comment list with flag 9.
                Intent zanintent = new Intent(getActivity(), CommentListActivity.class);
                zanintent.putExtra("obj_id", "" + mUpdateBean.getQuestion_id());
                zanintent.putExtra("module_type", "1");
                zanintent.putExtra("flag", 9);
                startActivity(zanintent);
                break;

            /**题目纠错**/
            case R.id.tv_correction:
                // Opens the correction screen with this question's id.
                Intent errorIntent = new Intent(getActivity(), ErrorCorrectionActivity.class);
                errorIntent.putExtra("question_id", "" + mUpdateBean.getQuestion_id());
                startActivity(errorIntent);
                break;
        }
    }


    //接收笔记保存/清除事件
    @Subscribe(threadMode = ThreadMode.MAIN)//订阅事件
    public void onEventMainThread(String onEveStr) {
        // Handles note save and clear events for this question only; events for other ids fall
        // through both checks. The stats must already be attached, since the flag is written into
        // them.
        if (onEveStr.equals("notesave" + mUpdateBean.getQuestion_id())) {
            mUpdateBean.getmStaticsData().setIs_note(1);
            haveNoteimg();
        }
        if (onEveStr.equals("noteclear" + mUpdateBean.getQuestion_id())) {
            mUpdateBean.getmStaticsData().setIs_note(0);
            noNoteimg();
        }
    }

    /**
     * 提交收藏
     */
    private void submitFavorites(final int type) {
        // Posts the collection change. A successful reply is ignored. On error the change made in
        // onClick is reversed and the user is told the operation failed.
        HttpParams params = new HttpParams();
        params.put("question_id", mUpdateBean.getQuestion_id());
        params.put("operation", type + "");
        HttpManagerService.request(mContext, HttpMethod.POST, "https://api.quizapp.example/question/main/collection", String.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//需要主线程显示
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If the stats are gone there is nothing to reverse.
                        if (mUpdateBean.getmStaticsData() == null) {
                            return;
                        }
                        // Type 1 is undone by clearing the flag and lowering the count, never
                        // below 0. Type 0 is undone by setting the flag and raising the count.
                        if (type == 1) {
                            mUpdateBean.getmStaticsData().setIs_collection(0);
                            if (mUpdateBean.getmStaticsData().getCollection_count() > 0) {
                                mUpdateBean.getmStaticsData().setCollection_count(mUpdateBean.getmStaticsData().getCollection_count() - 1);
                            }
                            noCollectimg();
                        } else {
                            mUpdateBean.getmStaticsData().setIs_collection(1);
                            mUpdateBean.getmStaticsData().setCollection_count(mUpdateBean.getmStaticsData().getCollection_count() + 1);
                            havaCollectimg();
                        }
                        // Redraws so the statistics text shows the restored count.
                        initStaticData();
                        ToastUtil.toastShortMessage("操作失败，请检查网络后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //网络请求获取笔记数据
    public void getNoteData() {
        // Fetches the saved note for this question with module_type "1". Request errors are
        // ignored.
        HttpParams params = new HttpParams();
        params.put("module_type", "1");
        params.put("question_id", "" + mUpdateBean.getQuestion_id());
        HttpManagerService.request(mContext, HttpMethod.POST, "https://api.quizapp.example/question/main/getNote", NoteBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//需要主线程显示
                .subscribe(new Observer<NoteBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(final NoteBean mNoteBean) {
                        // The server message is shown whatever the code.
                        ToastUtil.toastShortMessage(mNoteBean.getMessage());
                        if (mNoteBean.getCode().equals("200")) {
                            // On code "200" the note content is shown in a pop-up that does not
                            // move up for the keyboard.
                            final NotePopWindow mNotePopWindow = new NotePopWindow(getActivity(), mNoteBean.getData().getContent());
                            new XPopup.Builder(getActivity()).moveUpToKeyboard(false).asCustom(mNotePopWindow).show();
                            // The pop-up's action opens the editor prefilled with the fetched
                            // content and the current note status.
                            mNotePopWindow.setmNoteListener(new NoteListener() {
                                @Override
                                public void onDoClick() {
                                    Intent i = new Intent(mContext, NoteNewActivity.class);
                                    i.putExtra("question_id", mUpdateBean.getQuestion_id());
                                    i.putExtra("notestr", mNoteBean.getData().getContent());
                                    i.putExtra("noteStatus", mUpdateBean.getmStaticsData().getIs_note() + "");
                                    startActivity(i);
                                }
                            });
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

}
