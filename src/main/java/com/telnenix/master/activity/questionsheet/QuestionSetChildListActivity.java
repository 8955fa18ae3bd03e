/*
 * Shows the questions of one chapter or set as a grid of numbered cells, coloured by whether each
 * has an answer and whether it was judged right. With series "0" the questions are fetched from
 * the server, decoded, and merged with the user's saved answers. With any other series they are
 * read from the JSON that the previous screen left in App.mUpDataSource. Tapping a cell writes the
 * list back to that field and opens SubQuestionMainActivity. The redo button, the back handling
 * and the bus events all work on the shared mDataList, and a hand-in builds a score summary that
 * opens in a dialog.
 */
package com.telnenix.master.activity.questionsheet;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.webdemo.com.supporfragment.eventbusactivityscope.EventBusActivityScope;
import cn.webdemo.com.supporfragment.tablayout.buildins.UIUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnenix.master.App;
import com.telnenix.master.R;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.bean.HandinhandBean;
import com.telnenix.master.bean.QuestionAnswerBean;
import com.telnenix.master.bean.QuestionBean;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.popwondow.CenterPopWindow;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.DesUtil;
import com.telnenix.master.utils.SPUtils;
import com.telnenix.master.utils.StatusBarUtil;
import com.telnenix.master.utils.interfaceIml.DialogListener;
import com.telnenix.master.utils.recyclerview.adapter.base.CommAdapter;
import com.telnenix.master.utils.recyclerview.adapter.base.ViewHolder;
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
import org.json.JSONObject;

/**
 * Intent extras read here are type, series, subject_name, chapter_name, collection_id and
 * chapter_id. Most reads call equals on type or series directly, so those two extras must be
 * present.
 */
public class QuestionSetChildListActivity extends BaseActivity {
    private GridView gridView;
    /**
     * Backs the grid and every count. The list is replaced when data loads, and it is edited in
     * place by redo, by hand-in and by the list bus event.
     */
    private List<QuestionBean.DataBean> mDataList = new ArrayList<>();
    /**
     * Built in init for series other than "0", or in getAnsWerData after the merge. Until then it
     * is null.
     */
    private CommAdapter<QuestionBean.DataBean> mAdapter;
    private TextView mBtnActionbarRight;
    private TextView questionList_tv_title;
    /**
     * Holds the fetched questions while answers are merged. After the merge, mDataList refers to
     * this bean's data list itself, so an in-place edit changes both.
     */
    private QuestionBean mRecdQuestionBean;
    private ImageView mBtnActionbarBack;
    private TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comment and praise lists cannot be redone, so their redo button is hidden.
        if (getIntent().getExtras().getString("type").equals("comment") || getIntent().getExtras().getString("type").equals("praise")) {
            mBtnActionbarRight.setVisibility(View.INVISIBLE);
        }
        // On API 19 and above the status bar is tinted with the toolbar start colour.
        if (Build.VERSION.SDK_INT >= 19) {
            StatusBarUtil.setColorForSwipeBack(QuestionSetChildListActivity.this, mContext.getResources().getColor(R.color.toolbar_start_color), 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_set_child_list;
    }

    @Override
    public void initView() {
        init();
    }

    @Override
    public void initData() {

    }

    /**
     * Binds the views, sets the titles and picks the data source from the series extra. It also
     * wires the back, cell and redo listeners.
     */
    public void init() {
        title = findViewById(R.id.title);
        mBtnActionbarBack = findViewById(R.id.backview);
        mBtnActionbarRight = findViewById(R.id.redoTxt);
        gridView = findViewById(R.id.questionList_GridView);
        questionList_tv_title = findViewById(R.id.questionList_tv_title);
        questionList_tv_title.setText(getIntent().getStringExtra("chapter_name"));
        title.setText(getIntent().getExtras().getString("subject_name"));
        // The redo button starts visible with its label, and onCreate hides it again for comment
        // and praise types.
        mBtnActionbarRight.setVisibility(View.VISIBLE);
        mBtnActionbarRight.setText("重做");
        // The chapter subtitle is kept only when series is "2" and is gone otherwise.
        if (!getIntent().getExtras().getString("series").equals("2")) {
            questionList_tv_title.setVisibility(View.GONE);
        }
        // Types other than "all" simply close. For "all", with the test-mode flag set, any item
        // whose isdoType is still 0 leads to the hand-in prompt instead. For example, 10 items
        // with 3 already handed in gives count 7, so handInDialog(0) runs. With no such item, or
        // without the flag, the screen closes.
        mBtnActionbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getIntent().getExtras().getString("type").equals("all")) {
                    finish();
                } else {
                    if ((boolean) SPUtils.get(mContext, ConfigUtils.isceshitidan, false)) {
                        int count = 0;
                        if (mDataList != null && mDataList.size() > 0) {
                            for (int i = 0; i < mDataList.size(); i++) {
                                if (mDataList.get(i).getIsdoType() == 0) {
                                    count++;
                                }
                            }
                        }
                        if (count > 0) {
                            handInDialog(0);
                        } else {
                            finish();
                        }
                    } else {
                        finish();
                    }
                }

            }
        });


        // Series "0" loads over the network. Any other series expects App.mUpDataSource to hold a
        // JSON list of DataBean, normally written by the cell click handler on the way to the
        // detail screen.
        if (getIntent().getExtras().getString("series").equals("0")) {
            getQuestionData();
        } else {
            mDataList = new Gson().fromJson(App.mUpDataSource, new TypeToken<List<QuestionBean.DataBean>>() {
            }.getType());
            // Cell rules: with no own answer the cell is gray and has no mark. If answered and the
            // test-mode flag is off, the cell is yellow with a right mark when isRight is 1, else
            // a wrong mark. If answered with the flag on, the mark shows only when isNotAll or
            // isdoType is 1. Otherwise the cell is black with white text and no mark, so results
            // stay hidden until hand-in.
            mAdapter = new CommAdapter<QuestionBean.DataBean>(mDataList, mContext, R.layout.layout_questionlist_item) {
                @Override
                protected void convert(ViewHolder vHolder, QuestionBean.DataBean updateBean, int position) {
                    TextView tv = vHolder.getView(R.id.questionList_item_tv);
                    ImageView rightimg = vHolder.getView(R.id.rightimg);

                    // The cell shows the sort number, and the empty-string concatenation turns the
                    // int into text.
                    tv.setText(updateBean.getSort_num() + "");
                    if (TextUtils.isEmpty(updateBean.getOwnerAnswer())) {
                        tv.setBackgroundResource(R.drawable.question_gray);
                        tv.setTextColor(mContext.getResources().getColor(R.color.font_back));
                        rightimg.setVisibility(View.GONE);
                    } else {
                        rightimg.setVisibility(View.VISIBLE);
                        if ((boolean) SPUtils.get(mContext, ConfigUtils.isceshitidan, false)) {
                            if (updateBean.getIsNotAll() == 1 || updateBean.getIsdoType() == 1) {
                                if (updateBean.getIsRight() == 1) {
                                    tv.setBackgroundResource(R.drawable.quest_yellow);
                                    tv.setTextColor(mContext.getResources().getColor(R.color.font_back));
                                    rightimg.setImageResource(R.drawable.right);
                                } else {
                                    tv.setBackgroundResource(R.drawable.quest_yellow);
                                    tv.setTextColor(mContext.getResources().getColor(R.color.font_back));
                                    rightimg.setImageResource(R.drawable.wrong);
                                }
                            } else {
                                tv.setBackgroundResource(R.drawable.shape_rond_question_black);
                                tv.setTextColor(mContext.getResources().getColor(R.color.white));
                                rightimg.setVisibility(View.GONE);
                            }
                        } else {
                            if (updateBean.getIsRight() == 1) {
                                tv.setBackgroundResource(R.drawable.quest_yellow);
                                tv.setTextColor(mContext.getResources().getColor(R.color.font_back));
                                rightimg.setImageResource(R.drawable.right);
                            } else {
                                tv.setBackgroundResource(R.drawable.quest_yellow);
                                tv.setTextColor(mContext.getResources().getColor(R.color.font_back));
                                rightimg.setImageResource(R.drawable.wrong);
                            }
                        }
                    }

                    // Each cell is a square one eighth of the screen width wide, for example 135
                    // px on a 1080 px screen.
                    RelativeLayout.LayoutParams parames = new RelativeLayout.LayoutParams(UIUtil.getScreenWidth(mContext) / 8, UIUtil.getScreenWidth(mContext) / 8);
                    tv.setLayoutParams(parames);
                }
            };
            gridView.setAdapter(mAdapter);
        }


        // The current list, answers and flags included, is serialised back into App.mUpDataSource
        // so the detail screen starts from the same states. The clicked position tells it which
        // question to open.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                App.mUpDataSource = new Gson().toJson(mDataList).toString();
                Intent i = new Intent(QuestionSetChildListActivity.this, SubQuestionMainActivity.class);
                // Appending an empty string to an extra turns a missing value into the text
                // "null", not a null extra.
                i.putExtra("subject_name", getIntent().getStringExtra("subject_name") + "");
                i.putExtra("chapter_name", getIntent().getStringExtra("chapter_name") + "");
                i.putExtra("position", (position));
                i.putExtra("series", getIntent().getExtras().getString("series") + "");
                i.putExtra("type", getIntent().getExtras().getString("type") + "");
                i.putExtra("collection_id", getIntent().getExtras().getString("collection_id") + "");
                startActivity(i);
            }
        });

        // Redo always asks for confirmation first; nothing is cleared until the user accepts.
        mBtnActionbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearnDialog();
            }
        });

    }

    /**
     * Fetches the question list for the collection and type. Answers are requested only when code
     * is "200" and at least one question came back; their callbacks dismiss the loading
     * indicator started here, which is dismissed at once when nothing is left to merge.
     */
    public void getQuestionData() {
        // A missing collection_id or type is sent as the text "null" because of the string
        // concatenation.
        HttpParams params = new HttpParams();
        params.put("collection_id", getIntent().getStringExtra("collection_id") + "");
        params.put("type", getIntent().getStringExtra("type") + "");
        // The request runs on the io scheduler and the callbacks run on the main thread. The
        // loading indicator starts when the request is subscribed.
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.mQuestionSetUrl, String.class, params).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            if (new JSONObject(s).optString("code").equals("200")) {
                                // The data field arrives encoded and is decoded with DesUtil
                                // before it is parsed as a JSON list of questions.
                                String questionStr = DesUtil.decode("YOUR_DES_KEY", new JSONObject(s).optString("data"));
                                mRecdQuestionBean = new QuestionBean();
                                List<QuestionBean.DataBean> mQuestionList = new ArrayList<>();
                                mQuestionList = new Gson().fromJson(questionStr, new TypeToken<List<QuestionBean.DataBean>>() {
                                }.getType());
                                if (mQuestionList != null && mQuestionList.size() > 0) {
                                    mRecdQuestionBean.setData(mQuestionList);
                                    for (int j = 0; j < mRecdQuestionBean.getData().size(); j++) {
                                        // Every fetched question gets isNotAll 1. In test mode,
                                        // rendering uses this to show right or wrong marks on
                                        // answered cells without waiting for a hand-in.
                                        mRecdQuestionBean.getData().get(j).setIsNotAll(1);
                                    }
                                    getAnsWerData();
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reached for a code other than "200", an empty or null list, or any parse
                        // or decode exception. The grid is not rebuilt in these cases.
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Must run only after getQuestionData has filled mRecdQuestionBean with at least one question.
     * It merges the saved answers into those questions, then builds the adapter. It shows no
     * loader of its own; it closes the one getQuestionData opened, in onError or onComplete.
     */
    public void getAnsWerData() {
        HttpParams params = new HttpParams();
        params.put("module_type", "1");
        params.put("collection_id", getIntent().getStringExtra("collection_id") + "");
        params.put("type", getIntent().getStringExtra("type") + "");

        HttpManagerService.request(mContext, HttpMethod.POST, "https://api.exam-app.example/question/sets/getUserAnswer", QuestionAnswerBean.class, params).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QuestionAnswerBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QuestionAnswerBean questionAnswerBean) {
                        try {
                            // With a code other than "200" or no answers, the merge is skipped,
                            // but the grid is still built from the unmerged questions.
                            if (questionAnswerBean.getCode().equals("200")) {
                                if (questionAnswerBean.getData() != null && questionAnswerBean.getData().size() > 0) {
                                    for (int i = 0; i < questionAnswerBean.getData().size(); i++) {
                                        for (int j = 0; j < mRecdQuestionBean.getData().size(); j++) {
                                            // Each answer is matched to questions by question_id,
                                            // which costs answers × questions comparisons. Only
                                            // answers whose re_do is "0" are applied. Questions
                                            // with no such answer keep an empty own answer and
                                            // render gray.
                                            if (mRecdQuestionBean.getData().get(j).getQuestion_id().equals(questionAnswerBean.getData().get(i).getQuestion_id())) {
                                                if (questionAnswerBean.getData().get(i).getRe_do().equals("0")) {
                                                    // For question types "3" and "4" the answer text is
                                                    // parsed as an integer into isRight. For example "1"
                                                    // gives 1, and a non-numeric answer gives 0.
                                                    // Sub-topics are then matched by id and take the
                                                    // answer content, images, is_right and is_answer.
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
                                                        mRecdQuestionBean.getData().get(j).setOwnerAnswer(questionAnswerBean.getData().get(i).getAnswer());
                                                        // Other types are judged by comparing the correct
                                                        // and given answers with all commas removed. "A,B"
                                                        // and "AB" count as right (isRight 1), but "B,A"
                                                        // against "AB" counts as wrong, because order still
                                                        // matters.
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
                            // From here on, mDataList and mRecdQuestionBean share one list object.
                            mDataList = mRecdQuestionBean.getData();

                            // This uses the same cell rules as the adapter built in init.
                            mAdapter = new CommAdapter<QuestionBean.DataBean>(mDataList, mContext, R.layout.layout_questionlist_item) {
                                @Override
                                protected void convert(ViewHolder vHolder, QuestionBean.DataBean updateBean, int position) {
                                    TextView tv = vHolder.getView(R.id.questionList_item_tv);
                                    ImageView rightimg = vHolder.getView(R.id.rightimg);

                                    tv.setText(updateBean.getSort_num() + "");
                                    if (TextUtils.isEmpty(updateBean.getOwnerAnswer())) {
                                        tv.setBackgroundResource(R.drawable.question_gray);
                                        tv.setTextColor(mContext.getResources().getColor(R.color.font_back));
                                        rightimg.setVisibility(View.GONE);
                                    } else {
                                        rightimg.setVisibility(View.VISIBLE);

                                        if ((boolean) SPUtils.get(mContext, ConfigUtils.isceshitidan, false)) {
                                            if (updateBean.getIsNotAll() == 1 || updateBean.getIsdoType() == 1) {
                                                if (updateBean.getIsRight() == 1) {
                                                    tv.setBackgroundResource(R.drawable.quest_yellow);
                                                    tv.setTextColor(mContext.getResources().getColor(R.color.font_back));
                                                    rightimg.setImageResource(R.drawable.right);
                                                } else {
                                                    tv.setBackgroundResource(R.drawable.quest_yellow);
                                                    tv.setTextColor(mContext.getResources().getColor(R.color.font_back));
                                                    rightimg.setImageResource(R.drawable.wrong);
                                                }
                                            } else {
                                                tv.setBackgroundResource(R.drawable.shape_rond_question_black);
                                                tv.setTextColor(mContext.getResources().getColor(R.color.white));
                                                rightimg.setVisibility(View.GONE);
                                            }
                                        } else {
                                            if (updateBean.getIsRight() == 1) {
                                                tv.setBackgroundResource(R.drawable.quest_yellow);
                                                tv.setTextColor(mContext.getResources().getColor(R.color.font_back));
                                                rightimg.setImageResource(R.drawable.right);
                                            } else {
                                                tv.setBackgroundResource(R.drawable.quest_yellow);
                                                tv.setTextColor(mContext.getResources().getColor(R.color.font_back));
                                                rightimg.setImageResource(R.drawable.wrong);
                                            }
                                        }
                                    }

                                    RelativeLayout.LayoutParams parames = new RelativeLayout.LayoutParams(UIUtil.getScreenWidth(mContext) / 8, UIUtil.getScreenWidth(mContext) / 8);
                                    tv.setLayoutParams(parames);
                                }
                            };
                            gridView.setAdapter(mAdapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        // Dismisses the indicator started in getQuestionData once the answer
                        // stream ends normally.
                        dismissLoading();
                    }
                });
    }

    /**
     * Asks for confirmation before redoing, with text chosen by the type extra. On acceptance it
     * sends the server request and resets local state.
     */
    public void clearnDialog() {
        // Note, collection and error types each have their own wording. Every other type gets a
        // generic prompt about the whole chapter.
        String content = "";
        if (getIntent().getExtras().getString("type").equals("note")) {
            content = "是否确定重做本章节下所有的题目";
        } else if (getIntent().getExtras().getString("type").equals("collection")) {
            content = "是否确定重做本章节下所有收藏的题目";
        } else if (getIntent().getExtras().getString("type").equals("error")) {
            content = "是否确定重做本章节下所有的错题";
        } else {
            content = "是否确定重做章节下所有题";
        }

        CenterPopWindow mCenterPop = new CenterPopWindow(QuestionSetChildListActivity.this,
                content);

        new XPopup.Builder(QuestionSetChildListActivity.this)
                .moveUpToKeyboard(false)
                .asCustom(mCenterPop)
                .show();
        // Error, collection and note types call the redo endpoint with that type. Every other type
        // calls the batch clean endpoint.
        mCenterPop.setmDialogListener(new DialogListener() {
            @Override
            public void okClick() {
                if (getIntent().getStringExtra("type").equals("error")) {
                    clearAnsweredRedo("error");
                } else if (getIntent().getStringExtra("type").equals("collection")) {
                    clearAnsweredRedo("collection");
                } else if (getIntent().getStringExtra("type").equals("note")) {
                    clearAnsweredRedo("note");
                } else {
                    clearAnswered();
                }
                // The local reset runs at once, whatever the outcome of the server request, whose
                // callbacks do nothing.
                if (mDataList != null && mDataList.size() > 0) {
                    for (int i = 0; i < mDataList.size(); i++) {
                        mDataList.get(i).setOwnerAnswer("");
                        // isRight 2 is neither the right value 1 nor the wrong value 0. With the
                        // own answer emptied, the cell renders gray anyway.
                        mDataList.get(i).setIsRight(2);
                        mDataList.get(i).setIsdoType(0);
                        if (mDataList.get(i).getOption() != null && mDataList.get(i).getOption().size() > 0) {
                            for (int j = 0; j < mDataList.get(i).getOption().size(); j++) {
                                // Every option's type is set back to "0" so the options carry no
                                // earlier choice into the next attempt.
                                mDataList.get(i).getOption().get(j).setType("0");
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void cancleClick() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each time this screen is destroyed, it posts the string event "mResultSuccessful" on the
        // event bus scoped to this activity.
        EventBusActivityScope.getDefault(QuestionSetChildListActivity.this).post("mResultSuccessful");
    }

    /**
     * chapter_id is sent only when it is non-empty. collection_id, module_type "1" and the given
     * source type are always sent. The response and any error are ignored.
     */
    protected void clearAnsweredRedo(String source) {
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(getIntent().getStringExtra("chapter_id"))) {
            params.put("chapter_id", getIntent().getStringExtra("chapter_id"));
        }
        params.put("collection_id", getIntent().getStringExtra("collection_id") + "");
        params.put("module_type", "1");
        params.put("type", source);
        HttpManagerService.request(mContext, HttpMethod.POST, "https://api.exam-app.example/question/sets/redo", String.class, params).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {


                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same request shape as clearAnsweredRedo but without a type parameter, sent to the batch
     * clean endpoint. Its callbacks also ignore the result.
     */
    protected void clearAnswered() {

        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(getIntent().getStringExtra("chapter_id"))) {
            params.put("chapter_id", getIntent().getStringExtra("chapter_id"));
        }
        params.put("collection_id", getIntent().getStringExtra("collection_id") + "");
        params.put("module_type", "1");
        HttpManagerService.request(mContext, HttpMethod.POST, "https://api.exam-app.example/question/sets/cleanBatch", String.class, params).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {


                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Only the string "doFinishPost" is handled. It hands in straight away through
     * handInDialog(1), which skips the confirmation dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String str) {
        if (str.equals("doFinishPost")) {
            handInDialog(1);
        }
    }

    /**
     * A null or empty list is ignored. Otherwise the contents are copied into the existing list so
     * the adapter, and mRecdQuestionBean when the server path was used, see the new states.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(List<QuestionBean.DataBean> mDataLists) {

        if (mDataLists != null && mDataLists.size() > 0) {
            mDataList.clear();
            mDataList.addAll(mDataLists);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Back follows the same rules as the toolbar back button. True is returned for the back key,
     * so back never reaches the default handling, and a repeated back press (repeat count above
     * zero) does nothing. Other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {

            if (!getIntent().getExtras().getString("type").equals("all")) {
                finish();
            } else {
                if ((boolean) SPUtils.get(mContext, ConfigUtils.isceshitidan, false)) {
                    int count = 0;
                    if (mDataList != null && mDataList.size() > 0) {
                        for (int i = 0; i < mDataList.size(); i++) {
                            if (mDataList.get(i).getIsdoType() == 0) {
                                count++;
                            }
                        }
                    }
                    if (count > 0) {
                        handInDialog(0);
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);

    }

    /**
     * Type 1 hands in without asking. Type 0 asks first and scores only on OK.
     */
    public void handInDialog(int type) {
        // Counts questions with no own answer. For example, 20 questions with 5 unanswered gives
        // 5, which goes into the prompt text.
        int count = 0;
        for (int i = 0; i < mDataList.size(); i++) {
            if (TextUtils.isEmpty(mDataList.get(i).getOwnerAnswer())) {
                count = count + 1;
            }
        }
        // Each answered question gets isdoType 1, so in test mode its right or wrong mark now
        // shows. Unanswered ones keep isdoType 0.
        if (type == 1) {
            if (mDataList != null && mDataList.size() > 0) {
                for (int i = 0; i < mDataList.size(); i++) {
                    if (!TextUtils.isEmpty(mDataList.get(i).getOwnerAnswer())) {
                        mDataList.get(i).setIsdoType(1);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
            mHandinScoreData();
        } else {
            String content;

            // With the test-mode flag the prompt asks about handing in the paper; without it, it
            // asks about tallying. Each wording has one variant for count 0 and one that names the
            // unanswered count.
            if ((boolean) SPUtils.get(mContext, ConfigUtils.isceshitidan, false)) {
                if (count == 0) {
                    content = "确定要交卷吗";
                } else {
                    content = "您还有" + count + "题没做，确定要交卷吗？";
                }
            } else {
                if (count == 0) {
                    content = "确定要统计吗";
                } else {
                    content = "您还有" + count + "题没做，确定要统计吗？";
                }
            }


            CenterPopWindow mCenterPop = new CenterPopWindow(QuestionSetChildListActivity.this,
                    content);
            new XPopup.Builder(QuestionSetChildListActivity.this)
                    .moveUpToKeyboard(false)
                    .asCustom(mCenterPop)
                    .show();
            mCenterPop.setmDialogListener(new DialogListener() {
                @Override
                public void okClick() {
                    mHandinScoreData();
                }

                @Override
                public void cancleClick() {

                }
            });
        }


    }

    /**
     * Builds the score summary from mDataList and opens the result dialog.
     */
    public void mHandinScoreData() {
        HandinhandBean mHandinhandBean = new HandinhandBean();
        mHandinhandBean.setSubName(getIntent().getExtras().getString("subject_name") + "");
        mHandinhandBean.setChildName(getIntent().getExtras().getString("chapter_name") + "");
        mHandinhandBean.setTotal(mDataList.size() + "");
        // The right and wrong counts are doubles so the rate divisions below are not integer
        // divisions.
        double rightcount = 0;
        double wrongcount = 0;
        int done = 0;
        int rightshow = 0;
        int wrongshow = 0;
        if (mDataList != null && mDataList.size() > 0) {
            for (int i = 0; i < mDataList.size(); i++) {
                if (!TextUtils.isEmpty(mDataList.get(i).getOwnerAnswer())) {
                    done = done + 1;
                    // Only isRight 1 counts as right; any other value on an answered question,
                    // such as 0 or 2, counts as wrong.
                    if (mDataList.get(i).getIsRight() == 1) {
                        rightcount = rightcount + 1;
                        rightshow++;
                    } else {
                        wrongcount = wrongcount + 1;
                        wrongshow++;
                    }
                }
            }
        }
        mHandinhandBean.setDone(done + "");
        mHandinhandBean.setRightCount(rightshow + "");
        mHandinhandBean.setWrongCount(wrongshow + "");


        // Whichever of the right or wrong share is larger is reported, and a tie reports the wrong
        // rate. For example, done 8 with 5 right gives a right rate of 62.5 before
        // CommonUtil.getNumber formats it, with type 0. Done 4 with 2 right gives an error rate of
        // 50, with type 1. With done 0, neither the rate nor the type is set on the bean.
        if (done != 0) {
            if (rightcount / done > wrongcount / done) {
                mHandinhandBean.setErroRate(CommonUtil.getNumber((rightcount / done) * 100) + "");
                mHandinhandBean.setType(0);
            } else {
                mHandinhandBean.setErroRate(CommonUtil.getNumber((wrongcount / done) * 100) + "");
                mHandinhandBean.setType(1);
            }
        }
        showSelectPop(mHandinhandBean);
    }

    public void showSelectPop(HandinhandBean mHandinhandBean) {
        // The dialog is shown before its content view is set, and the views are looked up only
        // after setContentView, so each lookup finds the score layout.
        AlertDialog alertDialog = new AlertDialog.Builder(QuestionSetChildListActivity.this, R.style.MyDialog).create();
        alertDialog.show();
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        // The dialog's window is widened to the full screen width; touching outside closes it.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        alertDialog.getWindow().setAttributes(params);
        Window window = alertDialog.getWindow();
        alertDialog.setCanceledOnTouchOutside(true);
        window.setContentView(R.layout.layout_score_item2);
        window.setGravity(Gravity.CENTER);
        TextView subtitle = alertDialog.findViewById(R.id.subtitle);
        TextView childtitle = alertDialog.findViewById(R.id.childtitle);
        TextView scoretxt = alertDialog.findViewById(R.id.scoretxt);
        TextView score = alertDialog.findViewById(R.id.score);
        TextView total = alertDialog.findViewById(R.id.total);
        TextView done = alertDialog.findViewById(R.id.done);
        TextView rightcount = alertDialog.findViewById(R.id.rightcount);
        TextView wrongcount = alertDialog.findViewById(R.id.wrongcount);

        subtitle.setText(mHandinhandBean.getSubName());
        childtitle.setText(mHandinhandBean.getChildName());
        // Type 0 labels the figure as the right rate; any other type labels it as the error rate.
        if (mHandinhandBean.getType() == 0) {
            //正确率
            scoretxt.setText("正确率");
        } else {
            scoretxt.setText("错误率");
        }

        score.setText(mHandinhandBean.getErroRate());
        total.setText("共计 " + mHandinhandBean.getTotal() + " 题");
        done.setText("已答 " + mHandinhandBean.getDone() + " 题");
        rightcount.setText("答对 " + mHandinhandBean.getRightCount() + " 题");
        wrongcount.setText("答错 " + mHandinhandBean.getWrongCount() + " 题");


    }
}
