/*
 * Lists the live courses of one category, whose id comes from the "id" argument. Pull-to-refresh
 * cancels every timer in countDownMap, then getDataList posts the category id on an IO thread. On
 * a 200 reply with data, it replaces the adapter's items with the returned DataBean entries, which
 * LiveListProvider draws. The refresh indicator is finished as failed on error and as done on
 * completion. onDestroy disposes pending requests and cancels the timers. Load-more, header and
 * event hooks do nothing.
 */
package com.telnenix.master.fragment;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;

import com.telnenix.master.R;
import com.telnenix.master.bean.AnswerDataBean;
import com.telnenix.master.bean.LiveListBean;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.provider.LiveListProvider;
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

public class LiveListFragment extends BaseHeaderFragment {

    /**
     * Shared with LiveListProvider; clearing it on refresh stops the countdowns of rows about to
     * be replaced.
     */
    public SparseArray<CountDownTimer> countDownMap = new SparseArray<>();
    /**
     * Category id string from the arguments, sent as category_id.
     */
    public String id;


    @Override
    protected void onLoadHeader() {
    }

    @Override
    public void initData(HeaderFooterAdapter adapter) {
        // Pull-down refresh is enabled. Within this class, getDataList is only called from
        // onRefreshData.
        id = getArguments().getString("id");
        setPullDownRefresh(true);
        mRecycleView.setBackgroundColor(mContext.getResources().getColor(R.color.backgroupcolor));
    }

    @Override
    protected void setAdapterRegister(Context context, RecyclerView recyclerView, HeaderFooterAdapter adapter) {
        adapter.register(LiveListBean.DataBean.class, new LiveListProvider(getActivity(), adapter, countDownMap));



    }

    @Override
    protected void onRefreshData() {
        // Timers are cancelled first, so old rows stop counting even if the request then fails.
        clearData();
        getDataList();
    }

    @Override
    protected void onLoadMoreData(int page) {

    }

    @Override
    public void onEventMainThread(AnswerDataBean onEventStr) {

    }

    /**
     * String events are received on the main thread and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEveStr) {
    }

    @NonNull
    @Override
    protected RecyclerView.LayoutManager getRecyclerViewLayoutManager() {
        return new SpeedyLinearLayoutManager(getContext());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // dispose() pairs with the addDisposable call in getDataList, then the timers are
        // cancelled.
        dispose();
        clearData();
    }

    /**
     * Same reverse walk as in the detail list; an entry whose value is null is skipped and stays
     * in the map.
     */
    public void clearData() {
        if (countDownMap != null) {
            int length = countDownMap.size();

            CountDownTimer cdt;
            // 倒序遍历，删除元素后不影响未遍历的下标
            for (int i = length - 1; i >= 0; i--) {
                cdt = countDownMap.get(countDownMap.keyAt(i));
                if (cdt != null) {
                    cdt.cancel();
                    countDownMap.remove(countDownMap.keyAt(i));
                }
            }

        }
    }


    public void getDataList() {


        HttpParams params = new HttpParams();
        // Concatenating with "" sends the text "null" when no id argument was given.
        params.put("category_id", "" + id);
        HttpManagerService.request(mContext,
                HttpMethod.POST,
                "https://api.service.example/course/course/getCategory",
                LiveListBean.class,
                params)
                .subscribeOn(Schedulers.io())//IO线程加载数据，
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    //加载成功
                    @Override
                    public void onNext(LiveListBean liveListBean) {

                        // A non-200 code or empty data leaves the old rows in place, though their
                        // timers were already cancelled by the refresh.
                        if (liveListBean.getCode().equals("200")) {
                            if (liveListBean != null && liveListBean.getData().size() > 0) {
                                mAdapter.clearDatas();
                                mAdapter.addDatas(liveListBean.getData());
                            }

                        }

                    }

                    //加载失败
                    @Override
                    public void onError(Throwable e) {
                        // onError and onComplete are alternative endings, so the indicator is
                        // finished once, either as failed or as done.
                        mRefresh.finishRefresh(false);
                    }

                    //加载完成
                    @Override
                    public void onComplete() {
                        mRefresh.finishRefresh();
                    }
                });

    }


}
