/*
 * Builds the mall tab screen, whose tabs are goods categories fetched from the server. addDataList
 * and the error-image retry both call mGoodsCategory, which sends a GET on an IO thread. On a 200
 * reply with categories, it builds one ShopFragment page per category, with the category id and
 * name as arguments, plus a matching title array. An empty category list shows the empty-data
 * image, a failure shows the retry image, and completion hides the retry image. onDestroy disposes
 * pending requests.
 */
package com.telnenix.master.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.telnenix.master.base.BaseViewPagerAdapter;
import com.telnenix.master.bean.ShopBean;
import com.telnenix.master.httpManage.HttpManagerService;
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

/**
 * 商城板块
 */
public class MallListFragment extends BaseComFragment {


    /**
     * Creates the fragment with an empty argument bundle; no argument is read in this class.
     */
    public static MallListFragment newInstance() {

        Bundle args = new Bundle();
        MallListFragment fragment = new MallListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Only sets up visibility, colors, the title and the retry click; loading starts from
     * addDataList.
     */
    @Override
    public void initData() {
        magicIndicator.setVisibility(View.VISIBLE);
        relView.setVisibility(View.VISIBLE);
        magicIndicator.setBackgroundColor(Color.parseColor("#F9F9F9"));
        title.setText("商城");

        errorimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry reruns the same category request.
                mGoodsCategory();
            }
        });

    }


    @Override
    public void addDataList() {
        mGoodsCategory();
    }

    /**
     * 商品类别
     */
    public void mGoodsCategory() {

        // The category request carries no parameters.
        HttpParams params = new HttpParams();


        HttpManagerService.request(mContext,
                HttpMethod.GET,
                "https://api.service.example/Shop/Main/goodsCategory",
                ShopBean.class,
                params)
                .subscribeOn(Schedulers.io())//IO线程加载数据，
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handing the subscription to addDisposable lets dispose() in onDestroy
                        // end it.
                        addDisposable(d);
                    }

                    //加载成功
                    @Override
                    public void onNext(ShopBean mShopBean) {
                        // A non-200 reply changes nothing visible: no message, no empty image, and
                        // the existing pages stay.
                        if (mShopBean.getCode().equals("200")) {


                            // Null or empty category data shows the empty-data image instead of
                            // building pages.
                            if (mShopBean.getData() != null && mShopBean.getData().size() > 0) {


                                mTitleList = new String[mShopBean.getData().size()];
                                List<BaseViewPagerAdapter.PagerInfo> list = new ArrayList<>();
                                for (int i = 0; i < mShopBean.getData().size(); i++) {
                                    Bundle b = new Bundle();
                                    // The category id and name go in as strings under "id" and
                                    // "text" for each ShopFragment page.
                                    b.putString("id", mShopBean.getData().get(i).getCat_id() + "");
                                    b.putString("text", mShopBean.getData().get(i).getCat_name() + "");
                                    list.add(new BaseViewPagerAdapter.PagerInfo(mShopBean.getData().get(i).getCat_name(),
                                            ShopFragment.class, b));
                                    // Titles are filled at the same index as the pages, so tab
                                    // labels line up with pages, e.g. category 0's name labels
                                    // page 0.
                                    mTitleList[i] = mShopBean.getData().get(i).getCat_name();


                                }
                                // The navigator is notified after mTitleList is replaced, then the
                                // pager gets the new pages.
                                mCommonNavigator.notifyDataSetChanged();
                                mBaseView.setPageInfo(list);
                                mBaseView.notifyDataSetChanged();

                            } else {


                                emptydataimg.setVisibility(View.VISIBLE);

                            }
                        }
                    }

                    //加载失败
                    @Override
                    public void onError(Throwable e) {
                        // The empty image is hidden so that only the retry image shows after a
                        // failure.
                        errorimg.setVisibility(View.VISIBLE);
                        emptydataimg.setVisibility(View.GONE);
                    }

                    //加载完成
                    @Override
                    public void onComplete() {

                        // Completion follows a reply without error, so the retry image from any
                        // earlier failure is hidden.
                        errorimg.setVisibility(View.GONE);

                    }
                });


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends any request still registered through addDisposable.
        dispose();
    }

    /**
     * String events are received on the main thread and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEventStr) {

    }


}
