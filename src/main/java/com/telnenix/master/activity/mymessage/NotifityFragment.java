/*
 * Shows a paged list of notifications in a recycler view, with pull-to-refresh and load-more
 * turned on. Both gestures call getData, which posts the inherited page value, a fixed size of 20
 * and a func name to the notification endpoint. The request runs on an IO thread, and its result
 * comes back on the main thread. Page 1 replaces the list, and later pages append their items or
 * mark the end of the data.
 */
package com.telnenix.master.activity.mymessage;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.telnenix.master.R;
import com.telnenix.master.bean.AnswerDataBean;
import com.telnenix.master.bean.notifityBean;
import com.telnenix.master.fragment.BaseHeaderFragment;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.provider.NotifityProvider;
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

public class NotifityFragment extends BaseHeaderFragment {
    @Override
    public void initData(HeaderFooterAdapter adapter) {
        // Both pull directions are enabled, and each one ends in the same getData call.
        setPullDownRefresh(true);
        setPullUpRefresh(true);
        mRecycleView.setBackgroundColor(mContext.getResources().getColor(R.color.backgroupcolor));
    }

    @Override
    protected void setAdapterRegister(Context context, RecyclerView mRecyclerView, HeaderFooterAdapter adapter) {
        // Items of type notifityBean.DataBean are drawn by NotifityProvider, so the data that
        // getData adds to the adapter has to be of that class.
        adapter.register(notifityBean.DataBean.class, new NotifityProvider(mContext));
    }

    @NonNull
    @Override
    protected RecyclerView.LayoutManager getRecyclerViewLayoutManager() {

        return new SpeedyLinearLayoutManager(mContext);
    }

    @Override
    protected void onRefreshData() {
        // Refresh and load-more send the same request, so the page field at call time alone
        // decides whether the list is replaced or extended.
        getData();
    }

    @Override
    protected void onLoadMoreData(int page) {
        getData();
    }

    @Override
    protected void onLoadHeader() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(AnswerDataBean onEventStr) {

    }

    public void getData() {
        HttpParams params = new HttpParams();
        // The page number is sent as a string, and the page size is fixed at 20 items.
        params.put("page", page + "");
        params.put("size", "20");
        params.put("func", "notification");
        // The network call is subscribed on the IO scheduler and observed on the Android main
        // thread, because onNext and onError change the adapter and the refresh layout.
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.mjpshgetApi, notifityBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<notifityBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(notifityBean sCommentMeBean) {
                        // Only a response with code "200" touches the list; any other code stops
                        // the running indicator as failed.
                        if (sCommentMeBean.getCode().equals("200")) {
                            // Page 1 counts as a refresh, so the old items are cleared before the
                            // new ones are added, and repeated pulls do not stack duplicate
                            // entries.
                            if (page == 1) {
                                mAdapter.clearDatas();
                                mAdapter.addDatas(sCommentMeBean.getData());
                                mRefresh.finishRefresh();
                            } else {
                                // A later page with no items, for example page 2 returning an
                                // empty list, closes load-more as having no more data and appends
                                // nothing.
                                if (sCommentMeBean.getData().size() == 0) {
                                    mRefresh.finishLoadMoreWithNoMoreData();
                                } else {
                                    mAdapter.addDatas(sCommentMeBean.getData());
                                    mRefresh.finishLoadMore();
                                }
                            }

                        } else if (page == 1) {
                            mRefresh.finishRefresh(false);
                        } else {
                            mRefresh.finishLoadMore(false);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only closes the indicator that matches the current page
                        // and reports it as failed, leaving the shown items untouched.
                        if (page == 1) {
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
