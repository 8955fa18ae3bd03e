/*
 * Base for pull-to-refresh list screens: initViews registers the fragment on the activity-scoped
 * EventBus, binds the refresh layout, list and image views, and attaches a HeaderFooterAdapter. It
 * then calls subclass hooks in a fixed order: initData, setAdapterRegister, initRefreshView,
 * onLoadHeader. Pull-down resets page to 1 before onRefreshData, and pull-up increments page
 * before onLoadMoreData. The bus registration made in initViews is undone in onDestroy.
 */
package com.telnenix.master.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.webdemo.com.supporfragment.eventbusactivityscope.EventBusActivityScope;

import com.telnenix.master.R;
import com.telnenix.master.base.BaseFragment;
import com.telnenix.master.base.ViewHolder;
import com.telnenix.master.bean.AnswerDataBean;
import com.telnenix.master.utils.recyclerview.adapter.multitype.HeaderFooterAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description
 */
public abstract class BaseHeaderFragment extends BaseFragment {

    /**
     * Both flags start false; a subclass must set them in initData, which runs before
     * initRefreshView reads them.
     */
    private boolean pullUpRefresh; // 上拉刷新

    private boolean pullDownRefresh; // 下拉刷新

    protected HeaderFooterAdapter mAdapter; // 适配器
    /**
     * 刷新布局
     */
    public RefreshLayout mRefresh;
    /**
     * 列表数据
     */
    public RecyclerView mRecycleView;
    public ImageView floatButton;
    public ImageView emptydataimg;
    /**
     * @return 返回正确的RecyclerView.LayoutManager布局模式
     */
    @NonNull
    protected abstract RecyclerView.LayoutManager getRecyclerViewLayoutManager();

    /**
     * 下拉刷新数据
     */
    protected abstract void onRefreshData();

    /**
     * 上拉刷新 (页数)
     */
    protected abstract void onLoadMoreData(final int page);

    /**
     * 添加头部
     */
    protected abstract void onLoadHeader();

    /**
     * 初始化数据
     */
    public abstract void initData(HeaderFooterAdapter adapter);

    /**
     * 注册数据类型
     */
    protected abstract void setAdapterRegister(Context context, RecyclerView recycleView, HeaderFooterAdapter mAdapter);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_baseheader;
    }

    @Override
    protected void initViews(ViewHolder holder, View view) {
        // Registration happens on each initViews call and is matched by the single unregister in
        // onDestroy.
        EventBusActivityScope.getDefault(getActivity()).register(this);
        mRefresh = (RefreshLayout) holder.get(R.id.refreshLayout);
        mRecycleView = (RecyclerView) holder.get(R.id.recyclelist);
        floatButton = (ImageView) holder.get(R.id.floatButton);
        emptydataimg = (ImageView) holder.get(R.id.emptydataimg);
        // Makes the list fill the refresh layout in both directions.
        SmartRefreshLayout.LayoutParams layoutParams = new SmartRefreshLayout.LayoutParams(SmartRefreshLayout.LayoutParams.MATCH_PARENT, SmartRefreshLayout.LayoutParams.MATCH_PARENT);
        mRecycleView.setLayoutParams(layoutParams);
        mAdapter = new HeaderFooterAdapter();
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setAdapter(mAdapter);
        mRecycleView.setLayoutManager(getRecyclerViewLayoutManager());
        mRecycleView.addOnScrollListener(mOnScrollListener);
        // initData runs after the adapter is attached, so subclasses can use mAdapter,
        // mRecycleView and floatButton there.
        initData(mAdapter);
        setAdapterRegister(getContext(), mRecycleView, mAdapter);
        // 刷新布局
        initRefreshView();
        // 添加头部
        onLoadHeader();
    }

    /**
     * 初始化刷新布局,设置刷新监听
     */
    public void initRefreshView() {
        // The flags are copied into the layout only here; changing them later through the setters
        // does not update an already set-up layout.
        mRefresh.setEnableLoadMore(pullUpRefresh);
        mRefresh.setEnableRefresh(pullDownRefresh);
        mRefresh.autoRefresh();
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 下拉刷新数据
                page = 1;
                // Runs after page is reset to 1, so the subclass sees a first-page request.
                onRefreshData();
            }

        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 上拉刷新数据
                page++;
                // page is incremented first, so the first load-more after a refresh asks for page
                // 2.
                onLoadMoreData(page);
            }
        });
    }

    /**
     * 是否上拉加载
     */
    public boolean isPullUpRefresh() {
        return pullUpRefresh;
    }

    /**
     * 设置是否上拉刷新
     */
    public void setPullUpRefresh(boolean pullUpRefresh) {
        this.pullUpRefresh = pullUpRefresh;
    }

    /**
     * 是否下拉刷新
     */
    public boolean isPullDownRefresh() {
        return pullDownRefresh;
    }

    /**
     * 设置是否下拉刷新
     */
    public void setPullDownRefresh(boolean pullDownRefresh) {
        this.pullDownRefresh = pullDownRefresh;
    }

    /**
     * Toggled by the scroll listener: false after a downward scroll step of more than 50 px, true
     * after an upward step of more than 50 px.
     */
    private Boolean isRequestShowed = true;
    /**
     * 当前页数
     */
    public int page = 1;
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Only user drags and fling settling are considered; steps with dy between -50 and 50
            // leave the flag unchanged.
            int mScrollState = recyclerView.getScrollState();
            if (mScrollState == RecyclerView.SCROLL_STATE_DRAGGING || mScrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                if (dy > 50) {
                    if (isRequestShowed) {
                        isRequestShowed = false;
                    }
                } else if (dy < -50) {
                    if (!isRequestShowed) {
                        isRequestShowed = true;
                    }
                }
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the same activity-scoped bus registered in initViews, so no events
        // reach a destroyed fragment.
        EventBusActivityScope.getDefault(getActivity()).unregister(this);
    }

    /**
     * Eventbus刷新
     *
     * @param onEventStr
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public abstract void onEventMainThread(AnswerDataBean onEventStr);


}
