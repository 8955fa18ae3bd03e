/*
 * Loads score statistics for one exam and shows them as a pull-to-refresh list under a score
 * banner header. A click callback from the host activity opens a share popup. initData reads the
 * exam id and title, copies the shared question list, and registers this fragment with
 * StatisticalFractionActivity. Each refresh posts the exam id to scoreAPi on an io thread and
 * handles the reply on the main thread. A reply with code "200" rebuilds dataBean as a type 0
 * header, which is flagged for English when a copied question has type "10". It then stores the
 * reply's rate in wrong_rate and hands that value with the rows to ScoreDataProvider.
 */
package com.telnenix.master.activity.questionsheet.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.telnenix.master.App;
import com.telnenix.master.activity.questionsheet.bean.ScoreBean;
import com.telnenix.master.activity.questionsheet.estimater.StatisticalFractionActivity;
import com.telnenix.master.activity.questionsheet.estimater.esbean.ScoreDataBean;
import com.telnenix.master.activity.questionsheet.estimater.provider.ScoreDataBannerProvider;
import com.telnenix.master.activity.questionsheet.estimater.provider.ScoreDataProvider;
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

public class StatisticalFractionFragment extends BaseHeaderFragment   implements StatisticalFractionActivity.OnClickListener{
    /**
     * Read from the "exam_id" argument and sent as the request parameter. It is also passed to the
     * banner and row providers.
     */
    public String exam_id;
    public String title;
    /**
     * Starts as "0" and is overwritten by the rate from each applied reply before
     * ScoreDataProvider is created with it.
     */
    public  String wrong_rate = "0";

    /**
     * Serves as both the header model and the share source. Each applied reply replaces it, so the
     * header is registered again afterwards.
     */
    public ScoreDataBean dataBean = new ScoreDataBean();
    /**
     * Copy of App.questExamList. It feeds the English-type check and ScoreDataProvider.
     */
    private List<QuestionBean.DataBean> questBeans = new ArrayList<>();


    /**
     * The bundle is created empty, so the caller must add "exam_id" and "title". A missing key
     * gives null, and the request then carries "null".
     */
    public static StatisticalFractionFragment newInstance() {
        Bundle args = new Bundle();
        StatisticalFractionFragment fragment = new StatisticalFractionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(HeaderFooterAdapter adapter) {
        setPullDownRefresh(true);
        exam_id = getArguments().getString("exam_id");
        title = getArguments().getString("title");
        // Copies the entries present now. Repeating initData would add them again, though the
        // English check only needs one match.
        questBeans.addAll(App.questExamList);
        ((StatisticalFractionActivity) getActivity()).setmOnClickListener(this);


    }

    /**
     * Nothing is registered here because the row provider needs wrong_rate, which is only known
     * once a reply arrives.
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
        // Each refresh reloads everything, because there is no paging and onLoadMoreData is empty.
        getDataList();
    }

    @Override
    protected void onLoadMoreData(int pageIndex) {
    }


    /**
     * Main-thread EventBus subscriber that does nothing with AnswerDataBean events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(AnswerDataBean onEventStr) {

    }

    @Override
    protected void onLoadHeader() {
        // Builds a new banner provider around the current dataBean, so it runs only after that
        // bean has been rebuilt.
        mAdapter.registerHeader(dataBean, new ScoreDataBannerProvider(mContext,exam_id,title));
    }

    /**
     * 请求成绩统计数据并刷新列表；
     */
    public void getDataList() {
        HttpParams params = new HttpParams();
        params.put("exam_id", exam_id + "");
        // The request is made on Schedulers.io(), and the reply is observed on the main thread,
        // where the adapter and refresh view are changed.
        HttpManagerService.request(mContext, HttpMethod.POST,
                HttpManageApi.scoreAPi, ScoreBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ScoreBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ScoreBean scoreBean) {
                        // Only a reply whose code equals "200" is applied. Other codes keep the
                        // previous header and rows, and onComplete still ends the refresh.
                        if (scoreBean.getCode().equals("200")) {
                            dataBean = new ScoreDataBean();
                            dataBean.setAnswer_number(scoreBean.getData().getAnswer_number());
                            // A non-numeric exam_time makes Long.parseLong throw at this point,
                            // after dataBean was already replaced but before its share data was
                            // set.
                            dataBean.setExam_time(Long.parseLong(scoreBean.getData().getExam_time()));
                            dataBean.setScore(scoreBean.getData().getScore());
                            dataBean.setTitle(scoreBean.getData().getTitle());
                            // Type 0 marks this statistics header, while the total-score and
                            // subjective fragments use types 1 and 2.
                            dataBean.setType(0);
                            // 含类型为 "10" 的题目时标记为英语试卷
                            if (questBeans!=null&&questBeans.size()>0){
                                boolean yingyu = false;
                               // The scan checks every question without stopping at the first
                               // match. For example, types "1", "10" and "2" set the flag and lead
                               // to setmEnglishType(1), while a list with no "10" leaves
                               // mEnglishType untouched. A question with a null type would throw
                               // here.
                               for (int i=0;i<questBeans.size();i++){
                                   if (questBeans.get(i).getType().equals("10")){
                                       yingyu = true;
                                   }
                               }
                               if (yingyu){
                                   dataBean.setmEnglishType(1);
                               }
                            }



                            // Each share field is copied separately, so a reply without share data
                            // would throw here.
                            ScoreDataBean.ShareBean shareBeans = new ScoreDataBean.ShareBean();
                            shareBeans.setDesc(scoreBean.getData().getShare().getDesc());
                            shareBeans.setImg(scoreBean.getData().getShare().getImg());
                            shareBeans.setTitle(scoreBean.getData().getShare().getTitle());
                            shareBeans.setUrl(scoreBean.getData().getShare().getUrl());
                            dataBean.setShare(shareBeans);


                            // The header is refreshed first, and wrong_rate is then taken from the
                            // reply's right_rate. Old rows are cleared before the new list is
                            // added.
                            onLoadHeader();
                           wrong_rate = scoreBean.getData().getRight_rate();
                            mAdapter.clearDatas();
                            mAdapter.addDatas(scoreBean.getData().getList());
                            // A new ScoreDataProvider is registered on every applied reply,
                            // capturing the wrong_rate value current at that moment.
                            mAdapter.register(ScoreBean.DataBean.ListBean.class,
                                    new ScoreDataProvider(mContext, wrong_rate, questBeans, exam_id));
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
     * Invoked by StatisticalFractionActivity. Appending "" makes null url, title or desc values
     * into "null", while the image value is passed through unchanged.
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
            // Displayed while no share data has been loaded, asking the user to wait.
            ToastUtil.toastShortMessage("数据加载中请稍后");
        }
    }
}
