/*
 * Fills a pull-to-refresh, load-more RecyclerView with CommentMeBean.DataBean rows drawn by
 * CommentMeProvider. Both refresh and load-more call getData, which posts the inherited page
 * number, a page size of 20 and func "to_me_comment" to mjpshgetApi on an IO thread and handles
 * the reply on the main thread. Page 1 replaces the list, later pages append to it, and an empty
 * later page ends load-more. Because getData reads the inherited page field rather than a
 * parameter, the base class's current page value decides whether a reply replaces or extends the
 * list.
 */
package com.telnenix.master.activity.mymessage;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.telnenix.master.R;
import com.telnenix.master.bean.AnswerDataBean;
import com.telnenix.master.bean.CommentMeBean;
import com.telnenix.master.fragment.BaseHeaderFragment;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.provider.CommentMeProvider;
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

public class CommentMeFragment extends BaseHeaderFragment {

    @Override
    public void initData(HeaderFooterAdapter adater) {
        setPullDownRefresh(true);
        setPullUpRefresh(true);
        mRecycleView.setBackgroundColor(mContext.getResources().getColor(R.color.backgroupcolor));
    }

    @Override
    protected void setAdapterRegister(Context context, RecyclerView recyclerView, HeaderFooterAdapter adapter) {
        // Maps the DataBean item class to CommentMeProvider, so the rows that getData adds are
        // bound by that provider.
        adapter.register(CommentMeBean.DataBean.class, new CommentMeProvider(mContext));
    }

    @NonNull
    protected RecyclerView.LayoutManager getRecyclerViewLayoutManager() {
        return new SpeedyLinearLayoutManager(mContext);
    }

    @Override
    protected void onLoadHeader() {

    }

    @Override
    protected void onRefreshData() {
        getData();
    }

    @Override
    protected void onLoadMoreData(int page) {
        // The page argument is not used; getData reads the page field instead.
        getData();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AnswerDataBean event) {

    }

    public void getData() {
        HttpParams params = new HttpParams();
        // Page goes out as a string, and size fixes each request at 20 items.
        params.put("page", page + "");
        params.put("size", "20");
        params.put("func", "to_me_comment");
        // The request runs on the IO scheduler and the reply is observed on the main thread, since
        // onNext and onError update the adapter and the refresh layout.
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.mjpshgetApi, CommentMeBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentMeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommentMeBean model) {
                        // Only code "200" changes the list; any other code finishes the refresh or
                        // load-more indicator as failed.
                        if (model.getCode().equals("200")) {
                            // Example: page 1 returning 20 items clears the old rows, adds the 20
                            // and ends the refresh; page 3 returning 0 items marks load-more as
                            // finished without touching the list.
                            if (page == 1) {
                                mAdapter.clearDatas();
                                mAdapter.addDatas(model.getData());
                                mRefresh.finishRefresh();
                            } else {
                                if (model.getData().size() == 0) {
                                    mRefresh.finishLoadMoreWithNoMoreData();
                                } else {
                                    mAdapter.addDatas(model.getData());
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
                        // On a network or parse failure the current rows are kept; only the
                        // indicator for the current page is stopped as failed.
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
