/*
 * Base for a tabbed screen: a MagicIndicator tab strip on top of a ViewPager whose pages come from
 * listviewpage and whose tab labels come from mTitleList. initViews binds the layout's views into
 * public fields; onLazyInitView then calls the subclass's initData, builds the navigator and pager
 * adapter, and finally calls addDataList. Subclasses must fill mTitleList, countItem and usually
 * listviewpage in initData, because the navigator adapter and pager adapter read them once they
 * are built. Tab clicks move the pager, and ViewPagerHelper keeps the strip in step with swipes.
 */
package com.telnenix.master.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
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
import cn.webdemo.com.supporfragment.tablayout.buildins.commonnavigator.titles.ClipPagerTitleView;
import cn.webdemo.com.supporfragment.tablayout.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;

import com.telnenix.master.R;
import com.telnenix.master.base.BaseFragment;
import com.telnenix.master.base.BaseViewPagerAdapter;
import com.telnenix.master.base.ViewHolder;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.glideUtil.GlideImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description
 */
public abstract class BaseComFragment extends BaseFragment {

    public MagicIndicator magicIndicator;
    public TextView iconseach;
    /**
     * 添加频道
     */
    public GlideImageView addchannel;
    /**
     * viewpagerview
     */
    public ViewPager mQuestionViewpager;
    /**
     * title
     */
    public TextView title;
    public ImageView errorimg;
    public ImageView emptydataimg;
    public BaseViewPagerAdapter mBaseView;
    /**
     * Passed as the page list to BaseViewPagerAdapter in initMagicIndicator, so pages meant for
     * the pager are added here.
     */
    public List<BaseViewPagerAdapter.PagerInfo> listviewpage = new ArrayList<>();
    /**
     * 频道tag列表
     */
    public String[] mTitleList = new String[]{};
    /**
     * Built anew on each call to initMagicIndicator; its adapter reads mTitleList and countItem
     * when it asks for tabs.
     */
    public CommonNavigator mCommonNavigator;
    /**
     * 标签Item总数
     */
    public int countItem = 4;

    public RelativeLayout relView;
    public RelativeLayout rl_buy_book;
    public ImageView iv_buy_book;
    public TextView tv_delete;

    public abstract void addDataList();

    /**
     * 初始化数据
     */
    public abstract void initData();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_home_new;
    }


    /**
     * Every view field is null until this runs; initMagicIndicator uses magicIndicator and
     * mQuestionViewpager, so it must not be called before binding.
     */
    @Override
    protected void initViews(ViewHolder holder, View view) {
        magicIndicator = (MagicIndicator) holder.get(R.id.magic_indicator);
        addchannel = (GlideImageView) holder.get(R.id.addchannel);
        iconseach = (TextView) holder.get(R.id.iconseach);
        mQuestionViewpager = (ViewPager) holder.get(R.id.viewpager);
        errorimg = (ImageView) holder.get(R.id.errorimg);
        emptydataimg = (ImageView) holder.get(R.id.emptydataimg);
        title = (TextView) holder.get(R.id.title);
        relView = (RelativeLayout) holder.get(R.id.relView);
        rl_buy_book = (RelativeLayout) holder.get(R.id.rl_buy_book);
        iv_buy_book = (ImageView) holder.get(R.id.iv_buy_book);
        tv_delete = (TextView) holder.get(R.id.tv_delete);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // initData comes first so the titles and countItem it sets are in place when the navigator
        // is built; addDataList runs last, after the pager adapter exists.
        initData();
        initMagicIndicator();
        addDataList();
    }


    private void initMagicIndicator() {
        mCommonNavigator = new CommonNavigator(getActivity());
        mCommonNavigator.setScrollPivotX(0.65f);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title array yields zero tabs instead of a NullPointerException; an empty
                // array gives the same result.
                return mTitleList == null ? 0 : mTitleList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // countItem decides the tab style: exactly 5 gives wrap-content scaling titles
                // with 10dp left and 20dp right margins, and any other value gives fixed-width
                // clip titles.
                if (countItem == 5) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.leftMargin = CommonUtil.dip2px(mContext, 10);
                    params.rightMargin = CommonUtil.dip2px(mContext, 20);


                    ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                    simplePagerTitleView.setText(mTitleList[index]);
                    simplePagerTitleView.setLayoutParams(params);
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension resource's pixel size
                    // is used without rescaling.
                    simplePagerTitleView.setTextSize(0, getResources().getDimensionPixelSize(R.dimen.text_normal_size));
                    simplePagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.indicatornormalcolor));
                    // Normal and selected text share one colour resource, so the selected tab is
                    // marked only by the line indicator and the view's own transition.
                    simplePagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.indicatornormalcolor));
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // index is captured per tab view, so each title jumps the pager to its
                            // own page.
                            mQuestionViewpager.setCurrentItem(index);
                        }
                    });
                    return simplePagerTitleView;
                } else {
                    ClipPagerTitleView simplePagerTitleView = new ClipPagerTitleView(context);
                    simplePagerTitleView.setText(mTitleList[index]);
                    simplePagerTitleView.setTextColor(mContext.getResources().getColor(R.color.indicatornormalcolor));
                    simplePagerTitleView.setClipColor(mContext.getResources().getColor(R.color.indicatornormalcolor));
                    // Each tab gets an equal share of the screen width, e.g. a 1080 px screen with
                    // countItem 4 gives 270 px per tab; countItem must not be 0 here.
                    simplePagerTitleView.setmItemWidth(UIUtil.getScreenWidth(mContext) / countItem);
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mQuestionViewpager.setCurrentItem(index);
                        }
                    });
                    return simplePagerTitleView;
                }
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // The indicator line is 3dp tall and 20dp wide with 3dp rounded ends, converted to
                // pixels for the current display.
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The line's leading edge accelerates and its trailing edge decelerates with
                // factor 2.0 as it slides between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(mContext.getResources().getColor(R.color.indicatorselectcolor));
                return indicator;
            }
        });
        magicIndicator.setNavigator(mCommonNavigator);
        // Uses the child fragment manager so page fragments are nested under this fragment rather
        // than the activity.
        mBaseView = new BaseViewPagerAdapter(mContext, getChildFragmentManager(), listviewpage);
        mQuestionViewpager.setAdapter(mBaseView);
        // Keeps up to five pages on each side of the current one alive, so switching among nearby
        // tabs does not recreate them.
        mQuestionViewpager.setOffscreenPageLimit(5);
        mQuestionViewpager.setCurrentItem(0);
        mQuestionViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Ties the indicator to the pager so swiping pages moves the tab strip and its line.
        ViewPagerHelper.bind(magicIndicator, mQuestionViewpager);
    }

}
