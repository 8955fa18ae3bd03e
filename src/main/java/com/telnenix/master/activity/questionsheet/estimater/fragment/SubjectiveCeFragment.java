/*
 * Shows one analysis-type exam question together with its sub-questions. It reads a serialized
 * question bean and a few strings from the fragment arguments, then renders a "number/total"
 * header, the title, an optional title image, a list of sub-questions, and a tabbed pager with one
 * page per sub-question. The fragment registers with an activity-scoped event bus in initViews and
 * unregisters in onDestroy. When an event keyed to this question's id arrives, it merges the
 * submitted content into the bean and rebuilds the pages. The selected page index is shared
 * between the pager listener and initColor, which colors the tab indicator by answer state, and a
 * drag handle resizes a bottom sheet and a spacer view together.
 */
package com.telnenix.master.activity.questionsheet.estimater.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.telnenix.master.R;
import com.telnenix.master.activity.Subjective.ComposeAnsActivity;
import com.telnenix.master.activity.Subjective.fragment.SplitViewFragment;
import com.telnenix.master.base.BaseFragment;
import com.telnenix.master.base.BaseViewPagerAdapter;
import com.telnenix.master.base.ViewHolder;
import com.telnenix.master.bean.QuestionBean;
import com.telnenix.master.event.EventThing;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.recyclerview.adapter.base.CommAdapter;
import com.telnenix.master.widget.MyScrollView;
import com.telnenix.master.widget.NestedListView;
import com.telnenix.master.widget.WrapContentHeightViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubjectiveCeFragment extends BaseFragment implements View.OnTouchListener {
    /**
     * The question being displayed. It is read once from the arguments and later mutated in place
     * by the event handler, so every rebuild reads the updated values.
     */
    private QuestionBean.DataBean mUpdateBean;
    private TextView questiondetails_tv_title_gufen, currenttxt, questiontype;
    public MagicIndicator magicIndicator;
    public WrapContentHeightViewPager mQuestionViewpager;
    public BaseViewPagerAdapter mBaseView;
    public CommonNavigator mCommonNavigator;
    public LinePagerIndicator mIPagerIndicator;

    /**
     * Starts as an empty array rather than null, so the navigator's getCount returns 0 when the
     * question has no sub-questions.
     */
    public String[] mTitleList = new String[0];
    /**
     * Stays null when there are no sub-questions and is handed to the pager adapter as it is.
     */
    public List<BaseViewPagerAdapter.PagerInfo> listviewpage;

    public NestedListView listview;

    private RelativeLayout bottom_sheet1;
    private ImageView abbr, titleimg;
    private LinearLayout linansData, modeol, lineview;
    public MyScrollView myscorllview;

    /**
     * positio is the selected page index: onPageSelected writes it and initColor reads it.
     * defcolor mirrors the last color applied to the indicator.
     */
    public int positio, defcolor;
    private String total;
    public View view3;
    private TextView questiondetails_tv_childTitle;
    private ImageView floatButton;

    /**
     * Raw Y at touch-down plus the spacer's height at that moment, so on each move the new height
     * is the starting height plus the distance dragged upward.
     */
    private float mPointerOffset;
    private String examid;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_subject_item;
    }

    @Override
    protected void initViews(com.telnenix.master.base.ViewHolder holder, View mContentView) {
        // Registering here must be paired with the unregister in onDestroy, so events reach this
        // fragment for its whole lifetime.
        EventBusActivityScope.getDefault(getActivity()).register(this);
        // The arguments must carry a "questionBean" entry; nearly every later step dereferences
        // this bean.
        mUpdateBean = (QuestionBean.DataBean) getArguments().getSerializable("questionBean");

        total = getArguments().getString("total");
        examid = getArguments().getString("exam_id");
        modeol = holder.get(R.id.modeol);
        titleimg = holder.get(R.id.titleimg);
        lineview = holder.get(R.id.lineview);
        floatButton = holder.get(R.id.floatButton);
        // Visible by default; initDoAndNoDo may hide it once the answer has been submitted.
        floatButton.setVisibility(View.VISIBLE);
        myscorllview = holder.get(R.id.myscorllview);
        linansData = holder.get(R.id.linansData);
        bottom_sheet1 = holder.get(R.id.bottom_sheet1);
        magicIndicator = holder.get(R.id.magic_indicator);
        mQuestionViewpager = holder.get(R.id.viewpager);
        questiondetails_tv_title_gufen = holder.get(R.id.questiondetails_tv_title_gufen);

        listview = holder.get(R.id.listview);

        questiontype = holder.get(R.id.questiontype);
        currenttxt = holder.get(R.id.currenttxt);

        view3 = holder.get(R.id.view3);
        questiondetails_tv_childTitle = holder.get(R.id.questiondetails_tv_childTitle);
        abbr = holder.get(R.id.abbr);
        abbr.setOnTouchListener(this);
        questiontype.setText("分析题");

        // Any exception here leaves currenttxt unchanged. For example, number "3" and total "10"
        // give "3/10": characters 0..1 get a 20dp size, and characters 2..4 ("10") get the gray
        // color.
        try {
            ColorStateList redColors = getActivity().getResources().getColorStateList(R.color.font_gray);
            SpannableStringBuilder spannableString = new SpannableStringBuilder(mUpdateBean.getNumber() + "/" + total);
            // The text size argument of TextAppearanceSpan is in pixels, so the dip value is
            // converted first.
            TextAppearanceSpan span2 = new TextAppearanceSpan(null, 0, CommonUtil.dip2px(getActivity(), 20), null, null);
            spannableString.setSpan(span2, 0, mUpdateBean.getNumber().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            TextAppearanceSpan span = new TextAppearanceSpan(null, 0, 0, redColors, null);
            spannableString.setSpan(span, (mUpdateBean.getNumber() + "/").length(), (mUpdateBean.getNumber() + "/" + total).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            currenttxt.setText(spannableString);
        } catch (Exception e) {

        }
        questiondetails_tv_childTitle.setText(mUpdateBean.getNumber() + "." + mUpdateBean.getTitle());
        questiondetails_tv_title_gufen.setText(mUpdateBean.getQuestion_type());
        defcolor = getContext().getResources().getColor(R.color.indicatorselectcolor);

        // Must run after currenttxt is filled, because getSplitData copies currenttxt's text into
        // every page's arguments.
        putDataView();

        // The image view is shown only when the URL is non-null and non-empty; otherwise it is set
        // to GONE in both else branches.
        if (mUpdateBean != null && mUpdateBean.getTitle_img() != null) {
            if (!mUpdateBean.getTitle_img().equals("")) {
                titleimg.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).asBitmap().load(mUpdateBean.getTitle_img()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Fits the image to the screen width minus padding and scales the height
                        // proportionally. For example, a 1000x2000 bitmap with w = 720 gives h =
                        // 2000 * 720 / 1000 = 1440; any h above 4096 is replaced with 4090.
                        int w = CommonUtil.getScreenWidth(getActivity())
                                - titleimg.getPaddingLeft() - titleimg.getPaddingRight();
                        int h = resource.getHeight() * w / resource.getWidth();
                        if (h > 4096) {
                            h = 4090;
                        }
                        // The GIF check is a case-insensitive suffix test. A GIF is loaded again
                        // from its URL as a GIF, because the asBitmap request above delivers only
                        // a still bitmap.
                        if (mUpdateBean.getTitle_img().toUpperCase().endsWith(".GIF")) {
                            Glide.with(mContext)
                                    .asGif()
                                    .load(mUpdateBean.getTitle_img())
                                    .override(w, h)
                                    .into(titleimg);
                        } else {
                            // Non-GIF images reuse the bitmap that has already been decoded
                            // instead of fetching the URL again.
                            Glide.with(mContext)
                                    .load(resource)
                                    .override(w, h)
                                    .optionalCenterCrop()
                                    .into(titleimg);
                        }
                    }
                });
                titleimg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommonUtil.showImag(getActivity(), titleimg, mUpdateBean.getTitle_img());
                    }
                });
            } else {
                titleimg.setVisibility(View.GONE);
            }
        } else {
            titleimg.setVisibility(View.GONE);
        }

        // Opens the compose screen with this question's data. "counts" carries the displayed
        // "n/total" text, and the sub-question list is passed as a Serializable extra.
        floatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), ComposeAnsActivity.class);
                i.putExtra("title", "" + mUpdateBean.getTitle());
                i.putExtra("ans", (Serializable) mUpdateBean.getMinor_topic());
                i.putExtra("counts", "" + currenttxt.getText().toString());
                i.putExtra("question_id", "" + mUpdateBean.getQuestion_id());
                i.putExtra("examid", "" + examid);
                i.putExtra("titleimg", "" + mUpdateBean.getTitle_img());
                i.putExtra("tihao", "" + mUpdateBean.getNumber());
                i.putExtra("flag", 1);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(i);
            }
        });

    }

    /**
     * Visibility is set first, then the pages and tabs are built.
     */
    public void putDataView() {
        initDoAndNoDo();
        getSplitData();
    }

    /**
     * Fills the sub-question list and builds the sub-question pages and tabs.
     */
    public void getSplitData() {
        // Pages and titles are built only when sub-questions exist. Otherwise mTitleList keeps its
        // current value (empty at first) and listviewpage stays null.
        if (mUpdateBean.getMinor_topic() != null && mUpdateBean.getMinor_topic().size() > 0) {
            listviewpage = new ArrayList<>();
            mTitleList = new String[mUpdateBean.getMinor_topic().size()];
            // Each row shows a sub-question's title in an EditText and shows its image only when
            // the image URL is non-empty.
            CommAdapter<QuestionBean.DataBean.MinorTopic> adapter = new CommAdapter<QuestionBean.DataBean.MinorTopic>(mUpdateBean.getMinor_topic(), getContext(), R.layout.item_ans) {

                @Override
                protected void convert(com.telnenix.master.utils.recyclerview.adapter.base.ViewHolder vHolder, QuestionBean.DataBean.MinorTopic minorTopic, int position) {
                    EditText edit = vHolder.getView(R.id.ansid);
                    ImageView imageView = vHolder.getView(R.id.img);
                    edit.setText(minorTopic.getTitle());
                    if (minorTopic != null && minorTopic.getTitle_img() != null && !minorTopic.getTitle_img().equals("")) {
                        imageView.setVisibility(View.VISIBLE);
                        Glide.with(SubjectiveCeFragment.this.getContext()).load(minorTopic.getTitle_img()).into(imageView);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                }
            };
            listview.setAdapter(adapter);
            // Each page gets a title "第n问" with n starting at 1. Its bundle holds its own
            // sub-question as JSON, the full list as JSON, and the shared question fields such as
            // id, exam id, number and submit state.
            for (int i = 0; i < mUpdateBean.getMinor_topic().size(); i++) {
                mTitleList[i] = "第" + (i + 1) + "问";
                Bundle b = new Bundle();
                b.putString("model", new Gson().toJson(mUpdateBean.getMinor_topic().get(i)).toString());
                b.putString("models", new Gson().toJson(mUpdateBean.getMinor_topic()).toString());
                b.putString("question_id", mUpdateBean.getQuestion_id());
                b.putString("title", "" + mUpdateBean.getTitle());
                b.putString("currenttxt", "" + currenttxt.getText().toString());
                b.putString("exam_id", this.examid);
                b.putString("titleimg", mUpdateBean.getTitle_img() + "");
                b.putString("tihao", mUpdateBean.getNumber() + "");
                b.putInt("submitans", mUpdateBean.getSubmitAns());

                listviewpage.add(new BaseViewPagerAdapter.PagerInfo(mTitleList[i], SplitViewFragment.class, b));

            }
        }
        // The navigator is built even when there are no pages, in which case getCount is 0.
        mCommonNavigator = new CommonNavigator(getContext());
        mCommonNavigator.setScrollPivotX(0.65f);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleList == null ? 0 : mTitleList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = CommonUtil.dip2px(getContext(), 10);
                params.rightMargin = CommonUtil.dip2px(getContext(), 20);
                ScaleTransitionPagerTitleView clipPagerTitleView = new ScaleTransitionPagerTitleView(context);
                clipPagerTitleView.setText(mTitleList[index]);
                clipPagerTitleView.setLayoutParams(params);
                clipPagerTitleView.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.text_normal_size));
                clipPagerTitleView.setNormalColor(getContext().getResources().getColor(R.color.indicatornormalcolor));
                clipPagerTitleView.setSelectedColor(getContext().getResources().getColor(R.color.indicatornormalcolor));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                mIPagerIndicator = indicator;
                initColor(indicator);
                return indicator;
            }
        });

        magicIndicator.setNavigator(mCommonNavigator);
        mBaseView = new BaseViewPagerAdapter(getContext(), getChildFragmentManager(), listviewpage);
        mQuestionViewpager.setAdapter(mBaseView);
        // Keeps one page on each side of the current page alive in the pager.
        mQuestionViewpager.setOffscreenPageLimit(1);
        mQuestionViewpager.setCurrentItem(0);
        mQuestionViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // positio must be set before initColor, which reads it to pick the color.
                positio = position;
                initColor(mIPagerIndicator);
                initDoAndNoDo();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Links the indicator to the pager so the tabs follow swipes and scroll offsets.
        ViewPagerHelper.bind(magicIndicator, mQuestionViewpager);

    }

    /**
     * Returns early when there are no sub-questions or positio is out of range. Otherwise:
     * is_answer 0 selects the default color; when answered, isRight 1 selects green and 0 selects
     * red. Any other isRight value leaves both the indicator and defcolor unchanged.
     */
    public void initColor(LinePagerIndicator mIPagerIndicator) {
        if (mUpdateBean.getMinor_topic() == null || positio >= mUpdateBean.getMinor_topic().size()) {
            return;
        }
        if (mUpdateBean.getMinor_topic().get(positio).getIs_answer() == 0) {
            mIPagerIndicator.setColors(getContext().getResources().getColor(R.color.indicatorselectcolor));
            defcolor = getContext().getResources().getColor(R.color.indicatorselectcolor);
        } else {
            if (mUpdateBean.getMinor_topic().get(positio).getIsRight() == 1) {
                mIPagerIndicator.setColors(getContext().getResources().getColor(R.color.question_green_color));
                defcolor = getContext().getResources().getColor(R.color.question_green_color);
            } else if (mUpdateBean.getMinor_topic().get(positio).getIsRight() == 0) {
                mIPagerIndicator.setColors(getContext().getResources().getColor(R.color.question_red_color));
                defcolor = getContext().getResources().getColor(R.color.question_red_color);
            }

        }

    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The casts assume that view3 sits in a LinearLayout and bottom_sheet1 in a
        // RelativeLayout.
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) view3.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottom_sheet1.getLayoutParams();
        // Masking removes the pointer index bits, so multi-touch actions match the cases below.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // For example, a touch-down at rawY 800 with a spacer height of 300 gives an
                // offset of 1100.
                mPointerOffset = event.getRawY() + params1.height;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // Continuing the example, a move to rawY 700 gives 1100 - 700 = 400. The result is
                // then raised to at least the handle's measured height plus 100dp, so the sheet
                // can never collapse below the handle.
                int newHeight = Math.max(0, (int) (mPointerOffset - event.getRawY()));
                newHeight = Math.max(newHeight, abbr.getMeasuredHeight() + CommonUtil.dip2px(getActivity(), 100));
                layoutParams.height = newHeight;
                bottom_sheet1.setLayoutParams(layoutParams);
                // The spacer always takes the same height as the sheet.
                params1.height = layoutParams.height;
                view3.setLayoutParams(params1);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // Returning true consumes every event, so the whole gesture keeps reaching this listener.
        return true;
    }

    /**
     * lineview and modeol are always hidden. An empty own answer hides the answer block and leaves
     * floatButton as it was. A non-empty answer shows the block, and floatButton is hidden only
     * when submitAns is 1.
     */
    public void initDoAndNoDo() {
        lineview.setVisibility(View.GONE);
        modeol.setVisibility(View.GONE);

        // Relies on getOwnerAnswer returning non-null, since equals is called on it directly.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initViews.
        EventBusActivityScope.getDefault(getActivity()).unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventThing<QuestionBean.DataBean.MinorTopic> dataBean) {
        // Only events named "examsubmitAns" followed by this question's id are handled; all others
        // are ignored.
        if (dataBean.getOnEventStr().equals("examsubmitAns" + mUpdateBean.getQuestion_id())) {
            // Setting a non-empty own answer and submitAns 1 makes initDoAndNoDo show the answer
            // block and hide floatButton.
            mUpdateBean.setOwnerAnswer("2");
            mUpdateBean.setSubmitAns(1);
            // Copies content and images onto the bean's sub-questions by matching id. Event
            // entries with no matching id are skipped, and every bean entry with a matching id is
            // updated.
            if (dataBean.getOnEventMessage() != null && dataBean.getOnEventMessage().size() > 0) {
                for (int i = 0; i < dataBean.getOnEventMessage().size(); i++) {
                    for (int j = 0; j < mUpdateBean.getMinor_topic().size(); j++) {
                        if (dataBean.getOnEventMessage().get(i).getId().equals(mUpdateBean.getMinor_topic().get(j).getId())) {
                            mUpdateBean.getMinor_topic().get(j).setContent(dataBean.getOnEventMessage().get(i).getContent());
                            mUpdateBean.getMinor_topic().get(j).setImgs(dataBean.getOnEventMessage().get(i).getImgs());
                        }
                    }
                }
                // Pages are rebuilt from the event's list rather than the bean's, so the page
                // count equals the event list size, and each bundle now carries submitans 1.
                List<BaseViewPagerAdapter.PagerInfo> listviewp = new ArrayList<>();
                mTitleList = new String[dataBean.getOnEventMessage().size()];
                for (int i = 0; i < dataBean.getOnEventMessage().size(); i++) {
                    mTitleList[i] = "第" + (i + 1) + "问";
                    Bundle b = new Bundle();
                    b.putString("model", new Gson().toJson(dataBean.getOnEventMessage().get(i)).toString());
                    b.putString("models", new Gson().toJson(dataBean.getOnEventMessage()).toString());
                    b.putString("question_id", mUpdateBean.getQuestion_id());
                    b.putString("title", "" + mUpdateBean.getTitle());
                    b.putString("currenttxt", "" + currenttxt.getText().toString());
                    b.putString("exam_id", "" + examid);
                    b.putString("titleimg", mUpdateBean.getTitle_img() + "");
                    b.putString("tihao", mUpdateBean.getNumber() + "");
                    b.putInt("submitans", mUpdateBean.getSubmitAns());
                    listviewp.add(new BaseViewPagerAdapter.PagerInfo(mTitleList[i], SplitViewFragment.class, b));
                }
                // The navigator reads the new mTitleList and the adapter receives the new pages;
                // both refreshes are needed for the tabs and pages to stay in step.
                mCommonNavigator.notifyDataSetChanged();
                mBaseView.setPageInfo(listviewp);
                mBaseView.notifyDataSetChanged();
                initDoAndNoDo();
            }
        }

    }
}
