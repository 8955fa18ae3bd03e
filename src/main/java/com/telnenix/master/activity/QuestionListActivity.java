/*
 * Shows one chapter's questions as a grid of numbered cells whose colour and tick or cross mark
 * reflect each answer, and lets the user open a question or reset every answer in the chapter. The
 * question list is parsed from the JSON string in App.mQuestionInfoData, and the current list is
 * written back to that string just before SubQuestionMainActivity is started. A reset first
 * snapshots the list as JSON, sends a server request, then clears the local answers at once; if
 * the request fails, the snapshot is put back. Whenever the list is reset, restored or replaced by
 * an event-bus delivery, doQuestionData recomputes done, right and wrong counts and posts them on
 * the activity-scoped event bus.
 */
package com.telnenix.master.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.telnenix.master.bean.AnswerDataBean;
import com.telnenix.master.bean.HandinhandBean;
import com.telnenix.master.bean.QuestionBean;
import com.telnenix.master.bean.RequestCommonObjectBean;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.popwondow.CenterPopWindow;
import com.telnenix.master.utils.ConfigUtils;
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

/**
 * Describe -题目列表
 */
public class QuestionListActivity extends BaseActivity {
    private ImageView mBackView;//返回
    private TextView mTitleView;//标题
    private TextView mChildTitleView;//二级标题
    private GridView mQuestionGridView;
    private CommAdapter<QuestionBean.DataBean> mAdapter;
    /**
     * Reassigned once in initView from App.mQuestionInfoData; after that it is only changed in
     * place, through clear/addAll or setters on its elements, so the list object given to the
     * adapter constructor is the one that changes.
     */
    private List<QuestionBean.DataBean> mDataBean = new ArrayList<>();//原始数据
    private TextView mReDoView;
    /**
     * Holds the most recent tally built by doQuestionData; it is rebuilt on every call.
     */
    private AnswerDataBean mAnsData;
    /**
     * JSON of mDataBean taken when a reset is confirmed, before any answer is cleared; it stays
     * null until the first confirmation, and restoreBeforeReset does nothing while it is null.
     */
    private String mBeforeReset;//重置前的数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar tint is applied only on API 19 (KitKat) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtil.setColorForSwipeBack(this, mContext.getResources().getColor(R.color.toolbar_start_color), 0);//改变状态栏颜色
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_list;
    }

    @Override
    public void initView() {
        mBackView = findViewById(R.id.backview);
        mTitleView = findViewById(R.id.title);
        mReDoView = findViewById(R.id.redoTxt);
        // The redo button is shown for every "type" extra except "comment" and "praise".
        if (!getIntent().getExtras().getString("type").equals("comment")  && !getIntent().getExtras().getString("type").equals("praise")) {
            mReDoView.setVisibility(View.VISIBLE);
        } else {
            mReDoView.setVisibility(View.INVISIBLE);

        }
        mQuestionGridView = findViewById(R.id.questionList_GridView);
        mChildTitleView = findViewById(R.id.questionList_tv_title);
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitleView.setText("" + getIntent().getExtras().getString("subName"));//标题
        mChildTitleView.setText("" + getIntent().getExtras().getString("childName"));//二级标题
        // The list is read from a shared static JSON string rather than from the intent; the item
        // click handler writes the same string back before opening a question.
        mDataBean = new Gson().fromJson(App.mQuestionInfoData, new TypeToken<List<QuestionBean.DataBean>>() {
        }.getType());

        mAdapter = new CommAdapter<QuestionBean.DataBean>(mDataBean,
                mContext, R.layout.layout_questionlist_item) {

            @Override
            protected void convert(ViewHolder vHolder, QuestionBean.DataBean updateBean, final int position) {
                TextView tv = vHolder.getView(R.id.questionList_item_tv);
                ImageView rightimg = vHolder.getView(R.id.rightimg);
                // Cells show the question's sort number, not its grid position.
                tv.setText("" + updateBean.getSort_num());
                // An empty or null owner answer means unanswered, which gives a gray cell with no
                // mark whatever isRight holds.
                if (TextUtils.isEmpty(updateBean.getOwnerAnswer())) {
                    tv.setBackgroundResource(R.drawable.question_gray);
                    tv.setTextColor(mContext.getResources().getColor(R.color.font_back));
                    rightimg.setVisibility(View.GONE);
                } else {
                    rightimg.setVisibility(View.VISIBLE);
                    // In test mode a result is marked only when mDoNormal is 1; other answered
                    // questions get a black cell and no mark.
                    if ((Boolean) SPUtils.get(mContext, ConfigUtils.isTestMode, false)) {
                        // With mDoNormal 1, isRight 1 shows the right image and any other value
                        // shows the wrong image.
                        if (updateBean.getmDoNormal() == 1) {
                            if (updateBean.getIsRight() == 1) {
                                tv.setBackgroundResource(R.drawable.quest_yellow);
                                tv.setTextColor(mContext.getResources().getColor(R.color.font_back));
                                rightimg.setImageResource(R.drawable.right);
                            } else {
                                tv.setBackgroundResource(R.drawable.quest_yellow);
                                tv.setTextColor(mContext.getResources().getColor(R.color.font_back));
                                rightimg.setImageResource(R.drawable.wrong);
                            }
                        }else{
                            tv.setBackgroundResource(R.drawable.shape_rond_question_black);
                            tv.setTextColor(mContext.getResources().getColor(R.color.white));
                            rightimg.setVisibility(View.GONE);
                        }
                    } else {
                        // Outside test mode isRight 1 means right, 0 means wrong, and any other
                        // value, such as the 2 set by a reset, gives a black cell with no mark.
                        if (updateBean.getIsRight() == 1) {
                            tv.setBackgroundResource(R.drawable.quest_yellow);
                            tv.setTextColor(mContext.getResources().getColor(R.color.font_back));
                            rightimg.setImageResource(R.drawable.right);
                        } else if (updateBean.getIsRight() == 0) {
                            tv.setBackgroundResource(R.drawable.quest_yellow);
                            tv.setTextColor(mContext.getResources().getColor(R.color.font_back));
                            rightimg.setImageResource(R.drawable.wrong);
                        } else {
                            tv.setBackgroundResource(R.drawable.shape_rond_question_black);
                            tv.setTextColor(mContext.getResources().getColor(R.color.white));
                            rightimg.setVisibility(View.GONE);
                        }
                    }
                }
                // Each cell is a square one eighth of the screen width, for example 135 by 135 px
                // on a 1080 px wide screen.
                RelativeLayout.LayoutParams parames = new RelativeLayout.LayoutParams(UIUtil.getScreenWidth(mContext) / 8
                        , UIUtil.getScreenWidth(mContext) / 8);
                tv.setLayoutParams(parames);

            }
        };
        mQuestionGridView.setAdapter(mAdapter);
        mQuestionGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list is serialized first so that edits made on this screen, such as a reset,
                // are in the shared string when the question screen is opened.
                App.mQuestionInfoData = new Gson().toJson(mDataBean).toString();
                Intent intent = new Intent(QuestionListActivity.this, SubQuestionMainActivity.class);
                intent.putExtra("subName", "" + mTitleView.getText().toString());
                intent.putExtra("childName", "" + mChildTitleView.getText().toString());
                // position is the grid index, which also indexes mDataBean, so it selects the
                // question to open.
                intent.putExtra("mCurrentItem", position);
                intent.putExtra("type", "" + getIntent().getExtras().getString("type"));
                QuestionListActivity.this.startActivity(intent);
            }
        });
        mReDoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearnDialog();

            }
        });

    }

    /**
     * 重做方法
     *
     */
    public void getReDoThing( String typestr) {
        // module_type is fixed at "1" for this screen. The response is not acted on. On error the
        // local answers are restored.
        HttpParams params = new HttpParams();
        params.put("chapter_id", "" + getIntent().getExtras().getString("chapter_id"));
        params.put("module_type", "1");
        params.put("type", "" + typestr);
        // The response is parsed as a plain String; the request is subscribed on the io scheduler
        // and its callbacks run on the main thread.
        HttpManagerService.request(mContext, HttpMethod.POST,
                "https://api.quizhub.example/question/main/redo",
                String.class, params)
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

                    }

                    @Override
                    public void onError(Throwable e) {
                        restoreBeforeReset();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Puts back the list saved in mBeforeReset after a failed server reset, refreshes the grid and
     * reposts the restored counts.
     */
    private void restoreBeforeReset() {
        if (mBeforeReset == null) {
            return;
        }
        List<QuestionBean.DataBean> old = new Gson().fromJson(mBeforeReset, new TypeToken<List<QuestionBean.DataBean>>() {
        }.getType());
        mDataBean.clear();
        mDataBean.addAll(old);
        mAdapter.notifyDataSetChanged();
        doQuestionData(mDataBean);
    }

    /**
     * Asks for confirmation before a reset; the message depends on the "type" extra, and "all" or
     * any unlisted type gets the general message.
     */
    public void clearnDialog() {
        String content;
        if (getIntent().getExtras().getString("type").equals("note")) {
            content = "是否确定重做本章节下所有的题目";
        } else if (getIntent().getExtras().getString("type").equals("collection")) {
            content = "是否确定重做本章节下所有收藏的题目";
        } else if (getIntent().getExtras().getString("type").equals("error")) {
            content = "是否确定重做本章节下所有的错题";
        } else  {
            content = "是否确定重做章节下所有题";
        }

        CenterPopWindow mCenterPop = new CenterPopWindow(QuestionListActivity.this, "" + content);
        new XPopup.Builder(QuestionListActivity.this).moveUpToKeyboard(false)
                .asCustom(mCenterPop).show();
        // The server request is chosen by type: "all" clears every answered record through
        // clearAnswered, while any other type is sent to getReDoThing as its "type" parameter.
        mCenterPop.setmDialogListener(new DialogListener() {
            @Override
            public void okClick() {
                // The snapshot must be taken before the loop below clears the fields, otherwise a
                // failed request would restore the already cleared answers.
                mBeforeReset = new Gson().toJson(mDataBean);
                if(!getIntent().getStringExtra("type").equals("all")) {
                    getReDoThing("" + getIntent().getStringExtra("type"));
                }else{
                    clearAnswered();
                }

                // The local reset runs right after the request is started and does not wait for
                // its result, so the grid shows cleared answers at once.
                if (mDataBean != null && mDataBean.size() > 0) {
                    for (int i = 0; i < mDataBean.size(); i++) {
                        mDataBean.get(i).setOwnerAnswer("");
                        // isRight 2 with an empty owner answer marks a question as not done, which
                        // gives a gray cell.
                        mDataBean.get(i).setIsRight(2);
                        mDataBean.get(i).setmDoNormal(0);
                        // Option types go back to "0" for every option of the question.
                        if (mDataBean.get(i).getOption() != null && mDataBean.get(i).getOption().size() > 0) {
                            for (int j = 0; j < mDataBean.get(i).getOption().size(); j++) {
                                mDataBean.get(i).getOption().get(j).setType("0");
                            }
                        }
                        // Sub-questions lose their answered flag, their text content and their
                        // images.
                        if(mDataBean.get(i).getMinor_topic()!=null&&mDataBean.get(i).getMinor_topic().size()>0){
                            for(int j=0;j<mDataBean.get(i).getMinor_topic().size();j++) {
                                mDataBean.get(i).getMinor_topic().get(j).setIs_answer(0);
                                mDataBean.get(i).getMinor_topic().get(j).setContent("");
                                mDataBean.get(i).getMinor_topic().get(j).setImgs(new ArrayList<String>());
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    // After a reset the posted tally is done 0, right 0, wrong 0, with total equal
                    // to the list size.
                    doQuestionData(mDataBean);

                }
            }

            @Override
            public void cancleClick() {

            }
        });
    }

    /**
     * 清空全部记录
     */
    public void clearAnswered() {
        // This clears all answers in the chapter identified by the "chapter_id" extra. The response
        // is not checked. On error the local answers are restored.
        HttpParams params = new HttpParams();
        // Unlike getReDoThing, no "type" is sent here, so the request covers the whole chapter.
        params.put("chapter_id", "" + getIntent().getExtras().getString("chapter_id"));
        params.put("module_type", "1");
        // The response is parsed as RequestCommonObjectBean; the request runs on the io scheduler
        // and its callbacks run on the main thread.
        HttpManagerService.request(mContext, HttpMethod.POST,
                "https://api.quizhub.example/question/main/cleanBatch",
                RequestCommonObjectBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RequestCommonObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RequestCommonObjectBean bean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        restoreBeforeReset();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void initData() {

    }

    /**
     * 题目所有数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(List<QuestionBean.DataBean> mDataList) {
        // Null or empty lists are ignored, so the grid keeps its current questions.
        if (mDataList != null && mDataList.size() > 0) {
            // Counts are computed from the incoming list before it is copied into mDataBean; the
            // result is the same either way, because the copy holds the same elements.
            doQuestionData(mDataList);
            mDataBean.clear();
            mDataBean.addAll(mDataList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HandinhandBean mHandinhandBean) {
    }

    /**
     * 题目数据进行处理
     */
    public void doQuestionData(List<QuestionBean.DataBean> mDataList) {
        // Counts answered questions and splits them into wrong and right, then posts the tally for
        // this chapter.
        int wrongcount = 0;
        int rightcount = 0;
        int done = 0;
        for (int i = 0; i < mDataList.size(); i++) {
            if (!TextUtils.isEmpty(mDataList.get(i).getOwnerAnswer())) {
                done += 1;
                // Only isRight 0 counts as wrong; any other value on an answered question counts
                // as right. For example, answers "A", "" and "B" with isRight 0, 2 and 1 give done
                // 2, wrong 1, right 1 and total 3.
                if (mDataList.get(i).getIsRight() == 0) {
                    wrongcount++;
                } else {
                    rightcount++;
                }
            }
        }
        mAnsData = new AnswerDataBean();
        // subject_id is set only when the extra is present; chapter_id is always set, becoming the
        // text "null" if that extra is missing.
        if (getIntent().getExtras().getString("subject_id") != null) {
            mAnsData.setSubject_id("" + getIntent().getExtras().getString("subject_id"));
        }
        mAnsData.setChapterId("" + getIntent().getExtras().getString("chapter_id"));
        mAnsData.setDone("" + done);
        mAnsData.setRightcount("" + rightcount);
        mAnsData.setWrongcount("" + wrongcount);
        mAnsData.setTotal("" + mDataList.size());
        // All counts are sent as decimal strings.
        EventBusActivityScope.getDefault(this).post(mAnsData);//发送做题统计
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
