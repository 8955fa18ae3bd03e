/*
 * Shows the full chapter list under a banner header and keeps chapter progress in step with answer
 * events. Three triggers call AofSubjectQData: pull-down refresh, a "reload" string event, and the
 * ConfigUtils.ExitLogin event. AofSubjectQData POSTs type=all and replaces the adapter rows with
 * ChapterNewBean.DataBean items, which QuestionListDataProvider draws. An AnswerDataBean event
 * instead edits one loaded chapter in place: it updates the matching child's counts, recomputes
 * the chapter's done total and redraws that row with a payload.
 */
package com.telnenix.master.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.telnenix.master.bean.AnswerDataBean;
import com.telnenix.master.bean.ChapterNewBean;
import com.telnenix.master.bean.QuestionBannerBean;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.provider.QuestionBannerProvider;
import com.telnenix.master.provider.QuestionListDataProvider;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.recyclerview.adapter.multitype.HeaderFooterAdapter;
import com.telnenix.master.utils.recyclerview.layoutmanager.SpeedyLinearLayoutManager;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 页面碎片（科目分配）
 */
public class SubjectAssignFragment extends BaseHeaderFragment {
    @Override
    public void initData(HeaderFooterAdapter adapter) {
        // 下拉刷新
        setPullDownRefresh(true);
    }

    @Override
    protected void setAdapterRegister(Context context, RecyclerView recyclerView, HeaderFooterAdapter adapter) {
        // Unlike the other providers here, this one receives the fragment, the RecyclerView field
        // and the adapter itself, not only a Context.
        adapter.register(ChapterNewBean.DataBean.class,new QuestionListDataProvider(SubjectAssignFragment.this, mRecycleView, adapter));
    }

    // Provide the LayoutManager for the adapter of RecyclerView
    @NonNull
    @Override
    protected RecyclerView.LayoutManager getRecyclerViewLayoutManager() {
        return new SpeedyLinearLayoutManager(getContext());
    }

    // Provide the header data for the adapter of RecyclerView
    @Override
    protected void onLoadHeader() {
        // Header data is the result of initData() on the QuestionBannerBean singleton, drawn by
        // QuestionBannerProvider.
        mAdapter.registerHeader(QuestionBannerBean.getSingleInstance().initData(), new QuestionBannerProvider(mContext));
    }

    @Override
    protected void onRefreshData() {
        AofSubjectQData();
    }

    @Override
    protected void onLoadMoreData(int page) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AnswerDataBean onEventStr) {
        // getFullDatas supplies the rows to search. The instanceof check below skips any item that
        // is not a chapter.
        List<Object> list = mAdapter.getFullDatas();
        if (list!=null&&list.size()>0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof ChapterNewBean.DataBean) {
                    // A chapter matches when its chapter_id equals the event's subject_id. It is
                    // then flagged with setItemClick(1) even if it has no children.
                    if (((ChapterNewBean.DataBean) list.get(i)).getChapter_id().equals(onEventStr.getSubject_id())) {
                        ((ChapterNewBean.DataBean) list.get(i)).setItemClick(1);
                        int done = 0;
                        // The loop and the row refresh run only when the chapter has at least one
                        // child, so a childless match is flagged but not redrawn.
                        if (((ChapterNewBean.DataBean) list.get(i)).getChildren() != null&&((ChapterNewBean.DataBean) list.get(i)).getChildren().size()>0) {
                            for (int j = 0; j < ((ChapterNewBean.DataBean) list.get(i)).getChildren().size(); j++) {
                                // A child takes the event's done, wrong and right counts only if
                                // both its chapter_id and its total equal the event's chapterId
                                // and total. A differing total leaves that child as it was.
                                if (((ChapterNewBean.DataBean) list.get(i)).getChildren().get(j).getChapter_id().equals(onEventStr.getChapterId())) {
                                    if (((ChapterNewBean.DataBean) list.get(i)).getChildren().get(j).getTotal().equals(onEventStr.getTotal())) {
                                        ((ChapterNewBean.DataBean) list.get(i)).getChildren().get(j).setDone(onEventStr.getDone());
                                        ((ChapterNewBean.DataBean) list.get(i)).getChildren().get(j).setError_count(onEventStr.getWrongcount());
                                        ((ChapterNewBean.DataBean) list.get(i)).getChildren().get(j).setRight_count(onEventStr.getRightcount());
                                    }
                                }
                                // Every child is summed, updated or not, by parsing its done
                                // string, so a non-numeric value throws NumberFormatException. For
                                // example, children with done "3", "0" and "5" give the chapter
                                // done "8".
                                done = done + Integer.parseInt(((ChapterNewBean.DataBean) list.get(i)).getChildren().get(j).getDone());
                            }
                            ((ChapterNewBean.DataBean) list.get(i)).setDone(done + "");
                            // Passing the "1000" payload makes RecyclerView rebind this position
                            // with that payload, which the provider can use for a partial update.
                            mAdapter.notifyItemChanged(i, "1000");
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEventStr) {
        // The two checks are independent, and both lead to the same full reload of the chapter
        // list.
        if (onEventStr.equals("reload")) {
            AofSubjectQData();
        }

        if (onEventStr.equals(ConfigUtils.ExitLogin)) {
            AofSubjectQData();
        }
    }



    public void AofSubjectQData() {
        HttpParams params = new HttpParams();
        // The type is fixed to "all", unlike WNCSubjectAssignFragment, which sends a type taken
        // from its arguments.
        params.put("type", "all");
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
                        if (mChapterNewBean.getCode().equals("200")) {
                            // On code "200" the old rows are cleared before the new data is added,
                            // even when the new list is empty. Other codes keep the current rows.
                            mAdapter.clearDatas();
                            mAdapter.addDatas(mChapterNewBean.getData());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Ends the pull-down animation as failed. The rows already shown are kept.
                        mRefresh.finishRefresh(false);
                    }
                    @Override
                    public void onComplete() {
                        mRefresh.finishRefresh();
                    }
                });
    }
}
