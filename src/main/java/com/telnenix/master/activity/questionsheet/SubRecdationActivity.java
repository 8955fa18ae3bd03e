/*
 * Lists the chapters of a question collection in an expandable list and, when a chapter is tapped,
 * loads that chapter's questions and the user's saved answers before opening
 * QuestionSetChildListActivity. Control runs through three chained POST requests: getQuestionList
 * loads the chapter tree, a tap calls getQuestionData, which decrypts and parses the questions
 * into mRecdQuestionBean, and a non-empty result calls getAnsWerData, which merges the saved
 * answers into those same question objects. collection_id and type always come from the launching
 * intent, and the "series" extra decides whether groups or their children are the tappable
 * chapters. The merged list reaches the next screen as JSON in the static App.mUpDataSource, not
 * as an intent extra.
 */
package com.telnenix.master.activity.questionsheet;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnenix.master.App;
import com.telnenix.master.R;
import com.telnenix.master.activity.questionsheet.adapter.RecdAdapter;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.bean.ChapterNewBean;
import com.telnenix.master.bean.QuestionAnswerBean;
import com.telnenix.master.bean.QuestionBean;
import com.telnenix.master.bean.QuestionDataStaticSetListBean;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.DesUtil;
import com.telnenix.master.utils.StatusBarUtil;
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
import org.json.JSONObject;

public class SubRecdationActivity extends BaseActivity {
    private ExpandableListView elv_tiku_question;
    private RecdAdapter mRecdAdapter;
    private ImageView backview;
    private TextView title;
    private ChapterNewBean mChapterNewBean;
    /**
     * Shared state between getQuestionData and getAnsWerData: the first replaces it with a fresh
     * bean holding the parsed questions, and the second reads and mutates those questions, so
     * getAnsWerData is only reached after this has been set for the same chapter.
     */
    private QuestionBean mRecdQuestionBean;
    private QuestionDataStaticSetListBean mStatics;
    /**
     * Replaced by the server list in getQuestionList; the click listeners read this field when a
     * click happens, so they index whichever list was installed last.
     */
    private List<ChapterNewBean.DataBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is tinted only on KITKAT and newer; older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtil.setColorForSwipeBack(this, mContext.getResources().getColor(R.color.toolbar_start_color), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Each request in this class hands its Disposable to addDisposable, and dispose is called
        // here before super.onDestroy tears the activity down.
        dispose();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_recdation;
    }

    @Override
    public void initView() {
        elv_tiku_question = (ExpandableListView) findViewById(R.id.elv_tiku_question);
        backview = (ImageView) findViewById(R.id.backview);
        title = (TextView) findViewById(R.id.title);
        // getExtras() returns null when the intent carries no extras, so this screen must be
        // started with a "title" extra bundle or this line throws.
        title.setText(getIntent().getExtras().getString("title"));
        //返回到上一个人界面
        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        getQuestionList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String msg) {
    }

    /**
     * Fetches the chapter tree and wires the list clicks. The "" + prefix turns a missing extra
     * into the text "null" instead of a null parameter, e.g. no collection_id extra sends
     * collection_id=null as a string.
     */
    public void getQuestionList() {
        HttpParams params = new HttpParams();
        params.put("collection_id", "" + getIntent().getStringExtra("collection_id"));
        params.put("type", "" + getIntent().getStringExtra("type"));
        // The loading indicator is shown when the subscription starts and hidden in either onError
        // or onComplete, so it is dismissed whether or not the code is "200".
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.mListchapterUrl, ChapterNewBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChapterNewBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ChapterNewBean chapterNewBean) {
                        mChapterNewBean = chapterNewBean;
                        // Only a "200" response installs the adapter and listeners; any other code
                        // leaves the list empty and the screen just drops the loading indicator.
                        if (mChapterNewBean.getCode().equals("200")) {
                            data = mChapterNewBean.getData();
                            mRecdAdapter = new RecdAdapter(getApplicationContext(), data, getIntent().getStringExtra("type"), getIntent().getExtras().getString("series"));
                            elv_tiku_question.setAdapter(mRecdAdapter);
                            // Child taps use the child's chapter_id but pass the parent group and
                            // childPosition along, because the navigation in getAnsWerData reads
                            // the child's title and id from the group at that position; returning
                            // true consumes the click.
                            elv_tiku_question.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                                @Override
                                public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                                    getQuestionData(data.get(groupPosition).getChildren().get(childPosition).getChapter_id(), dataBeans, data.get(groupPosition), childPosition);
                                    return true;
                                }
                            });
                            // With series "1" a group is itself a chapter: it is requested with
                            // childPosition 0 and the click is consumed, so the group never
                            // expands. Otherwise false lets the list expand the group normally,
                            // e.g. with series "2" tapping group 0 opens it and tapping its child
                            // 1 loads children.get(1).
                            elv_tiku_question.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                                @Override
                                public boolean onGroupClick(ExpandableListView expandableListView, View view, final int groupPosition, long l) {
                                    if (getIntent().getExtras().getString("series").equals("1")) {
                                        getQuestionData(data.get(groupPosition).getChapter_id(), dataBeans, data.get(groupPosition), 0);
                                        return true;
                                    } else {
                                        return false;
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    List<QuestionDataStaticSetListBean.DataBean> dataBeans = new ArrayList<>();

    /**
     * Requests the question set of one chapter as a raw string, because the payload has to be
     * decrypted before Gson can parse it. On a non-empty list it starts getAnsWerData and leaves
     * the loading indicator visible for that request to dismiss.
     */
    public void getQuestionData(final String chapter_id, final List<QuestionDataStaticSetListBean.DataBean> list, final ChapterNewBean.DataBean mDataBean, int childPosition) {
        HttpParams params = new HttpParams();
        params.put("collection_id", "" + getIntent().getStringExtra("collection_id"));
        params.put("chapter_id", "" + chapter_id);
        params.put("type", "" + getIntent().getStringExtra("type"));
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.mQuestionSetUrl, String.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String o) {
                        try {
                            JSONObject obj = new JSONObject(o);
                            // The code is read with optString, so a response with no code yields
                            // "" and falls into the else branch, which only dismisses loading.
                            if (obj.optString("code").equals("200")) {
                                // the question list arrives DES-encrypted
                                String data = DesUtil.decode("YOUR_DES_KEY", new JSONObject(o).optString("data"));
                                mRecdQuestionBean = new QuestionBean();
                                List<QuestionBean.DataBean> mlist = new ArrayList<>();
                                // The TypeToken keeps the generic element type, so Gson builds
                                // QuestionBean.DataBean objects rather than plain maps.
                                List<QuestionBean.DataBean> mList = new Gson().fromJson(data, new TypeToken<List<QuestionBean.DataBean>>() {
                                }.getType());
                                if (mList != null && mList.size() > 0) {
                                    mRecdQuestionBean.setData(mList);
                                    // Every parsed question gets isNotAll set to 1 before any
                                    // saved answers are merged in.
                                    for (int j = 0; j < mRecdQuestionBean.getData().size(); j++) {
                                        mRecdQuestionBean.getData().get(j).setIsNotAll(1);
                                    }
                                    // getAnsWerData does not show loading again; it continues the
                                    // indicator started by this request and dismisses it in its
                                    // own onError or onComplete.
                                    getAnsWerData(chapter_id, mDataBean, childPosition);
                                } else {
                                    // An empty or unparseable-to-null list stops here: loading is
                                    // hidden and no screen is opened.
                                    dismissLoading();
                                }
                            } else {
                                dismissLoading();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    // Left empty because the branches of onNext and getAnsWerData decide when
                    // loading is dismissed.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Fetches the user's stored answers for the chapter (module_type "1"), copies them onto the
     * matching questions in mRecdQuestionBean, then opens QuestionSetChildListActivity whether or
     * not any answer matched.
     */
    public void getAnsWerData(final String chapter_id, final ChapterNewBean.DataBean mDataBean, final int childPosition) {
        HttpParams params = new HttpParams();
        params.put("module_type", "1");
        params.put("collection_id", "" + getIntent().getStringExtra("collection_id"));
        params.put("chapter_id", "" + chapter_id);
        params.put("type", "" + getIntent().getStringExtra("type"));
        HttpManagerService.request(mContext, HttpMethod.POST, "https://api.quizapp.example/question/sets/getUserAnswer", QuestionAnswerBean.class, params)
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
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(QuestionAnswerBean questionAnswerBean) {
                        // Each saved answer is compared with every question by question_id, so the
                        // work grows as answers × questions; answers whose re_do is not "0" leave
                        // the question untouched.
                        if (questionAnswerBean.getCode().equals("200")) {
                            if (questionAnswerBean.getData() != null && questionAnswerBean.getData().size() > 0) {
                                for (int i = 0; i < questionAnswerBean.getData().size(); i++) {
                                    for (int j = 0; j < mRecdQuestionBean.getData().size(); j++) {
                                        if (mRecdQuestionBean.getData().get(j).getQuestion_id().equals(questionAnswerBean.getData().get(i).getQuestion_id())) {
                                            if (questionAnswerBean.getData().get(i).getRe_do().equals("0")) {
                                                // For types "3" and "4" the stored answer is taken
                                                // as the correctness flag: "1" gives isRight 1,
                                                // while a non-numeric value such as "A" fails
                                                // parseInt and gives 0. Their sub-topics are then
                                                // matched by id against topic_id and receive the
                                                // saved content, images, is_right and is_answer.
                                                if (mRecdQuestionBean.getData().get(j).getType().equals("3") || mRecdQuestionBean.getData().get(j).getType().equals("4")) {
                                                    mRecdQuestionBean.getData().get(j).setOwnerAnswer(questionAnswerBean.getData().get(i).getAnswer());
                                                    try {
                                                        mRecdQuestionBean.getData().get(j).setIsRight(Integer.parseInt(questionAnswerBean.getData().get(i).getAnswer()));
                                                    } catch (Exception e) {
                                                        mRecdQuestionBean.getData().get(j).setIsRight(0);
                                                    }
                                                    if (questionAnswerBean.getData().get(i).getTopics() != null && questionAnswerBean.getData().get(i).getTopics().size() > 0) {
                                                        for (int z = 0; z < questionAnswerBean.getData().get(i).getTopics().size(); z++) {
                                                            for (int f = 0; f < mRecdQuestionBean.getData().get(j).getMinor_topic().size(); f++) {
                                                                if (mRecdQuestionBean.getData().get(j).getMinor_topic().get(f).getId().equals(questionAnswerBean.getData().get(i).getTopics().get(z).getTopic_id())) {
                                                                    mRecdQuestionBean.getData().get(j).getMinor_topic().get(f).setContent(questionAnswerBean.getData().get(i).getTopics().get(z).getAnswer());
                                                                    mRecdQuestionBean.getData().get(j).getMinor_topic().get(f).setImgs(questionAnswerBean.getData().get(i).getTopics().get(z).getAnswer_img());
                                                                    mRecdQuestionBean.getData().get(j).getMinor_topic().get(f).setIsRight(questionAnswerBean.getData().get(i).getTopics().get(z).getIs_right());
                                                                    mRecdQuestionBean.getData().get(j).getMinor_topic().get(f).setIs_answer(questionAnswerBean.getData().get(i).getTopics().get(z).getIs_answer());
                                                                }

                                                            }
                                                        }
                                                    }
                                                } else {
                                                    // Other types are graded here by comparing answers
                                                    // with commas removed: key "A,B" and saved "AB" give
                                                    // isRight 1, "A,C" gives 0, and "B,A" also gives 0
                                                    // because order still counts.
                                                    mRecdQuestionBean.getData().get(j).setOwnerAnswer(questionAnswerBean.getData().get(i).getAnswer());
                                                    if (mRecdQuestionBean.getData().get(j).getAnswer().replaceAll(",", "").equals(questionAnswerBean.getData().get(i).getAnswer().replaceAll(",", ""))) {
                                                        mRecdQuestionBean.getData().get(j).setIsRight(1);
                                                    } else {
                                                        mRecdQuestionBean.getData().get(j).setIsRight(0);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // This navigation runs for any response code, so a non-"200" reply still
                        // opens the questions without saved answers. With series "1" the chapter
                        // is the group itself and chapter_name is left empty; otherwise id and
                        // title come from the child at childPosition.
                        if (getIntent().getExtras().getString("series").equals("1")) {
                            // The whole question list, answers included, is serialized into the
                            // static App.mUpDataSource; the intent only carries the identifying
                            // extras.
                            App.mUpDataSource = new Gson().toJson(mRecdQuestionBean.getData()).toString();
                            Intent intent = new Intent(SubRecdationActivity.this, QuestionSetChildListActivity.class);
                            intent.putExtra("subject_name", mDataBean.getTitle());
                            intent.putExtra("chapter_name", "");
                            intent.putExtra("chapter_id", mDataBean.getChapter_id());
                            intent.putExtra("collection_id", "" + getIntent().getStringExtra("collection_id"));
                            intent.putExtra("type", "" + getIntent().getStringExtra("type"));
                            intent.putExtra("series", "" + getIntent().getExtras().getString("series"));
                            startActivity(intent);
                        } else {
                            App.mUpDataSource = new Gson().toJson(mRecdQuestionBean.getData()).toString();
                            Intent intent = new Intent(SubRecdationActivity.this, QuestionSetChildListActivity.class);
                            intent.putExtra("subject_name", mDataBean.getTitle());
                            intent.putExtra("chapter_name", mDataBean.getChildren().get(childPosition).getTitle());
                            intent.putExtra("chapter_id", mDataBean.getChildren().get(childPosition).getChapter_id());
                            intent.putExtra("collection_id", "" + getIntent().getStringExtra("collection_id"));
                            intent.putExtra("type", "" + getIntent().getStringExtra("type"));
                            intent.putExtra("series", "" + getIntent().getExtras().getString("series"));
                            startActivity(intent);
                        }
                    }

                    // A failed answer request still opens the question screen with the questions
                    // as parsed, after hiding the loading indicator that getQuestionData started.
                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        if (getIntent().getExtras().getString("series").equals("1")) {
                            App.mUpDataSource = new Gson().toJson(mRecdQuestionBean.getData()).toString();
                            Intent intent = new Intent(SubRecdationActivity.this, QuestionSetChildListActivity.class);
                            intent.putExtra("subject_name", mDataBean.getTitle());
                            intent.putExtra("chapter_name", "");
                            intent.putExtra("chapter_id", mDataBean.getChapter_id());
                            intent.putExtra("collection_id", "" + getIntent().getStringExtra("collection_id"));
                            intent.putExtra("type", "" + getIntent().getStringExtra("type"));
                            intent.putExtra("series", "" + getIntent().getExtras().getString("series"));
                            startActivity(intent);
                        } else {
                            App.mUpDataSource = new Gson().toJson(mRecdQuestionBean.getData()).toString();
                            Intent intent = new Intent(SubRecdationActivity.this, QuestionSetChildListActivity.class);
                            intent.putExtra("subject_name", mDataBean.getTitle());
                            intent.putExtra("chapter_name", mDataBean.getChildren().get(childPosition).getTitle());
                            intent.putExtra("chapter_id", mDataBean.getChildren().get(childPosition).getChapter_id());
                            intent.putExtra("collection_id", "" + getIntent().getStringExtra("collection_id"));
                            intent.putExtra("type", "" + getIntent().getStringExtra("type"));
                            intent.putExtra("series", "" + getIntent().getExtras().getString("series"));
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Ends the loading indicator that getQuestionData showed for this
                        // two-request chain.
                        dismissLoading();
                    }
                });
    }
}
