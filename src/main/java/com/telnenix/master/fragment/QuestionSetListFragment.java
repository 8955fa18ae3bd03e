/*
 * Shows the question-set list. Both the base class's pull-down refresh and a "qiehuan" bus string
 * call getListData. getListData POSTs the set-list API off the main thread and, back on it,
 * refills the adapter with only the groups that contain at least one item. The paging and header
 * hooks are empty, so each refresh replaces the whole list. The empty-state image and the refresh
 * indicator are toggled from the response callbacks.
 */
package com.telnenix.master.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telnenix.master.R;
import com.telnenix.master.bean.AnswerDataBean;
import com.telnenix.master.bean.QuestionSetListBean;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.provider.QuestionSetListProvider;
import com.telnenix.master.utils.ToastUtil;
import com.telnenix.master.utils.recyclerview.adapter.multitype.HeaderFooterAdapter;
import com.telnenix.master.utils.recyclerview.layoutmanager.SpeedyLinearLayoutManager;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionSetListFragment extends BaseHeaderFragment {

    public static QuestionSetListFragment newInstance() {
        Bundle args = new Bundle();
        QuestionSetListFragment fragment = new QuestionSetListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(HeaderFooterAdapter mAdapter) {
        // Enables the pull-down gesture that leads to onRefreshData.
        setPullDownRefresh(true);
        mRecycleView.setBackgroundColor(mContext.getResources().getColor(R.color.backgroupcolor));
    }

    @Override
    protected void onRefreshData() {
        getListData();
    }

    @Override
    protected void onLoadMoreData(int page) {

    }

    @Override
    protected void setAdapterRegister(Context context, RecyclerView mRecycleView, HeaderFooterAdapter adapter) {
        // Each DataBeanX item is drawn by QuestionSetListProvider.
        adapter.register(QuestionSetListBean.DataBeanX.class, new QuestionSetListProvider(mContext));
    }

    @NonNull
    @Override
    protected RecyclerView.LayoutManager getRecyclerViewLayoutManager() {
        return new SpeedyLinearLayoutManager(mContext);
    }

    @Override
    protected void onLoadHeader() {

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final AnswerDataBean onEventStr) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final String str) {
        // "qiehuan" reloads at once without a pull-down; any other string is ignored.
        if (str.equals("qiehuan")) {
            getListData();
        }
    }

    public void getListData() {
        // The request is sent with no parameters.
        HttpParams params = new HttpParams();


       // The request runs on the IO scheduler and the observer on the main thread, because onNext
       // writes to the adapter and views.
       HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.mSetListApi, QuestionSetListBean.class, params)
                 .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QuestionSetListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QuestionSetListBean questionSetListBean) {
                        if (questionSetListBean.getCode() == 200) {
                            if (questionSetListBean.getData() != null && questionSetListBean.getData().size() > 0) {
                                emptydataimg.setVisibility(View.GONE);
                                List<QuestionSetListBean.DataBeanX> data = new ArrayList<>();
                                for (int i = 0; i < questionSetListBean.getData().size(); i++) {
                                    // Groups whose inner list is empty are dropped: inner sizes 3,
                                    // 0 and 2 leave two groups on screen.
                                    if (questionSetListBean.getData().get(i).getData().size() > 0) {
                                        data.add(questionSetListBean.getData().get(i));
                                    }
                                }
                                // Clearing before adding makes each successful response replace
                                // the list instead of appending to it.
                                mAdapter.clearDatas();
                                mAdapter.addDatas(data);
                                // If every group was filtered out, the cleared list is paired with
                                // the empty-state image.
                                if (data.isEmpty()) {
                                    emptydataimg.setImageResource(R.drawable.zanwutidan);
                                    emptydataimg.setVisibility(View.VISIBLE);
                                }
                            } else {
                                mAdapter.clearDatas();
                                emptydataimg.setImageResource(R.drawable.zanwutidan);
                                emptydataimg.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A non-200 code only shows the server's message; the current list
                            // stays as it was.
                            ToastUtil.toastShortMessage(questionSetListBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // finishRefresh(false) ends the pull-down animation as a failure; the list
                        // keeps its old contents.
                        mRefresh.finishRefresh(false);
                        ToastUtil.toastShortMessage("请求失败,请下拉刷新！");
                    }

                    @Override
                    public void onComplete() {
                        // Under the Observable contract only one of onError and onComplete runs,
                        // so the indicator is stopped exactly once per request.
                        mRefresh.finishRefresh();
                    }
                });
    }
}
