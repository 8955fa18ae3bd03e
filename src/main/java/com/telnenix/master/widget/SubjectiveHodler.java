/*
 * Builds one card for a multi-part subjective question. The constructor stores a
 * QuestionBean.DataBean and inflates the layout, then fills the headers and calls putDataView.
 * That sets the answer area and float button visibility and builds a sub-question list, a tab
 * strip and a ViewPager of SplitViewFragment pages, one per minor topic. Tabs and pages share
 * mTitleList and listviewpage. The page listener writes the selected index into positio, which
 * initColor reads to tint the indicator by that sub-question's answer state. Dragging abbr resizes
 * bottom_sheet1 and view3 together, and the float button opens ComposeAnsActivity.
 */
package com.telnenix.master.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.google.gson.Gson;
import com.telnenix.master.R;
import com.telnenix.master.activity.Subjective.ComposeAnsActivity;
import com.telnenix.master.activity.Subjective.fragment.SplitViewFragment;
import com.telnenix.master.base.BaseViewPagerAdapter;
import com.telnenix.master.bean.QuestionBean;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.recyclerview.adapter.base.CommAdapter;
import com.telnenix.master.utils.recyclerview.adapter.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnTouchListener so the instance itself handles drags on the abbr view, which
 * initViews registers.
 */
public class SubjectiveHodler extends RelativeLayout implements View.OnTouchListener {
    private TextView currenttxt;

    private TextView questiontype;
    private TextView questiondetails_tv_title_gufen;
    public View view3;

    private TextView questiondetails_tv_childTitle;
    public CommonNavigator mCommonNavigator;

    /**
     * Starts empty so the navigator count is 0 when the bean has no minor topics; getSplitData
     * replaces it with one title per minor topic.
     */
    public String[] mTitleList = new String[]{};
    public Context mContext;
    public MagicIndicator magicIndicator;
    public LinePagerIndicator mIPagerIndicator;
    public WrapContentHeightViewPager mQuestionViewpager;
    public BaseViewPagerAdapter mBaseView;
    /**
     * Index of the selected pager page, written in onPageSelected and read by initColor to pick
     * the minor topic; it stays 0 until the first page change.
     */
    public int positio;
    /**
     * Stays null when the bean has no minor topics, and is then passed to BaseViewPagerAdapter as
     * null.
     */
    public List<BaseViewPagerAdapter.PagerInfo> listviewpage;
    public FragmentManager mFragmentManager;
    private QuestionBean.DataBean mUpdateBean;
    private RelativeLayout bottom_sheet1;
    private LinearLayout lineview, linansData;
    private ImageView floatButton, abbr;
    public NestedListView listview;
    private String total;
    private String examid;
    public MyScrollView myscorllview;
    /**
     * Colour last chosen by initColor, starting as the unanswered colour.
     */
    public int defcolor;


    /**
     * All arguments are stored before inflating because initViews reads mUpdateBean, total and
     * examid at once; inflating with this as root makes the layout's views children of this
     * layout.
     */
    public SubjectiveHodler(Context context, QuestionBean.DataBean data, String total, String examid, FragmentManager fragmentManager) {
        super(context);
        this.mContext = context;
        this.mUpdateBean = data;
        this.total = total;
        this.examid = examid;
        this.mFragmentManager = fragmentManager;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_subject_item, this);
        initViews(view);
    }


    /**
     * The float button is made visible here, but initDoAndNoDo, run through putDataView a few
     * lines later, may hide it again.
     */
    protected void initViews(View view) {
        lineview = view.findViewById(R.id.lineview);
        floatButton = view.findViewById(R.id.floatButton);
        floatButton.setVisibility(VISIBLE);
        myscorllview = view.findViewById(R.id.myscorllview);
        linansData = view.findViewById(R.id.linansData);
        bottom_sheet1 = view.findViewById(R.id.bottom_sheet1);
        magicIndicator = view.findViewById(R.id.magic_indicator);
        mQuestionViewpager = view.findViewById(R.id.viewpager);
        questiondetails_tv_title_gufen = view.findViewById(R.id.questiondetails_tv_title_gufen);
        listview = view.findViewById(R.id.listview);
        questiontype = view.findViewById(R.id.questiontype);

        currenttxt = view.findViewById(R.id.currenttxt);
        view3 = view.findViewById(R.id.view3);

        questiondetails_tv_childTitle = view.findViewById(R.id.questiondetails_tv_childTitle);
        abbr = view.findViewById(R.id.abbr);
        abbr.setOnTouchListener(this);
        questiontype.setText("分析题");
        // Shows position out of total, e.g. sort number 3 and total "10" give "3/10".
        currenttxt.setText(mUpdateBean.getSort_num() + "/" + total);
        // E.g. number 5 and title T give "5.T".
        questiondetails_tv_childTitle.setText(mUpdateBean.getNumber() + "." + mUpdateBean.getTitle());
        questiondetails_tv_title_gufen.setText(mUpdateBean.getQuestion_type());
        defcolor = getContext().getResources().getColor(R.color.indicatorselectcolor);
        putDataView();
        floatButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // Extras are built by concatenating with an empty string, so a null field arrives
                // as the text "null". counts carries the header text such as "3/10".
                Intent i = new Intent(getContext(), ComposeAnsActivity.class);
                i.putExtra("title", "" + mUpdateBean.getTitle());
                i.putExtra("ans", (Serializable) mUpdateBean.getMinor_topic());
                i.putExtra("counts", "" + currenttxt.getText().toString());
                i.putExtra("question_id", "" + mUpdateBean.getQuestion_id());
                i.putExtra("examid", "" + examid);
                i.putExtra("titleimg", "" + mUpdateBean.getTitle_img());
                i.putExtra("tihao", "" + mUpdateBean.getNumber());
                i.putExtra("flag", 1);
                // NEW_TASK lets startActivity run when the view's context is not an Activity.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(i);
            }
        });
    }


    /**
     * Runs the visibility pass before building the pager; each call builds a new navigator and
     * adapter and adds another page listener.
     */
    public void putDataView() {
        initDoAndNoDo();
        getSplitData();
    }

    /**
     * An empty owner answer hides the answer block and leaves the float button as it was.
     * Otherwise the block shows and the button hides only when getSubmitAns is 1. lineview ends
     * hidden on every path. getOwnerAnswer must not be null, since equals is called on it.
     */
    public void initDoAndNoDo() {
        lineview.setVisibility(View.GONE);
        if (mUpdateBean.getOwnerAnswer().equals("")) {
            lineview.setVisibility(View.GONE);
            linansData.setVisibility(View.GONE);
        } else {
            linansData.setVisibility(View.VISIBLE);
            if (mUpdateBean.getSubmitAns() == 1) {
                floatButton.setVisibility(View.GONE);
            } else {
                floatButton.setVisibility(View.VISIBLE);
            }
        }
    }

    public void getSplitData() {
        // Pages are built only for at least one minor topic; otherwise listviewpage stays null and
        // mTitleList keeps its earlier value.
        if (mUpdateBean.getMinor_topic() != null && mUpdateBean.getMinor_topic().size() > 0) {
            listviewpage = new ArrayList<>();
            mTitleList = new String[mUpdateBean.getMinor_topic().size()];
            CommAdapter<QuestionBean.DataBean.MinorTopic> adapter = new CommAdapter<QuestionBean.DataBean.MinorTopic>(mUpdateBean.getMinor_topic(), getContext(), R.layout.item_ans) {
                @Override
                protected void convert(ViewHolder vHolder, QuestionBean.DataBean.MinorTopic minorTopic, int position) {
                    // Each row shows the topic title in an EditText and loads the topic image with
                    // Glide only for a non-null, non-empty URL, hiding the image view otherwise.
                    EditText edit = vHolder.getView(R.id.ansid);
                    ImageView imageView = vHolder.getView(R.id.img);

                    edit.setText(minorTopic.getTitle());
                    if (minorTopic != null && minorTopic.getTitle_img() != null && !minorTopic.getTitle_img().equals("")) {
                        imageView.setVisibility(VISIBLE);
                        Glide.with(getContext()).load(minorTopic.getTitle_img()).into(imageView);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                }
            };
            listview.setAdapter(adapter);
            for (int i = 0; i < mUpdateBean.getMinor_topic().size(); i++) {
                // Labels are numbered from 1, so index 0 gets the label with 1.
                mTitleList[i] = "第" + (i + 1) + "问";
                //添加fragment
                Bundle b = new Bundle();
                // Each page bundle carries its own minor topic as JSON, the whole topic list as
                // JSON, and the fields shared by the question.
                b.putString("model", new Gson().toJson(mUpdateBean.getMinor_topic().get(i)).toString());
                b.putString("models", new Gson().toJson(mUpdateBean.getMinor_topic()).toString());
                b.putString("question_id", mUpdateBean.getQuestion_id());
                b.putString("exam_id", examid);
                b.putString("titleimg", "" + mUpdateBean.getTitle_img());
                b.putString("tihao", "" + mUpdateBean.getNumber());
                b.putInt("submitans", mUpdateBean.getSubmitAns());
                // Title i and page i come from the same index, so tab order and page order match.
                listviewpage.add(new BaseViewPagerAdapter.PagerInfo(mTitleList[i], SplitViewFragment.class, b));
            }

        }
        mCommonNavigator = new CommonNavigator(getContext());
        mCommonNavigator.setScrollPivotX(0.65f);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null title array; an empty array gives no tabs.
                return mTitleList == null ? 0 : mTitleList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab gets a 10 dp left margin and a 20 dp right margin, converted to pixels.
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearParams.leftMargin = CommonUtil.dip2px(getContext(), 10);
                linearParams.rightMargin = CommonUtil.dip2px(getContext(), 20);
                SimplePagerTitleView clipPagerTitleView = new ScaleTransitionPagerTitleView(context);
                clipPagerTitleView.setText(mTitleList[index]);
                clipPagerTitleView.setLayoutParams(linearParams);
                clipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_normal_size));
                clipPagerTitleView.setNormalColor(getContext().getResources().getColor(R.color.indicatornormalcolor));
                clipPagerTitleView.setSelectedColor(getContext().getResources().getColor(R.color.indicatornormalcolor));
                clipPagerTitleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pager to that index; the page listener then
                        // updates positio and the indicator colour.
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
                // Keeps the indicator so onPageSelected can recolour it later; initColor runs now
                // to set the colour for the page at positio.
                mIPagerIndicator = indicator;
                initColor(indicator);
                return indicator;
            }
        });
        magicIndicator.setNavigator(mCommonNavigator);
        // listviewpage may be null here when there are no minor topics.
        mBaseView = new BaseViewPagerAdapter(getContext(), mFragmentManager, listviewpage);
        mQuestionViewpager.setAdapter(mBaseView);
        // Keeps one page on each side of the current page alive.
        mQuestionViewpager.setOffscreenPageLimit(1);
        mQuestionViewpager.setCurrentItem(0);
        mQuestionViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // positio must be set before initColor, which reads it to find the topic.
                positio = position;
                initColor(mIPagerIndicator);
                initDoAndNoDo();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Binds the indicator so it follows the pager's scrolling and selection.
        ViewPagerHelper.bind(magicIndicator, mQuestionViewpager);

    }


    /**
     * Returns early when there are no minor topics, so get(positio) is never called on an empty
     * list. Otherwise uses the topic at positio: is_answer 0 gives the select colour, isRight 1
     * green, isRight 0 red, and any other isRight leaves the colour unchanged. defcolor gets the
     * same colour.
     */
    public void initColor(LinePagerIndicator mIPagerIndicator) {
        if (mUpdateBean.getMinor_topic() == null || mUpdateBean.getMinor_topic().isEmpty()) {
            return;
        }
        if (mUpdateBean.getMinor_topic().get(positio).getIs_answer() == 0) {
            mIPagerIndicator.setColors(getContext().getResources().getColor((R.color.indicatorselectcolor)));
            defcolor = getContext().getResources().getColor((R.color.indicatorselectcolor));
        } else if (mUpdateBean.getMinor_topic().get(positio).getIsRight() == 1) {
            mIPagerIndicator.setColors(getContext().getResources().getColor((R.color.question_green_color)));
            defcolor = getContext().getResources().getColor((R.color.question_green_color));
        } else if (mUpdateBean.getMinor_topic().get(positio).getIsRight() == 0) {
            mIPagerIndicator.setColors(getContext().getResources().getColor((R.color.question_red_color)));
            defcolor = getContext().getResources().getColor((R.color.question_red_color));
        }
    }


    /**
     * Raw Y at touch-down plus view3's height then, so each move's height is that start height
     * plus the upward drag distance.
     */
    private float mPointerOffset;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) view3.getLayoutParams();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottom_sheet1.getLayoutParams();
        int action = event.getAction();
        // Masking drops the pointer index bits so multi-touch events still match ACTION_DOWN and
        // ACTION_MOVE.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // E.g. down at raw Y 800 with view3 200 high stores 1000.
                mPointerOffset = event.getRawY() + params1.height;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving up to raw Y 700 gives 1000 − 700 = 300; the height is clamped at 0 and
                // then at the handle's measured height, so the sheet never gets shorter than the
                // handle.
                int newHeight = Math.max(0, (int) (mPointerOffset - event.getRawY()));
                newHeight = Math.max(newHeight, abbr.getMeasuredHeight());
                params.height = newHeight;
                bottom_sheet1.setLayoutParams(params);
                // view3 copies the sheet height so both stay the same size.
                params1.height = params.height;
                view3.setLayoutParams(params1);
                break;
            default:
                break;
        }
        // Returning true consumes the gesture, so later MOVE events keep coming to this listener.
        return true;
    }
}
