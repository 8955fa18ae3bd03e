/*
 * Screen with two swipeable tabs, a comment tab backed by CommentMeFragment and a system tab
 * backed by NotifityFragment, under a custom tab strip with a back button that finishes the
 * activity. initView finds the views, fills mTitleList and listviewpage in the same index order,
 * then calls initMagicIndicator, which builds the tab strip from mTitleList and the pager adapter
 * from listviewpage. The two lists must therefore stay the same length and order, or a tab would
 * select the wrong page. ViewPagerHelper.bind links the strip to the pager so that each follows
 * the other. On API 19 and above, the status bar is tinted with the toolbar start color.
 */
package com.telnenix.master.activity.mymessage;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import cn.webdemo.com.supporfragment.tablayout.MagicIndicator;
import cn.webdemo.com.supporfragment.tablayout.ViewPagerHelper;
import cn.webdemo.com.supporfragment.tablayout.buildins.UIUtil;
import cn.webdemo.com.supporfragment.tablayout.buildins.commonnavigator.CommonNavigator;
import cn.webdemo.com.supporfragment.tablayout.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import cn.webdemo.com.supporfragment.tablayout.buildins.commonnavigator.abs.IPagerIndicator;
import cn.webdemo.com.supporfragment.tablayout.buildins.commonnavigator.abs.IPagerTitleView;
import cn.webdemo.com.supporfragment.tablayout.buildins.commonnavigator.indicators.LinePagerIndicator;
import cn.webdemo.com.supporfragment.tablayout.buildins.commonnavigator.titles.ClipPagerTitleView;
import cn.webdemo.com.supporfragment.tablayout.buildins.commonnavigator.titles.badge.BadgeAnchor;
import cn.webdemo.com.supporfragment.tablayout.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import cn.webdemo.com.supporfragment.tablayout.buildins.commonnavigator.titles.badge.BadgeRule;

import com.telnenix.master.R;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.base.BaseViewPagerAdapter;
import com.telnenix.master.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMessageActivity extends BaseActivity {

    public MagicIndicator magicIndicator;
    public ViewPager mQuestionViewpager;
    /**
     * One PagerInfo per page in tab order; each entry's index must match its title's index in
     * mTitleList.
     */
    public List<BaseViewPagerAdapter.PagerInfo> listviewpage = new ArrayList<BaseViewPagerAdapter.PagerInfo>();
    public CommonNavigator mCommonNavigator;
    /**
     * Sized to two slots; getCount returns this length, so it sets how many tabs the strip shows.
     */
    public String[] mTitleList = new String[2];
    public BaseViewPagerAdapter mBaseView;
    public ImageView back_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar tint is applied only on API 19 and above; on older versions the call is
        // skipped.
        if (Build.VERSION.SDK_INT >= 19) {
            StatusBarUtil.setColorForSwipeBack(this, mContext.getResources().getColor(R.color.toolbar_start_color), 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    public void initView() {

        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        mQuestionViewpager = (ViewPager) findViewById(R.id.viewpager);
        back_view = (ImageView) findViewById(R.id.back_view);
        back_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The loop runs twice and branches on i, so index 0 becomes the comment tab and index 1
        // the system tab, and each page gets its own empty Bundle.
        for (int i = 0; i < 2; i++) {
            Bundle bundle = new Bundle();
            if (i == 0) {

                mTitleList[0] = "评论消息";
                listviewpage.add(new BaseViewPagerAdapter.PagerInfo(mTitleList[0], CommentMeFragment.class, bundle));
            } else {
                mTitleList[1] = "系统消息";
                listviewpage.add(new BaseViewPagerAdapter.PagerInfo(mTitleList[1], NotifityFragment.class, bundle));
            }
        }
        // Must come after the loop, because the navigator and the pager adapter read mTitleList
        // and listviewpage when they are built.
        initMagicIndicator();
    }


    // 初始化头部
    private void initMagicIndicator() {
        mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setScrollPivotX(0.65f);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // With the two-slot array this returns 2, one tab per title.
                return mTitleList == null ? 0 : mTitleList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ClipPagerTitleView simplePagerTitleView = new ClipPagerTitleView(context);
                simplePagerTitleView.setText(mTitleList[index]);
                simplePagerTitleView.setTextColor(mContext.getResources().getColor(R.color.indicatornormalcolor));
                simplePagerTitleView.setClipColor(mContext.getResources().getColor(R.color.indicatornormalcolor));
                // Each title takes one sixth of the screen width, for example 180 px on a 1080 px
                // wide screen.
                simplePagerTitleView.setmItemWidth(UIUtil.getScreenWidth(mContext) / 6);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mQuestionViewpager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                // The badge is placed horizontally against the content's right edge with a -6dp
                // offset, and vertically against the content's top edge with no offset.
                BadgeRule badgeRule = new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 6));
                badgePagerTitleView.setXBadgeRule(badgeRule);

                BadgeRule badgeRule1 = new BadgeRule(BadgeAnchor.CONTENT_TOP, 0);
                badgePagerTitleView.setYBadgeRule(badgeRule1);
                badgePagerTitleView.setAutoCancelBadge(false);

                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 20dp line width rather than
                // stretching it to the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(mContext.getResources().getColor(R.color.font_back));
                return indicator;
            }
        });
        magicIndicator.setNavigator(mCommonNavigator);

        // The adapter builds the pages from listviewpage; an offscreen limit of 5 is more than the
        // two pages, so both fragments stay alive once created and switching tabs does not rebuild
        // them.
        mBaseView = new BaseViewPagerAdapter(mContext, getSupportFragmentManager(), listviewpage);
        mQuestionViewpager.setAdapter(mBaseView);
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
        // Binding passes the pager's scroll and selection events to the indicator, so the
        // underline and titles follow swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, mQuestionViewpager);
    }

    @Override
    public void initData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {

    }
}
