/*
 * Lists ShopInfoBean.DataBean goods for one category, each drawn by GoodsListProvider. initData
 * reads the "id" and "text" arguments and enables pull-down refresh. Each refresh calls
 * getDataList, which GETs the goods list with cat_id on an IO thread and returns to the main
 * thread. There it updates the adapter, the empty-data image and the refresh indicator. The
 * request's Disposable is handed to addDisposable in onSubscribe, and dispose() runs in
 * onDestroyView before the base class tears the view down.
 */
package com.telnenix.master.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telnenix.master.R;
import com.telnenix.master.bean.AnswerDataBean;
import com.telnenix.master.bean.ShopInfoBean;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.provider.GoodsListProvider;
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

public class ShopFragment extends BaseHeaderFragment {

    /**
     * Both are filled from the fragment arguments in initData. id is concatenated into the cat_id
     * request parameter, so an absent id is sent as "null".
     */
    String id, text;

    @Override
    public void onDestroyView() {
        // Called before super.onDestroyView so that the Disposables collected through
        // addDisposable are handled while this fragment's views still exist.
        dispose();
        super.onDestroyView();
    }
    @Override
    public void initData(HeaderFooterAdapter adapter) {
        // getArguments() must be non-null here, otherwise this line throws.
        id = getArguments().getString("id");
        text = getArguments().getString("text");
        setPullDownRefresh(true);
        mRecycleView.setBackgroundColor(mContext.getResources().getColor(R.color.backgroupcolor));
    }

    @Override
    protected void setAdapterRegister(Context context, RecyclerView mRecycleView, HeaderFooterAdapter adapter) {
        adapter.register(ShopInfoBean.DataBean.class, new GoodsListProvider(mContext));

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
        params.put("cat_id", ""+id);
        // This request is a GET carrying cat_id, while the other list fragments POST.
        HttpManagerService.request(mContext , HttpMethod.GET, "https://api.service.example/Shop/Main/goodsList", ShopInfoBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handing the Disposable over here ties the running request to the
                        // dispose() call in onDestroyView.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ShopInfoBean shopInfoBean) {
                        // Only a "200" code changes anything. Any other code leaves the rows, the
                        // empty image and the refresh state to onComplete.
                        if (shopInfoBean.getCode().equals("200")) {
                            if (shopInfoBean!=null&&shopInfoBean.getData().size()>0) {
                                // Hides the empty-data image before filling, so a list that was
                                // earlier shown as empty becomes visible again.
                                emptydataimg.setVisibility(View.GONE);
                                mAdapter.clearDatas();
                                mAdapter.addDatas(shopInfoBean.getData());
                            }else {
                                // The adapter is cleared here, so rows from an earlier load
                                // do not stay in it while the empty image is shown.
                                mAdapter.clearDatas();
                                emptydataimg.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the empty-data image is shown but the adapter is not cleared,
                        // so earlier rows can sit under it. The refresh then ends marked as
                        // failed.
                        emptydataimg.setVisibility(View.VISIBLE);
                        mRefresh.finishRefresh(false);
                    }

                    @Override
                    public void onComplete() {
                        // Ends the refresh as successful after a normal completion, including when
                        // the code was not "200".
                        mRefresh.finishRefresh();
                    }
                });
    }



}
