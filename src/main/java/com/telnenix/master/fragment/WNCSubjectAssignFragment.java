/*
 * Shows a chapter list for one question type, each row drawn by WNCQuestionProvider. The type
 * comes from the "type" argument. initData stores it for the request, and setAdapterRegister reads
 * the argument again for the provider. Pull-down refresh and every AnswerDataBean event both call
 * AofSubjectQData. AofSubjectQData POSTs that type to the chapter list endpoint and, on code
 * "200", replaces the adapter rows.
 */
package com.telnenix.master.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.telnenix.master.bean.AnswerDataBean;
import com.telnenix.master.bean.ChapterNewBean;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.provider.WNCQuestionProvider;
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

public class WNCSubjectAssignFragment extends BaseHeaderFragment {


    /**
     * Fragment 新建实例
     */
    public static WNCSubjectAssignFragment newInstance() {
        // The Bundle starts empty, so a caller must put a "type" string into it before the
        // fragment is shown. Otherwise both type and the provider's type are null.
        Bundle args = new Bundle();
        WNCSubjectAssignFragment fragment = new WNCSubjectAssignFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set in initData and sent as the "type" parameter of every chapter request.
     */
    private String type;

    @Override
    public void initData(HeaderFooterAdapter adapter) {
        // 下拉刷新
        setPullDownRefresh(true);
        type = getArguments().getString("type");
    }

    @Override
    protected void setAdapterRegister(Context context, RecyclerView recyclerView, HeaderFooterAdapter adapter) {
        // Reads the argument directly instead of the type field, so the provider gets the type
        // whether or not initData has already run.
        adapter.register(ChapterNewBean.DataBean.class, new WNCQuestionProvider(mContext, mRecycleView, getArguments().getString("type")));

    }

    // Provide the LayoutManager for the adapter of RecyclerView
    @NonNull
    @Override
    protected RecyclerView.LayoutManager getRecyclerViewLayoutManager() {
        return new SpeedyLinearLayoutManager(getContext());
    }


    @Override
    protected void onLoadHeader() {

    }

    @Override
    protected void onRefreshData() {
        AofSubjectQData();

    }

    @Override
    protected void onLoadMoreData(int page) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(AnswerDataBean onEventStr) {
        // Every answer event triggers a full refetch for this type. SubjectAssignFragment instead
        // patches the matching row in place.
        AofSubjectQData();
    }



    public void AofSubjectQData() {
        HttpParams params = new HttpParams();
        params.put("type", type);
        HttpManagerService.request(getActivity(), HttpMethod.POST, "https://api.service.example/question/main/getChapterList", ChapterNewBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChapterNewBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ChapterNewBean mChapterNewBean) {
                        // Rows are replaced only on code "200", and an empty data list then leaves
                        // the adapter empty.
                        if (mChapterNewBean.getCode().equals("200")) {
                            mAdapter.clearDatas();
                            mAdapter.addDatas(mChapterNewBean.getData());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Marks the refresh as failed and keeps the rows already shown.
                        mRefresh.finishRefresh(false);
                    }
                    @Override
                    public void onComplete() {
                        // Closes the refresh indicator as successful after normal completion,
                        // including when the code was not "200".
                        mRefresh.finishRefresh();
                    }
                });
    }
}
