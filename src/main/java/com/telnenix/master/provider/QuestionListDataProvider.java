/*
 * Renders each chapter row of a multi-type RecyclerView as a card with a title, a done/total
 * count, a progress bar and an expandable nested list of child chapters. Tapping the card does one
 * of two things: if the bean's permission flag is 1 it toggles the expansion, otherwise it asks an
 * activity endpoint, whose answer can unlock the row at once, ask for a share, or show a popup or
 * web page. Unlocking sets the flag and redraws every row through the shared HeaderFooterAdapter.
 * Tapping a child stores its ids and names in fields, then getQuestionData and getAnsQuestionData
 * run in turn: they fetch and decode the questions, merge the user's answers into them, store them
 * as JSON in App.mQuestionInfoData and start QuestionListActivity. The fields chapterId, subName,
 * childName, subjectId and mQuestionBean are shared by those two asynchronous calls, so a later
 * child tap overwrites them.
 */
package com.telnenix.master.provider;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnenix.master.App;
import com.telnenix.master.R;
import com.telnenix.master.activity.QuestionListActivity;
import com.telnenix.master.activity.circle.WebLongSaveActivity;
import com.telnenix.master.base.BaseFragment;
import com.telnenix.master.bean.ActivityBean;
import com.telnenix.master.bean.ChapterNewBean;
import com.telnenix.master.bean.QuestionAnswerBean;
import com.telnenix.master.bean.QuestionBean;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.popwondow.AvtivityPopWindow;
import com.telnenix.master.popwondow.ShareBoxPopWindow;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.DesUtil;
import com.telnenix.master.utils.ToastUtil;
import com.telnenix.master.utils.expandablelayout.ExpandableLayout;
import com.telnenix.master.utils.expandablelayout.util.FastOutSlowInInterpolator;
import com.telnenix.master.utils.interfaceIml.UMShareListenerIml;
import com.telnenix.master.utils.recyclerview.adapter.base.CommAdapter;
import com.telnenix.master.utils.recyclerview.adapter.base.RecyclerViewHolder;
import com.telnenix.master.utils.recyclerview.adapter.base.ViewHolder;
import com.telnenix.master.utils.recyclerview.adapter.multitype.BaseViewProvider;
import com.telnenix.master.utils.recyclerview.adapter.multitype.HeaderFooterAdapter;
import com.telnenix.master.widget.NestedListView;
import com.telnenix.master.widget.SpringProgressView;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * One instance binds every ChapterNewBean.DataBean row, so its fields always hold the most
 * recently tapped child, not a per-row value.
 */
public class QuestionListDataProvider extends BaseViewProvider<ChapterNewBean.DataBean> {

    /**
     * Child chapter id, set only by the child click handler. It is sent as "chapter_id" by both
     * requests and passed on as an extra.
     */
    private String chapterId;
    /**
     * Parent row title, passed to QuestionListActivity as "subName".
     */
    private String subName;
    /**
     * Parent row chapter id, passed on as "subject_id".
     */
    private String subjectId;
    /**
     * Child title, passed on as "childName".
     */
    private String childName;
    /**
     * Created on the success path of getQuestionData and then filled in place by
     * getAnsQuestionData.
     */
    private QuestionBean mQuestionBean;
    private RecyclerView mRecycleView;
    /**
     * Outer adapter. It is notified after a permission change so that rows rebind with their new
     * state.
     */
    private HeaderFooterAdapter adapter;
    /**
     * Host fragment. It supplies the context and the showLoading/dismissLoading calls used around
     * the question requests.
     */
    private BaseFragment activity;

    /**
     * The fragment's context becomes mContext, and each row is inflated from
     * layout_questionlist_provider.
     */
    public QuestionListDataProvider(@NonNull BaseFragment context, RecyclerView mRecycleView, HeaderFooterAdapter adapter) {
        super(context.getContext(), R.layout.layout_questionlist_provider);
        this.mRecycleView = mRecycleView;
        this.adapter = adapter;
        this.activity = context;
    }

    @Override
    public void onBindView(RecyclerViewHolder holder, ChapterNewBean.DataBean bean, int position) {
        // A full bind, which also collapses the row and clears its open flag.
        initView(holder, bean, position, false);
    }

    @Override
    public void onBindRefreshView(RecyclerViewHolder holder, ChapterNewBean.DataBean bean, int position) {
        // A partial refresh, which keeps the row's current expansion and arrow angle.
        initView(holder, bean, position, true);
    }


    /**
     * A full bind (islaod false) resets a recycled holder to collapsed with the arrow at 0°, and
     * the bean's open flag with it. A refresh bind leaves the current expansion and arrow
     * untouched.
     */
    public void initView(RecyclerViewHolder holder, final ChapterNewBean.DataBean bean, final int position, boolean islaod) {
        final TextView mQuestionTitle = holder.get(R.id.questiontitle);
        final TextView mShowProgressNum = holder.get(R.id.main_groups_tv_num);
        final CardView cardviewid = holder.get(R.id.cardviewid);
        final LinearLayout llay_progress_view = holder.get(R.id.llay_progress_view);

        final ImageView indicatorbottom = holder.get(R.id.indicatorbottom);
        final ExpandableLayout mExpandable = holder.get(R.id.expandable_layout);
        // Set again on every bind because the holder and its ExpandableLayout may be recycled from
        // another row.
        mExpandable.setInterpolator(new FastOutSlowInInterpolator());
        if (!islaod) {
            doArrowAnim(indicatorbottom, false);
            mExpandable.setExpanded(false, true);
            bean.setItemClick(0);
        }
        mExpandable.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {

            }
        });
        // Nested list that holds the child chapters inside the expandable area.
        NestedListView mChildView = holder.get(R.id.childListview);
        final SpringProgressView mQuestionProgressView = holder.get(R.id.spring_progress_view);
        // Total arrives as a string and only the exact text "0" counts as empty. Such a row is
        // greyed and loses its progress bar and arrow. A non-empty row shows progress and the
        // arrow icon only when permission is 1; any other value hides progress and shows the
        // icon_password2 image.
        if (TextUtils.equals(bean.getTotal(), "0")) {
            mQuestionTitle.setTextColor(mContext.getResources().getColor(R.color.gray_light));
            llay_progress_view.setVisibility(View.GONE);
            indicatorbottom.setVisibility(View.GONE);
        } else {
            mQuestionTitle.setTextColor(mContext.getResources().getColor(R.color.font_back));
            indicatorbottom.setVisibility(View.VISIBLE);
            if (bean.getPermision() == 1) {
                llay_progress_view.setVisibility(View.VISIBLE);
                indicatorbottom.setImageResource(R.drawable.icon_indicator_bottom);
            } else {
                llay_progress_view.setVisibility(View.GONE);
                indicatorbottom.setImageResource(R.drawable.icon_password2);
            }
        }
        // Checks run in order: an empty subject only shows a toast, then the login check gates
        // everything else, then the permission flag picks between toggling the row and the
        // share/unlock flow.
        cardviewid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean.getTotal().equals("0")) {
                    ToastUtil.toastShortMessage("此学科下无真题！");
                } else {
                    if (CommonUtil.isLoginUser((Activity) mContext)) {
                        if (bean.getPermision() == 1) {
                            // itemClick is the row's open flag (1 open, 0 closed). The arrow, the
                            // layout and the flag change together so they stay in step across
                            // rebinds.
                            if (bean.getItemClick() == 1) {
                                doArrowAnim(indicatorbottom, false);
                                mExpandable.setExpanded(false, true);
                                bean.setItemClick(0);
                            } else {
                                bean.setItemClick(1);
                                doArrowAnim(indicatorbottom, true);
                                mExpandable.setExpanded(true, true);
                            }
                        } else {
                            // A locked row never expands from here; the row only opens after
                            // getShareData grants permission and a rebind shows the arrow.
                            getShareData(bean.getActivity_id(), bean);
                        }


                    }
                }
            }
        });
        mQuestionTitle.setText(bean.getTitle());
        // For example done "3" and total "10" displays "3/10".
        mShowProgressNum.setText(bean.getDone() + "/" + bean.getTotal());
        // The counts arrive as strings and are parsed to floats; total "10", error "2" and right
        // "5" give a bar scaled to 10 with 2 wrong and 5 right.
        mQuestionProgressView.setMaxErrRightCount(Float.parseFloat(bean.getTotal()), Float.parseFloat(bean.getError_count()),
                Float.parseFloat(bean.getRight_count()));

        // Forces a redraw so the bar reflects the counts just set.
        mQuestionProgressView.invalidate();

        // A new child adapter is built on every bind over this bean's own children list, so
        // recycled holders never show another row's children.
        CommAdapter<ChapterNewBean.DataBean.ChildrenBean> mChildAdapter = new CommAdapter<ChapterNewBean.DataBean.ChildrenBean>(bean.getChildren(),
                mContext, R.layout.layout_questionlist_child_provider) {
            @Override
            protected void convert(ViewHolder vHolder, final ChapterNewBean.DataBean.ChildrenBean childrenBean, int position) {
                TextView mChildTitle = (TextView) vHolder.getView(R.id.questionchildtitle);
                TextView mChildProcessNum = (TextView) vHolder.getView(R.id.childprocessnum);
                SpringProgressView mChildProcessView = (SpringProgressView) vHolder.getView(R.id.spring_child_progress_view);
                LinearLayout llay_progress_view = vHolder.getView(R.id.llay_progress_view);
                final ImageView indicatorbottom = vHolder.getView(R.id.indicatorbottom);

                // Child rows reuse the parent's zero-total styling but have no permission check,
                // since the parent cannot expand unless it is unlocked.
                if (TextUtils.equals(childrenBean.getTotal(), "0")) {
                    mChildTitle.setTextColor(mContext.getResources().getColor(R.color.gray_light));
                    llay_progress_view.setVisibility(View.GONE);
                    indicatorbottom.setVisibility(View.GONE);
                } else {
                    mChildTitle.setTextColor(mContext.getResources().getColor(R.color.font_back));
                    llay_progress_view.setVisibility(View.VISIBLE);
                    indicatorbottom.setVisibility(View.VISIBLE);
                }

                mChildTitle.setText(childrenBean.getTitle());
                mChildProcessNum.setText(childrenBean.getDone() + "/" + childrenBean.getTotal());
                mChildProcessView.setMaxErrRightCount(Float.parseFloat(childrenBean.getTotal()), Float.parseFloat(childrenBean.getError_count()),
                        Float.parseFloat(childrenBean.getRight_count()));
                mChildProcessView.invalidate();

            }
        };

        mChildView.setAdapter(mChildAdapter);
        // Index i is used directly on bean.getChildren(), which matches the child adapter's list
        // order.
        mChildView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A child with total "0" only shows a toast and starts no request.
                if (TextUtils.equals(bean.getChildren().get(i).getTotal(), "0")) {
                    ToastUtil.toastShortMessage("此章节下无真题！");
                } else {
                    // All four fields are set before getQuestionData, because both requests and
                    // the final intent read them later.
                    chapterId = bean.getChildren().get(i).getChapter_id();
                    subName = bean.getTitle();
                    childName = bean.getChildren().get(i).getTitle();
                    // subjectId comes from the parent row, while chapterId comes from the child.
                    subjectId = bean.getChapter_id();
                    getQuestionData();
                }
            }
        });

    }

    /**
     * GETs the activity's permission state for activity_id. The reply's pass, share, join_us and
     * buy_it flags are checked in that order to decide what the user sees.
     */
    public void getShareData(final String activity_id, final ChapterNewBean.DataBean bean) {
        HttpParams params = new HttpParams();
        params.put("activity_id", activity_id);
        // Parsed straight into ActivityBean; code is compared as the string "200".
        Observable<ActivityBean> observable = HttpManagerService.request(mContext, HttpMethod.GET, HttpManageApi.mlistAndUserPermission, ActivityBean.class, params);
        observable.subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {

            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ActivityBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(final ActivityBean mActivityBean) {
                if (mActivityBean.getCode().equals("200")) {

                    // pass "1" unlocks at once. Setting permission 1 and notifying the outer
                    // adapter rebinds the row with progress and arrow shown.
                    if (TextUtils.equals(mActivityBean.getData().getPass(), "1")) {
                        bean.setPermision(1);
                        adapter.notifyDataSetChanged();
                    } else if (mActivityBean.getData().getShare().equals("1")) {
                        ShareBoxPopWindow msharebox = new ShareBoxPopWindow(mContext, mActivityBean.getData().getShare_info().getShare_type());
                        new XPopup.Builder(mContext).moveUpToKeyboard(false)
                                .asCustom(msharebox).show();
                        msharebox.setmShareListener(new ShareBoxPopWindow.ShareListener() {
                            @Override
                            public void mShareDataListener() {
                                // The share is built from activity_id and the reply's share_info,
                                // and the outcome comes back through the listener below.
                                CommonUtil.mShareData((Activity) mContext, activity_id, mActivityBean.getData().getShare_info(), new UMShareListenerIml() {
                                    @Override
                                    public void onStart(SHARE_MEDIA share_media) {

                                    }

                                    @Override
                                    public void onResult(SHARE_MEDIA share_media) {
                                        // Only a successful share unlocks the row; error and
                                        // cancel just show a toast.
                                        ToastUtil.toastShortMessage("分享成功");
                                        bean.setPermision(1);
                                        adapter.notifyDataSetChanged();

                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                        ToastUtil.toastShortMessage("分享失败");
                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA share_media) {
                                        ToastUtil.toastShortMessage("用户取消分享");
                                    }
                                });
                            }


                        });
                        //分享
                    } else {
                        // join_us and buy_it both "1" opens the activity popup with the full reply
                        // data.
                        if (TextUtils.equals(mActivityBean.getData().getJoin_us(), "1") && TextUtils.equals(mActivityBean.getData().getBuy_it(), "1")) {
                            //参与我们 购买 课程
                            getScoreNewData(mActivityBean.getData());
                        } else {
                            if (TextUtils.equals(mActivityBean.getData().getJoin_us(), "1") && TextUtils.equals(mActivityBean.getData().getBuy_it(), "0")) {

                                // join_us "1" with buy_it "0" opens a web page built from the
                                // reply's name and poster_html. The "" prefix turns a null value
                                // into the text "null" rather than passing null.
                                Intent i = new Intent(mContext, WebLongSaveActivity.class);
                                i.putExtra("title", ""+mActivityBean.getData().getName());
                                i.putExtra("web_url", ""+mActivityBean.getData().getPoster_html());
                                mContext.startActivity(i);
                            }
                            if (TextUtils.equals(mActivityBean.getData().getJoin_us(), "0") && TextUtils.equals(mActivityBean.getData().getBuy_it(), "1")) {
                                //课程
                            }
                        }

                    }
                } else {
                    // Only code "200" is handled. Any other code or a transport error shows a
                    // toast.
                    ToastUtil.toastShortMessage("加载失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport or parse failures show the same toast as a non-200 code.
                ToastUtil.toastShortMessage("加载失败");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Wraps the activity data in AvtivityPopWindow and shows it through XPopup.
     * moveUpToKeyboard(false) keeps the popup from shifting when a keyboard opens.
     */
    public void getScoreNewData(ActivityBean.DataBean data) {
        AvtivityPopWindow mAvtivityPopWindow = new AvtivityPopWindow(mContext, data);
        new XPopup.Builder(mContext).moveUpToKeyboard(false)
                .asCustom(mAvtivityPopWindow).show();
    }


    /**
     * First step of opening a chapter: POSTs chapter_id with type "all". On success it hands off
     * to getAnsQuestionData with the loading indicator still shown.
     */
    public void getQuestionData() {
        HttpParams pamars = new HttpParams();
        pamars.put("chapter_id", "" + chapterId);
        pamars.put("type", "all");
        Observable<String> observable = HttpManagerService.request(mContext, HttpMethod.POST, "https://api.studyapp.example/question/main/getQuestion", String.class, pamars);
        observable.subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // The loading indicator appears when the request is subscribed. Each path that
                // stops here dismisses it; on success it stays up until the answer request ends.
                activity.showLoading();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                try {
                    // The body is parsed as a JSONObject and its code is compared as the string
                    // "200"; any other code ends quietly with only the loading dismissed.
                    if (new JSONObject(s).optString("code").equals("200")) {
                        mQuestionBean = new QuestionBean();
                        // The data field arrives encoded. It is decoded with DesUtil before Gson
                        // reads it as a list of questions, and any decode or parse exception is
                        // caught below, which ends the loading and shows a toast.
                        String QuestionStr = DesUtil.decode("YOUR_DES_KEY", new JSONObject(s).optString("data"));
                        List<QuestionBean.DataBean> questionList = new ArrayList<>();
                        // Gson returns null for empty input, which is why the result is
                        // null-checked below rather than relying on the empty list created above.
                        questionList = new Gson().fromJson(QuestionStr, new TypeToken<List<QuestionBean.DataBean>>() {
                        }.getType());
                        // A null or empty list stops the chain with no toast and no navigation.
                        if (questionList != null && questionList.size() > 0) {
                            mQuestionBean.setData(questionList);
                            // mQuestionBean now holds the questions; the answer request relies on
                            // it being set before it runs.
                            getAnsQuestionData();
                        } else {
                            activity.dismissLoading();
                        }
                    } else {
                        activity.dismissLoading();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.dismissLoading();
                    ToastUtil.toastShortMessage("加载失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request only dismisses the loading, with no toast.
                activity.dismissLoading();

            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Second step: POSTs the same chapter_id for the user's saved answers, merges them into
     * mQuestionBean's questions in place, stores the result as JSON and opens the question list.
     */
    public void getAnsQuestionData() {
        HttpParams params = new HttpParams();
        params.put("chapter_id", "" + chapterId);
        Observable<QuestionAnswerBean> observable = HttpManagerService.request(mContext, HttpMethod.POST, "https://api.studyapp.example/question/main/getUserAnswer", QuestionAnswerBean.class, params);
        observable.subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {

            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<QuestionAnswerBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(QuestionAnswerBean questionAnswerBean) {

                // Only code "200" merges and navigates. With any other code nothing opens, and
                // onComplete still dismisses the loading.
                if (questionAnswerBean.getCode().equals("200")) {
                    if (questionAnswerBean.getData() != null && questionAnswerBean.getData().size() > 0) {
                        // Every answer is matched against every question by question_id, for
                        // example 20 answers × 50 questions = 1000 comparisons.
                        for (int i = 0; i < questionAnswerBean.getData().size(); i++) {
                            for (int j = 0; j < mQuestionBean.getData().size(); j++) {
                                if (mQuestionBean.getData().get(j).getQuestion_id().equals
                                        (questionAnswerBean.getData().get(i).getQuestion_id())) {
                                    // mDoNormal 1 marks a question as done: the saved answer is
                                    // non-empty and re_do is "0".
                                    if (!TextUtils.isEmpty(questionAnswerBean.getData().get(i).getAnswer())
                                            && questionAnswerBean.getData().get(i).getRe_do().equals("0")) {
                                        mQuestionBean.getData().get(j).setmDoNormal(1);
                                    }

                                    // Entries whose re_do is not "0" fill nothing further, so the
                                    // question keeps its default owner answer and correctness.
                                    if (questionAnswerBean.getData().get(i).getRe_do().equals("0")) {
                                        //拥有者做过的题
                                        if (mQuestionBean.getData().get(j).getType().equals("3") || mQuestionBean.getData().get(j).getType().equals("4")) {
                                            mQuestionBean.getData().get(j).setOwnerAnswer(questionAnswerBean.getData().get(i).getAnswer());
                                            try {
                                                mQuestionBean.getData().get(j).setIsRight(Integer.parseInt(questionAnswerBean.getData().get(i).getAnswer()));
                                            } catch (Exception e) {
                                                mQuestionBean.getData().get(j).setIsRight(0);
                                            }
                                            // Sub-answers are matched to minor_topic entries by
                                            // topic id; content, images, right flag and answered
                                            // flag are copied onto each match.
                                            if (questionAnswerBean.getData().get(i).getTopics() != null && questionAnswerBean.getData().get(i).getTopics().size() > 0) {
                                                for (int z = 0; z < questionAnswerBean.getData().get(i).getTopics().size(); z++) {
                                                    for (int f = 0; f < mQuestionBean.getData().get(j).getMinor_topic().size(); f++) {
                                                        if (mQuestionBean.getData().get(j).getMinor_topic().get(f).getId().equals(questionAnswerBean.getData().get(i).getTopics().get(z).getTopic_id())) {
                                                            mQuestionBean.getData().get(j).getMinor_topic().get(f).setContent(questionAnswerBean.getData().get(i).getTopics().get(z).getAnswer());
                                                            mQuestionBean.getData().get(j).getMinor_topic().get(f).setImgs(questionAnswerBean.getData().get(i).getTopics().get(z).getAnswer_img());
                                                            mQuestionBean.getData().get(j).getMinor_topic().get(f).setIsRight(questionAnswerBean.getData().get(i).getTopics().get(z).getIs_right());
                                                            mQuestionBean.getData().get(j).getMinor_topic().get(f).setIs_answer(questionAnswerBean.getData().get(i).getTopics().get(z).getIs_answer());
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            // For other types, commas are stripped from both sides
                                            // and the strings compared. Key "A,C" and answer "AC"
                                            // both become "AC", so isRight is 1. Order still
                                            // counts: "C,A" becomes "CA" and gives 0.
                                            mQuestionBean.getData().get(j).setOwnerAnswer(questionAnswerBean.getData().get(i).getAnswer());
                                            if (mQuestionBean.getData().get(j).getAnswer().replaceAll(",", "").equals
                                                    (questionAnswerBean.getData().get(i).getAnswer().replaceAll(",", ""))) {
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
                    // The merged list goes into a static field as JSON; the intent itself carries
                    // only names, ids and type.
                    App.mQuestionInfoData = new Gson().toJson(mQuestionBean.getData()).toString();
                    // The login check repeats before navigation. The "" prefixes turn null values
                    // into the text "null" in the extras.
                    if (CommonUtil.isLoginUser((Activity) mContext)) {
                        Intent i = new Intent(mContext, QuestionListActivity.class);
                        i.putExtra("subName",""+subName);
                        i.putExtra("childName",""+childName);
                        i.putExtra("subject_id",""+subjectId);
                        i.putExtra("chapter_id",""+chapterId);
                        i.putExtra("type","all");
                        mContext.startActivity(i);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // On a failed answer request the question list still opens, but with the questions
                // as fetched and no user answers merged.
                activity.dismissLoading();
                App.mQuestionInfoData = new Gson().toJson(mQuestionBean.getData()).toString();
                if (CommonUtil.isLoginUser((Activity) mContext)) {
                    Intent i = new Intent(mContext, QuestionListActivity.class);
                    i.putExtra("subName",""+subName);
                    i.putExtra("childName",""+childName);
                    i.putExtra("subject_id",""+subjectId);
                    i.putExtra("chapter_id",""+chapterId);
                    i.putExtra("type","all");
                    mContext.startActivity(i);
                }
            }

            @Override
            public void onComplete() {
                // Ends the loading after a completed answer request, whether or not its code was
                // "200".
                activity.dismissLoading();
            }
        });
    }


    /**
     * Rotates the arrow by a fixed range on each call. Expanding goes 0° to 180°, and collapsing
     * goes from -180° back to 0°, which on screen looks like the same flipped arrow turning
     * upright. Because the start values are fixed, resetting an arrow that is already at 0° still
     * plays a half turn.
     */
    private void doArrowAnim(View ivArrow, boolean isExpand) {
        if (isExpand) {
            ObjectAnimator.ofFloat(ivArrow, "rotation", 0, 180).start();
        } else {
            ObjectAnimator.ofFloat(ivArrow, "rotation", -180, 0).start();
        }

    }
}
