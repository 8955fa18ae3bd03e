/*
 * Shows one circle's article list, taking the circle id from the argument "id" and loading 20
 * items per page with a POST to getArticleList. Each request sends the page number and a time
 * anchor: an empty anchor sends the current epoch seconds, and a successful non-empty first page
 * stores the server's time so later pages use that anchor. Pull-down, and the string event
 * "Refreshcircle", reset page and anchor and reload; pull-up loads the page number handed over by
 * the base class. The floating button opens CirclePushActivity with an empty title and content.
 */
package com.telnenix.master.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.telnenix.master.R;
import com.telnenix.master.activity.circle.CirclePushActivity;
import com.telnenix.master.bean.AnswerDataBean;
import com.telnenix.master.bean.CircleListBean;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.provider.CircleListDataProvider;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.recyclerview.adapter.multitype.HeaderFooterAdapter;
import com.telnenix.master.utils.recyclerview.layoutmanager.SpeedyLinearLayoutManager;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description
 */
public class CircleListNewFragment extends BaseHeaderFragment {
    /**
     * Separate from BaseHeaderFragment's page field; onLoadMoreData copies the base class's
     * counter into this one before requesting.
     */
    private int page = 1;
    /**
     * Empty or null means no anchor yet, so getData sends the current time instead.
     */
    private String times;
    private String id;

    /**
     * The Bundle holds no "id", so unless a caller adds it, initData reads null and the request
     * sends the text "null" as cid.
     */
    public static CircleListNewFragment newInstance() {
        Bundle args = new Bundle();
        CircleListNewFragment fragment = new CircleListNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void initData(HeaderFooterAdapter adapter) {
        // Both set here because BaseHeaderFragment reads these flags in initRefreshView, which
        // runs after initData.
        setPullDownRefresh(true);
        setPullUpRefresh(true);
        Bundle arg = getArguments();
        id = arg.getString("id");
        floatButton.setVisibility(View.VISIBLE);
        mRecycleView.setBackgroundColor(mContext.getResources().getColor(R.color.backgroupcolor));
        floatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the push screen only when CommonUtil.isLoginUser returns true for this
                // activity.
                if (CommonUtil.isLoginUser(getActivity())) {
                    Intent intent = new Intent(mContext, CirclePushActivity.class);
                    intent.putExtra("htmlContent", "");
                    intent.putExtra("htmlTitle", "");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void setAdapterRegister(Context context, RecyclerView recycleView, HeaderFooterAdapter mAdapter) {
        // Maps CircleListBean.DataBean items in the adapter to CircleListDataProvider, which
        // renders them.
        mAdapter.register(CircleListBean.DataBean.class, new CircleListDataProvider(mContext));
    }

    @NonNull
    @Override
    protected RecyclerView.LayoutManager getRecyclerViewLayoutManager() {
        return new SpeedyLinearLayoutManager(getContext());
    }

    @Override
    protected void onRefreshData() {
        // Clearing times makes the next request take a fresh current time, and page 1 makes onNext
        // replace the list.
        page = 1;
        times = "";
        getData();
    }

    @Override
    protected void onLoadMoreData(int page) {
        this.page = page;
        getData();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(AnswerDataBean onEventStr) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEventStr) {
        // Same reset and reload as a pull-down refresh, triggered by a string event on the main
        // thread.
        if (onEventStr.equals("Refreshcircle")) {
            page = 1;
            times = "";
            getData();
        }
    }

    @Override
    protected void onLoadHeader() {

    }

    public void getData() {
        HttpParams params = new HttpParams();
        // cid and page are sent as strings; a null id becomes "null" through string concatenation.
        params.put("cid", "" + id, new boolean[0]);
        params.put("page", "" + page, new boolean[0]);
        params.put("limit", "20", new boolean[0]);
        if (TextUtils.isEmpty(times)) {
            // Seconds, not milliseconds: e.g. 1234567890123 ms divided by 1000 gives 1234567890.
            params.put("time", "" + System.currentTimeMillis() / 1000, new boolean[0]);
        } else {
            params.put("time", "" + times, new boolean[0]);
        }
        // The request runs on the io scheduler and results arrive on the main thread, so onNext
        // and onError can touch views directly.
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.getArticleList, CircleListBean.class, params).
                subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CircleListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CircleListBean circleListBean) {
                // A response whose code is not "200" leaves the list as it is and ends the refresh
                // or load-more as failed.
                if (circleListBean.getCode().equals("200")) {
                    // The first page replaces the list; times is updated only when the page has
                    // items, so an empty first page leaves the anchor empty.
                    if (page == 1) {
                        mAdapter.clearDatas();
                        if (circleListBean.getData() != null && circleListBean.getData().size() > 0) {
                            emptydataimg.setVisibility(View.GONE);
                            mAdapter.addDatas(circleListBean.getData());
                            times = circleListBean.getTime().toString();
                        } else {
                            emptydataimg.setVisibility(View.VISIBLE);
                        }
                        mRefresh.finishRefresh(); // 刷新成功
                    } else {
                        if (circleListBean.getData() != null && circleListBean.getData().size() > 0) {
                            mAdapter.addDatas(circleListBean.getData());
                            mRefresh.finishLoadMore();
                        } else {
                            // An empty later page ends loading and marks the list as having no
                            // more data.
                            mRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    if (page == 1) {
                        mRefresh.finishRefresh(false);
                    } else {
                        mRefresh.finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed first page shows the empty image but keeps any items already in the
                // adapter, and ends the refresh as failed.
                if (page == 1) {
                    emptydataimg.setVisibility(View.VISIBLE);
                    mRefresh.finishRefresh(false);
                } else {
                    mRefresh.finishLoadMore(false);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
