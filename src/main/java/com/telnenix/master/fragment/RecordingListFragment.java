/*
 * Shows LiveListBean.DataBean rows for one category id, each drawn by RecordingProvider. initData
 * reads the "id" argument and turns on pull-down refresh. Each refresh calls getDataList, which
 * POSTs category_id to the category endpoint on an IO thread. It then switches to the main thread
 * to replace the adapter rows and close the refresh indicator.
 */
package com.telnenix.master.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.telnenix.master.R;
import com.telnenix.master.bean.AnswerDataBean;
import com.telnenix.master.bean.LiveListBean;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.provider.RecordingProvider;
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

public class RecordingListFragment extends BaseHeaderFragment {

    /**
     * Filled from the "id" argument in initData and sent as category_id. If the argument is
     * absent, string concatenation sends the text "null".
     */
    String id;
    @Override
    public void initData(HeaderFooterAdapter adapter) {
        // Needs an arguments Bundle on the fragment, because getArguments() is dereferenced
        // directly.
        id = getArguments().getString("id");
        setPullDownRefresh(true);
        mRecycleView.setBackgroundColor(mContext.getResources().getColor(R.color.backgroupcolor));
    }

    @Override
    protected void setAdapterRegister(Context context, RecyclerView mRecycleView, HeaderFooterAdapter adapter) {
        adapter.register(LiveListBean.DataBean.class, new RecordingProvider(mContext));

    }

    @Override    @NonNull
    protected RecyclerView.LayoutManager getRecyclerViewLayoutManager() {
        return new SpeedyLinearLayoutManager(getContext());
    }

    @Override
    protected void onLoadHeader() {

    }

    @Override
    protected void onRefreshData() {
        // Pull-down refresh is the only path that loads rows, since onLoadMoreData does nothing
        // and the whole list comes from one request.
        getDataList();
    }

    @Override
    protected void onLoadMoreData(int page) {

    }

    @Override
    public void onEventMainThread(AnswerDataBean onEventStr) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEveStr) {

    }
    public void getDataList() {
        HttpParams params = new HttpParams();
        params.put("category_id", ""+id);
        // The request is subscribed on an IO scheduler and observed on the Android main thread, so
        // the Observer callbacks below may touch the adapter and mRefresh directly.
        HttpManagerService.request(mContext , HttpMethod.POST, "https://api.service.example/course/course/getCategory", LiveListBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LiveListBean liveListBean) {
                        // Rows are replaced only when the code is "200" and the data list is
                        // non-empty. In every other case the adapter keeps the rows it already
                        // had.
                        if (liveListBean.getCode().equals("200")) {
                            if (liveListBean!=null&&liveListBean.getData().size()>0) {
                                mAdapter.clearDatas();
                                mAdapter.addDatas(liveListBean.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // In RxJava, onComplete does not follow onError, so this is the only
                        // finish call on the failure path, and it marks the refresh as
                        // unsuccessful.
                        mRefresh.finishRefresh(false);
                    }

                    @Override
                    public void onComplete() {
                        // Closes the refresh indicator as successful once the stream ends
                        // normally, whether or not rows were replaced.
                        mRefresh.finishRefresh();
                    }
                });
    }
}
