/*
 * Builds a course video header that plays a lesson in the Aliyun VOD player and limits viewers
 * without permission to a timed free preview. setBean stores the chapter data and calls getData,
 * which decodes the STS credentials and hands them to the player. When the player reports it is
 * prepared, onPrepared either hides the purchase bar or starts a countdown of the free seconds.
 * Each tick rewrites the remaining-seconds label, and stopCount pauses playback and shows the pay
 * overlay. The buy buttons call getShareData, whose server response chooses between sharing, a
 * popup, a poster page or a goods page. The player and countdown are static, so every instance
 * shares them.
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
import com.telnenix.master.activity.circle.WebLongSaveActivity;
import com.telnenix.master.activity.purchase.GoodsHomeActivity;
import com.telnenix.master.activity.questionsheet.bean.CourseChapterBean;
import com.telnenix.master.bean.ActivityBean;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.popwondow.AvtivityPopWindow;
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

public class RelCourseInfoHeader extends RelativeLayout implements MyPrepareListener, NetWorkListenter, MyStoppedListener, MyChangeQualityListener, TimeCountIml {

    private Context mContext;
    private View view;
    /**
     * Static, so it holds whichever header called initView last, and it outlives the view that
     * created it.
     */
    public static AliyunVodPlayerView aliplayer;
    public TextView back_tv;
    public LinearLayout llay_buy_course;
    public TextView buy_text,tv_free_play,tv_buy_course;
    //获取数据的json格式为Bean
    public CourseChapterBean bean;
    /**
     * Static and created only in onPrepared; stopCount reads it, so it must be assigned before the
     * countdown finishes.
     */
    public static TimeCount timeCount;
    public RelativeLayout rl_pay_view;

    public CourseChapterBean getBean() {
        return bean;
    }

    /**
     * Loading starts at once, so the player must already be found by initView, which each
     * constructor runs first.
     */
    public void setBean(CourseChapterBean bean) {
        this.bean = bean;
        getData();
    }

    public RelCourseInfoHeader(Context context) {
        super(context);
        mContext=context;
        // Inflating with this as root attaches the layout's children to this header and returns
        // the header itself, so view and this are the same object for the findViewById calls.
        view = LayoutInflater.from(context).inflate(R.layout.layout_course_info_header,this);
        initView();
    }

    public RelCourseInfoHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.layout_course_info_header, this);
        initView();
    }

    public RelCourseInfoHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.layout_course_info_header, this);
        initView();
    }

    /**
     * Looks up the child views, wires the click handlers and configures the player, then registers
     * this header as its prepared, quality, stopped and network listener.
     */
    public void initView(){
        if(mContext!=null){
            back_tv=view.findViewById(R.id.back_tv);
            rl_pay_view=view.findViewById(R.id.rl_pay_view);
            // Setting even an empty listener makes the overlay clickable, so taps on it are
            // consumed and do not reach the views beneath it.
            rl_pay_view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            llay_buy_course=view.findViewById(R.id.llay_buy_course);
            tv_free_play=view.findViewById(R.id.tv_free_play);
            tv_buy_course=view.findViewById(R.id.tv_buy_course);
            buy_text=view.findViewById(R.id.buy_text);
            back_tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mContext!=null){
                        ((Activity)mContext).finish();
                    }
                }
            });
            // Both buy buttons take the same path: the chapter's activity id is sent to
            // getShareData, which decides what to open.
            buy_text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(bean!=null){
                        getShareData(bean.getActivity_id());
                    }
                }
            });
            tv_buy_course.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(bean!=null){
                        getShareData(bean.getActivity_id());
                    }
                }
            });
            aliplayer=view.findViewById(R.id.aliplayer);
            aliplayer.setKeepScreenOn(true);
            //开启边下边播的缓存
            String sdDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/test_save_cache";
            //开启边播边存
            aliplayer.setPlayingCache(true, sdDir, 60 * 60 /*时长, s */, 300 /*大小，MB*/);
            //设置皮肤
            aliplayer.setTheme(AliyunVodPlayerView.Theme.Red);
            //循环播放
            aliplayer.setCirclePlay(false);
            aliplayer.setOnPreparedListener(this);
            aliplayer.setOnChangeQualityListener(this);
            aliplayer.setOnStoppedListener(this);
            aliplayer.setOnNetWorkListtener(this);
            aliplayer.enableNativeLog();
        }
    }

    /**
     * Any exception, including one from a null bean or a failed decode, is caught and printed, so
     * the player is left without a new source.
     */
    public void getData(){
        if(mContext!=null){
            try {
                String vid = bean.getVid();
                // The id, secret and security token arrive encoded and are each decoded with
                // DesUtil under the same fixed key before they form the STS source.
                String akId = DesUtil.decode("YOUR_DES_KEY", bean.getAkId());
                String akSecret = DesUtil.decode("YOUR_DES_KEY", bean.getAkSecret());
                String scuToken=DesUtil.decode("YOUR_DES_KEY", bean.getSt());
                AliyunVidSts vidSts = new AliyunVidSts();
                vidSts.setVid(vid);
                vidSts.setAcId(akId);
                vidSts.setAkSceret(akSecret);
                vidSts.setSecurityToken(scuToken);
                vidSts.setQuality("LD");//默认清晰度
                aliplayer.setVidSts(vidSts);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPrepared() {
        if(bean!=null){
            // A permission of "0" marks a trial viewer; any other value hides the purchase bar and
            // plays without a limit.
            if(bean.getWatch_permission().equals("0")){
                llay_buy_course.setVisibility(VISIBLE);
                tv_free_play.setText("您可以试看"+bean.getFree_watch_time()+"秒");
                // The free time is in seconds and must parse as an integer; for "30" the countdown
                // runs 30000 ms with a tick every 1000 ms.
                timeCount=new TimeCount(Integer.parseInt(bean.getFree_watch_time())*1000,1000);
                timeCount.setmTimeCountIml(this);
                timeCount.start();
            }else {
                llay_buy_course.setVisibility(GONE);
            }
        }
        if(aliplayer!=null){
            // Playback starts here whatever the permission, so trial viewers watch while the
            // countdown runs.
            aliplayer.start();
        }
    }

    /**
     * Network changes and stop events are received but have no effect on this header.
     */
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
    public void onChangeQualitySuccess(String s) {
        ToastUtil.toastShortMessage("切换成功");
    }

    @Override
    public void onChangeQualityFail(int i, String s) {
        ToastUtil.toastShortMessage("切换失败");
    }

    @Override
    public void onstartCount(long millisUntilFinished) {
        // Integer division truncates: a tick at 29500 ms left shows 29 seconds.
        if(tv_free_play!=null){
            tv_free_play.setText("您可以试看"+millisUntilFinished/1000+"秒");
        }
    }

    /**
     * Runs when the free preview ends: the purchase bar is swapped for the pay overlay, playback
     * is paused and the player is flagged through setBuyTrue.
     */
    @Override
    public void stopCount() {
        timeCount.cancel();
        if(llay_buy_course!=null&&rl_pay_view!=null){
            llay_buy_course.setVisibility(GONE);
            rl_pay_view.setVisibility(VISIBLE);
            if(aliplayer!=null){
                aliplayer.pause();
                aliplayer.setBuyTrue(true);
            }
        }
    }
    /**
     * Fetches the activity's list and user permission, running the request on an IO thread and
     * delivering the result on the main thread so the UI calls in onNext are made there.
     */
    public void getShareData(final String activity_id) {
        HttpParams params = new HttpParams();
        params.put("activity_id", activity_id);
        HttpManagerService.request(mContext, HttpMethod.GET, HttpManageApi.mlistAndUserPermission,
                ActivityBean.class, params)
                .subscribeOn(Schedulers.io())  //请求在新的线程中执行
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程中执行
                .subscribe(new Observer<ActivityBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ActivityBean mActivityBean) {
                        // Only code "200" is handled; any other code, like a transport error in
                        // onError, just shows a load-failure toast.
                        if (mActivityBean.getCode().equals("200")) {
                            // A pass value of "1" ends the flow with nothing opened; otherwise the
                            // share, join_us and buy_it flags pick one action in order.
                            if (!TextUtils.equals(mActivityBean.getData().getPass(), "1")) {


                                // Sharing takes priority: when share is "1" the share dialog opens
                                // regardless of the join and buy flags.
                                if (mActivityBean.getData().getShare().equals("1")) {

                                    CommonUtil.mShareData((Activity) mContext, activity_id, mActivityBean.getData().getShare_info(), new UMShareListenerIml() {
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
                                } else if (TextUtils.equals(mActivityBean.getData().getJoin_us(), "1") &&
                                        TextUtils.equals(mActivityBean.getData().getBuy_it(), "1")) {

                                    // Both join_us and buy_it set to "1" show the activity popup
                                    // instead of opening a new screen.
                                    getScoreNewData(mActivityBean.getData());


                                } else {
                                    // join_us "1" with buy_it "0" opens the poster page; join_us
                                    // "0" with buy_it "1" opens the goods page; any other pair
                                    // opens nothing.
                                    if (TextUtils.equals(mActivityBean.getData().getJoin_us(), "1") &&
                                            TextUtils.equals(mActivityBean.getData().getBuy_it(), "0")) {
                                        Intent i = new Intent(mContext, WebLongSaveActivity.class);
                                        // Prefixing with an empty string turns a null name or URL
                                        // into the text "null" rather than a null extra.
                                        i.putExtra("title", "" + mActivityBean.getData().getName());
                                        i.putExtra("web_url", "" + mActivityBean.getData().getPoster_html());
                                        mContext.startActivity(i);

                                    }
                                    if (TextUtils.equals(mActivityBean.getData().getJoin_us(), "0") &&
                                            TextUtils.equals(mActivityBean.getData().getBuy_it(), "1")) {

                                        Intent mIntent = new Intent(mContext, GoodsHomeActivity.class);
                                        mIntent.putExtra("goods_id", "" + mActivityBean.getData().getGoods_id());
                                        mContext.startActivity(mIntent);

                                    }

                                }
                            }

                        } else {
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

    /**
     * Shows the activity popup built from the response data, kept in place rather than moved up
     * when the soft keyboard appears.
     */
    public void getScoreNewData(ActivityBean.DataBean data) {

        AvtivityPopWindow mAvtivityPopWindow = new AvtivityPopWindow(mContext,data);
        new XPopup.Builder(mContext).moveUpToKeyboard(false)
                .asCustom(mAvtivityPopWindow)
                .show();




    }
}
