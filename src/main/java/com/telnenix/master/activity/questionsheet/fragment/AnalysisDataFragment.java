/*
 * Loads the subjective-question scores for one exam and shows them as a pull-to-refresh list under
 * a score banner header. It also opens a share popup when the host activity's click callback
 * fires. initData reads the exam id and title from the arguments, copies the shared question list,
 * and registers this fragment with StatisticalFractionActivity. Each refresh calls getDataList,
 * which posts the exam id to subjectiveScoreApi on an io thread and handles the reply on the main
 * thread. A reply with code "200" rebuilds dataBean with its share data, re-registers the header
 * and replaces the rows, and onClickListener later reads that same dataBean.
 */
package com.telnenix.master.activity.questionsheet.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.telnenix.master.App;
import com.telnenix.master.activity.questionsheet.estimater.StatisticalFractionActivity;
import com.telnenix.master.activity.questionsheet.estimater.esbean.AnalysisDataBean;
import com.telnenix.master.activity.questionsheet.estimater.esbean.ScoreDataBean;
import com.telnenix.master.activity.questionsheet.estimater.provider.AnalysisDataProvider;
import com.telnenix.master.activity.questionsheet.estimater.provider.ScoreDataBannerProvider;
import com.telnenix.master.bean.ActivityBean;
import com.telnenix.master.bean.AnswerDataBean;
import com.telnenix.master.bean.QuestionBean;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnalysisDataFragment extends BaseHeaderFragment   implements StatisticalFractionActivity.OnClickListener{
    /**
     * Read from the "exam_id" argument in initData, then sent as the request parameter and handed
     * to both the banner and row providers.
     */
    public String exam_id;
    public String title;
    public  String wrong_rate = "0";

    /**
     * Serves as both the header model and the share source. A reply that is applied replaces it
     * with a new instance, so the header has to be registered again afterwards.
     */
    public ScoreDataBean dataBean = new ScoreDataBean();
    /**
     * Holds a snapshot of App.questExamList taken in initData and is passed to
     * AnalysisDataProvider for every row.
     */
    private List<QuestionBean.DataBean> questBeans = new ArrayList<>();


    /**
     * The bundle starts empty, so the caller must put "exam_id" and "title" into it before
     * initData runs. A missing key leaves the field null, and the request then sends the text
     * "null".
     */
    public static AnalysisDataFragment newInstance() {
        Bundle args = new Bundle();
        AnalysisDataFragment fragment = new AnalysisDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(HeaderFooterAdapter adapter) {
        setPullDownRefresh(true);
        exam_id = getArguments().getString("exam_id");
        title = getArguments().getString("title");
        // addAll copies the entries present at this moment into a separate list. Each further
        // initData call would append the same entries again.
        questBeans.addAll(App.questExamList);
        ((StatisticalFractionActivity) getActivity()).setmOnClickListener(this);
    }

    /**
     * No row provider is registered here because getDataList registers it once data has arrived.
     */
    @Override
    protected void setAdapterRegister(Context context, RecyclerView mRecyclerView, HeaderFooterAdapter mAdapter) {
    }

    @NonNull
    @Override
    protected RecyclerView.LayoutManager getRecyclerViewLayoutManager() {
        return new SpeedyLinearLayoutManager(getContext());
    }

    /**
     * Each refresh re-requests the whole result, and there is no paging, since onLoadMoreData does
     * nothing.
     */
    @Override
    protected void onRefreshData() {
        getDataList();
    }

    @Override
    protected void onLoadMoreData(int pageIndex) {
    }


    /**
     * Receives AnswerDataBean events on the main thread and ignores them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(AnswerDataBean onEventStr) {

    }

    /**
     * A new banner provider is built with the current exam_id and title around whatever object
     * dataBean holds at call time, so this must run after dataBean is replaced.
     */
    @Override
    protected void onLoadHeader() {
        mAdapter.registerHeader(dataBean, new ScoreDataBannerProvider(mContext,exam_id,title));
    }

    /**
     * 请求主观题成绩数据并刷新列表；
     */
    public void getDataList() {
        HttpParams params = new HttpParams();
        params.put("exam_id", exam_id + "");
        // Work is subscribed on Schedulers.io() and observed on the main thread, so mAdapter and
        // mRefresh are only touched from the UI thread.
        HttpManagerService.request(mContext, HttpMethod.POST,
                HttpManageApi.subjectiveScoreApi, AnalysisDataBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AnalysisDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking the subscription lets dispose() in onDestroy cancel a request
                        // that is still running.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(AnalysisDataBean scoreBean) {
                        // Only a reply whose code equals "200" is applied. Any other code leaves
                        // the header and rows unchanged, and onComplete still ends the refresh.
                        if (scoreBean.getCode().equals("200")) {
                            dataBean = new ScoreDataBean();
                            dataBean.setAnswer_number(scoreBean.getData().getAnswer_number());
                            // exam_time arrives as a string. A non-numeric value makes
                            // Long.parseLong throw at this point, after dataBean was already
                            // replaced at the line above but before its share data was set.
                            dataBean.setExam_time(Long.parseLong(scoreBean.getData().getExam_time()));
                            dataBean.setScore(scoreBean.getData().getScore());
                            dataBean.setTitle(scoreBean.getData().getTitle());
                            // Type 2 marks this header, while the total-score and statistics
                            // fragments build their headers with types 1 and 0.
                            dataBean.setType(2);

                            // The share fields are copied one by one, so a reply without a share
                            // object would throw here.
                            ScoreDataBean.ShareBean shareBeans = new ScoreDataBean.ShareBean();
                            shareBeans.setDesc(scoreBean.getData().getShare().getDesc());
                            shareBeans.setImg(scoreBean.getData().getShare().getImg());
                            shareBeans.setTitle(scoreBean.getData().getShare().getTitle());
                            shareBeans.setUrl(scoreBean.getData().getShare().getUrl());
                            dataBean.setShare(shareBeans);


                            // The order is header first, then clearing the old rows before adding
                            // the new list, so a repeated refresh replaces the list instead of
                            // appending to it.
                            onLoadHeader();
                            mAdapter.clearDatas();
                            mAdapter.addDatas(scoreBean.getData().getList());
                            // The row provider is registered again on every applied reply, each
                            // time with the current questBeans and exam_id.
                            mAdapter.register(AnalysisDataBean.DataBean.ListBean.class,
                                    new AnalysisDataProvider(mContext, questBeans, exam_id));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ends the pull-to-refresh indicator in its failed state.
                        mRefresh.finishRefresh(false);
                    }

                    @Override
                    public void onComplete() {
                        mRefresh.finishRefresh();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Cancels tracked requests before the base teardown, so callbacks do not reach destroyed
        // views.
        dispose();
        super.onDestroy();
    }

    /**
     * Called by StatisticalFractionActivity. Appending "" turns null url, title and desc values
     * into the text "null", while the image is passed through as it is.
     */
    @Override
    public void onClickListener() {
        if (dataBean!=null && dataBean.getShare()!=null) {
            ActivityBean.DataBean.ShareInfoBean mShareBean = new ActivityBean.DataBean.ShareInfoBean();
            mShareBean.setShare_url(dataBean.getShare().getUrl() + "");
            mShareBean.setShare_title(dataBean.getShare().getTitle() + "");
            mShareBean.setShare_content(dataBean.getShare().getDesc() + "");
            mShareBean.setShare_img(dataBean.getShare().getImg());
            SharePopWindow sharePopWindow = new SharePopWindow(getActivity(), mShareBean);
            new XPopup.Builder(getActivity())
                    .moveUpToKeyboard(false)
                    .asCustom(sharePopWindow)
                    .show();
        }else{
            // Shown while no share data has been loaded, asking the user to wait.
            ToastUtil.toastShortMessage("数据加载中请稍后");
        }
    }
}
