/*
 * Loads the total scores for one exam and shows them as a pull-to-refresh list under a score
 * banner header. A click callback from the host activity opens a share popup. initData reads the
 * exam id and title from the arguments, copies the shared question list, and registers this
 * fragment with StatisticalFractionActivity. Each refresh calls getDataList, which posts the exam
 * id to totalScoreApi on an io thread and handles the reply on the main thread. A reply with code
 * "200" rebuilds dataBean as a type 1 header with share data, re-registers the header and replaces
 * the rows, which AnalysisProvider renders.
 */
package com.telnenix.master.activity.questionsheet.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.telnenix.master.App;
import com.telnenix.master.activity.questionsheet.estimater.StatisticalFractionActivity;
import com.telnenix.master.activity.questionsheet.estimater.esbean.AnalysisBean;
import com.telnenix.master.activity.questionsheet.estimater.esbean.ScoreDataBean;
import com.telnenix.master.activity.questionsheet.estimater.provider.AnalysisProvider;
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

public class AnalysisFragment extends BaseHeaderFragment   implements StatisticalFractionActivity.OnClickListener{
    /**
     * Read from the "exam_id" argument and used as the request parameter, in the banner provider,
     * and in AnalysisProvider.
     */
    public String exam_id;
    public String title;
    public  String wrong_rate = "0";

    /**
     * Serves as both the header model and the share source. Each applied reply swaps in a fresh
     * instance, after which onLoadHeader must run again.
     */
    public ScoreDataBean dataBean = new ScoreDataBean();
    /**
     * Holds a copy of App.questExamList made in initData and is given to AnalysisProvider.
     */
    private List<QuestionBean.DataBean> questBeans = new ArrayList<>();


    /**
     * The bundle is empty, so "exam_id" and "title" must be added by the caller before initData
     * reads them. A missing key yields null, and the request then sends "null".
     */
    public static AnalysisFragment newInstance() {
        Bundle args = new Bundle();
        AnalysisFragment fragment = new AnalysisFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(HeaderFooterAdapter adapter) {
        setPullDownRefresh(true);
        exam_id = getArguments().getString("exam_id");
        title = getArguments().getString("title");
        // Copies the entries present at this point. Another initData call would append them a
        // second time.
        questBeans.addAll(App.questExamList);
        ((StatisticalFractionActivity) getActivity()).setmOnClickListener(this);




    }

    /**
     * The row type is registered in getDataList once the list data exists, so nothing is
     * registered here.
     */
    @Override
    protected void setAdapterRegister(Context context, RecyclerView mRecyclerView, HeaderFooterAdapter mAdapter) {




    }

    @NonNull
    @Override
    protected RecyclerView.LayoutManager getRecyclerViewLayoutManager() {
        return new SpeedyLinearLayoutManager(getContext());
    }

    @Override
    protected void onRefreshData() {
        // Every refresh reloads the full result, because paging is not used and onLoadMoreData is
        // empty.
        getDataList();
    }

    @Override
    protected void onLoadMoreData(int pageIndex) {
    }


    /**
     * Main-thread EventBus subscriber that ignores AnswerDataBean events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(AnswerDataBean onEventStr) {

    }

    @Override
    protected void onLoadHeader() {
        // Wraps the current dataBean and the current exam_id and title in a new banner provider,
        // so it is called only after dataBean is rebuilt.
        mAdapter.registerHeader(dataBean, new ScoreDataBannerProvider(mContext,exam_id,title));
    }

    /**
     * 请求总成绩数据并刷新列表；
     */
    public void getDataList() {
        HttpParams params = new HttpParams();
        params.put("exam_id", exam_id + "");
        // The request runs on Schedulers.io(), and its results are delivered on the main thread,
        // where the adapter and refresh view are updated.
        HttpManagerService.request(mContext, HttpMethod.POST,
                HttpManageApi.totalScoreApi, AnalysisBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AnalysisBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AnalysisBean scoreBean) {
                        // Only a reply whose code equals "200" is applied. Other codes leave the
                        // screen unchanged, and the refresh is still ended in onComplete.
                        if (scoreBean.getCode().equals("200")) {
                            dataBean = new ScoreDataBean();
                            dataBean.setAnswer_number(scoreBean.getData().getAnswer_number());
                            // Long.parseLong throws on a non-numeric exam_time. By then dataBean
                            // has already been replaced, but its share data has not yet been set.
                            dataBean.setExam_time(Long.parseLong(scoreBean.getData().getExam_time()));
                            dataBean.setScore(scoreBean.getData().getScore());
                            dataBean.setTitle(scoreBean.getData().getTitle());
                            // Type 1 marks the total-score header, while the subjective and
                            // statistics fragments use types 2 and 0.
                            dataBean.setType(1);

                            // Each share field is copied individually, so a reply lacking share
                            // data would throw here.
                            ScoreDataBean.ShareBean shareBeans = new ScoreDataBean.ShareBean();
                            shareBeans.setDesc(scoreBean.getData().getShare().getDesc());
                            shareBeans.setImg(scoreBean.getData().getShare().getImg());
                            shareBeans.setTitle(scoreBean.getData().getShare().getTitle());
                            shareBeans.setUrl(scoreBean.getData().getShare().getUrl());
                            dataBean.setShare(shareBeans);

                            // The header is refreshed first, and then the old rows are cleared
                            // before the new list is added, so a repeated pull replaces the list
                            // instead of appending to it.
                            onLoadHeader();
                            mAdapter.clearDatas();
                            mAdapter.addDatas(scoreBean.getData().getList());
                            // A new AnalysisProvider is registered on every applied reply. Its
                            // arguments are in the order exam_id, title, questBeans.
                            mAdapter.register(AnalysisBean.DataBean.ListBean.class,
                                    new AnalysisProvider(mContext, exam_id,title,questBeans));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops the refresh indicator and marks that refresh as failed.
                        mRefresh.finishRefresh(false);
                    }

                    @Override
                    public void onComplete() {
                        mRefresh.finishRefresh();
                    }
                });
    }

    /**
     * Triggered by StatisticalFractionActivity. The + "" turns null url, title or desc values into
     * "null", while the image value is handed over as it is.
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
            // Shown while no share data is available yet, asking the user to wait.
            ToastUtil.toastShortMessage("数据加载中请稍后");
        }
    }
}
