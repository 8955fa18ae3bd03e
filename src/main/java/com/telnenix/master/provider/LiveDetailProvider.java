/*
 * Binds one live broadcast row: cover, title, speaker, a status icon, and a ticking countdown for
 * a broadcast that starts within 12 hours. Tapping the row depends on live_status. A "2" shows a
 * toast, and a "3" opens the comment list. Any other value decodes the viewer credentials and logs
 * into the live room through DWLive. LivePlayActivity opens on success while the host fragment
 * shows loading. Tapping the icon of an unbooked broadcast posts a booking request. On success the
 * bean is marked booked, the shared adapter is redrawn and an alarm is created from the reply.
 * Each timer is kept on its row's tag so a rebind can cancel it, and also in a shared map keyed by
 * position.
 */
package com.telnenix.master.provider;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.telnenix.master.R;
import com.telnenix.master.activity.CommentListActivity;
import com.telnenix.master.base.BaseFragment;
import com.telnenix.master.bean.LiveBean;
import com.telnenix.master.bean.OrderLiveBean;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.DesUtil;
import com.telnenix.master.utils.SPUtils;
import com.telnenix.master.utils.TimeCount;
import com.telnenix.master.utils.ToastUtil;
import com.telnenix.master.utils.interfaceIml.TimeCountIml;
import com.telnenix.master.utils.recyclerview.adapter.base.RecyclerViewHolder;
import com.telnenix.master.utils.recyclerview.adapter.multitype.BaseViewProvider;
import com.telnenix.master.utils.recyclerview.adapter.multitype.HeaderFooterAdapter;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LiveDetailProvider extends BaseViewProvider<LiveBean.DataBean.ListBean> {

    /**
     * The constructor replaces this map with the caller's own, so the caller sees each timer this
     * class starts.
     */
    public SparseArray<CountDownTimer> countDownMap = new SparseArray<CountDownTimer>();
    /**
     * Used only to show and hide the loading indicator around the live room login.
     */
    private BaseFragment activity;
    /**
     * Redrawn after a booking succeeds, so the booked row rebinds with its new icon.
     */
    private HeaderFooterAdapter adapter;

    public LiveDetailProvider(@NonNull Context context, BaseFragment activity, HeaderFooterAdapter adapter, SparseArray<CountDownTimer> countDownMap) {
        super(context, R.layout.layout_livedetail_item);
        this.activity = activity;
        this.adapter = adapter;
        this.countDownMap = countDownMap;
    }

    /**
     * Clears the row's old click action and timer, then sets icon, countdown and status text from
     * is_live, live_status, live_time and is_live_order. The cover and texts are set last.
     */
    @Override
    public void onBindView(final RecyclerViewHolder holder, final LiveBean.DataBean.ListBean bean, final int position) {

        final ImageView img = holder.get(R.id.img);
        final ImageView imgstatus = holder.get(R.id.imgstatus);

        final TextView title = holder.get(R.id.title);
        final TextView name = holder.get(R.id.name);
        final TextView times = holder.get(R.id.times);

        //预热
        final LinearLayout line = holder.get(R.id.line);
        LinearLayout lineview = holder.get(R.id.lineview);
        final TextView shi = holder.get(R.id.shi);
        final TextView fen = holder.get(R.id.fen);
        final TextView miao = holder.get(R.id.miao);
        lineview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View s) {
                if (bean.getLive_status().equals("2")) {
                    ToastUtil.toastShortMessage("直播视频剪辑中");

                } else if (bean.getLive_status().equals("3")) {
                    Intent commentListintent = new Intent(mContext, CommentListActivity.class);
                    commentListintent.putExtra("obj_id", bean.getLive_id() + "");
                    commentListintent.putExtra("module_type", "8");
                    commentListintent.putExtra("type", 0);
                    commentListintent.putExtra("flag", 3);
                    LiveDetailProvider.this.mContext.startActivity(commentListintent);

                } else {
                    try {
                        // Both credentials are decoded with the same key. If decoding throws, the
                        // error is printed and no login is tried.
                        String CCuser = DesUtil.decode("YOUR_DES_KEY", bean.getCcuser());
                        String CCPasssword = DesUtil.decode("YOUR_DES_KEY", bean.getSee_password());
                        doLiveLogin(holder.getRootView(), bean.getRoom_id(), CCuser, CCPasssword);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });


        // Only a row not booked yet books on tap; a rebound or recycled row drops the old action.
        imgstatus.setOnClickListener(null);
        // Cancels the timer that the last bind of this holder left on the tag. Otherwise it would
        // keep writing old countdown values into a recycled row. The tag is then cleared, so only
        // a row that starts a new timer below carries one.
        if (line.getTag() instanceof CountDownTimer) {
            ((CountDownTimer) line.getTag()).cancel();
        }
        line.setTag(null);
        // Any is_live value other than "1" takes the last branch: lookout icon, no countdown,
        // status text only.
        if (bean.getIs_live().equals("1")) {

            if (bean.getLive_status().equals("1")) {
                imgstatus.setImageResource(R.drawable.liveing);
                line.setVisibility(View.GONE);
                times.setText(bean.getLive_status_str());

            } else {

                // live_time is parsed as seconds since the epoch and compared with the current
                // time in seconds. If it is 1000 s ahead, timesvalue is 1000, under the 43200 s
                // limit (12 hours), so the countdown runs. If it is 50000 s ahead, only the status
                // text shows.
                long timesvalue = Long.valueOf(bean.getLive_time()) - System.currentTimeMillis() / 1000;
                if (timesvalue > 0) {
                    times.setText("距直播开始");
                    if (timesvalue < 12 * 3600) {
                        line.setVisibility(View.VISIBLE);
                        // Counts down for timesvalue seconds in milliseconds, ticking once a
                        // second. Each tick turns the time left into seconds and puts entries 1, 2
                        // and 3 of getTimeFromInt's array into the three countdown fields.
                        final TimeCount timeCount = new TimeCount(timesvalue * 1000, 1000);
                        timeCount.setmTimeCountIml(new TimeCountIml() {
                            @Override
                            public void onstartCount(long time) {
                                shi.setText(CommonUtil.getTimeFromInt(time / 1000)[1]);
                                fen.setText(CommonUtil.getTimeFromInt(time / 1000)[2]);
                                miao.setText(CommonUtil.getTimeFromInt(time / 1000)[3]);
                            }

                            @Override
                            public void stopCount() {
                                // When the count ends, the row switches in place to the live look.
                                // Setting live_status to "1" makes a later bind take the live
                                // branch, and a row tap then goes to login.
                                timeCount.cancel();//当倒计时结束不需要再进行倒计时，需要进行cancel
                                line.setVisibility(View.GONE);
                                times.setText("直播中");
                                imgstatus.setImageResource(R.drawable.liveing);
                                bean.setLive_status("1");

                            }

                        });
                        timeCount.start();
                        // The tag is what the start of the next bind of this holder cancels.
                        line.setTag(timeCount);

                        // Also recorded by adapter position in the caller's map.
                        countDownMap.put(position, timeCount);

                    } else {
                        line.setVisibility(View.GONE);
                        times.setText(bean.getLive_status_str());
                    }

                } else {
                    line.setVisibility(View.GONE);
                    times.setText(bean.getLive_status_str());
                }


                // A booked broadcast shows the booked icon and gets no click action, because the
                // listener was cleared at the start of the bind.
                if (bean.getIs_live_order().equals("1")) {
                    imgstatus.setImageResource(R.drawable.yuyue);
                } else {
                    imgstatus.setImageResource(R.drawable.noyuyue);
                    imgstatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View s) {
                            getOrderData(bean);

                        }
                    });
                }

            }
        } else {

            imgstatus.setImageResource(R.drawable.lookout);
            line.setVisibility(View.GONE);
            times.setText(bean.getLive_status_str());

        }
        // Glide loads the cover on every bind, which replaces the image left by a recycled row.
        Glide.with(mContext).load(bean.getCover_img()).into(img);
        title.setText(bean.getTitle());
        name.setText(bean.getSpeaker());

    }


    /**
     * Does nothing, and shows no loading, when the decoded user id is empty. Otherwise it builds
     * LoginInfo from the room id, the decoded user id and password, and the stored user id as
     * viewer name. It then registers the listener before startLogin. Success and failure both
     * dismiss the loading indicator. Only success opens the play screen.
     */
    private void doLiveLogin(View view, String roomid, String uid, String ccpassword) {
        if (!TextUtils.isEmpty(uid)) {
            activity.showLoading();
            LoginInfo loginInfo = new LoginInfo();
            loginInfo.setRoomId(roomid);
            loginInfo.setUserId(uid);
            // The stored user id falls back to an empty string and is turned into text by
            // concatenation.
            loginInfo.setViewerName("" + SPUtils.get(mContext, ConfigUtils.user_id, ""));
            loginInfo.setViewerToken(ccpassword);
            DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
                @Override
                public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                    ToastUtil.toastShortMessage("登录成功");
                    activity.dismissLoading();

                    Intent i = new Intent(mContext, LivePlayActivity.class);
                    mContext.startActivity(i);
                }

                @Override
                public void onException(DWLiveException e) {
                    ToastUtil.toastShortMessage("登录失败");
                    activity.dismissLoading();
                }
            }, loginInfo);

            DWLive.getInstance().startLogin();
        }
    }


    @Override
    public void onBindRefreshView(RecyclerViewHolder holder, final LiveBean.DataBean.ListBean bean, int position) {

    }

    /*预约直播*/
    public void getOrderData(final LiveBean.DataBean.ListBean bean) {
        // Posts live_id to the booking API. The request runs on the io scheduler and its result
        // arrives on the main thread, because onNext touches the bean and the adapter. Only code
        // "200" counts as success. Other codes are ignored without a message, and a failed request
        // shows a toast.
        HttpParams params = new HttpParams();
        params.put("live_id", bean.getLive_id() + "");
        HttpManagerService.<OrderLiveBean>request(mContext, HttpMethod.POST, HttpManageApi.morderApi, OrderLiveBean.class, params).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {


                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OrderLiveBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OrderLiveBean orderLiveBean) {
                if (orderLiveBean.getCode().equals("200")) {
                    bean.setIs_live_order("1");
                    // Rebinds every row. This one then shows the booked icon and loses its click
                    // action, and rows with timers cancel and restart them.
                    adapter.notifyDataSetChanged();
                    // Creates an alarm from the data field of the booking reply.
                    CommonUtil.createAlarmData(mContext, orderLiveBean.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.toastShortMessage("预约失败");
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
