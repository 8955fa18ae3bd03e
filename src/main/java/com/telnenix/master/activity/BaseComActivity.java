/*
 * Abstract base screen that pairs a swipeable ViewPager with a tab strip of titles above it.
 * initView finds the views, makes the back view close the screen and calls initMagicIndicator,
 * which builds the tab navigator and a pager adapter over listviewpage. initData then calls the
 * subclass's addDataList to supply the pages. The navigator reads mTitleList lazily through its
 * count and title callbacks. Subclasses that replace the titles or pages must therefore notify
 * both mCommonNavigator and mBaseView, or the tabs and pages fall out of step.
 */
package com.telnenix.master.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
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

import com.telnenix.master.R;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.base.BaseViewPagerAdapter;
import com.telnenix.master.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseComActivity extends BaseActivity {
    public MagicIndicator magicIndicator;
    public CommonNavigator mCommonNavigator;
    public BaseViewPagerAdapter mBaseView;
    public ViewPager mQuestionViewpager;
    /**
     * Page list given to the adapter when it is created; it starts empty, so no pages show until a
     * subclass supplies some.
     */
    public List<BaseViewPagerAdapter.PagerInfo> listviewpage = new ArrayList<>();
    /**
     * Tab titles read by the navigator adapter; the array's length sets the tab count, and it
     * stays empty until a subclass assigns a new array.
     */
    public String[] mTitleList = new String[]{};
    public TextView title,back_view;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes 0 as the last argument on API 23 and above, and 20 below it; the colour is white
        // in both cases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColorForSwipeBack(this, Color.WHITE, 0);
        } else {
            StatusBarUtil.setColorForSwipeBack(this, Color.WHITE, 20);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_com;
    }

    @Override
    public void initView() {
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        mQuestionViewpager = (ViewPager) findViewById(R.id.viewpager);
        title = (TextView) findViewById(R.id.title);
        back_view =  (TextView) findViewById(R.id.back_view);
        back_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Fixed header text ("课程") shown for every subclass unless it sets the title itself.
        title.setText("课程");
        initMagicIndicator();
    }

    /**
     * 初始化
     */
    private void initMagicIndicator() {
        mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setScrollPivotX(0.65f);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title array yields zero tabs instead of throwing.
                return mTitleList == null ? 0 : mTitleList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView simplePagerTitleView = new ClipPagerTitleView(context);
                simplePagerTitleView.setText(mTitleList[index]);
                simplePagerTitleView.setTextColor(mContext.getResources().getColor(R.color.indicatornormalcolor));  // 文字颜色
                simplePagerTitleView.setClipColor(mContext.getResources().getColor(R.color.indicatornormalcolor)); // 裁剪颜色
                //如果三项写死宽度设置宽度
                simplePagerTitleView.setmItemWidth(UIUtil.getScreenWidth(mContext) / 4);
                // The index is final so each listener keeps its own tab position, and tapping a
                // tab moves the pager to that same index.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mQuestionViewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // Sizes are given in dp and converted to pixels: a bar 3 dp tall and 20 dp wide,
                // with 3 dp rounded corners.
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
        //初始化viewpager
        mBaseView = new BaseViewPagerAdapter(mContext, getSupportFragmentManager(), listviewpage);
        mQuestionViewpager.setAdapter(mBaseView);
        // Keeps up to five pages on each side of the current one alive off screen, so switching
        // between a few tabs does not recreate their fragments.
        mQuestionViewpager.setOffscreenPageLimit(5);
        mQuestionViewpager.setCurrentItem(0);
        mQuestionViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Links the indicator to the pager so that swipes move the tab highlight; this runs after
        // both have their adapters.
        ViewPagerHelper.bind(magicIndicator, mQuestionViewpager);
    }

    @Override
    public void initData() {
        // Delegates page loading to the subclass, which uses mCommonNavigator and mBaseView, so
        // initView must already have created them.
        addDataList();
    }
    /**
     * Subclass hook that supplies the titles and pages; after changing them it must refresh both
     * the navigator and the adapter.
     */
    public abstract void addDataList();

}
