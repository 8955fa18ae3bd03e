package com.telnenix.master.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Pager of fragments made from PagerInfo entries (class and arguments). After setPageInfo and
 * notifyDataSetChanged every page is made again from the new list, with its new arguments.
 */
public class BaseViewPagerAdapter extends FragmentStatePagerAdapter {

    private final Context mContext;
    private List<PagerInfo> mInfoList;
    /**
     * Positions not yet made again since the list was replaced.
     */
    private final Set<Integer> mReplacedPositions = new HashSet<>();
    private Fragment mCreated;

    /**
     * @param infoList 页面列表，可为 null（无页面）
     */
    public BaseViewPagerAdapter(Context context, FragmentManager fm, List<PagerInfo> infoList) {
        super(fm);
        mContext = context;
        mInfoList = infoList;
    }

    /**
     * 替换页面列表，之后调用 notifyDataSetChanged
     */
    public void setPageInfo(List<PagerInfo> infoList) {
        mInfoList = infoList;
        mReplacedPositions.clear();
        for (int i = 0; i < getCount(); i++) {
            mReplacedPositions.add(i);
        }
    }

    @Override
    public Fragment getItem(int position) {
        PagerInfo info = mInfoList.get(position);
        mCreated = Fragment.instantiate(mContext, info.clss.getName(), info.args);
        return mCreated;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        mCreated = null;
        Object item = super.instantiateItem(container, position);
        // The state saved from the page that stood here in the old list does not belong to the new
        // page; the new page is not active yet, so it can still be dropped.
        if (item == mCreated && mReplacedPositions.remove(position)) {
            mCreated.setInitialSavedState(null);
        }
        return item;
    }

    @Override
    public int getCount() {
        return mInfoList == null ? 0 : mInfoList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mInfoList.get(position).title;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is made again on notifyDataSetChanged.
        return POSITION_NONE;
    }

    /**
     * 页面：标题、Fragment 类与参数
     */
    public static class PagerInfo {
        private final String title;
        private final Class<?> clss;
        private final Bundle args;

        public PagerInfo(String title, Class<?> clss, Bundle args) {
            this.title = title;
            this.clss = clss;
            this.args = args;
        }
    }
}
