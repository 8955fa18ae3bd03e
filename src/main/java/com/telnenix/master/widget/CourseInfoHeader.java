/*
 * Header view for a course or live page: it loads the item's details, plays its video in an Aliyun
 * VOD player view, and limits viewers without permission to a free-time countdown. setObj_id
 * starts the chain. getData fetches the details and passes STS credentials to the player. The
 * player's prepared callback then starts playback, opens the countdown when watch permission is
 * "0", and reports the view. The countdown ticks lock playback behind the pay overlay once the
 * free time is used up. The buy buttons fetch activity permissions and route to sharing, a points
 * popup, a poster page or a goods page.
 */
package com.telnenix.master.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.vodplayer.media.AliyunVidSts;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.telnenix.master.R;
import com.telnenix.master.activity.CommentListActivity;
import com.telnenix.master.activity.circle.WebLongSaveActivity;
import com.telnenix.master.activity.purchase.GoodsHomeActivity;
import com.telnenix.master.bean.ActivityBean;
import com.telnenix.master.bean.CourseInfoBean;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.popwondow.AvtivityPopWindow;
import com.telnenix.master.popwondow.ShareBoxPopWindow;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.DesUtil;
import com.telnenix.master.utils.TimeCount;
import com.telnenix.master.utils.ToastUtil;
import com.telnenix.master.utils.interfaceIml.MyChangeQualityListener;
import com.telnenix.master.utils.interfaceIml.MyPrepareListener;
import com.telnenix.master.utils.interfaceIml.MyStoppedListener;
import com.telnenix.master.utils.interfaceIml.NetWorkListenter;
import com.telnenix.master.utils.interfaceIml.TimeCountIml;
import com.telnenix.master.utils.interfaceIml.UMShareListenerIml;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Implementing the player and countdown listener interfaces lets the header register itself as the
 * callback target, so player events and countdown ticks arrive in this one object.
 */
public class CourseInfoHeader extends RelativeLayout implements MyPrepareListener, NetWorkListenter, MyStoppedListener, MyChangeQualityListener, TimeCountIml {
    /**
     * Last response from getData, stored whatever its code; null until the first response arrives,
     * so click handlers and callbacks check it first.
     */
    private CourseInfoBean mCourses;
    private RelativeLayout rl_pay_view;
    private TextView back_tv;
    private TextView buy_text;
    private View view;
    private Context mContext;
    private LinearLayout llay_buy_course;
    private TextView tv_free_play;
    private TextView tv_buy_course;
    /**
     * Static and public, so the player and countdown belong to the most recently initialized
     * header and are reachable from other classes; a second header overwrites both.
     */
    public static AliyunVodPlayerView aliplayer;
    public static TimeCount timeCount;
    /**
     * Sent as live_id when type is 0, otherwise as course_id.
     */
    String obj_id;
    /**
     * Selects the endpoint in getData: 0 is the live-info API, any other value the course-info
     * API.
     */
    public int type = 0;

    public String getObj_id() {
        return obj_id;
    }

    /**
     * Fetches at once with the current type, so setType must be called before this or the wrong
     * endpoint is used.
     */
    public void setObj_id(String obj_id) {
        this.obj_id = obj_id;
        getData();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CourseInfoHeader(Context context) {
        super(context);
        mContext = context;
        // Inflating with this as root attaches the layout's children to the header and returns the
        // header itself, so view and this refer to the same object.
        view = LayoutInflater.from(context).inflate(R.layout.layout_course_info_header, this);
        initView();
    }

    public CourseInfoHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.layout_course_info_header, this);
        initView();
    }

    public CourseInfoHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.layout_course_info_header, this);
        initView();
    }

    /**
     * Looks up the child views and wires the player and buttons; each constructor calls it right
     * after inflation, because the lookups need the inflated layout.
     */
    public void initView() {
        rl_pay_view = view.findViewById(R.id.rl_pay_view);
        back_tv = view.findViewById(R.id.back_tv);
        buy_text = view.findViewById(R.id.buy_text);
        llay_buy_course = view.findViewById(R.id.llay_buy_course);
        tv_free_play = view.findViewById(R.id.tv_free_play);
        tv_buy_course = view.findViewById(R.id.tv_buy_course);
        // The empty listener makes the pay overlay clickable, so while it is visible it consumes
        // touches instead of letting them reach the player controls beneath it.
        rl_pay_view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        aliplayer = view.findViewById(R.id.aliplayer);
        // 保持屏幕常亮
        aliplayer.setKeepScreenOn(true);

        // The playback cache directory sits under the root of external storage, in the folder
        // test_save_cache.
        String  sdDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/test_save_cache";

        // 开启离线
        aliplayer.setPlayingCache(true, sdDir, 60 * 60, 300);

        aliplayer.setTheme(AliyunVodPlayerView.Theme.Red);
        aliplayer.setCirclePlay(false);
        // Registering this header for each player event is what routes preparation into onPrepared
        // and quality switches into the toast callbacks below.
        aliplayer.setOnPreparedListener(this);
        aliplayer.setOnChangeQualityListener(this);
        aliplayer.setOnStoppedListener(this);
        aliplayer.setOnNetWorkListtener(this);
        aliplayer.enableNativeLog();

        buy_text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCourses != null) {
                    // Both buy buttons run the same permission lookup; a click before any course
                    // data has loaded does nothing.
                    getShareData(mCourses.getData().getActivity_id());
                }
            }
        });
        tv_buy_course.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCourses != null) {
                    getShareData(mCourses.getData().getActivity_id());
                }
            }
        });
        // Requires the context to be an Activity, because of the cast.
        back_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) mContext).finish();
            }
        });
    }

    /**
     * Reports that the course was watched; the response and any error are ignored. With "" +
     * obj_id, a null id is sent as the text null.
     */
    public void putSeeData() {
        HttpParams params = new HttpParams();
        params.put("course_id", "" + obj_id);
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.mseeApi, String.class, params)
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
                    public void onNext(String mCourse) {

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
     * Fetches the course or live details and, on code "200", configures the player. mCourses is
     * updated even on other codes.
     */
    public void getData() {
        HttpParams params = new HttpParams();
        String url;
        if (type == 0) {
            url = HttpManageApi.mgetLivesInfoApi;
            params.put("live_id", "" + obj_id);
        } else {
            url = HttpManageApi.mgetInfoApi;
            params.put("course_id", "" + obj_id);
        }
        HttpManagerService.request(mContext, HttpMethod.POST, url, CourseInfoBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CourseInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(CourseInfoBean mCourse) {
                        mCourses = mCourse;
                        // A non-200 code leaves the player unconfigured, although the response is
                        // already stored in mCourses.
                        if (mCourse.getCode().equals("200")) {
                            try {
                                String vid = mCourse.getData().getVid();
                                // The access key id, secret and security token are each decoded
                                // with DesUtil using the same fixed key. Any exception in decoding
                                // or setup skips the rest of the player configuration and is only
                                // printed.
                                String akId = DesUtil.decode("YOUR_DES_KEY", mCourse.getData().getAkId());
                                String akSecret = DesUtil.decode("YOUR_DES_KEY", mCourse.getData().getAkSecret());
                                String sctToken = DesUtil.decode("YOUR_DES_KEY", mCourse.getData().getSt());
                                AliyunVidSts vidSts = new AliyunVidSts();
                                vidSts.setVid(vid);
                                vidSts.setAcId(akId);
                                vidSts.setAkSceret(akSecret);
                                vidSts.setSecurityToken(sctToken);
                                // Playback starts at the LD quality; the player's quality-change
                                // callbacks report later switches.
                                vidSts.setQuality("LD");
                                aliplayer.setVidSts(vidSts);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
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

    @Override
    public void onPrepared() {
        // Playback starts on every prepare; only watch_permission "0" adds the buy banner and
        // countdown, and other values play without a limit.
        aliplayer.start();
        if (mCourses != null && mCourses.getData().getWatch_permission().equals("0")) {
            llay_buy_course.setVisibility(VISIBLE);
            tv_free_play.setText(mCourses.getData().getFree_watch_time() + "秒");

            // The free time is converted from seconds to milliseconds with a 1000 ms interval; for
            // example, a free_watch_time of "30" gives a 30000 ms countdown.
            timeCount = new TimeCount(Integer.parseInt(mCourses.getData().getFree_watch_time()) * 1000, 1000);

            timeCount.setmTimeCountIml(this);
            timeCount.start();
        }
        // The view is reported on each prepare, whether or not the countdown started.
        putSeeData();
    }

    @Override
    public void onNetWorkLisstener(boolean isNetWork) {

    }

    @Override
    public void onNetWork2Lisstener(boolean isNetwork) {

    }

    @Override
    public void onStopped() {
    }


    @Override
    public void onChangeQualitySuccess(String finalQuality) {
        // Shows a success toast after a quality switch, and the next method shows a failure toast.
        ToastUtil.toastShortMessage("切换成功");
    }

    @Override
    public void onChangeQualityFail(int code, String msg) {
        ToastUtil.toastShortMessage("切换失败");
    }


    @Override
    public void onstartCount(long millisUntilFinished) {
        // Integer division drops the fraction, so 12500 ms left shows as 12 seconds.
        tv_free_play.setText((millisUntilFinished / 1000) + "秒");
        // Each tick hides the pay overlay until the position check below finds the free time
        // exceeded.
        rl_pay_view.setVisibility(GONE);
        if (aliplayer != null && mCourses != null) {
            //得到当前进度
            long position = aliplayer.getCurrentPosition();
            // The position is compared with the free time in milliseconds. With a free time of 30,
            // a position of 30001 locks playback even if the countdown has not finished.
            if (position > Integer.parseInt(mCourses.getData().getFree_watch_time()) * 1000) {
                if (timeCount != null) {
                    // Locking cancels the countdown, swaps the buy banner for the pay overlay,
                    // pauses, and marks the player with setBuyTrue(true).
                    timeCount.cancel();
                    llay_buy_course.setVisibility(GONE);
                    rl_pay_view.setVisibility(VISIBLE);
                    if (aliplayer != null) {
                        aliplayer.pause();
                        aliplayer.setBuyTrue(true);
                    }
                }
            }
        }

    }

    @Override
    public void stopCount() {
        // Applies the same lock as the position check in onstartCount, without checking the
        // position.
        timeCount.cancel();
        llay_buy_course.setVisibility(GONE);
        rl_pay_view.setVisibility(VISIBLE);
        if (aliplayer != null) {
            aliplayer.pause();
            aliplayer.setBuyTrue(true);
        }
    }

    /**
     * Requires the context to be a CommentListActivity, which shows the loading indicator here and
     * hides it in onNext and onError.
     */
    public void getShareData(String activity_id) {
        ((CommentListActivity) mContext).showLoading();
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
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ActivityBean mActivityBean) {
                        ((CommentListActivity) mContext).dismissLoading();
                        if (mActivityBean.getCode().equals("200")) {
                            // When sharing is enabled, the share box opens first. The actual share
                            // runs only after the box's listener fires, and Umeng's result is
                            // reported as success, failure or cancel toasts.
                            if (mActivityBean.getData().getShare().equals("1")) {
                                ShareBoxPopWindow msharebox = new ShareBoxPopWindow(mContext, mActivityBean.getData().getShare_info().getShare_type(), 1);
                                new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(msharebox).show();
                                msharebox.setmShareListener(new ShareBoxPopWindow.ShareListener() {
                                    @Override
                                    public void mShareDataListener() {
                                        CommonUtil.mShareData(((Activity) mContext), activity_id, mActivityBean.getData().getShare_info(), new UMShareListenerIml() {
                                            @Override
                                            public void onStart(SHARE_MEDIA share_media) {

                                            }

                                            @Override
                                            public void onResult(SHARE_MEDIA share_media) {
                                                ToastUtil.toastShortMessage("分享成功");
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
                            } else {
                                // TextUtils.equals treats null as unequal to "1", so missing flags
                                // fall through. The pairs join_us/buy_it mean: 1/1 opens the
                                // points popup, 1/0 the poster page, 0/1 the goods page; any other
                                // pair does nothing.
                                if (TextUtils.equals(mActivityBean.getData().getJoin_us(), "1") && TextUtils.equals(mActivityBean.getData().getBuy_it(), "1")) {
                                    //查看积分
                                    getScoreNewData(mActivityBean.getData());
                                } else if (TextUtils.equals(mActivityBean.getData().getJoin_us(), "1") && TextUtils.equals(mActivityBean.getData().getBuy_it(), "0")) {
                                    Intent intent;
                                    intent = new Intent(mContext, WebLongSaveActivity.class);
                                    intent.putExtra("title", "" + mActivityBean.getData().getName());
                                    // The poster HTML value is passed as the page's web_url, with
                                    // an empty string prefixed so a null becomes the text null.
                                    intent.putExtra("web_url", "" + mActivityBean.getData().getPoster_html());
                                    mContext.startActivity(intent);
                                } else if (TextUtils.equals(mActivityBean.getData().getJoin_us(), "0") && TextUtils.equals(mActivityBean.getData().getBuy_it(), "1")) {
                                    Intent mIntent = new Intent(mContext, GoodsHomeActivity.class);
                                    mIntent.putExtra("goods_id", "" + mActivityBean.getData().getGoods_id());
                                    mContext.startActivity(mIntent);
                                }
                            }
                        } else {
                            // A non-200 code only shows a load-failure toast; no page opens.
                            ToastUtil.toastShortMessage("加载失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((CommentListActivity) mContext).dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //积分详情
    public void getScoreNewData(ActivityBean.DataBean data) {
        // Shows the activity's data in a popup, built with the same XPopup setup as the share box.
        AvtivityPopWindow mAvtivityPopWindow = new AvtivityPopWindow(mContext, data);
        new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(mAvtivityPopWindow).show();

    }
}
