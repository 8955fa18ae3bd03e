/*
 * Binds one expandable chapter group in a RecyclerView: tapping the header shows or hides a nested
 * list of sub-chapters, and a count label is worded according to the type string. Tapping a
 * sub-chapter copies its ids and titles into provider fields and calls getQuestionData. That
 * method posts the chapter id and type, decodes and parses the question list into mQuestionBean,
 * and then calls getAnsQuestionData. The second request merges the user's saved answers into the
 * same list, serializes it into App.mQuestionInfoData and opens QuestionListActivity for a
 * logged-in user. Each response compares the chapter id captured at request time with the current
 * field and drops replies for an earlier tap.
 */
package com.telnenix.master.provider;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnenix.master.App;
import com.telnenix.master.R;
import com.telnenix.master.activity.QuestionListActivity;
import com.telnenix.master.bean.ChapterNewBean;
import com.telnenix.master.bean.QuestionAnswerBean;
import com.telnenix.master.bean.QuestionBean;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.DesUtil;
import com.telnenix.master.utils.ToastUtil;
import com.telnenix.master.utils.expandablelayout.ExpandableLayout;
import com.telnenix.master.utils.recyclerview.adapter.base.CommAdapter;
import com.telnenix.master.utils.recyclerview.adapter.base.RecyclerViewHolder;
import com.telnenix.master.utils.recyclerview.adapter.base.ViewHolder;
import com.telnenix.master.utils.recyclerview.adapter.multitype.BaseViewProvider;
import com.telnenix.master.widget.NestedListView;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * One instance serves every bound group, so the fields below hold the most recent sub-chapter tap
 * rather than anything per row.
 */
public class WNCQuestionProvider extends BaseViewProvider<ChapterNewBean.DataBean> {
    /**
     * chapterId, subName, subjectId and childName are written together by the child click listener
     * and read later by both network callbacks and the intent extras.
     */
    private String chapterId;
    private String subName;
    private String subjectId;
    /**
     * Created by getQuestionData and then filled in by getAnsQuestionData, so getAnsQuestionData
     * must run only after a successful question fetch.
     */
    private QuestionBean mQuestionBean;
    private String childName;
    private String type;
    /**
     * Used only to scroll the outer list while a group expands.
     */
    private RecyclerView mRecycleView;

    /**
     * The type string decides the count label's wording and is also sent as the "type" request
     * parameter and passed on as an intent extra.
     */
    public WNCQuestionProvider(@NonNull Context context, RecyclerView mRecycleView, String type) {
        super(context, R.layout.layout_wncquestion_provider);
        this.mRecycleView = mRecycleView;
        this.type = type;
    }

    @Override
    public void onBindView(final RecyclerViewHolder holder, final ChapterNewBean.DataBean bean, final int position) {
        TextView mQuestionTitle = holder.get(R.id.questiontitle);
        TextView mShowProgressNum = holder.get(R.id.main_groups_tv_num);
        RelativeLayout groupview = holder.get(R.id.groupview);
        final ImageView indicatorbottom = holder.get(R.id.indicatorbottom);
        final ExpandableLayout mExpandable = holder.get(R.id.expandable_layout);
        // The overshoot interpolator lets the panel briefly pass its full size before settling.
        mExpandable.setInterpolator(new OvershootInterpolator());
        mExpandable.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
                // scroll the expanding group into view
                if (state == 2) {
                    // The position is read when the update fires rather than at bind time, so the
                    // current adapter position is used even if rows moved in between.
                    mRecycleView.smoothScrollToPosition(holder.getAdapterPosition());
                }
            }
        });

        // Restores the saved open state without animation, because a recycled holder must show
        // this bean's state at once; itemClick 1 means open, and any other value is shown closed.
        mExpandable.setExpanded(bean.getItemClick() == 1, false);
        NestedListView mChildView = holder.get(R.id.childListview);
        // Runs on every bind, so an open group's arrow animates from 0 to 180 degrees again
        // whenever the row is rebound.
        doArrowAnim(indicatorbottom, bean.getItemClick() == 1);
        groupview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the exact value 0 opens the group; any other value, including an unexpected
                // one, is reset to 0 and collapsed. The flag lives on the bean, so the state
                // survives recycling.
                if (bean.getItemClick() == 0) {
                    bean.setItemClick(1);
                    mExpandable.expand();
                    doArrowAnim(indicatorbottom, true);
                } else {
                    bean.setItemClick(0);
                    mExpandable.collapse();
                    doArrowAnim(indicatorbottom, false);
                }
            }
        });

        mQuestionTitle.setText(bean.getTitle());
        // Each of the five known types builds its own label, for example type "error" with total 5
        // gives "错5题"; for any other type no text is set here.
        if (type.equals("error")) {
            mShowProgressNum.setText("错" + bean.getTotal() + "题");
        } else if (type.equals("collection")) {
            mShowProgressNum.setText("收藏" + bean.getTotal() + "题");
        } else if (type.equals("comment")) {
            mShowProgressNum.setText(bean.getTotal() + "条评论");
        } else if (type.equals("praise")) {
            mShowProgressNum.setText(bean.getTotal() + "条点赞");
        } else if (type.equals("note")) {
            mShowProgressNum.setText(bean.getTotal() + "条笔记");
        }
        // The nested adapter is rebuilt on every bind from this bean's children list, so the child
        // rows always match the group being bound.
        final CommAdapter<ChapterNewBean.DataBean.ChildrenBean> mChildAdapter = new CommAdapter<ChapterNewBean.DataBean.ChildrenBean>(bean.getChildren(), mContext, R.layout.layout_wncq_provider) {
            @Override
            protected void convert(ViewHolder vHolder, ChapterNewBean.DataBean.ChildrenBean childrenBean, int position) {
                TextView mChildTitle = vHolder.getView(R.id.questionchildtitle);
                TextView mChildProcessNum = vHolder.getView(R.id.childprocessnum);
                mChildTitle.setText(childrenBean.getTitle());
                // The total is already a string and is set as text directly.
                mChildProcessNum.setText(childrenBean.getTotal());
            }
        };
        mChildView.setAdapter(mChildAdapter);
        mChildView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The total is compared as text, so only the exact string "0" blocks the request;
                // a null total does not match "0" and falls through to the fetch.
                if (TextUtils.equals(bean.getChildren().get(i).getTotal(), "0")) {
                    ToastUtil.toastShortMessage("此章节下无真题！");
                    return;
                }
                // All four fields are set before the request starts, because the callbacks read
                // them later for the stale check and the intent extras.
                chapterId = bean.getChildren().get(i).getChapter_id();
                subName = bean.getTitle();
                childName = bean.getChildren().get(i).getTitle();
                subjectId = bean.getChapter_id();
                getQuestionData();
            }
        });
    }

    @Override
    public void onBindRefreshView(RecyclerViewHolder holder, ChapterNewBean.DataBean item, int position) {

    }

    //旋转动画
    private void doArrowAnim(View ivArrow, boolean isExpand) {
        // Collapsing starts from -180 degrees, which looks the same as the 180 degrees where
        // expanding ends, so the arrow turns back without a visible jump.
        if (isExpand) {
            ObjectAnimator.ofFloat(ivArrow, "rotation", 0f, 180f).start();
        } else {
            ObjectAnimator.ofFloat(ivArrow, "rotation", -180f, 0f).start();
        }
    }
    /**
     * 请求数据题目
     */
    public void getQuestionData() {
        // The id is captured here so that onNext can tell whether the user has picked another
        // sub-chapter before the reply arrives.
        final String requestChapterId = chapterId;
        HttpParams params = new HttpParams();
        // Concatenating with an empty string turns a null chapterId into the text "null" instead
        // of leaving the parameter out.
        params.put("chapter_id", "" + chapterId);
        params.put("type", "" + type);
        HttpManagerService.request(mContext, HttpMethod.POST, "https://api.studyapp.example/question/main/getQuestion", String.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        // A reply for an older tap is ignored. Two taps on the same chapter id
                        // both pass this check.
                        if (!TextUtils.equals(requestChapterId, chapterId)) {
                            return;
                        }
                        try {
                            JSONObject dataObject = new JSONObject(s);
                            // The code is compared as a string; optString yields an empty string
                            // when the key is missing, so a missing code counts as failure and
                            // nothing further happens.
                            if (dataObject.optString("code").equals("200")) {
                                mQuestionBean = new QuestionBean();
                                // The "data" field arrives encoded and is decoded with DesUtil
                                // into a JSON array string before Gson parses it.
                                String questionStr = DesUtil.decode("YOUR_DES_KEY", new JSONObject(s).optString("data"));
                                List<QuestionBean.DataBean> babies = new ArrayList<>();
                                Gson gson = new Gson();
                                babies = gson.fromJson(questionStr, new TypeToken<List<QuestionBean.DataBean>>() {
                                }.getType());
                                // An empty or null list stops the flow here: no answer request is
                                // made and no screen is opened.
                                if (babies != null && babies.size() > 0) {
                                    mQuestionBean.setData(babies);
                                    getAnsQuestionData();
                                }
                            }
                        } catch (Exception e) {
                            // Failures in JSON parsing, decoding or Gson parsing all end here with
                            // the same short toast.
                            ToastUtil.toastShortMessage("获取题目失败！");
                        }
                    }

                    // A transport error on the question request is silently ignored and nothing is
                    // opened.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * 获取用户做题情况
     */
    public void getAnsQuestionData() {
        // The same stale-reply guard as in getQuestionData, checked in both onNext and onError.
        final String requestChapterId = chapterId;
        HttpParams params = new HttpParams();
        params.put("chapter_id", "" + chapterId);
        HttpManagerService.request(mContext, HttpMethod.POST, "https://api.studyapp.example/question/main/getUserAnswer", QuestionAnswerBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QuestionAnswerBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(QuestionAnswerBean questionAnswerBean) {
                        if (!TextUtils.equals(requestChapterId, chapterId)) {
                            return;
                        }
                        // Only a "200" code leads to merging and navigation; any other code leaves
                        // mQuestionBean untouched and opens nothing.
                        if (questionAnswerBean.getCode().equals("200")) {
                            if (questionAnswerBean.getData() != null && questionAnswerBean.getData().size() > 0) {
                                for (int i = 0; i < questionAnswerBean.getData().size(); i++) {
                                    // Every saved answer is compared with every question by
                                    // question_id, so the work grows with answers times questions.
                                    // If question ids repeat, every match is updated.
                                    for (int j = 0; j < mQuestionBean.getData().size(); j++) {
                                        if (mQuestionBean.getData().get(j).getQuestion_id().equals(questionAnswerBean.getData().get(i).getQuestion_id())) {
                                            // A question is marked as normally done only when the
                                            // saved answer is non-empty and re_do is "0".
                                            if (!TextUtils.isEmpty(questionAnswerBean.getData().get(i).getAnswer())) {
                                                if (questionAnswerBean.getData().get(i).getRe_do().equals("0")) {
                                                    mQuestionBean.getData().get(j).setmDoNormal(1);
                                                }
                                            }
                                            // Answers whose re_do is anything other than "0" leave
                                            // the question's own answer fields unchanged.
                                            if (questionAnswerBean.getData().get(i).getRe_do().equals("0")) {

                                                // Types "3" and "4" keep their result per minor
                                                // topic; all other types are graded below by
                                                // comparing answer strings.
                                                if (mQuestionBean.getData().get(j).getType().equals("3") || mQuestionBean.getData().get(j).getType().equals("4")) {
                                                    mQuestionBean.getData().get(j).setOwnerAnswer(questionAnswerBean.getData().get(i).getAnswer());
                                                    try {
                                                        // For these types the stored answer is read as a
                                                        // number; for example "1" gives isRight 1, while
                                                        // text that cannot be parsed falls back to 0.
                                                        mQuestionBean.getData().get(j).setIsRight(Integer.parseInt(questionAnswerBean.getData().get(i).getAnswer()));
                                                    } catch (Exception e) {
                                                        mQuestionBean.getData().get(j).setIsRight(0);
                                                    }

                                                    // Each saved topic answer is copied onto the minor
                                                    // topic with the same id, bringing over the text,
                                                    // images, correctness and answered flag.
                                                    if (questionAnswerBean.getData().get(i).getTopics() != null && questionAnswerBean.getData().get(i).getTopics().size() > 0) {
                                                        for (int z = 0; z < questionAnswerBean.getData().get(i).getTopics().size(); z++) {
                                                            for (int f = 0; f < mQuestionBean.getData().get(j).getMinor_topic().size(); f++) {
                                                                if (mQuestionBean.getData().get(j).getMinor_topic().get(f).getId()
                                                                        .equals(questionAnswerBean.getData().get(i).getTopics().get(z).getTopic_id())) {
                                                                    mQuestionBean.getData().get(j).getMinor_topic().get(f).setContent(questionAnswerBean.getData().get(i).getTopics().get(z).getAnswer());
                                                                    mQuestionBean.getData().get(j).getMinor_topic().get(f).setImgs(questionAnswerBean.getData().get(i).getTopics().get(z).getAnswer_img());
                                                                    mQuestionBean.getData().get(j).getMinor_topic().get(f).setIsRight(questionAnswerBean.getData().get(i).getTopics().get(z).getIs_right());
                                                                    mQuestionBean.getData().get(j).getMinor_topic().get(f).setIs_answer(questionAnswerBean.getData().get(i).getTopics().get(z).getIs_answer());
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    // The user's answer is stored whatever the grading
                                                    // result turns out to be.
                                                    mQuestionBean.getData().get(j).setOwnerAnswer(questionAnswerBean.getData().get(i).getAnswer());
                                                    // Commas are removed from both sides before
                                                    // comparing, so "A,B" and "AB" match and set isRight
                                                    // to 1. Order still matters, so "B,A" would not
                                                    // match "A,B".
                                                    if (mQuestionBean.getData().get(j).getAnswer().replaceAll(",", "").
                                                            equals(questionAnswerBean.getData().get(i).getAnswer().replaceAll(",", ""))) {
                                                        mQuestionBean.getData().get(j).setIsRight(1);
                                                    } else {
                                                        mQuestionBean.getData().get(j).setIsRight(0);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // The merged list travels to the next screen through this shared App
                            // field rather than the intent; only names and ids go as extras.
                            App.mQuestionInfoData = new Gson().toJson(mQuestionBean.getData()).toString();
                            // The context is cast to Activity here, so the provider must be
                            // created with an Activity context. A user who is not logged in gets
                            // no screen.
                            if (CommonUtil.isLoginUser((Activity) mContext)) {
                                Intent i = new Intent(mContext, QuestionListActivity.class);
                                i.putExtra("subName", "" + subName);
                                i.putExtra("childName", "" + childName);
                                i.putExtra("subject_id", "" + subjectId);
                                i.putExtra("chapter_id", "" + chapterId);
                                // The type is passed unchanged, while the other extras are
                                // concatenated with an empty string so null values arrive as the
                                // text "null".
                                i.putExtra("type", type);
                                mContext.startActivity(i);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!TextUtils.equals(requestChapterId, chapterId)) {
                            return;
                        }
                        // When fetching answers fails, the question list is still stored without
                        // any answers and the screen still opens, so the questions can be used
                        // even if no progress was loaded.
                        App.mQuestionInfoData = new Gson().toJson(mQuestionBean.getData()).toString();
                        if (CommonUtil.isLoginUser((Activity) mContext)) {
                            Intent i = new Intent(mContext, QuestionListActivity.class);
                            i.putExtra("subName", "" + subName);
                            i.putExtra("childName", "" + childName);
                            i.putExtra("subject_id", "" + subjectId);
                            i.putExtra("chapter_id", "" + chapterId);
                            i.putExtra("type", type);
                            mContext.startActivity(i);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
}
