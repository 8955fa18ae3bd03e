/*
 * Lists a course's chapters in a recycler view from a JSON string passed in the arguments under
 * "list". initData parses that string with Gson into ChapterBean objects and replaces the
 * adapter's data. setAdapterRegister maps ChapterBean to CourseDetailProvider for rendering. The
 * refresh, load-more, header and event callbacks do nothing, so the chapters are shown once,
 * straight from the arguments.
 */
package com.telnenix.master.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnenix.master.R;
import com.telnenix.master.bean.AnswerDataBean;
import com.telnenix.master.bean.CourseBean;
import com.telnenix.master.provider.CourseDetailProvider;
import com.telnenix.master.utils.recyclerview.adapter.multitype.HeaderFooterAdapter;
import com.telnenix.master.utils.recyclerview.layoutmanager.SpeedyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程详情 -- 章节列表
 */
public class CourseDetailFragment extends BaseHeaderFragment {

    private List<CourseBean.DataBean.ChapterBean> chapter = new ArrayList<>();
    private String   list;

    public CourseDetailFragment() {
    }

    /**
     * initData reads a "list" string from these arguments, and this factory does not put one in
     * the bundle.
     */
    public static CourseDetailFragment newInstance() {

        Bundle args = new Bundle();

        CourseDetailFragment fragment = new CourseDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(HeaderFooterAdapter adapter) {
        mRecycleView.setBackgroundColor(mContext.getResources().getColor(R.color.backgroupcolor));
        list = getArguments().getString("list");
        Gson gson = new Gson();
        // The anonymous TypeToken keeps the generic List<ChapterBean> type, so Gson builds chapter
        // objects for the provider registered below.
        chapter =gson.fromJson(list,new TypeToken<List<CourseBean.DataBean.ChapterBean>>(){}.getType());
        // Clearing first means a repeated initData replaces the chapters instead of appending
        // them.
        adapter.clearDatas();
        adapter.addDatas(chapter);
    }

    @Override
    protected void setAdapterRegister(Context context, RecyclerView recyclerView, HeaderFooterAdapter adapter) {
        // Rows whose data is a ChapterBean are drawn by CourseDetailProvider; this is the only
        // type registered.
        adapter.register(CourseBean.DataBean.ChapterBean.class, new CourseDetailProvider(mContext));

    }

    @NonNull
    @Override
    protected RecyclerView.LayoutManager getRecyclerViewLayoutManager() {
        return new SpeedyLinearLayoutManager(getContext());
    }

    @Override
    protected void onRefreshData() {

    }

    @Override
    protected void onLoadMoreData(int currentPage) {

    }

    @Override
    protected void onLoadHeader() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread (AnswerDataBean onEventStr){

    }
}
