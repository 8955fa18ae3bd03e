/*
 * Hosts two swipeable tabs, a conversation list and ConcernFragment, in a ViewPager with a
 * MagicIndicator tab strip above it. initView fills mTitleList and listviewpage in the same index
 * order, then calls initMagicIndicator. That method builds the tab navigator from mTitleList and
 * the pager adapter from listviewpage, and binds the two so swipes and tab taps stay in step. Tab
 * indexes are passed straight to the pager, so the two lists must stay aligned position by
 * position.
 */
package com.telnenix.master.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import cn.webdemo.com.jimlib.fragments.ConversationListFragment;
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
import com.telnenix.master.fragment.ConcernFragment;
import com.telnenix.master.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的消息列表
 */

public class PrivateLetterActivity extends BaseActivity {
    public MagicIndicator magicIndicator;
    public ViewPager mQuestionViewpager;
    public ImageView back_view;
    public CommonNavigator mCommonNavigator;
    public BaseViewPagerAdapter mBaseView;

    /**
     * Page descriptors given to BaseViewPagerAdapter; entry i must correspond to mTitleList[i].
     */
    public List<BaseViewPagerAdapter.PagerInfo> listviewpage = new ArrayList<>();
    /**
     * Its length fixes the tab count, since getCount returns mTitleList.length.
     */
    public String[] mTitleList = new String[2];


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            StatusBarUtil.setColorForSwipeBack(this, mContext.getResources().getColor(R.color.toolbar_start_color), 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    public void initView() {
        magicIndicator = findViewById(R.id.magic_indicator);
        mQuestionViewpager = findViewById(R.id.viewpager);
        back_view = findViewById(R.id.back_view);
        back_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Index 0 becomes the conversation tab and index 1 the ConcernFragment tab, so exactly two
        // pages are added, in the same order as the titles. Each page gets an empty Bundle as its
        // arguments.
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                mTitleList[0] = "消息";
                listviewpage.add(new BaseViewPagerAdapter.PagerInfo(mTitleList[0], ConversationListFragment.class, new Bundle()));
            } else {
                mTitleList[1] = "关注";
                listviewpage.add(new BaseViewPagerAdapter.PagerInfo(mTitleList[1], ConcernFragment.class, new Bundle()));
            }
        }
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        mCommonNavigator = new CommonNavigator(this);
        // Sets the scroll pivot the navigator uses when scrolling its tab strip.
        mCommonNavigator.setScrollPivotX(0.65f);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleList == null ? 0 : mTitleList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A new title view is created for every index the navigator asks for, with its
                // text taken from mTitleList at that index.
                ClipPagerTitleView simplePagerTitleView = new ClipPagerTitleView(context);
                simplePagerTitleView.setText(mTitleList[index]);
                // Text and clip colors use the same resource, so a selected tab's title looks the
                // same as an unselected one.
                simplePagerTitleView.setTextColor(mContext.getResources().getColor(R.color.indicatornormalcolor));
                simplePagerTitleView.setClipColor(mContext.getResources().getColor(R.color.indicatornormalcolor));
                // Each tab is one sixth of the screen width; for example, on a 1080 px wide screen
                // each title is 180 px.
                simplePagerTitleView.setmItemWidth(UIUtil.getScreenWidth(mContext) / 6);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tab index is used directly as the page index, which is why the
                        // titles and page infos must stay aligned.
                        mQuestionViewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // fixed line width mode
                indicator.setMode(2);
                // Sizes are given in dp and converted to pixels for the current density: a 3 dp
                // thick line, 20 dp long, with 3 dp rounded corners.
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                // A single color is passed, so the indicator line keeps one color on every tab.
                indicator.setColors(mContext.getResources().getColor(R.color.font_back));
                return indicator;
            }
        });
        magicIndicator.setNavigator(mCommonNavigator);


        mBaseView = new BaseViewPagerAdapter(mContext, getSupportFragmentManager(), listviewpage);
        mQuestionViewpager.setAdapter(mBaseView);
        // A limit of 5 is larger than the two pages, so once both fragments are created the pager
        // keeps them alive instead of destroying the tab that is off screen.
        mQuestionViewpager.setOffscreenPageLimit(5);
        // The conversation tab is shown first.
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

        // Binding forwards the pager's scroll and selection changes to the indicator, so swiping
        // moves the tab strip while taps move the pager through the listener above.
        ViewPagerHelper.bind(magicIndicator, mQuestionViewpager);
    }

    @Override
    public void initData() {
    }

    /**
     * Receives String events on the main thread and ignores them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEveStr) {
    }
}
