/*
 * Shows the detail screen of one exam paper and decides what its main button does. On each resume,
 * getEsExData loads the exam detail and getCommingNum loads comment and collect state. The detail
 * fills the labels and sets the shared fields `status`, `type`, `dataBean` and the start, end and
 * close timestamps. For countdowns, a single Timer posts ticks to `mHandler`, which updates the
 * button on the main thread until the exam opens (what 1) or ends (what 5). A tap on the main
 * button goes through permission and status checks, then either getShareData or a network-time
 * gate. After that it runs getQuestionData, then getStatsData, then opens the answering screen.
 * Other listeners handle collecting, comments, live-room entry and redo.
 */
package com.telnenix.master.activity.questionsheet.estimater;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.webdemo.com.supporfragment.eventbusactivityscope.EventBusActivityScope;

import com.bokecc.livemodule.livecc.LivePlayActivity;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnenix.master.App;
import com.telnenix.master.R;
import com.telnenix.master.activity.CommentListActivity;
import com.telnenix.master.activity.LiveDetailListActivity;
import com.telnenix.master.activity.circle.WebLongSaveActivity;
import com.telnenix.master.activity.questionsheet.estimater.esbean.EsexBean;
import com.telnenix.master.activity.questionsheet.estimater.esbean.StatDataBean;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.bean.ActivityBean;
import com.telnenix.master.bean.QuestionBean;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.popwondow.AvtivityPopWindow;
import com.telnenix.master.popwondow.EsReloadPopwindow;
import com.telnenix.master.popwondow.ShareBoxPopWindow;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.DesUtil;
import com.telnenix.master.utils.SPUtils;
import com.telnenix.master.utils.ToastUtil;
import com.telnenix.master.utils.glideUtil.GlideImageView;
import com.telnenix.master.utils.interfaceIml.UMShareListenerIml;
import com.telnenix.master.widget.CircleImageView;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class EstimateExplainActivity extends BaseActivity {
    private TextView title;
    private RelativeLayout jumpvideo;
    private CircleImageView iconheader;
    private TextView user_name;
    private GlideImageView shoucang;
    private ImageView backview;
    private RelativeLayout pinglunrel;
    private TextView unreadnum;
    private TextView quexian, jumptext;
    private TextView kaoshileixing, kaoshitiliang, juanmianfenzhi, kaoshishijian, wenxintishi;
    private TextView tiaozhuan, chongzuo;
    /**
     * Null until the first detail reply with code "200"; the main button's click handler checks
     * for null before reading it.
     */
    private EsexBean.DataBean dataBean;
    /**
     * 1000 means no detail has loaded yet, and the click switch has a case for it. Otherwise it
     * holds the server state (1 to 6), which this screen can change to 1 or 3 on its own.
     */
    private int status = 1000;
    private boolean iscoment;
    private boolean ispraise;
    private StatDataBean mStatDataBean;
    /**
     * Compared with "0" in several places. Together with `status`, it decides whether the
     * close-entrance and end-time checks apply.
     */
    private String type = "";
    private String flyer = "";
    /**
     * Unix times in seconds, kept as strings and parsed with Long.parseLong when needed. They stay
     * "" until the detail loads, and parsing "" throws NumberFormatException, which the callers
     * catch.
     */
    private String close_entrance_timestamp = "";
    private String date_start_timestamp = "";
    private String date_end_timestamp = "";
    /**
     * Replaced by the decoded question list in getQuestionData. getStatsData adds per-question
     * counts and copies it into App.questExamDataList.
     */
    List<QuestionBean.DataBean> questBeans = new ArrayList<>();
    /**
     * Seconds left until the exam starts, counted down by handler message 1.
     */
    private long second = 0;
    /**
     * Seconds left until the exam ends, counted down by handler message 5.
     */
    private long secondend = 0;
    /**
     * One Timer shared by both countdowns. Starting either one cancels the previous timer, so at
     * most one counts at a time.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * "1" means collected; any other value means not collected. It is set from getCommingNum and
     * flipped by the collect icon.
     */
    private String is_collected = "0";
    private LinearLayout xiaohongshuruihuan;
    private String goods_id;
    /**
     * Formats the device clock for the startData extra sent to the answering screen.
     */
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    String date_start;
    /**
     * Binds the views and shows the cached avatar and nickname from SPUtils. It also wires the
     * back, collect and comment listeners; initView calls it before setting the title.
     */
    public void init() {
        title = findViewById(R.id.title);
        jumpvideo = findViewById(R.id.jumpvideo);
        iconheader = findViewById(R.id.iconheader);
        user_name = findViewById(R.id.user_name);
        shoucang = findViewById(R.id.shoucang);
        backview = findViewById(R.id.backview);
        pinglunrel = findViewById(R.id.pinglunrel);
        unreadnum = findViewById(R.id.unreadnum);
        quexian = findViewById(R.id.quexian);
        jumptext = findViewById(R.id.jumptext);
        kaoshileixing = findViewById(R.id.kaoshileixing);
        kaoshitiliang = findViewById(R.id.kaoshitiliang);
        juanmianfenzhi = findViewById(R.id.juanmianfenzhi);
        kaoshishijian = findViewById(R.id.kaoshishijian);
        wenxintishi = findViewById(R.id.wenxintishi);
        tiaozhuan = findViewById(R.id.tiaozhuan);
        chongzuo = findViewById(R.id.chongzuo);
        xiaohongshuruihuan = findViewById(R.id.xiaohongshuruihuan);
        // Stays hidden until a detail reply has getAcesss_cdkey equal to "1".
        xiaohongshuruihuan.setVisibility(View.GONE);

        Glide.with(mActivity).load(SPUtils.get(mContext, ConfigUtils.avatar, "")).into(iconheader);
        user_name.setText("" + SPUtils.get(mContext, ConfigUtils.nickname, ""));

        xiaohongshuruihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        try {
            shoucang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Optimistic toggle: the icon and flag change at once, before the request
                    // finishes. putCollectData puts them back if the request errors. Example:
                    // is_collected "1" sends operation "0" and shows the not-collected icon.
                    if (is_collected.equals("1")) {
                        putCollectData("0");
                        shoucang.setImageResource(R.drawable.shoucang2);
                        is_collected = "0";
                    } else {
                        putCollectData("1");
                        shoucang.setImageResource(R.drawable.shoucang2two);
                        is_collected = "1";
                    }

                }
            });
            pinglunrel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent commentListintent = new Intent(EstimateExplainActivity.this, CommentListActivity.class);
                    // The comment screen gets the collection id (default "0"), module type "13"
                    // and flag 10.
                    commentListintent.putExtra("obj_id", "" + getIntent().getExtras().getString("collection_id", "0"));
                    commentListintent.putExtra("module_type", "13");
                    // Both flags come from the latest getCommingNum reply and are false until that
                    // reply arrives.
                    if (iscoment) {
                        commentListintent.putExtra("havecomment", true);
                    } else {
                        commentListintent.putExtra("havecomment", false);
                    }
                    if (ispraise) {
                        commentListintent.putExtra("haveparsecomment", true);
                    } else {
                        commentListintent.putExtra("haveparsecomment", false);
                    }
                    commentListintent.putExtra("flag", 10);
                    startActivity(commentListintent);
                }
            });
        } catch (Exception e) {
        }
    }


    //获取考试卷详情
    public void getEsExData() {
        // Posts the exam_id extra. The loading view shows on subscribe and is dismissed in onError
        // or onComplete.
        HttpParams params = new HttpParams();
        params.put("exam_id", getIntent().getExtras().getString("exam_id"));
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.minfoUrl, EsexBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EsexBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EsexBean mEsexBean) {
                        try {
                            // Only a "200" reply updates the fields and views. Any other code
                            // leaves the previous values in place, so on the first load `status`
                            // stays 1000.
                            if (mEsexBean.getCode().equals("200")) {
                                dataBean = mEsexBean.getData();

                                type = mEsexBean.getData().getType();
                                flyer = mEsexBean.getData().getFlyer();
                                goods_id = dataBean.getGoods_id();
                                quexian.setText(dataBean.getTop_state_description());
                                kaoshileixing.setText(dataBean.getType_str());
                                kaoshitiliang.setText(dataBean.getQuestion_number());
                                juanmianfenzhi.setText(dataBean.getTotal_points());
                                kaoshishijian.setText(dataBean.getExam_time());
                                wenxintishi.setText(dataBean.getTips());
                                tiaozhuan.setText(dataBean.getBottom_state_description());
                                // This server state picks the button style below. The click
                                // handler in initData reads it again later.
                                status = dataBean.getState();
                                close_entrance_timestamp = dataBean.getClose_entrance_timestamp();
                                date_start_timestamp = dataBean.getDate_start_timestamp();
                                date_end_timestamp = dataBean.getDate_end_timestamp();
                                date_start = mEsexBean.getServer_time();


                                // State 1 hides the live entry. State 2 disables the button and
                                // starts the countdown to the start time. State 6 starts the
                                // end-time check, but only for type "0" papers whose is_estimate
                                // is not "1". States 3, 4 and 5 only set the button style.
                                switch (status) {
                                    case 1:
                                        tiaozhuan.setBackgroundResource(R.drawable.shape_linetype1);
                                        tiaozhuan.setTextColor(mContext.getResources().getColor(R.color.font_back));
                                        jumpvideo.setVisibility(View.GONE);

                                        break;
                                    case 2:
                                        tiaozhuan.setEnabled(false);
                                        tiaozhuan.setBackgroundResource(R.drawable.shape_linetype1);
                                        tiaozhuan.setTextColor(mContext.getResources().getColor(R.color.font_back));
                                        // The server time is used as "now", so the countdown does
                                        // not depend on the device clock. Example: start
                                        // 1,700,000,100 and server 1,700,000,000 count down 100
                                        // seconds.
                                        getFromatData(mEsexBean.getServer_time());
                                        break;
                                    case 3:
                                        tiaozhuan.setBackgroundResource(R.drawable.shape_linetype3);
                                        tiaozhuan.setTextColor(mContext.getResources().getColor(R.color.font_back));
                                        break;
                                    case 4:
                                        tiaozhuan.setBackgroundResource(R.drawable.shape_linetype1);
                                        tiaozhuan.setTextColor(mContext.getResources().getColor(R.color.font_back));
                                        break;
                                    case 5:
                                        tiaozhuan.setBackgroundResource(R.drawable.shape_linetype1);
                                        tiaozhuan.setTextColor(mContext.getResources().getColor(R.color.font_back));
                                        break;
                                    case 6:
                                        tiaozhuan.setBackgroundResource(R.drawable.shape_linetype6);
                                        tiaozhuan.setTextColor(mContext.getResources().getColor(R.color.font_back));
                                        if (!dataBean.getIs_estimate().equals("1")) {
                                            if (type.equals("0")) {
                                                // The end-time check goes through the handler as
                                                // message 4, carrying the server time in seconds.
                                                // The handler passes it to getFinishDate.
                                                final Message message = new Message();
                                                message.what = 4;
                                                message.obj = Long.parseLong(mEsexBean.getServer_time() + "");
                                                mHandler.sendMessage(message);
                                            }
                                        }
                                        break;
                                }
                                if (dataBean.getAcesss_cdkey().equals("1")) {
                                    xiaohongshuruihuan.setVisibility(View.VISIBLE);
                                } else {
                                    xiaohongshuruihuan.setVisibility(View.GONE);
                                }
                                //重做
                                if (status == 6 && dataBean.getRedo().equals("1")) {
                                    chongzuo.setVisibility(View.VISIBLE);
                                } else {
                                    chongzuo.setVisibility(View.GONE);
                                }


                                //直播入口
                                jumptext.setText("" + dataBean.getLive_tips());
                                // Live entry: for state 1 the switch above already hid it. live_id
                                // "0" or live_status "2" hides it. Statuses "0", "1" and "3" show
                                // it with their own backgrounds; any other status shows it with
                                // the last background set.
                                if (status != 1) {
                                    if (dataBean.getLive_id().equals("0")) {
                                        jumpvideo.setVisibility(View.GONE);
                                    } else {
                                        if (dataBean.getLive_status().equals("2")) {
                                            jumpvideo.setVisibility(View.GONE);
                                        } else {
                                            jumpvideo.setVisibility(View.VISIBLE);

                                            Drawable drawable = mContext.getResources().getDrawable(R.drawable.livehave);
                                            // setCompoundDrawables draws with the drawable's own
                                            // bounds, so the icon is sized here to 20 by 14 dp.
                                            drawable.setBounds(0, 0, CommonUtil.dip2px(mContext, 20), CommonUtil.dip2px(mContext, 14));
                                            jumptext.setCompoundDrawables(drawable, null, null, null);
                                            jumptext.setTextColor(mContext.getResources().getColor(R.color.font_back));
                                            if (dataBean.getLive_status().equals("0")) {
                                                jumpvideo.setBackgroundResource(R.drawable.shape_linetype1);
                                            } else if (dataBean.getLive_status().equals("1")) {
                                                jumpvideo.setBackgroundResource(R.drawable.shape_linetype9);
                                            } else if (dataBean.getLive_status().equals("3")) {
                                                jumpvideo.setBackgroundResource(R.drawable.shape_linetype6);
                                            }
                                        }

                                    }
                                }

                                // The listener reads dataBean when tapped, so a later reload
                                // changes where the tap goes.
                                jumpvideo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Live status "0" opens the live list for the category,
                                        // "1" decodes the room credentials and logs in, and "3"
                                        // opens that live's comments with module type "8".
                                        if (dataBean.getLive_status().equals("0")) {
                                            Intent i = new Intent(EstimateExplainActivity.this, LiveDetailListActivity.class);
                                            i.putExtra("id", "" + dataBean.getLive_category_id());
                                            startActivity(i);
                                        } else if (dataBean.getLive_status().equals("1")) {
                                            try {
                                                // If decoding throws, the catch below only logs it
                                                // and no login starts.
                                                String CCuser = DesUtil.decode("YOUR_DES_KEY", dataBean.getLive_ccuser());
                                                String CCPasssword = DesUtil.decode("YOUR_DES_KEY", dataBean.getLive_password());

                                                doLiveLogin(dataBean.getLive_room_id(), CCuser, CCPasssword);
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }

                                        } else if (dataBean.getLive_status().equals("3")) {
                                            Intent commentListintent = new Intent(EstimateExplainActivity.this, CommentListActivity.class);
                                            commentListintent.putExtra("obj_id", "" + dataBean.getLive_id());
                                            commentListintent.putExtra("module_type", "8");
                                            commentListintent.putExtra("flag", 3);
                                            commentListintent.putExtra("type", 0);
                                            startActivity(commentListintent);

                                        }
                                    }
                                });


                            }

                            // This block sits outside the code check, so it uses whatever `type`
                            // and `status` the fields hold. If the isAddMock preference is true on
                            // a type "0" paper in state 3 or 4, the paper is shown as started and
                            // `status` becomes 3, so a tap goes to the close-entrance check.
                            if (((boolean) SPUtils.get(mContext, ConfigUtils.isAddMock, false) && type.equals("0") && (status == 3 || status == 4))) {
                                status = 3;
                                tiaozhuan.setBackgroundResource(R.drawable.shape_linetype3);
                                tiaozhuan.setTextColor(mContext.getResources().getColor(R.color.font_back));
                                tiaozhuan.setText("开始考试");
                                quexian.setText("考试已经开始");
                            }

                        } catch (Exception ex) {
                            // Any exception, such as a null field or a bad number, stops the
                            // remaining view updates for this reply and is only logged.
                            ex.printStackTrace();

                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading view is dismissed here, since onComplete does not run after
                        // an error.
                        dismissLoading();
                        ToastUtil.toastShortMessage("数据加载失败！");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();

                    }
                });
    }


    /**
     * Logs in to the live room through the DWLive singleton. An empty user id only shows a toast.
     * The viewer name is the stored user_id.
     */
    private void doLiveLogin(String roomid, String uid, String ccpassword) {
        if (TextUtils.isEmpty(uid)) {
            ToastUtil.toastShortMessage("无效的直播");
            return;
        }
        showLoading();
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setRoomId(roomid);
        loginInfo.setUserId(uid);
        loginInfo.setViewerName("" + SPUtils.get(mContext, ConfigUtils.user_id, ""));
        loginInfo.setViewerToken(ccpassword);
        // The listener and login info must be registered on the singleton before startLogin,
        // because startLogin uses whatever was set last.
        DWLive.getInstance().setDWLiveLoginParams(
                new DWLiveLoginListener() {
                    @Override
                    public void onLogin(final TemplateInfo templateInfo,
                                        final Viewer loginUser,
                                        final RoomInfo roomInfo,
                                        final PublishInfo publishInfo) {
                        // 登录成功，启动播放
                        ToastUtil.toastShortMessage("登录成功");
                        dismissLoading();
                        // Only a successful login opens the player. A login error only toasts and
                        // dismisses the loading view.
                        Intent i = new Intent(EstimateExplainActivity.this, LivePlayActivity.class);
                        startActivity(i);
                    }

                    @Override
                    public void onException(DWLiveException exception) {
                        // 登录失败
                        ToastUtil.toastShortMessage("登录失败");
                        dismissLoading();
                    }
                }, loginInfo);

        DWLive.getInstance().startLogin();
    }




    //收藏
    public void putCollectData(String operation) {
        // Operation "1" collects and "0" un-collects, matching the icon the click handler already
        // set.
        HttpParams params = new HttpParams();
        params.put("collection_id", "" + getIntent().getStringExtra("collection_id"));
        params.put("operation", "" + operation);
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.mCollectSetUrl, String.class, params)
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
                        try {
                            // On code "200", posts "qiehuan" on the activity-scoped EventBus. The
                            // server's message is shown as a toast whatever the code.
                            if (new JSONObject(s).optString("code").equals("200")) {

                                EventBusActivityScope.getDefault(mActivity).post("qiehuan");

                            }
                            ToastUtil.toastShortMessage(new JSONObject(s).optString("message"));

                        } catch (Exception ex) {
                            ex.printStackTrace();

                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request error flips the flag back to the state before the tap.
                        // Example: operation "1" restores is_collected "0" and the not-collected
                        // icon. A non-"200" reply does not reach this path.
                        is_collected = operation.equals("1") ? "0" : "1";
                        shoucang.setImageResource(is_collected.equals("1") ? R.drawable.shoucang2two : R.drawable.shoucang2);
                        ToastUtil.toastShortMessage("操作失败！");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    //计算时间
    public void getFinishDate(long time) {
        // `time` is the server time in seconds. The result is the number of seconds left until
        // date_end_timestamp. If date_end_timestamp is "" or bad, parseLong throws and the catch
        // only logs it.
        try {
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");

            long startNewDate = time;

            long startDate = Long.parseLong(date_end_timestamp);

            // Example: end 1,700,003,600 and now 1,700,000,000 give 3600 seconds. At zero or
            // below, no timer starts and the button keeps the style set by the detail reply.
            secondend = startDate - startNewDate;
            if (secondend > 0) {
                tiaozhuan.setBackgroundResource(R.drawable.shape_linetype1);
                tiaozhuan.setTextColor(mContext.getResources().getColor(R.color.font_back));
                tiaozhuan.setText("回顾试卷");
                // Cancels any running countdown first, so two timers never post ticks together.
                if (timer != null) {
                    timer.cancel();

                }
                timer = new Timer();
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask.run executes on the Timer's own thread, so it only posts
                        // message 5. The handler then changes the views on the main thread.
                        final Message message = Message.obtain();
                        message.what = 5;
                        mHandler.sendMessage(message);
                    }
                };

                // The first tick comes one second after scheduling, and then one tick every
                // second.
                timer.schedule(timerTask, 1000, 1000);
            }


        } catch (Exception ex) {
            ex.printStackTrace();

        }

    }

    /**
     * Turns seconds into days, zero-padded hours, minutes and seconds. Example: 90061 gives 1 day,
     * 25 % 24 = 1 hour, 1501 % 60 = 1 minute and 1 second, shown as 1天01小时01分钟01秒. Zero or
     * negative input gives the unpadded all-zero text.
     */
    public String getTimeFromInt(long time) {
        String s;
        if (time <= 0) {
            s = "0天0小时0分钟0秒";
        } else {
            // Days are not padded or capped, so 10 days show as "10".
            long day = time / (3600 * 24);
            long hour = time / 3600 % 24;
            long minute = time / 60 % 60;
            long second = time / 1 % 60;
            String h, m, s1;
            if (hour < 10) {
                h = "0" + hour;
            } else {
                h = hour + "";
            }
            if (minute < 10) {
                m = "0" + minute;
            } else {
                m = minute + "";
            }
            if (second < 10) {
                s1 = "0" + second;
            } else {
                s1 = second + "";
            }
            s = "" + day + "天" + h + "小时" + m + "分钟" + s1 + "秒";
        }
        return s;
    }


    /**
     * Finds the seconds from the server time `timestr` to date_start_timestamp. If positive, it
     * starts message-1 ticks. If not positive, or if parsing fails, no timer starts.
     */
    public void getFromatData(String timestr) {
        try {
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");

            long startNewDate = Long.parseLong(timestr);

            long startDate = Long.parseLong(date_start_timestamp);

            //时间差
            second = startDate - startNewDate;
            if (second > 0) {

                // Cancels any earlier countdown so only this one ticks.
                if (timer != null) {
                    timer.cancel();

                }
                timer = new Timer();
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        final Message message = Message.obtain();
                        message.what = 1;
                        mHandler.sendMessage(message);
                    }
                };

                // Ticks come every second after a one-second delay. Each tick lowers `second` once
                // in the handler.
                timer.schedule(timerTask, 1000, 1000);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer and task so no tick reaches the handler or views after the activity is
        // destroyed.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    //倒计时
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The entrance opens on the tick where one second is left. Example: second 3 shows
                // 2, then 1, and the third tick opens it.
                if ((second - 1) <= 0) {
                    // Re-enables the button that state 2 disabled and stops the timer. is_estimate
                    // "1" moves to state 1, so a tap goes through getShareData. Otherwise it moves
                    // to state 3, the start-exam state.
                    tiaozhuan.setEnabled(true);
                    timer.cancel();
                    timerTask.cancel();
                    if (dataBean.getIs_estimate().equals("1")) {
                        status = 1;
                        // An empty bottom description falls back to the default share-to-unlock
                        // label.
                        if(dataBean.getBottom_state_description().equals("")){
                            tiaozhuan.setText("分享QQ/微信解锁");
                        }else {
                            tiaozhuan.setText(""+dataBean.getBottom_state_description());
                        }

                        quexian.setText("考试入口已开放");
                    } else {
                        status = 3;
                        tiaozhuan.setBackgroundResource(R.drawable.shape_linetype3);
                        tiaozhuan.setTextColor(mContext.getResources().getColor(R.color.font_back));
                        tiaozhuan.setText("开始考试");
                        quexian.setText("考试入口已开放");
                    }

                } else {
                    // Shows the remaining time on the button itself, formatted by getTimeFromInt.
                    second = second - 1;
                    String timestr = getTimeFromInt(second);
                    tiaozhuan.setText(timestr);
                }
            } else if (msg.what == 4) {
                // Message 4 carries the server time as a Long from the detail reply.
                getFinishDate((Long) msg.obj);
            } else if (msg.what == 5) {
                // The end countdown only lowers secondend and does not update the text. When it
                // runs out, the button turns to the red review style.
                if ((secondend - 1) <= 0) {
                    timer.cancel();
                    timerTask.cancel();
                    tiaozhuan.setBackgroundResource(R.drawable.shape_linetype6);
                    tiaozhuan.setTextColor(mContext.getResources().getColor(R.color.app_theme_red));
                    tiaozhuan.setText("回顾试卷");
                } else {
                    secondend = secondend - 1;
                }
            }
        }
    };


    @Override
    protected void onResume() {
        // Reloads the detail and comment state on every resume, so coming back from the exam
        // screens refreshes the status. Each reload may start a new countdown, which cancels the
        // old timer.
        super.onResume();
        getEsExData();
        getCommingNum();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_estimate;
    }

    @Override
    public void initView() {

        // init must run first so the views exist before the title is set from the "title" extra.
        init();
        title.setText(getIntent().getExtras().getString("title"));
    }

    @Override
    public void initData() {
        // Wires redo to the confirm dialog and the main button to the status-driven flow described
        // below.
        chongzuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommDialog();
            }
        });
        tiaozhuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 详情尚未加载成功
                if (dataBean == null) {
                    ToastUtil.toastShortMessage("页面请求失败，请重新打开本页！");
                    return;
                }
                //开始考试否则回顾试卷
                if (dataBean.getPermision().equals("0")) {
                    if (status != 5) {
                        getShareData(dataBean.getActivity_id());
                    }

                } else {
                    switch (status) {
                        case 1:
                            // State 1 needs the share or permission check before the exam can
                            // start.
                            getShareData(dataBean.getActivity_id());

                            break;
                        case 3:

                            //获取网络时间
                            Observable.create(new ObservableOnSubscribe<Date>() {
                                @Override
                                public void subscribe(ObservableEmitter<Date> emitter) throws Exception {
                                    Date date = CommonUtil.getNetTime();
                                    emitter.onNext(date);
                                }
                            })
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Date>() {
                                        @Override
                                        public void accept(Date date) throws Exception {
                                            // Only non-estimate type "0" papers have a closing
                                            // entrance. Example: close 1,700,000,600 and now
                                            // 1,700,000,601 differ by 1, so the entrance shows as
                                            // closed and no questions load.
                                            if (!dataBean.getIs_estimate().equals("1")) {
                                                if (type.equals("0")) {
                                                    long startNewDate = date.getTime() / 1000;
                                                    long startDate = Long.parseLong(close_entrance_timestamp);
                                                    if ((startNewDate - startDate) > 0) {
                                                        tiaozhuan.setBackgroundResource(R.drawable.shape_linetype1);
                                                        tiaozhuan.setTextColor(mContext.getResources().getColor(R.color.font_back));
                                                        tiaozhuan.setText("考试中，入口已关闭");
                                                        quexian.setText("考试中，入口已关闭");
                                                        return;
                                                    }
                                                }
                                            }


                                            // Starts the chain that downloads the questions, then
                                            // the stats, then opens the answering screen.
                                            getQuestionData();
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            ToastUtil.toastShortMessage("获取时间失败，请重试！");
                                        }
                                    });

                            break;
                        case 6:
                            // Estimate papers open the review screen at once, with no time check.
                            if (dataBean.getIs_estimate().equals("1")) {

                                Intent i = new Intent(EstimateExplainActivity.this, SubQuestionMainActivity.class);
                                i.putExtra("exam_id", getIntent().getExtras().getString("exam_id"));
                                i.putExtra("question_file", getIntent().getExtras().getString("question_file"));
                                i.putExtra("title", getIntent().getExtras().getString("title"));
                                i.putExtra("user_exam_time", dataBean.getUser_exam_time());
                                i.putExtra("score", dataBean.getScore());
                                i.putExtra("typeData", "" + dataBean.getType());
                                i.putExtra("statusData", "" + status);
                                i.putExtra("is_esaydta", dataBean.getIs_estimate());
                                startActivity(i);
                            } else {
                                //获取网络时间
                                Observable.create(new ObservableOnSubscribe<Date>() {
                                    @Override
                                    public void subscribe(ObservableEmitter<Date> emitter) throws Exception {
                                        Date date = CommonUtil.getNetTime();
                                        emitter.onNext(date);
                                    }
                                })
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<Date>() {
                                            @Override
                                            public void accept(Date date) throws Exception {
                                                // Type "0" papers can only be reviewed after the
                                                // whole exam ends. Example: now 1,700,000,000 before
                                                // end 1,700,003,600 shows a toast instead.
                                                if (type.equals("0") && (date.getTime() / 1000) < Long.parseLong(date_end_timestamp)) {
                                                    ToastUtil.toastShortMessage("全场考试结束后可回顾试卷，并获得模考成绩及排名");
                                                } else {
                                                    // Review opens SubQuestionMainActivity with the
                                                    // paper's file, the user's time and score, and the
                                                    // current status.
                                                    Intent i = new Intent(EstimateExplainActivity.this, SubQuestionMainActivity.class);
                                                    i.putExtra("exam_id", getIntent().getExtras().getString("exam_id"));
                                                    i.putExtra("question_file", getIntent().getExtras().getString("question_file"));
                                                    i.putExtra("title", getIntent().getExtras().getString("title"));
                                                    i.putExtra("user_exam_time", dataBean.getUser_exam_time());
                                                    i.putExtra("score", dataBean.getScore());
                                                    i.putExtra("typeData", "" + dataBean.getType());
                                                    i.putExtra("statusData", "" + status);
                                                    i.putExtra("is_esaydta", dataBean.getIs_estimate());
                                                    startActivity(i);
                                                }
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                ToastUtil.toastShortMessage("获取时间失败，请重试！");
                                            }
                                        });


                            }
                            break;
                        // The detail never loaded, so there is nothing to act on.
                        case 1000:
                            ToastUtil.toastShortMessage("页面请求失败，请重新打开本页！");
                            break;
                    }
                }

            }
        });
    }

    /**
     * Asks the server, by GET, what the user may do for this activity. The first flag that matches
     * in the chain below wins: pass, then share, then the join_us and buy_it pair.
     */
    public void getShareData(String activity_id) {
        HttpParams params = new HttpParams();
        params.put("activity_id", activity_id);

        HttpManagerService.request(mContext, HttpMethod.GET, HttpManageApi.mlistAndUserPermission, ActivityBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ActivityBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ActivityBean mActivityBean) {
                        if (mActivityBean.getCode().equals("200")) {
                            // pass "1" sets the start-exam state. It then runs the same
                            // network-time and close-entrance gate as a state-3 tap before loading
                            // the questions.
                            if (TextUtils.equals(mActivityBean.getData().getPass(), "1")) {
                                status = 3;
                                tiaozhuan.setBackgroundResource(R.drawable.shape_linetype3);
                                tiaozhuan.setTextColor(mContext.getResources().getColor(R.color.font_back));
                                tiaozhuan.setText("开始考试");

                                //获取网络时间
                                Observable.create(new ObservableOnSubscribe<Date>() {
                                    @Override
                                    public void subscribe(ObservableEmitter<Date> emitter) throws Exception {
                                        Date date = CommonUtil.getNetTime();
                                        emitter.onNext(date);
                                    }
                                })
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<Date>() {
                                            @Override
                                            public void accept(Date date) throws Exception {
                                                if (!dataBean.getIs_estimate().equals("1")) {
                                                    if (type.equals("0")) {
                                                        long startNewDate = date.getTime() / 1000;
                                                        long startDate = Long.parseLong(close_entrance_timestamp);
                                                        if ((startNewDate - startDate) > 0) {
                                                            tiaozhuan.setBackgroundResource(R.drawable.shape_linetype1);
                                                            tiaozhuan.setTextColor(mContext.getResources().getColor(R.color.font_back));
                                                            tiaozhuan.setText("考试中，入口已关闭");
                                                            quexian.setText("考试中，入口已关闭");
                                                            return;
                                                        }
                                                    }
                                                }

                                                getQuestionData();
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                ToastUtil.toastShortMessage("获取时间失败，请重试！");
                                            }
                                        });

                            } else if (mActivityBean.getData().getShare().equals("1")) {
                                // share "1" opens a share box. A successful share only moves the
                                // screen to state 3, and the user taps again to start. A failed or
                                // cancelled share only toasts.
                                ShareBoxPopWindow msharebox = new ShareBoxPopWindow(EstimateExplainActivity.this, mActivityBean.getData().getShare_info().getShare_type());

                                new XPopup.Builder(EstimateExplainActivity.this)
                                        .moveUpToKeyboard(false)
                                        .asCustom(msharebox)
                                        .show();

                                msharebox.setmShareListener(new ShareBoxPopWindow.ShareListener() {
                                    @Override
                                    public void mShareDataListener() {
                                        CommonUtil.mShareData(EstimateExplainActivity.this, activity_id, mActivityBean.getData().getShare_info(), new UMShareListenerIml() {
                                            @Override
                                            public void onStart(SHARE_MEDIA share_media) {

                                            }

                                            @Override
                                            public void onResult(SHARE_MEDIA share_media) {
                                                ToastUtil.toastShortMessage("分享成功");

                                                status = 3;
                                                tiaozhuan.setBackgroundResource(R.drawable.shape_linetype3);
                                                tiaozhuan.setTextColor(mContext.getResources().getColor(R.color.font_back));
                                                tiaozhuan.setText("开始考试");
                                                quexian.setText("考试入口已开放");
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


                            } else if (TextUtils.equals(mActivityBean.getData().getJoin_us(), "1") && TextUtils.equals(mActivityBean.getData().getBuy_it(), "1")) {
                                // join_us "1" with buy_it "1" shows the activity popup; with
                                // buy_it "0" it opens the poster page in a web view.
                                getScoreNewData(mActivityBean.getData());
                            } else if (TextUtils.equals(mActivityBean.getData().getJoin_us(), "1") && TextUtils.equals(mActivityBean.getData().getBuy_it(), "0")) {
                                Intent i = new Intent(EstimateExplainActivity.this, WebLongSaveActivity.class);
                                i.putExtra("title", "" + mActivityBean.getData().getName());
                                i.putExtra("web_url", "" + mActivityBean.getData().getPoster_html());
                                startActivity(i);
                            } else if (TextUtils.equals(mActivityBean.getData().getJoin_us(), "0") && TextUtils.equals(mActivityBean.getData().getBuy_it(), "1")) {

                            }
                        } else {
                            // A non-"200" code and a request error both end in the same failure
                            // toast.
                            ToastUtil.toastShortMessage("加载失败");
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.toastShortMessage("加载失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void getScoreNewData(ActivityBean.DataBean data) {
        // Shows the activity popup built from the permission data, with the keyboard move turned
        // off.
        AvtivityPopWindow mAvtivityPopWindow = new AvtivityPopWindow(mContext, data);
        new XPopup.Builder(mContext)
                .moveUpToKeyboard(false)
                .asCustom(mAvtivityPopWindow)
                .show();
    }


    /**
     * 获取最新评论数
     */
    public void getCommingNum() {
        // Loads the comment count, comment and praise flags, and collected state for the
        // collection_id extra. Request errors are ignored, so the previous values stay.
        HttpParams params = new HttpParams();
        params.put("collection_id", "" + getIntent().getStringExtra("collection_id"));
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.mInfourl, String.class, params)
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
                        try {
                            if (new JSONObject(s).optString("code").equals("200")) {
                                int comment_count = new JSONObject(s).optJSONObject("data").optInt("comment_count");
                                // Zero hides the badge, and counts above 99 are capped. Example:
                                // 150 shows "99+".
                                if (comment_count == 0) {
                                    unreadnum.setVisibility(View.GONE);
                                } else {
                                    unreadnum.setVisibility(View.VISIBLE);
                                    if (comment_count > 99) {
                                        unreadnum.setText("99+");
                                    } else {
                                        unreadnum.setText("" + comment_count);
                                    }
                                }

                                // Any non-zero value counts as true. optInt gives 0 when the key
                                // is missing, so a missing key means false.
                                int is_comment = new JSONObject(s).optJSONObject("data").optInt("is_comment");
                                int is_praise = new JSONObject(s).optJSONObject("data").optInt("is_praise");
                                if (is_comment == 0) {
                                    iscoment = false;
                                } else {
                                    iscoment = true;
                                }
                                if (is_praise == 0) {
                                    ispraise = false;
                                } else {
                                    ispraise = true;
                                }
                                // optString gives "" when the key is missing, which shows the
                                // not-collected icon.
                                is_collected = new JSONObject(s).optJSONObject("data").optString("is_collected");
                                if (is_collected.equals("1")) {
                                    shoucang.setImageResource(R.drawable.shoucang2two);
                                } else {
                                    shoucang.setImageResource(R.drawable.shoucang2);
                                }

                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void getQuestionData() {
        HttpParams params = new HttpParams();
        // The question_file extra is the request URL itself, requested by GET with no parameters.
        HttpManagerService.request(mContext, HttpMethod.GET, getIntent().getExtras().getString("question_file"), String.class, params)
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

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            // The reply's "data" field is decoded with DesUtil and then parsed by
                            // Gson into a list of question beans.
                            String questionStr = DesUtil.decode("YOUR_DES_KEY", new JSONObject(s).optString("data"));
                            Gson gson = new Gson();
                            questBeans = gson.fromJson(questionStr, new TypeToken<List<QuestionBean.DataBean>>() {
                            }.getType());

                            // Stats are fetched only after the questions parse. A failure at any
                            // step here toasts and stops the chain.
                            getStatsData();


                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.toastShortMessage("获取题失败！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        ToastUtil.toastShortMessage("获取题失败！");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();

                    }
                });
    }


    //获取对错
    public void getStatsData() {
        // Merges per-question right, wrong and comment counts into questBeans by question_id, then
        // opens the answering screen.
        HttpParams params = new HttpParams();
        params.put("exam_id", getIntent().getExtras().getString("exam_id"));
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.mStatsUrl, StatDataBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StatDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(StatDataBean s) {
                        try {
                            mStatDataBean = s;
                            if (mStatDataBean.getCode().equals("200")) {
                                List<StatDataBean.DataBean> data = mStatDataBean.getData();
                                // Each stat row is checked against every question, so every
                                // question with a matching id gets the counts. Questions with no
                                // matching row keep their own values.
                                for (int i = 0; i < data.size(); i++) {
                                    for (int j = 0; j < questBeans.size(); j++) {
                                        if (data.get(i).getQuestion_id().equals(questBeans.get(j).getQuestion_id())) {
                                            questBeans.get(j).setRight_count(data.get(i).getRight_count());
                                            questBeans.get(j).setWrong_count(data.get(i).getWrong_count());
                                            questBeans.get(j).setComment_count(data.get(i).getComment_count());
                                        }
                                    }
                                }
                                // The shared global list is replaced only when the code is "200".
                                // Otherwise it keeps whatever it held before.
                                App.questExamDataList.clear();
                                App.questExamDataList.addAll(questBeans);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs after the try, so the answering screen opens even when the code is
                        // not "200" or merging threw.
                        Intent i = new Intent(EstimateExplainActivity.this, SubQuestionCheshiActivity.class);
                        i.putExtra("exam_id", getIntent().getExtras().getString("exam_id"));
                        i.putExtra("date_start_timestamp", date_start_timestamp);
                        i.putExtra("question_file", getIntent().getExtras().getString("question_file"));
                        i.putExtra("date_end_timestamp", date_end_timestamp);
                        // startData is the device's local time in yyyy-MM-dd HH:mm:ss, not the
                        // network time used for the gates.
                        i.putExtra("startData", "" + df.format(new Date()).toString());
                        i.putExtra("typeData", "" + dataBean.getType());
                        i.putExtra("date_start", dataBean.getDate_start());
                        i.putExtra("statusData", "" + status);
                        i.putExtra("is_esaydta", dataBean.getIs_estimate());
                        i.putExtra("title", getIntent().getExtras().getString("title"));
                        startActivity(i);

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();

                        // A stats request error still opens the answering screen, without merged
                        // counts.
                        Intent i = new Intent(EstimateExplainActivity.this, SubQuestionCheshiActivity.class);
                        i.putExtra("exam_id", getIntent().getExtras().getString("exam_id"));
                        i.putExtra("date_start_timestamp", date_start_timestamp);
                        i.putExtra("question_file", getIntent().getExtras().getString("question_file"));
                        i.putExtra("date_end_timestamp", date_end_timestamp);
                        i.putExtra("startData", "" + df.format(new Date()).toString());
                        i.putExtra("typeData", "" + dataBean.getType());
                        i.putExtra("date_start", dataBean.getDate_start());
                        i.putExtra("statusData", "" + status);
                        i.putExtra("is_esaydta", dataBean.getIs_estimate());
                        i.putExtra("title", getIntent().getExtras().getString("title"));
                        startActivity(i);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    //重做
    public void mCommDialog() {
        // After confirmation, clears both global question lists and reloads the questions, which
        // leads to the answering screen again.
        EsReloadPopwindow mEsReloadData = new EsReloadPopwindow(mActivity,
                new EsReloadPopwindow.EsReloadListener() {
                    @Override
                    public void mEsReloadListtener() {
                        App.questExamList.clear();
                        App.questExamDataList.clear();
                        getQuestionData();
                    }
                });

        new XPopup.Builder(mActivity)
                .moveUpToKeyboard(false)
                .asCustom(mEsReloadData)
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String str) {

    }


}
