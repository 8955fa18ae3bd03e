/*
 * Renders one analysis question of an exam as a RelativeLayout: the constructor inflates the
 * layout and fills the header, then putDataView loads labels from the server, draws answer
 * statistics and a difficulty star row, shows or hides the self-grading panel, and builds a
 * ViewPager of SplitViewFragment pages with a MagicIndicator tab strip. The QuestionBean.DataBean
 * passed in is shared state: the right and wrong buttons post a result and, on a "200" code, write
 * it back into the bean, after which initDoAndNoDo, initColor and the navigator read it again. The
 * owning Handler gets a message with what 3 or 4 and the question id each time the answered state
 * is re-evaluated. Dragging the abbr view resizes bottom_sheet1 and view3 together.
 */
package com.telnenix.master.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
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
import com.telnenix.master.activity.Subjective.fragment.SplitViewFragment;
import com.telnenix.master.base.BaseViewPagerAdapter;
import com.telnenix.master.bean.BiaoqianBeab;
import com.telnenix.master.bean.QuestionBean;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.popwondow.LabelPopWindow;
import com.telnenix.master.utils.ColorPhrase;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.interfaceIml.BiaoqianInterface;
import com.telnenix.master.utils.recyclerview.adapter.base.CommAdapter;
import com.telnenix.master.utils.recyclerview.adapter.base.ViewHolder;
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

import org.json.JSONObject;

public class SubjectiveDaHodler extends RelativeLayout implements View.OnTouchListener {
    private LinearLayout lineview;
    private TextView biaotxt;
    public NestedListView listview;
    /**
     * Supplied by the owner; initDoAndNoDo sends it a pooled Message carrying the question id each
     * time the panel state is re-evaluated.
     */
    private Handler handler;
    public MagicIndicator magicIndicator;
    public CommonNavigator mCommonNavigator;
    public LinePagerIndicator mIPagerIndicator;
    /**
     * Starts as an empty array, so the navigator's getCount returns 0 when the bean has no minor
     * topics and getSplitData leaves it untouched.
     */
    public String[] mTitleList = new String[]{};
    private TextView souceText;
    /**
     * Only built by getSplitData when the bean has at least one minor topic; one PagerInfo per
     * topic, in topic order.
     */
    public List<BaseViewPagerAdapter.PagerInfo> listviewpage;
    public BaseViewPagerAdapter mBaseView;
    private LinearLayout ll_more_columns;
    private HorizontalScrollView mColumnHorizontalScrollView;
    private RelativeLayout rl_column;
    private RelativeLayout bottom_sheet1;
    public LinearLayout modeol;
    private LinearLayout mRadioGroup_content;
    public TextView zuocuol;
    public TextView zuoduil;
    public WrapContentHeightViewPager mQuestionViewpager;
    private TextView questiontype;
    private TextView currenttxt;
    private TextView questiondetails_tv_title_gufen;
    public MyScrollView myscorllview;
    public FragmentManager mFragmentManager;
    /**
     * Index of the page last selected in mQuestionViewpager, written by onPageSelected and
     * re-applied after a grading post succeeds.
     */
    public int positio;
    public Activity mContext;
    private QuestionBean.DataBean mUpdateBean;
    private String total;
    /**
     * Mirrors the indicator colour last applied by initColor; it starts as the select colour and
     * turns green or red once the question is graded.
     */
    public int defcolor;
    private String exam_id;
    public ImageView floatButton;
    private Button questiondetails_btn_commentNum;
    private LinearLayout questiondetails_layout_diff;
    private TextView questiondetails_tv_statistics;
    private LinearLayout linansData,linbiaoqian;
    public View view3;
    private TextView questiondetails_tv_childTitle;
    private ImageView abbr;

    /**
     * Every argument is stored before inflating because initViews calls putDataView straight away,
     * and that reads the bean, total, exam_id, the handler and the fragment manager. Passing this
     * as the inflate root attaches the layout directly to this view.
     */
    public SubjectiveDaHodler(Activity mContext, QuestionBean.DataBean mUpdateB, String total, String exam_id, Handler handler, FragmentManager supportFragmentManager) {
        super(mContext);
        this.mContext = mContext;
        this.mUpdateBean = mUpdateB;
        this.total = total;
        this.exam_id = exam_id;
        this.handler = handler;
        this.mFragmentManager = supportFragmentManager;
        View mView = LayoutInflater.from(mContext).inflate(R.layout.layout_subject_item, this);
        initViews(mView);
    }

    /**
     * Binds the views, writes the header texts, then runs putDataView before the grading listeners
     * exist, so the panel is already shown or hidden by the time the buttons can be tapped.
     */
    protected void initViews(View mView) {
        lineview = mView.findViewById(R.id.lineview);
        questiondetails_tv_title_gufen = mView.findViewById(R.id.questiondetails_tv_title_gufen);
        myscorllview = mView.findViewById(R.id.myscorllview);
        linansData = mView.findViewById(R.id.linansData);
        bottom_sheet1 = mView.findViewById(R.id.bottom_sheet1);
        floatButton = mView.findViewById(R.id.floatButton);
        floatButton.setVisibility(GONE);
        questiondetails_btn_commentNum = mView.findViewById(R.id.questiondetails_btn_commentNum);
        questiondetails_layout_diff = mView.findViewById(R.id.questiondetails_layout_diff);
        questiondetails_tv_statistics = mView.findViewById(R.id.questiondetails_tv_statistics);
        linbiaoqian = mView.findViewById(R.id.linbiaoqian);
        biaotxt = mView.findViewById(R.id.biaotxt);
        rl_column = mView.findViewById(R.id.rl_column);
        modeol = mView.findViewById(R.id.modeol);
        zuoduil = mView.findViewById(R.id.zuoduil);
        zuocuol = mView.findViewById(R.id.zuocuol);
        mColumnHorizontalScrollView = mView.findViewById(R.id.mColumnHorizontalScrollView);
        mRadioGroup_content = mView.findViewById(R.id.mRadioGroup_content);
        ll_more_columns = mView.findViewById(R.id.ll_more_columns);
        souceText = mView.findViewById(R.id.souceText);
        magicIndicator = mView.findViewById(R.id.magic_indicator);
        mQuestionViewpager = mView.findViewById(R.id.viewpager);
        listview = mView.findViewById(R.id.listview);
        questiontype = mView.findViewById(R.id.questiontype);
        currenttxt = mView.findViewById(R.id.currenttxt);
        view3 = mView.findViewById(R.id.view3);
        questiondetails_tv_childTitle = mView.findViewById(R.id.questiondetails_tv_childTitle);
        abbr = mView.findViewById(R.id.abbr);
        // abbr acts as the drag handle; onTouch below turns its vertical drags into a new height
        // for the bottom sheet.
        abbr.setOnTouchListener(this);
        questiontype.setText("分析题");
        // Shows "number/total" with only the number characters enlarged, e.g. number "3" and total
        // "40" give "3/40" with just "3" resized. Any exception here, such as a null number, is
        // swallowed, so the counter is left unset and the view is still built.
        try {
            SpannableStringBuilder span = new SpannableStringBuilder(mUpdateBean.getNumber() + "/" + total);
            span.setSpan(new TextAppearanceSpan(null, 0, CommonUtil.dip2px(mContext, 20f), null, null), 0, mUpdateBean.getNumber().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            currenttxt.setText(span);
        } catch (Exception e) {

        }
        questiondetails_tv_childTitle.setText(mUpdateBean.getNumber() + "." + mUpdateBean.getTitle());
        questiondetails_tv_title_gufen.setText(mUpdateBean.getQuestion_type());
        defcolor= mContext.getResources().getColor(R.color.indicatorselectcolor);
        putDataView();
        // Tapping zuoduil posts "1" (right) and tapping zuocuol posts "0" (wrong) for this
        // question.
        zuoduil.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dopostAnswerRight("1");
            }
        });
        zuocuol.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dopostAnswerRight("0");
            }
        });
    }


    /**
     * getBiaoData only starts an async request, while the other three calls run at once;
     * getSplitData must finish before any grading reply arrives, because that reply uses
     * mCommonNavigator.
     */
    public void putDataView() {
        souceText.setText("来源：" + mUpdateBean.getSource());
        getBiaoData();
        initStaticData();
        initDoAndNoDo();
        getSplitData();
    }


    /**
     * Scrolls the outer scroll view down by the measured height of the minor topic list, so the
     * pager area is brought into view after a page change.
     */
    public void scrollToView() {
        myscorllview.scrollTo(0, listview.getMeasuredHeight());
    }


    /**
     * Posts question_id, is_right and exam_id. Only a reply whose JSON "code" is "200" updates the
     * bean: is_right becomes both the owner answer and the integer isRight, so initDoAndNoDo and
     * initColor now see a graded question. Network errors are ignored, and JSON or parse failures
     * are only printed.
     */
    public void dopostAnswerRight(String is_right) {
        HttpParams params = new HttpParams();
        params.put("question_id", mUpdateBean.getQuestion_id(), new boolean[0]);
        params.put("is_right", "" + is_right, new boolean[0]);
        params.put("exam_id", "" + exam_id, new boolean[0]);
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.postexamAnswerRightApi,
                String.class,
                params)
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
                            JSONObject jobj = new JSONObject(s);
                            String code = jobj.optString("code");
                            if (code.equals("200")) {
                                mUpdateBean.setOwnerAnswer(is_right);
                                mUpdateBean.setIsRight(Integer.parseInt(is_right));
                                initDoAndNoDo();
                                // Re-selecting the current page and rebuilding the navigator makes
                                // getIndicator run again, which calls initColor with the new green
                                // or red colour.
                                mQuestionViewpager.setCurrentItem(positio);
                                mCommonNavigator.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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


    /**
     * The list adapter and the pages are built only when the bean has minor topics, but the
     * navigator, the pager adapter and the page listener are set up in every case.
     */
    public void getSplitData() {


        if (mUpdateBean.getMinor_topic()!=null && mUpdateBean.getMinor_topic().size()>0) {
            // Each row puts the topic title into an EditText; the image row is shown and loaded
            // with Glide only when title_img is non-null and non-empty, otherwise it is hidden so
            // a reused row shows no stale image.
            CommAdapter<QuestionBean.DataBean.MinorTopic> ad = new CommAdapter<QuestionBean.DataBean.MinorTopic>(mUpdateBean.getMinor_topic(), mContext, R.layout.item_ans) {

                @Override
                protected void convert(ViewHolder vHolder, QuestionBean.DataBean.MinorTopic obj, int position) {
                    EditText edit = vHolder.getView(R.id.ansid);
                    ImageView imageView = vHolder.getView(R.id.img);
                    edit.setText(obj.getTitle());
                    if (obj != null && obj.getTitle_img() != null && !obj.getTitle_img().equals("")) {
                        imageView.setVisibility(VISIBLE);
                        Glide.with(SubjectiveDaHodler.this.mContext)
                                .load(obj.getTitle_img())
                                .into(imageView);
                    } else {
                        imageView.setVisibility(GONE);
                    }
                }
            };
            listview.setAdapter(ad);
            listviewpage = new ArrayList<>();
            // Tab titles are numbered from one, so three topics give the titles for 1, 2 and 3 at
            // indexes 0 to 2.
            mTitleList = new String[mUpdateBean.getMinor_topic().size()];
            for (int i = 0; i < mUpdateBean.getMinor_topic().size(); i++) {
                mTitleList[i] = "第" + (i + 1) + "问";
                // Each page receives its own topic as JSON, the whole topic list as JSON, and the
                // question context (ids, title image, number and submitAns), so SplitViewFragment
                // can be built from the Bundle alone.
                Bundle b = new Bundle();
                b.putString("model", new Gson().toJson(mUpdateBean.getMinor_topic().get(i)).toString());
                b.putString("models", new Gson().toJson(mUpdateBean.getMinor_topic()).toString());
                b.putString("question_id", mUpdateBean.getQuestion_id());
                b.putString("exam_id", "" + exam_id);
                b.putString("titleimg", "" + mUpdateBean.getTitle_img());
                b.putString("tihao", "" + mUpdateBean.getNumber());
                b.putInt("submitans",mUpdateBean.getSubmitAns());
                listviewpage.add(new BaseViewPagerAdapter.PagerInfo(mTitleList[i], SplitViewFragment.class, b));
            }
        }
        mCommonNavigator = new CommonNavigator(mContext);
        mCommonNavigator.setScrollPivotX(0.65f);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null title array; with the default empty array this is 0 and no
                // tabs are drawn.
                return mTitleList == null ? 0 : mTitleList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = CommonUtil.dip2px(mContext, 10);
                params.rightMargin = CommonUtil.dip2px(mContext, 20);
                // Normal and selected colours use the same resource, so only the scale transition
                // of ScaleTransitionPagerTitleView marks the selected tab.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mTitleList[index]);
                simplePagerTitleView.setLayoutParams(params);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_normal_size));
                simplePagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.indicatornormalcolor));
                simplePagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.indicatornormalcolor));
                simplePagerTitleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the pager is moved here; ViewPagerHelper.bind below carries the
                        // change back to the indicator.
                        mQuestionViewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the line at the fixed 20dp width, with a 3dp height and 3dp
                // corner radius, whatever the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                // Keeps the indicator so onPageSelected can recolour it; initColor then colours it
                // from the bean's current answer state.
                mIPagerIndicator = indicator;
                initColor(indicator);
                return indicator;
            }
        });
        magicIndicator.setNavigator(mCommonNavigator);
        mBaseView = new BaseViewPagerAdapter(mContext, mFragmentManager, listviewpage);
        mQuestionViewpager.setAdapter(mBaseView);
        // Keeps one page on each side of the current page alive.
        mQuestionViewpager.setOffscreenPageLimit(1);
        mQuestionViewpager.setCurrentItem(0);
        mQuestionViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // On each page change the indicator is recoloured, the panel is re-evaluated
                // (which sends the handler a message again), and the view scrolls to the pager.
                positio = i;
                initColor(mIPagerIndicator);
                initDoAndNoDo();
                scrollToView();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Forwards pager scroll and selection events to the indicator so the tab strip follows
        // swipes.
        ViewPagerHelper.bind(magicIndicator, mQuestionViewpager);

    }


    /**
     * An owner answer of "" or "2" counts as ungraded and gives the select colour. Otherwise
     * isRight 1 gives green and 0 gives red; any other isRight value leaves both the indicator
     * colour and defcolor unchanged.
     */
    public void initColor(LinePagerIndicator mIPagerIndicator) {
        if (mUpdateBean.getOwnerAnswer().equals("") || mUpdateBean.getOwnerAnswer().equals("2")) {
            mIPagerIndicator.setColors(mContext.getResources().getColor(R.color.indicatorselectcolor));
            defcolor= mContext.getResources().getColor(R.color.indicatorselectcolor);
        } else {
            if (mUpdateBean.getIsRight() == 1) {
                mIPagerIndicator.setColors( mContext.getResources().getColor(R.color.question_green_color));
                defcolor= mContext.getResources().getColor(R.color.question_green_color);
            } else if (mUpdateBean.getIsRight() == 0) {
                mIPagerIndicator.setColors(mContext.getResources().getColor(R.color.question_red_color));
                defcolor= mContext.getResources().getColor(R.color.question_red_color);
            }
        }
    }


    /**
     * The correct rate is right*100/(right+wrong); for example 7 right and 3 wrong give 700/10 =
     * 70.0, formatted by CommonUtil.getNumber. With no answers at all the rate stays 0 and
     * mProportion stays "0", which gives the hardest rating.
     */
    public void initStaticData() {
        String mProportion = "0";
        Double mdouble = 0.00;
        if ((mUpdateBean.getRight_count() + mUpdateBean.getWrong_count()) > 0) {
            mdouble = (double) (mUpdateBean.getRight_count() * 100) / (double) (mUpdateBean.getRight_count() + mUpdateBean.getWrong_count());
            mProportion = CommonUtil.getNumber(mdouble);
        }
        questiondetails_btn_commentNum.setText(mUpdateBean.getComment_count() + "评论");
        // Builds the statistics sentence from the total count, the right count and the rate, then
        // runs it through ColorPhrase with red as the inner colour and black as the outer colour.
        CharSequence chars = ColorPhrase.from("统计：全部考生作答" + (mUpdateBean.getRight_count() + mUpdateBean.getWrong_count()) + "次，对" + mUpdateBean.getRight_count() + "次，正确率" + mProportion + "%")
                .withSeparator("{}")
                .innerColor(0xffef4d3f)
                .outerColor(0xff000000)
                .format();
        questiondetails_tv_statistics.setText(chars);
        // Clearing first lets this method run again without adding a second label and star row.
        questiondetails_layout_diff.removeAllViews();
        TextView mtitle = new TextView(mContext);
        mtitle.setTextSize(12);
        mtitle.setTextColor(mContext.getResources().getColor(R.color.black));
        mtitle.setText("难度：");
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.rightMargin = 10;
        mtitle.setLayoutParams(layout);
        questiondetails_layout_diff.addView(mtitle);
        int rating;
        // Lower correct rates mean more stars: above 95 gives 1, above 80 gives 2, above 60 gives
        // 3, above 30 gives 4, otherwise 5. Bounds are exclusive, so exactly 95.0 gives 2 and the
        // 70.0 example gives 3.
        if (mdouble > 95.0) {
            rating = 1;
        } else if (mdouble > 80.0) {

            rating = 2;
        } else if (mdouble > 60.0) {

            rating = 3;
        } else if (mdouble > 30.0) {

            rating = 4;
        } else {

            rating = 5;
        }
        // Always five stars: the first rating ones are yellow and the rest gray, so rating 3
        // lights indexes 0 to 2 and greys 3 and 4.
        for (int i = 0; i < 5; i++) {
            ImageView starIv = new ImageView(mContext);

            // 如果当前的数值大于循环的下标
            if (i < rating) {
                // 表示亮星
                starIv.setImageResource(R.drawable.icon_star_yellow);
            } else {
                starIv.setImageResource(R.drawable.icon_star_gary);
            }
            questiondetails_layout_diff.addView(starIv);
        }
    }

    /**
     * On a "200" code the labels are drawn and ll_more_columns is wired to open the label popup
     * with the same list; any other code, or a network error, shows the unknown-label text and
     * clears the label row. The more button gets a listener only on success.
     */
    public void getBiaoData() {
        HttpParams params = new HttpParams();
        params.put("question_id", mUpdateBean.getQuestion_id(), new boolean[0]);
        HttpManagerService.request(mContext, HttpMethod.POST, "https://api.exam-app.example/question/main/label",
                BiaoqianBeab.class,
                params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BiaoqianBeab>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BiaoqianBeab mBiaoqianBeab) {
                        // The lambda-style listener captures mList, so the popup later opens with
                        // this fetched list even after the row has been redrawn.
                        if (mBiaoqianBeab.getCode().equals("200")) {
                            List<BiaoqianBeab.DataBean> mList = mBiaoqianBeab.getData();
                            initBiaoQianData(mList);
                            ll_more_columns.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showlog(mList, view);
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
     * An owner answer of "" or "2" means ungraded: the grading buttons (modeol) show, lineview
     * hides, and the handler gets what 3. Any other answer reverses the visibility and sends what
     * 4. linansData is made visible in both cases.
     */
    public void initDoAndNoDo() {
        linansData.setVisibility(VISIBLE);
        if (mUpdateBean.getOwnerAnswer().equals("") || mUpdateBean.getOwnerAnswer().equals("2")) {
            lineview.setVisibility(GONE);
            modeol.setVisibility(VISIBLE);
            Message obtain = Message.obtain();
            obtain.obj = mUpdateBean.getQuestion_id();
            obtain.what = 3;
            handler.sendMessage(obtain);
        } else {
            modeol.setVisibility(GONE);
            lineview.setVisibility(VISIBLE);
            Message obtain = Message.obtain();
            obtain.obj = mUpdateBean.getQuestion_id();
            obtain.what = 4;
            handler.sendMessage(obtain);
        }

    }


    /**
     * Which branch runs is decided by the first entry's count only. If it is below 3, a single
     * prompt chip is shown that opens the popup. Otherwise up to three of the first three entries
     * are drawn, skipping any with count below 3; for counts [5, 4, 2, 9], indexes 0 and 1 are
     * shown, 2 is skipped and 3 is never reached.
     */
    public void initBiaoQianData(List<BiaoqianBeab.DataBean> dataBiao) {
        if (dataBiao != null && dataBiao.size() > 0) {
            biaotxt.setText("标签：");
            mRadioGroup_content.removeAllViews();
            if (dataBiao.get(0).getCount() < 3) {
                // The prompt chip gets a gray rounded background and the default font colour
                // instead of a server colour.
                View viewBiao = LayoutInflater.from(mContext).inflate(R.layout.layout_biaoqian_item, null);
                TextView bqview = viewBiao.findViewById(R.id.bqview);
                bqview.setBackgroundResource(R.drawable.gray_deek_round_bg);
                bqview.setTextColor(mContext.getResources().getColor(R.color.font_back));
                bqview.setText("点击为本题添加标签");
                bqview.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showlog(dataBiao, view);
                    }
                });
                mRadioGroup_content.addView(bqview);
            } else {
                // The loop also stops at the list size, so a list with fewer than three entries is
                // never read past its end.
                for (int i = 0; i < 3 && i < dataBiao.size(); i++) {
                    if (dataBiao.get(i).getCount() >= 3) {
                        View viewBiao = LayoutInflater.from(mContext).inflate(R.layout.layout_biaoqian_item, null);
                        TextView bqview = viewBiao.findViewById(R.id.bqview);
                        LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        para.rightMargin = 20;
                        bqview.setText(dataBiao.get(i).getLabel() + " "
                                + dataBiao.get(i).getCount());
                        // The text colour comes straight from the server's colour string through
                        // Color.parseColor.
                        bqview.setTextColor(Color.parseColor(dataBiao.get(i).getColor()));
                        bqview.setLayoutParams(para);
                        bqview.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showlog(dataBiao, view);
                            }
                        });
                        mRadioGroup_content.addView(bqview);
                    }
                }
            }
        } else {
            // A null or empty list clears the row and shows the unknown-label text, the same as a
            // failed fetch.
            mRadioGroup_content.removeAllViews();
            biaotxt.setText("标签：？");
        }
    }


    /**
     * Opens LabelPopWindow through XPopup. When the popup reports back, the label row is redrawn,
     * the ids of entries whose user_label is "1" are joined with commas (ids "4" and "9" give
     * "4,9"), and the result is posted. A non-empty list with nothing selected posts an empty
     * string; a null or empty list posts nothing.
     */
    public void showlog(List<BiaoqianBeab.DataBean> dataBiao, View view) {
        LabelPopWindow labelPopWindow = new LabelPopWindow(mContext, dataBiao, new BiaoqianInterface() {
            @Override
            public void mBiaoianLinster(List<BiaoqianBeab.DataBean> dataBiao, boolean isTrue) {
                initBiaoQianData(dataBiao);
                StringBuilder sb = new StringBuilder();
                List<String> lsit = new ArrayList<>();
                if (dataBiao != null && dataBiao.size() > 0) {
                    for (int i = 0; i < dataBiao.size(); i++) {
                        if (dataBiao.get(i).getUser_label().equals("1")) {
                            lsit.add(dataBiao.get(i).getId());
                        }
                    }
                    if (lsit != null && lsit.size() > 0) {
                        for (int j = 0; j < lsit.size(); j++) {
                            sb.append(lsit.get(j));
                            if (j < (lsit.size() - 1)) {
                                sb.append(",");
                            }
                        }
                    }
                    postBiaoqianData("" + mUpdateBean.getQuestion_id(), sb.toString(), dataBiao);
                }
            }
        });
        XPopup.Builder stringBuilder = new XPopup.Builder(mContext);
        stringBuilder.asCustom(labelPopWindow).show();
    }


    /**
     * Sends the question id and the comma-joined label ids; the reply and any error are not
     * handled, so the label row keeps whatever the popup callback already drew.
     */
    public void postBiaoqianData(String question_id, String label_id, List<BiaoqianBeab.DataBean> dataBiao) {
        HttpParams params = new HttpParams();
        params.put("question_id", question_id, new boolean[0]);
        params.put("label_id", label_id, new boolean[0]);
        HttpManagerService.request(mContext, HttpMethod.POST, "https://api.exam-app.example/question/main/userLabel",
                String.class,
                params)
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

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The raw y of the ACTION_DOWN point plus view3's height at that moment, so later moves can
     * work out the height from the distance dragged.
     */
    private float mPointerOffset;

    /**
     * The new height is the height at down plus how far the finger moved up: with a height of 300
     * at raw y 1000 the offset is 1300, and a move to raw y 900 gives 400. The result is never
     * below abbr's measured height, and bottom_sheet1 and view3 get the same value. Returning true
     * consumes every event, so abbr keeps receiving the moves of the drag.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) view3.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottom_sheet1.getLayoutParams();
        // Masking removes the pointer index bits, so the switch sees only the plain action code.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // 记录触摸点y坐标与当前高度之和
                mPointerOffset = event.getRawY() + params1.height;
                break;
            case MotionEvent.ACTION_MOVE:
                // 拖动时触发，得到新高度
                int newHeight = (int) (mPointerOffset - event.getRawY());
                newHeight = Math.max(0, newHeight);
                newHeight = Math.max(newHeight, abbr.getMeasuredHeight());
                // 设置新高度
                layoutParams.height=newHeight;
                bottom_sheet1.setLayoutParams(layoutParams);
                params1.height = layoutParams.height;
                view3.setLayoutParams(params1);

                break;
        }
        return true;
    }
}
