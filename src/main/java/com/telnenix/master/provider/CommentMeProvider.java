/*
 * Binds rows of comments addressed to the user and can load a question, with the user's saved
 * answers, before opening the question screen. Each row shows a title, an unread dot, a time, a
 * source and "nickname：content" with the nickname coloured. The link is labelled as the original
 * question for module type "1" and as the post otherwise. Tapping the link for type "12" opens the
 * comment list directly. For type "1" it calls getQuestionData, which fetches and decodes the
 * question into mQuestionBean and then calls getAnsQuestionData. That second call merges the
 * user's answers, stores the list in App.mQuestionInfoData and starts SubQuestionMainActivity, so
 * the two requests run in this order.
 */
package com.telnenix.master.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.webdemo.com.jimlib.takevideo.utils.LogUtils;

import com.google.gson.Gson;
import com.telnenix.master.App;
import com.telnenix.master.R;
import com.telnenix.master.activity.CommentListActivity;
import com.telnenix.master.activity.SubQuestionMainActivity;
import com.telnenix.master.bean.CommentMeBean;
import com.telnenix.master.bean.QuestionAnswerBean;
import com.telnenix.master.bean.QuestionBean;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.DesUtil;
import com.telnenix.master.utils.recyclerview.adapter.base.RecyclerViewHolder;
import com.telnenix.master.utils.recyclerview.adapter.multitype.BaseViewProvider;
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

public class CommentMeProvider extends BaseViewProvider<CommentMeBean.DataBean> {
    /**
     * Shared by the two requests: getQuestionData replaces it on each tap and getAnsQuestionData
     * reads and changes it.
     */
    private QuestionBean mQuestionBean;

    public CommentMeProvider(@NonNull Context context) {
        super(context, R.layout.layout_commentme_provider);
    }

    @Override
    public void onBindView(RecyclerViewHolder holder, final CommentMeBean.DataBean bean, int position) {
        TextView title = holder.get(R.id.title);
        TextView redyuan = holder.get(R.id.redyuan);
        TextView ctime = holder.get(R.id.ctime);
        TextView description = holder.get(R.id.description);
        TextView tofrom = holder.get(R.id.tofrom);
        TextView atmostlun = holder.get(R.id.atmostlun);
        CardView cardviewid = holder.get(R.id.cardviewid);
        title.setText(bean.getTitle());
        // is_read and module_type must be non-null because equals is called on them; only "0"
        // counts as unread.
        if (bean.getIs_read().equals("0")) {
            redyuan.setVisibility(View.VISIBLE);
        } else {
            redyuan.setVisibility(View.GONE);
        }
        ctime.setText(bean.getTimestr());
        tofrom.setText(bean.getTofrom());
        if (bean.getModule_type().equals("1")) {
            atmostlun.setText("查看原题");
        } else {
            atmostlun.setText("查看帖子");
        }
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(bean.getNickname() + "：" + bean.getContent());
        // 设置前景色
        spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#3D619A")), 0, bean.getNickname().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        description.setText(spanBuilder);
        atmostlun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only module types "12" and "1" respond; for any other type a tap on the link
                // does nothing.
                if (bean.getModule_type().equals("12")) {
                    Intent commentListintent = new Intent(mContext, CommentListActivity.class);
                    commentListintent.putExtra("obj_id", "" + bean.getObj_id());
                    commentListintent.putExtra("module_type", bean.getModule_type());
                    commentListintent.putExtra("flag", 2);
                    mContext.startActivity(commentListintent);
                } else if (bean.getModule_type().equals("1")) {
                    getQuestionData(bean.getObj_id());
                }
            }
        });
        cardviewid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the card opens the comment list by this comment's id with flag 7,
                // whatever the module type.
                Intent commentListintent = new Intent(mContext, CommentListActivity.class);
                commentListintent.putExtra("id", "" + bean.getId());
                commentListintent.putExtra("module_type", bean.getModule_type());
                commentListintent.putExtra("flag", 7);
                mContext.startActivity(commentListintent);
            }
        });
    }

    @Override
    public void onBindRefreshView(RecyclerViewHolder holder, CommentMeBean.DataBean bean, int position) {

    }

    /**
     * Posts the question id with type "all". On code "200" it decodes the data field and parses it
     * into a single question, then chains to getAnsQuestionData with that question's subject and
     * chapter names.
     */
    public void getQuestionData(final String question_id) {
        HttpParams params = new HttpParams();
        params.put("question_id", "" + question_id);
        params.put("type", "all");
        // The request runs on the io scheduler and results arrive on the main thread, so onNext
        // can start activities.
        HttpManagerService.request(mContext, HttpMethod.POST, "https://api.appserver.example/question/main/getQuestion", String.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(String stringBaseBean) {
                        try {
                            // The code is read as a string from the raw JSON; any value other than
                            // "200" ends the flow without feedback.
                            if (new JSONObject(stringBaseBean).optString("code").equals("200")) {
                                mQuestionBean = new QuestionBean();
                                // The data field arrives encoded and is decoded with DesUtil
                                // before it is parsed.
                                String data = DesUtil.decode("YOUR_DES_KEY", new JSONObject(stringBaseBean).optString("data"));
                                LogUtils.d("QuestionBean", "" + data);
                                List<QuestionBean.DataBean> list = new ArrayList<>();
                                // The response holds one question, which is wrapped in a
                                // one-element list so mQuestionBean has the list shape that
                                // getAnsQuestionData walks.
                                QuestionBean.DataBean dataBean = new Gson().fromJson(data, QuestionBean.DataBean.class);
                                list.add(dataBean);
                                if (list != null && list.size() > 0) {
                                    mQuestionBean.setData(list);
                                    getAnsQuestionData(question_id, dataBean.getSubject_name(), dataBean.getChapter_name());
                                }
                            }
                        } catch (Exception e) {
                            // Any parse or decode failure is only logged, and no screen opens.
                            LogUtils.d("QuestionBean", "" + e);
                        }

                    }

                    // A failed question request is ignored, so nothing further happens.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Fetches the user's stored answers for the question, copies them onto mQuestionBean, and then
     * opens the question screen at the first item. Must run after getQuestionData has set
     * mQuestionBean.
     */
    public void getAnsQuestionData(final String question_id, final String subject_name, final String chapter_name) {
        HttpParams params = new HttpParams();
        params.put("question_id", "" + question_id);
        HttpManagerService.request(mContext, HttpMethod.POST, "https://api.appserver.example/question/main/getUserAnswer", QuestionAnswerBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QuestionAnswerBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(QuestionAnswerBean questionAnswerBean) {
                        // A non-"200" code opens nothing, but onError still opens the screen.
                        if (questionAnswerBean.getCode().equals("200")) {
                            if (questionAnswerBean.getData() != null && questionAnswerBean.getData().size() > 0) {
                                for (int i = 0; i < questionAnswerBean.getData().size(); i++) {
                                    for (int j = 0; j < mQuestionBean.getData().size(); j++) {
                                        // Answers are matched to questions by question_id; with
                                        // one question in the list, this checks every returned
                                        // answer against it.
                                        if (mQuestionBean.getData().get(j).getQuestion_id().equals(questionAnswerBean.getData().get(i).getQuestion_id())) {
                                            //是否回答过
                                            if (!TextUtils.isEmpty(questionAnswerBean.getData().get(i).getAnswer()) && questionAnswerBean.getData().get(i).getRe_do().equals("0")) {
                                                mQuestionBean.getData().get(j).setmDoNormal(1);
                                            }
                                            //未重做时回填用户作答
                                            if (questionAnswerBean.getData().get(i).getRe_do().equals("0")) {
                                                // For types "3" and "4" the whole answer is parsed
                                                // as an integer for isRight, so "1" gives 1 and a
                                                // non-numeric answer such as "A" falls back to 0.
                                                if (mQuestionBean.getData().get(j).getType().equals("3") || mQuestionBean.getData().get(j).getType().equals("4")) {
                                                    mQuestionBean.getData().get(j).setOwnerAnswer(questionAnswerBean.getData().get(i).getAnswer());
                                                    try {
                                                        mQuestionBean.getData().get(j).setIsRight(Integer.parseInt(questionAnswerBean.getData().get(i).getAnswer()));
                                                    } catch (Exception e) {
                                                        mQuestionBean.getData().get(j).setIsRight(0);
                                                    }

                                                    // Each returned topic is matched to a minor topic
                                                    // with the same id, which takes that topic's answer,
                                                    // images, correctness and answered flag; the
                                                    // question's minor topic list must then be non-null.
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
                                                    mQuestionBean.getData().get(j).setOwnerAnswer(questionAnswerBean.getData().get(i).getAnswer());
                                                    // Commas are removed before comparing, so "A,B"
                                                    // matches a key of "AB", but order still counts:
                                                    // "B,A" becomes "BA" and is marked wrong.
                                                    if (mQuestionBean.getData().get(j).getAnswer().replaceAll(",", "").equals(questionAnswerBean.getData().get(i).getAnswer().replaceAll(",", ""))) {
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

                            // The question list reaches the next screen through the static
                            // App.mQuestionInfoData rather than through the intent.
                            App.mQuestionInfoData = new Gson().toJson(mQuestionBean.getData()).toString();
                            // The screen opens only for a logged-in user, at item 0 with type
                            // "commentme".
                            if (CommonUtil.isLoginUser((Activity) mContext)) {
                                Intent intent = new Intent(mContext, SubQuestionMainActivity.class);
                                intent.putExtra("subName", "" + subject_name);
                                intent.putExtra("childName", "" + chapter_name);
                                intent.putExtra("mCurrentItem", 0);
                                intent.putExtra("type", "commentme");
                                mContext.startActivity(intent);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When the answer request fails, the question is still shown, without any
                        // user answers merged in.
                        App.mQuestionInfoData = new Gson().toJson(mQuestionBean.getData()).toString();
                        if (CommonUtil.isLoginUser((Activity) mContext)) {
                            Intent intent = new Intent(mContext, SubQuestionMainActivity.class);
                            intent.putExtra("subName", "" + subject_name);
                            intent.putExtra("childName", "" + chapter_name);
                            intent.putExtra("mCurrentItem", 0);
                            intent.putExtra("type", "commentme");
                            mContext.startActivity(intent);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


}
