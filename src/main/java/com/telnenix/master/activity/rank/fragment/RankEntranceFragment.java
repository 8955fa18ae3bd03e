/*
 * Shows a paged ranking list under a header built from the latest server response. Pull-down
 * refresh and load-more both call getDataList, which POSTs page and size 30 to rank2Api. Page 1
 * rebuilds the header and replaces the rows, while later pages append rows and end the load-more
 * indicator. A 403 code replaces the host screen with Entrance2ResultActivity. The fragment also
 * registers itself as the host activity's click listener, and a click fetches share info and shows
 * it in a SharePopWindow.
 */
package com.telnenix.master.activity.rank.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.telnenix.master.activity.rank.Entrance2ResultActivity;
import com.telnenix.master.activity.rank.RankEntranceActivity;
import com.telnenix.master.activity.rank.bean.RankEntranceBean;
import com.telnenix.master.activity.rank.provider.RankEntranceProvider;
import com.telnenix.master.activity.rank.provider.RankHeaderProvider;
import com.telnenix.master.bean.ActivityBean;
import com.telnenix.master.bean.AnswerDataBean;
import com.telnenix.master.fragment.BaseHeaderFragment;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.popwondow.SharePopWindow;
import com.telnenix.master.utils.ToastUtil;
import com.telnenix.master.utils.recyclerview.adapter.multitype.HeaderFooterAdapter;
import com.telnenix.master.utils.recyclerview.layoutmanager.SpeedyLinearLayoutManager;
import com.lxj.xpopup.XPopup;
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
 * The host must be a RankEntranceActivity, because initData casts getActivity() to that type to
 * register this fragment as its click listener.
 */
public class RankEntranceFragment extends BaseHeaderFragment implements RankEntranceActivity.OnClickListener {

    /**
     * Starts as an empty DataBean and is replaced by the data part of each successful response,
     * then used as the header's item.
     */
    public RankEntranceBean.DataBean scoreBeans = new RankEntranceBean.DataBean();


    public static RankEntranceFragment newInstance() {
        Bundle args = new Bundle();
        RankEntranceFragment fragment = new RankEntranceFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initData(HeaderFooterAdapter adapter) {
        // Enables both gestures. Each one ends up in getDataList.
        setPullDownRefresh(true);
        setPullUpRefresh(true);

        ((RankEntranceActivity) getActivity()).setmOnClickListener(this);

    }

    @Override
    protected void setAdapterRegister(Context context, RecyclerView recyclerView, HeaderFooterAdapter adapter) {
        // Each ranking row is a RanksBean rendered by RankEntranceProvider.
        mAdapter.register(RankEntranceBean.DataBean.RanksBean.class, new RankEntranceProvider(mContext));
    }


    @NonNull
    @Override
    protected RecyclerView.LayoutManager getRecyclerViewLayoutManager() {
        return new SpeedyLinearLayoutManager(getContext());
    }


    @Override
    protected void onRefreshData() {
        getDataList();
    }

    /**
     * getDataList builds the request from the page field rather than from this argument.
     */
    @Override
    protected void onLoadMoreData(int page) {
        getDataList();
    }

    // 收到消息时执行此方法
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AnswerDataBean onEventStr) {
    }

    @Override
    protected void onLoadHeader() {
        // Runs only after scoreBeans has been set from the current response, so the header always
        // shows the newest page-1 data.
        mAdapter.registerHeader(scoreBeans, new RankHeaderProvider(mContext));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with addDisposable in getDataList's onSubscribe.
        dispose();
    }

    public void getDataList() {
        HttpParams rank2Params = new HttpParams();
        // The page is sent as text, and the page size is fixed at 30.
        rank2Params.put("page", "" + page);
        rank2Params.put("size", "" + 30);
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.rank2Api,
                RankEntranceBean.class, rank2Params).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RankEntranceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(RankEntranceBean scoreBean) {
                        // Unlike the other responses here, this code is compared as an int.
                        if (scoreBean.getCode() == 200) {
                            // This assignment must come before onLoadHeader, otherwise the header
                            // would show the previous response.
                            scoreBeans = scoreBean.getData();
                            if (page == 1) {
                                onLoadHeader();
                                // Clearing before addDatas makes page 1 replace the rows. Example:
                                // a refresh with 60 rows listed leaves only the new 30.
                                mAdapter.clearDatas();
                                mRefresh.finishRefresh();
                            } else {
                                // An empty later page marks the list as having no more data. A
                                // non-empty one ends load-more as a success.
                                if (scoreBean.getData().getRanks().size() > 0) {
                                    mRefresh.finishLoadMore(true);
                                } else {
                                    mRefresh.finishLoadMoreWithNoMoreData();
                                }
                            }
                            mAdapter.addDatas(scoreBean.getData().getRanks());

                        } else if (scoreBean.getCode() == 403) {
                            // Code 403 opens the result screen and closes the host activity, not
                            // just this fragment.
                            Intent i = new Intent(getActivity(), Entrance2ResultActivity.class);
                            startActivity(i);
                            getActivity().finish();
                        } else {
                            // Any other code ends both indicators as failed and leaves the rows as
                            // they are.
                            mRefresh.finishRefresh(false);
                            mRefresh.finishLoadMore(false);
                        }
                        // Runs for every code, success included. A null message shows as "null".
                        ToastUtil.toastShortMessage("" + scoreBean.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, both the pull-down and load-more indicators are finished.
                        mRefresh.finishRefresh(false);
                        mRefresh.finishLoadMore(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //分享布局点击
    @Override
    public void onClickListener() {
        getShareData();
    }

    /**
     * Fetches share info with GET, copies the four share fields into a new ShareInfoBean and shows
     * it in an XPopup. Unlike the list request, this subscription is not added through
     * addDisposable.
     */
    public void getShareData() {
        HttpParams params = new HttpParams();
        params.put("activity", "volunteer_2020");
        HttpManagerService.request(mContext, HttpMethod.GET, HttpManageApi.mlistAndUserPermission,
                ActivityBean.class, params).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ActivityBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ActivityBean mActivityBean) {
                        // Here the code is compared as a string "200".
                        if (mActivityBean.getCode().equals("200")) {
                            ActivityBean.DataBean.ShareInfoBean mShareBean = new ActivityBean.DataBean.ShareInfoBean();
                            // The "" + concatenation turns a null URL, title or content into the
                            // text "null". The image value is copied as it is.
                            mShareBean.setShare_url("" + mActivityBean.getData().getShare_info().getShare_url());
                            mShareBean.setShare_title("" + mActivityBean.getData().getShare_info().getShare_title());
                            mShareBean.setShare_content("" + mActivityBean.getData().getShare_info().getShare_content());
                            mShareBean.setShare_img(mActivityBean.getData().getShare_info().getShare_img());

                            SharePopWindow sharePopWindow = new SharePopWindow(getActivity(), mShareBean);
                            // moveUpToKeyboard(false) keeps the popup from shifting when the soft
                            // keyboard opens.
                            new XPopup.Builder(getActivity())
                                    .moveUpToKeyboard(false)
                                    .asCustom(sharePopWindow)
                                    .show();
                        } else {
                            // A non-200 code shows a fixed failure toast. A network error reaches
                            // onError, which shows nothing.
                            ToastUtil.toastShortMessage("加载失败");

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
