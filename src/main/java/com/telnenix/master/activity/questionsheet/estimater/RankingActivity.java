/*
 * Shows the signed-in user's score and rank for one exam, plus a list of ranked users. initView
 * binds the views. initData then wires the back button, loads the stored avatar, clears the two
 * header texts and calls getDataList. getDataList posts the exam_id extra with kind 1 and handles
 * the RankingBean on the main thread. Only a "200" code fills the header, attaches the share
 * handler and sets the list adapter, so any other code or an error leaves the screen as initData
 * left it.
 */
package com.telnenix.master.activity.questionsheet.estimater;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telnenix.master.R;
import com.telnenix.master.activity.UserCommentInfoActivity;
import com.telnenix.master.activity.questionsheet.bean.RankingBean;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.bean.ActivityBean;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.popwondow.SharePopWindow;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.SPUtils;
import com.telnenix.master.utils.recyclerview.adapter.base.CommAdapter;
import com.telnenix.master.utils.recyclerview.adapter.base.ViewHolder;
import com.telnenix.master.widget.CircleImageView;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 排名页面
 */
public class RankingActivity extends BaseActivity {
    /**
     * fenxiang is the share icon; it gets a click listener only after a successful ranking
     * response.
     */
    private ImageView backview, fenxiang;
    private CircleImageView mycenter_icon;

    /**
     * After loading, tv_username shows score and exam time rather than a name, and school shows
     * own rank over the number of test takers.
     */
    private TextView tv_username, school;
    private ListView listview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_ranking;
    }

    @Override
    public void initView() {
        backview = (ImageView) findViewById(R.id.backview);
        fenxiang = (ImageView) findViewById(R.id.fenxiang);
        mycenter_icon = (CircleImageView) findViewById(R.id.mycenter_icon);
        tv_username = (TextView) findViewById(R.id.tv_username);
        school = (TextView) findViewById(R.id.school);
        listview = (ListView) findViewById(R.id.listview);


    }

    @Override
    public void initData() {

        //回退事件处理
        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });



        // The avatar URL comes from SPUtils under ConfigUtils.avatar, with an empty string as the
        // default.
        Glide.with(mActivity).load(SPUtils.get(mContext, ConfigUtils.avatar, "")).into(mycenter_icon);

        // Both header texts stay empty until getDataList receives a "200" response.
        tv_username.setText("");
        school.setText("");

     getDataList();
    }

    /**
     * 排名
     */
    public void getDataList() {
        HttpParams httpParams = new HttpParams();
        // The "" + concatenation turns a missing exam_id into the text "null"; getExtras() must be
        // non-null or this line throws.
        httpParams.put("exam_id", ""+getIntent().getExtras().getString("exam_id"));
        httpParams.put("kind", "1");
        // The request runs on the io scheduler and results arrive on the main thread, so onNext
        // can update views directly.
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.rankingApi, RankingBean.class, httpParams)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RankingBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RankingBean sRankingBean) {
                    // getCode() must be non-null, because equals is called on it.
                    if (sRankingBean.getCode().equals("200")){

                        // For example, a score of 85 shows as "85分", then two tab characters, then
                        // the exam time.
                        tv_username.setText(sRankingBean.getData().getScore()+"分\t\t"+sRankingBean.getData().getExam_time());

                        // The HTML colours only the own rank red; own rank 3 out of 120 renders as
                        // 全部院校排名3/120 with the 3 in red.
                        String sss = "全部院校排名<font color='#FF0000'>" +sRankingBean.getData().getOwn_rank() +"</font>/"+sRankingBean.getData().getNumber_of_test()+"";
                        school.setText(Html.fromHtml(sss));


                        // The listener captures this response, so sharing uses its URL, image and
                        // rank; the title extra is read from the intent at click time.
                        fenxiang.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                ActivityBean.DataBean.ShareInfoBean mShareBean = new ActivityBean.DataBean.ShareInfoBean();
                                mShareBean.setShare_url(""+sRankingBean.getData().getShare_url());
                                // For a title extra X and own rank 3, this gives 我的X排名为第3名.
                                mShareBean.setShare_title("我的"+ getIntent().getExtras().getString("title") +"排名为第"+sRankingBean.getData().getOwn_rank()+"名");
                                mShareBean.setShare_content("得分"+sRankingBean.getData().getScore()+"，用时"+sRankingBean.getData().getExam_time()+"全部院校排名第"+sRankingBean.getData().getOwn_rank()+"名");
                                mShareBean.setShare_img(""+sRankingBean.getData().getShare_img());
                                SharePopWindow sharePopWindow = new SharePopWindow(RankingActivity.this, mShareBean);
                                new XPopup.Builder(RankingActivity.this).moveUpToKeyboard(false)
                                        .asCustom(sharePopWindow).show();
                            }
                        });


                        // The adapter is built over getRanking(), and convert fills one
                        // layout_ranking_item row per entry.
                        CommAdapter<RankingBean.DataBean.RankBean>adapter = new CommAdapter<RankingBean.DataBean.RankBean>(sRankingBean.getData().getRanking(), mContext, R.layout.layout_ranking_item) {
                            @Override
                            protected void convert(ViewHolder vHolder, RankingBean.DataBean.RankBean rankBean, int position) {
                                RelativeLayout itemrel = vHolder.getView(R.id.itemrel);
                                vHolder.setText(R.id.tv_ranking_grade,rankBean.getScore()+"分")
                                        .setText(R.id.tv_ranking_accuracy,rankBean.getExam_time())
                                        .setText(R.id.tv_ranking_name,rankBean.getNickname());
                                CircleImageView mCircle = vHolder.getView(R.id.circleimg);
                                CircleImageView iv_header_img = vHolder.getView(R.id.iv_header_img);
                                Glide.with(mContext).load(rankBean.getAvatar()).into(iv_header_img);
                                TextView tv_ranking_num = vHolder.getView(R.id.tv_ranking_num);
                                // position is zero-based, so position+1 is the displayed rank.
                                // Ranks 1 to 3 show a medal image and hide the number, while
                                // position 4 shows the text "5". Every branch sets both
                                // visibilities, so a row never keeps the state it showed before.
                                switch (position+1){
                                    case 1:
                                        mCircle.setVisibility(View.VISIBLE);
                                        tv_ranking_num.setVisibility(View.GONE);
                                        mCircle.setImageResource(R.drawable.rankone);

                                        break;
                                    case 2:
                                        mCircle.setVisibility(View.VISIBLE);
                                        tv_ranking_num.setVisibility(View.GONE);
                                        mCircle.setImageResource(R.drawable.ranktwo);

                                        break;
                                    case 3:
                                        mCircle.setVisibility(View.VISIBLE);
                                        tv_ranking_num.setVisibility(View.GONE);
                                        mCircle.setImageResource(R.drawable.rankthree);

                                        break;
                                    default:

                                        mCircle.setVisibility(View.GONE);
                                        tv_ranking_num.setVisibility(View.VISIBLE);
                                        tv_ranking_num.setText(""+(position+1));
                                        break;
                                }

                                // This runs on every bind, replacing any earlier listener on that
                                // row view, so a tap always opens the profile of the entry bound
                                // last.
                                itemrel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent;
                                        intent = new Intent(mContext, UserCommentInfoActivity.class);
                                        intent.putExtra("user_id", rankBean.getUser_id());
                                        startActivity(intent);
                                    }
                                });

                            }
                        };



                        // Each successful response installs a new adapter in place of the previous
                        // one.
                        listview.setAdapter(adapter);

                    }


                    }

                    // Errors are ignored, and the views keep whatever they last showed.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });



    }



    /**
     * Receives String events on the main thread but does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String message) {

    }


}
