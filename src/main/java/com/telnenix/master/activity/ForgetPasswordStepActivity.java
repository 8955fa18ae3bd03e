/*
 * Middle step of the reset flow. It shows the mobile number with a "+86" prefix and starts a
 * 120-second TimeCount, with this activity registered as its callback. When the separated input
 * reports a finished code, it is compared with the auth code from ForgetPasswordActivity. A match
 * forwards code and mobile to ForgetPasswordCompleteActivity and closes this screen; a mismatch
 * toasts a retry request. Tapping resend restarts the timer and asks for a new code with type 2,
 * whose decoded value replaces authCode. stopCount swaps the countdown row for the resend row, and
 * onDestroy cancels the timer and subscriptions.
 */
package com.telnenix.master.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.webdemo.com.supporfragment.SupportHelper;

import com.telnenix.master.R;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.bean.RequestCommonBean;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.DesUtil;
import com.telnenix.master.utils.StatusBarUtil;
import com.telnenix.master.utils.TimeCount;
import com.telnenix.master.utils.ToastUtil;
import com.telnenix.master.utils.interfaceIml.TimeCountIml;
import com.telnenix.master.widget.SeparatedEditText;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetPasswordStepActivity extends BaseActivity implements TimeCountIml {
    private TextView back_view;
    private SeparatedEditText edit_underline;
    private TimeCount timeCount;
    private TextView mobileview;
    private LinearLayout lineretime, linetimecount;
    private TextView timecount, retimecount;
    /**
     * Replaced in initView by the "authCode" extra, which may be null. It is replaced again by
     * each successful resend. The "" initial value is never compared.
     */
    private String authCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 6.0及以上
            StatusBarUtil.setColorForSwipeBack(this, Color.WHITE, 0);
        } else { //6.0以下添加阴影
            StatusBarUtil.setColorForSwipeBack(this, Color.WHITE, 20);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password_step;
    }

    @Override
    public void initView() {
        back_view = (TextView) findViewById(R.id.back_view);
        // Requires extras on the launching intent. A missing entry leaves authCode null, and then
        // no typed code can match.
        authCode = getIntent().getExtras().getString("authCode");
        mobileview = (TextView) findViewById(R.id.mobileview);
        edit_underline = (SeparatedEditText) findViewById(R.id.edit_underline);
        linetimecount = (LinearLayout) findViewById(R.id.linetimecount);
        lineretime = (LinearLayout) findViewById(R.id.lineretime);
        timecount = (TextView) findViewById(R.id.timecount);
        retimecount = (TextView) findViewById(R.id.retimecount);
        // The "+86" prefix is for display only. Requests and the forwarded extra use the bare
        // "mobile" value.
        mobileview.setText("+86" + getIntent().getExtras().getString("mobile"));
        back_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        retimecount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeCount != null) {
                    // Restarts the existing timer rather than creating a new one. The countdown
                    // row is shown before the request goes out.
                    timeCount.start();
                    lineretime.setVisibility(View.GONE);
                    linetimecount.setVisibility(View.VISIBLE);
                    loginCodeApi();
                }
            }
        });
        // Total 120000 ms with a 1000 ms tick, so the label counts down from 120 one second at a
        // time.
        timeCount = new TimeCount(120000, 1000);
        timeCount.setmTimeCountIml(this);
        timeCount.start();
        lineretime.setVisibility(View.GONE);
        linetimecount.setVisibility(View.VISIBLE);
        // The 200 ms delay lets the view settle before focus is requested and the soft keyboard is
        // shown.
        edit_underline.postDelayed(new Runnable() {
            @Override
            public void run() {
                edit_underline.requestFocus();
                edit_underline.findFocus();
                SupportHelper.showSoftInput(edit_underline);
            }
        }, 200);
        edit_underline.setTextChangedListener(new SeparatedEditText.TextChangedListener() {
            @Override
            public void textChanged(CharSequence changeText) {
            }

            @Override
            public void textCompleted(CharSequence text) {
                // TextUtils.equals is null-safe, so a null authCode simply fails. The comparison
                // uses whichever code is current, so after a resend only the newer code matches.
                if (TextUtils.equals(text.toString(), authCode)) {
                    Intent i = new Intent(ForgetPasswordStepActivity.this, ForgetPasswordCompleteActivity.class);
                    i.putExtra("code", "" + authCode);
                    // The mobile number is taken from this screen's extras, not from the "+86"
                    // text shown in mobileview.
                    i.putExtra("mobile", "" + getIntent().getExtras().getString("mobile"));
                    startActivity(i);
                    // Only this screen is closed. ForgetPasswordActivity never calls finish, so
                    // backing out of the final screen returns to it.
                    finish();
                } else {
                    ToastUtil.toastShortMessage("请输入正确的验证码！");
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    public void loginCodeApi() {
        HttpParams params = new HttpParams();
        params.put("mobile", "" + getIntent().getExtras().getString("mobile"));
        // The type is fixed at 2 here, whereas the first screen forwards its own "type" extra.
        params.put("type", "" + 2);
        HttpManagerService.request(mContext, HttpMethod.POST, "https://api.exampleapp.example/User/Main/authCode", RequestCommonBean.class, params).
                subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RequestCommonBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription so the dispose() call in onDestroy cancels a
                        // resend that is still in flight.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(RequestCommonBean mRequestCommonBean) {
                        if (mRequestCommonBean.getCode().equals("200")) {
                            try {
                                if (!mRequestCommonBean.getData().equals("")) {
                                    // authCode changes only on a "200" reply with non-empty data.
                                    // If decoding throws, the catch keeps the previous code, so it
                                    // stays the one accepted.
                                    authCode = DesUtil.decode("YOUR_DES_KEY_HEX", mRequestCommonBean.getData());
                                }
                            } catch (Exception ignored) {
                            }
                        }
                        ToastUtil.toastShortMessage(mRequestCommonBean.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the countdown is stopped and the resend row is shown, so the
                        // user can retry without waiting out the 120 seconds.
                        stopCount();
                        ToastUtil.toastShortMessage("验证码发送失败，请重试！");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onstartCount(long time) {
        // time is in milliseconds and integer division drops the fraction. For example, 45500
        // displays as "45".
        timecount.setText("" + time / 1000);
    }

    @Override
    public void stopCount() {
        // Cancels the timer before swapping rows, so a later tick cannot write into the hidden
        // countdown label.
        timeCount.cancel();
        lineretime.setVisibility(View.VISIBLE);
        linetimecount.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEveStr) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer so its callbacks stop touching this activity's views after
        // destruction.
        timeCount.cancel();
        dispose();
    }
}
