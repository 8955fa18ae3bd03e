/*
 * Binds one live-session card: its label, title, time, a horizontal strip of teachers, and a
 * status area that shows a countdown, a live icon or a lock, chosen from the is_open flag and
 * start_time. A tap on the card needs a logged-in user; open sessions go to the detail list,
 * hidden ones only show a toast, and the rest call getShareData. getShareData asks the server for
 * the user's permission on the linked activity and, based on the reply, shows a share sheet, the
 * activity popup from getScoreNewData, or a poster page. A finished share marks the bean open and
 * refreshes the shared adapter, which rebinds the card in its open state. Countdown timers are
 * kept both on the row view's tag and in countDownMap, which the caller also holds.
 */
package com.telnenix.master.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnenix.master.R;
import com.telnenix.master.activity.LiveDetailListActivity;
import com.telnenix.master.activity.circle.WebLongSaveActivity;
import com.telnenix.master.adapter.ImageAdapter;
import com.telnenix.master.bean.ActivityBean;
import com.telnenix.master.bean.LiveListBean;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.popwondow.AvtivityPopWindow;
import com.telnenix.master.popwondow.ShareBoxPopWindow;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.TimeCount;
import com.telnenix.master.utils.ToastUtil;
import com.telnenix.master.utils.interfaceIml.TimeCountIml;
import com.telnenix.master.utils.interfaceIml.UMShareListenerIml;
import com.telnenix.master.utils.recyclerview.adapter.base.RecyclerViewHolder;
import com.telnenix.master.utils.recyclerview.adapter.multitype.BaseViewProvider;
import com.telnenix.master.utils.recyclerview.adapter.multitype.HeaderFooterAdapter;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LiveListProvider extends BaseViewProvider<LiveListBean.DataBean> {

    /**
     * Timers started by this provider, keyed by adapter position. The constructor replaces this
     * initial map with the caller's, so the owner can reach every timer started here. A position
     * bound again with a new timer overwrites its older entry; the older timer is cancelled
     * through the view tag, not through this map.
     */
    public SparseArray<CountDownTimer> countDownMap = new SparseArray<>();
    /**
     * The adapter that owns the rows. It is notified after a successful share so the changed bean
     * is bound again.
     */
    private HeaderFooterAdapter adapter;

    /**
     * Keeps references to the caller's adapter and timer map; both are shared by assignment, so
     * timers added here are visible to the caller.
     */
    public LiveListProvider(@NonNull Context context, HeaderFooterAdapter adapter, SparseArray<CountDownTimer> countDownMap) {
        super(context, R.layout.layout_livelist_provider);
        this.adapter = adapter;
        this.countDownMap = countDownMap;
    }

    /**
     * Clears the per-row state a recycled holder may still carry (status text, lock listener,
     * running timer) before choosing a look. The flags are compared with equals("1"), so a null
     * is_open or is_hidden throws here.
     */
    @Override
    public void onBindView(RecyclerViewHolder holder, LiveListBean.DataBean bean, int position) {
        TextView logotitle = holder.get(R.id.logotitle);
        TextView livetitle = holder.get(R.id.livetitle);
        TextView livetime = holder.get(R.id.livetime);
        RecyclerView liverecyvle = holder.get(R.id.liverecyvle);
        TextView liveyuenum = holder.get(R.id.liveyuenum);
        TextView liveyue = holder.get(R.id.liveyue);
        LinearLayout line = holder.get(R.id.line);

        TextView shi = holder.get(R.id.shi);
        TextView fen = holder.get(R.id.fen);
        TextView miao = holder.get(R.id.miao);
        logotitle.setText(bean.getLive_label());
        // Sets the default badge first. Only the closed branch changes the badge, so without this
        // an open row in a recycled view could keep the grey badge of a hidden row.
        logotitle.setBackgroundResource(R.drawable.shape_round_radio);
        CardView cardviewid = holder.get(R.id.cardviewid);
        cardviewid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When isLoginUser returns false, the tap does nothing further here.
                if (CommonUtil.isLoginUser((Activity) mContext)) {
                    if (bean.getIs_hidden().equals("1")) {
                        ToastUtil.toastShortMessage("敬请期待");
                    } else {//开始和回看
                        // Every open session, whether live, upcoming or past, goes to the detail
                        // list with its id as a string. A closed one starts the same permission
                        // check as tapping its lock.
                        if (bean.getIs_open().equals("1")) {
                            Intent i = new Intent(mContext, LiveDetailListActivity.class);
                            i.putExtra("id", bean.getId() + "");
                            mContext.startActivity(i);
                        } else {
                            getShareData(bean.getActivity_id(), bean);
                        }
                    }
                }
            }
        });
        livetitle.setText(bean.getTitle());
        livetime.setText(bean.getTime());
        liveyuenum.setText(bean.getTime());
        liveyue.setText("");
        // Only a row not open yet unlocks from its status area; a rebound row drops the old action.
        liveyue.setOnClickListener(null);
        // The previous bind of this view left its timer in the tag under R.id.line. Cancelling it
        // stops an old countdown from writing into the reused hour, minute and second fields.
        Object oldTimer = line.getTag(R.id.line);
        if (oldTimer instanceof CountDownTimer) {
            ((CountDownTimer) oldTimer).cancel();
        }
        //已开播，start_time为0表示直播
        if (bean.getIs_open().equals("1")) {
            livetitle.setTextColor(mContext.getResources().getColor(R.color.font_back));
            liveyuenum.setTextColor(mContext.getResources().getColor(R.color.font_back));
            // start_time is in seconds, so the clock is divided by 1000 to match. A start 5400 s
            // from now gives timesvalue 5400, and a past start gives a value of 0 or below.
            // Long.valueOf throws NumberFormatException on a non-numeric start_time.
            long timesvalue = Long.valueOf(bean.getStart_time()) - System.currentTimeMillis() / 1000;
            // A value of 0 means the session is live now: no countdown, the teacher list is still
            // bound below.
            if (Long.valueOf(bean.getStart_time())==0){//是直播
                // Clears any lock or live icon that a recycled view still shows.
                liveyue.setCompoundDrawables(null, null, null, null);
                line.setVisibility(View.GONE);
                liveyue.setText("");
            } else if (timesvalue > 0) {
                liveyue.setCompoundDrawables(null, null, null, null);
                liveyue.setText("距直播开始");
                // 12 * 60 * 60 = 43200 seconds. A start 5400 s away gets a 5,400,000 ms countdown
                // that ticks every second. A start 50000 s away falls to the else branch and shows
                // no digits.
                if (timesvalue < 12 * 60 * 60) {//12小时内显示倒计时
                    line.setVisibility(View.VISIBLE);
                    // TimeCount takes milliseconds, so the seconds value is multiplied back by
                    // 1000.
                    TimeCount timeCount = new TimeCount(timesvalue * 1000, 1000);//初始化倒计时
                    timeCount.setmTimeCountIml(new TimeCountIml() {
                        @Override
                        public void onstartCount(long l) {
                            // Each tick converts the milliseconds left to whole seconds, for
                            // example 5,400,000 ms becomes 5400, and fills hours, minutes and
                            // seconds from indexes 1, 2 and 3 of the result.
                            shi.setText(CommonUtil.getTimeFromInt(l / 1000)[1]);

                            fen.setText(CommonUtil.getTimeFromInt(l / 1000)[2]);

                            miao.setText(CommonUtil.getTimeFromInt(l / 1000)[3]);
                        }

                        @Override
                        public void stopCount() {
                            // On stopCount the row switches in place to the live look, the same
                            // look as a start_time already past, without waiting for a rebind.
                            timeCount.cancel();
                            line.setVisibility(View.GONE);
                            liveyue.setText("");
                            Drawable drawable = mContext.getResources().getDrawable(R.drawable.liveing);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            liveyue.setCompoundDrawables(drawable, null, null, null);
                        }
                    });
                    timeCount.start();
                    // Stored on the view so the next bind of this holder can cancel it, and in
                    // countDownMap under this position for the owner.
                    line.setTag(R.id.line, timeCount);
                    countDownMap.put(position, timeCount);
                } else {
                    // Start 43200 s or more away: the text set just above is cleared again, so the
                    // status label appears only together with the digits.
                    line.setVisibility(View.GONE);
                    liveyue.setText("");
                }

            } else {
                // start_time is set and already reached (timesvalue 0 or below), so the live icon
                // is shown and no timer runs.
                line.setVisibility(View.GONE);
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.liveing);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                liveyue.setCompoundDrawables(drawable, null, null, null);
            }
        } else {//没开播
            line.setVisibility(View.GONE);
            Drawable drawable;
            // For hidden sessions the title, time and badge are greyed and the grey lock is used;
            // for others the normal colour and lock are used.
            if (bean.getIs_hidden().equals("1")) {
                livetitle.setTextColor(mContext.getResources().getColor(R.color.hintcoursecolor));
                liveyuenum.setTextColor(mContext.getResources().getColor(R.color.hintcoursecolor));
                drawable = mContext.getResources().getDrawable(R.drawable.suo2);
                logotitle.setBackgroundResource(R.drawable.shape_round_radio2);
            } else {
                livetitle.setTextColor(mContext.getResources().getColor(R.color.font_back));
                liveyuenum.setTextColor(mContext.getResources().getColor(R.color.font_back));
                drawable = mContext.getResources().getDrawable(R.drawable.suo);
                logotitle.setBackgroundResource(R.drawable.shape_round_radio);
            }
            // setCompoundDrawables draws a drawable only within bounds already set on it, so
            // bounds come from the drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            liveyue.setCompoundDrawables(drawable, null, null, null);
            // Only closed rows get a lock listener. The reset before the timer check removes it
            // when the same view is later bound to an open row.
            liveyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getShareData(bean.getActivity_id(), bean);
                }
            });
        }

        // A new horizontal layout manager and ImageAdapter are created on each bind. is_hidden is
        // passed along with the teacher list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        liverecyvle.setLayoutManager(layoutManager);
        ImageAdapter mImageAdapter = new ImageAdapter(mContext, bean.getTeacher(), bean.getIs_hidden());
        liverecyvle.setAdapter(mImageAdapter);
        // Touches on the teacher strip are forwarded to the card, so tapping a teacher also
        // triggers the card's click. The card's return value decides whether the strip still
        // handles the touch itself.
        liverecyvle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return cardviewid.onTouchEvent(motionEvent);
            }
        });
    }

    @Override
    public void onBindRefreshView(RecyclerViewHolder holder, LiveListBean.DataBean bean, int position) {

    }

    /**
     * The request runs on an io thread, and the reply is handled on the main thread, where the
     * popups and activity starts are made. Only a reply code of "200" is acted on; any other code
     * shows a failure toast.
     */
    public void getShareData(String activity_id, LiveListBean.DataBean bean) {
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
                    public void onNext(final ActivityBean mActivityBean) {
                        // Decision order: when share is "1", the share sheet is shown. Otherwise
                        // join_us "1" with buy_it "1" opens the activity popup, and join_us "1"
                        // with buy_it "0" opens the poster page titled with the activity name.
                        if (mActivityBean.getCode().equals("200")) {
                            //可以分享的情况
                            if (mActivityBean.getData().getShare().equals("1")) {
                                final ShareBoxPopWindow msharebox = new ShareBoxPopWindow(mContext, mActivityBean.getData().getShare_info().getShare_type(), 1);
                                new XPopup.Builder(mContext)
                                        .moveUpToKeyboard(false)
                                        .asCustom(msharebox)
                                        .show();

                                msharebox.setmShareListener(new ShareBoxPopWindow.ShareListener() {
                                    @Override
                                    public void mShareDataListener() {
                                        //点击父布局分享
                                        CommonUtil.mShareData((Activity) mContext, activity_id, mActivityBean.getData().getShare_info(), new UMShareListenerIml() {
                                            @Override
                                            public void onStart(SHARE_MEDIA share_media) {
                                            }

                                            @Override
                                            public void onResult(SHARE_MEDIA share_media) {
                                                ToastUtil.toastShortMessage("分享成功");
                                                // A share result opens the row locally. is_open
                                                // becomes "1" and the full refresh rebinds the row
                                                // as open, so the next tap goes straight to the
                                                // detail list.
                                                bean.setIs_open("1");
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
                            } else {
                                // TextUtils.equals is null-safe, so a missing join_us or buy_it
                                // simply fails to match instead of throwing.
                                if (TextUtils.equals(mActivityBean.getData().getJoin_us(), "1") && TextUtils.equals(mActivityBean.getData().getBuy_it(), "1")) {
                                    getScoreNewData(mActivityBean.getData());
                                } else {
                                    if (TextUtils.equals(mActivityBean.getData().getJoin_us(), "1") && TextUtils.equals(mActivityBean.getData().getBuy_it(), "0")) {
                                        Intent i = new Intent(mContext, WebLongSaveActivity.class);
                                        i.putExtra("title", mActivityBean.getData().getName() + "");
                                        i.putExtra("web_url", mActivityBean.getData().getPoster_html() + "");
                                        mContext.startActivity(i);
                                    }

                                    //购买状态
                                    if (TextUtils.equals(mActivityBean.getData().getJoin_us(), "0") && TextUtils.equals(mActivityBean.getData().getBuy_it(), "1")) {
                                    }

                                }
                            }
                        } else {
                            ToastUtil.toastShortMessage("加载失败");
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

    /**
     * Shows the activity popup built from the permission data. moveUpToKeyboard(false) keeps the
     * popup from shifting when a keyboard opens.
     */
    public void getScoreNewData(ActivityBean.DataBean data) {
        AvtivityPopWindow mAvtivityPopWindow = new AvtivityPopWindow(mContext, data);
        new XPopup.Builder(mContext)
                .moveUpToKeyboard(false)
                .asCustom(mAvtivityPopWindow)
                .show();
    }
}
