/*
 * Runs the first registration step: the user enters a phone number, requests a verification code
 * and chooses a password, then continues to RegisterUserInfoActivity. initView finds the views,
 * attaches one shared TextWatcher that turns the next-step button on or off, and sets the click
 * handlers. The send-code handler starts timeCount and calls loginCodeApi, and a successful
 * response stores a decoded value in authCode. The TimeCountIml callbacks onstartCount and
 * stopCount keep the send-code label in step with the countdown. The next-step handler compares
 * the typed code with authCode before passing the phone, code and password on as Intent extras.
 */
package com.telnenix.master.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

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
import com.telnenix.master.widget.ClearEditText;
import com.telnenix.master.widget.edittext.Check;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterUserActivity extends BaseActivity implements TimeCountIml {

    private TextView mBtnBack;
    private ClearEditText mRegisPhone;
    private ClearEditText mRegisAuthCode;
    private ClearEditText mRegisPassword;
    private Button mStepRegister;
    private TextView mSendAuthCode;
    /**
     * Created in initView and reported back through onstartCount and stopCount; cancelled by
     * stopCount, by a non-200 response in loginCodeApi and by onDestroy.
     */
    private TimeCount timeCount;
    /**
     * Holds the value decoded from the last successful send-code response; the next-step handler
     * compares the typed code against it.
     */
    private String authCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColorForSwipeBack(this, Color.WHITE, 0);
        } else {
            //小于6.0
            StatusBarUtil.setColorForSwipeBack(this, Color.WHITE, 20);
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_user;
    }

    @Override
    public void initView() {
        // Built with 120000 and 1000. onstartCount divides the remaining value by 1000 for
        // display, so 95000 shows as 95 seconds.
        timeCount = new TimeCount(120000,1000);
        timeCount.setmTimeCountIml(this);
        mRegisPhone = (ClearEditText) findViewById(R.id.registerphone);
        mRegisAuthCode = (ClearEditText) findViewById(R.id.registerauthcode);
        mRegisPassword = (ClearEditText) findViewById(R.id.registerpassword);
        mStepRegister = (Button) findViewById(R.id.btn_login);
        mSendAuthCode = (TextView) findViewById(R.id.sendauthcode);
        mBtnBack = (TextView) findViewById(R.id.back_view);

        // The button starts unclickable with the hint background, and mTextWatcher switches it
        // once all three fields hold text.
        mStepRegister.setClickable(false);
        mStepRegister.setBackgroundResource(R.drawable.shape_round_login_hint);

        // Focus and the soft keyboard are requested 200 ms later through the phone field's message
        // queue, not during initView itself.
        mRegisPhone.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRegisPhone.requestFocus();
                mRegisPhone.findFocus();
                //开启软键盘
                SupportHelper.showSoftInput(mRegisPhone);
            }
        }, 200);

        // One watcher serves all three fields, and every change re-checks all of them, whichever
        // field fired.
        mRegisPhone.addTextChangedListener(mTextWatcher);
        mRegisAuthCode.addTextChangedListener(mTextWatcher);
        mRegisPassword.addTextChangedListener(mTextWatcher);


        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //发送验证码点击事件
        mSendAuthCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trims first, so a phone field holding only spaces is treated as empty and
                // nothing is started.
                if (mRegisPhone.getText().toString().trim().equals("")) {
                    Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!Check.match(176, mRegisPhone.getText().toString())) {
                    ToastUtil.toastShortMessage("请输入正确的手机号");
                } else {
                    // The countdown starts before the request is sent. If the request fails,
                    // onError calls stopCount to restore the label, and a non-200 response does
                    // the same reset inline.
                    timeCount.start();
                    loginCodeApi();
                }
            }
        });
        //下一步点击
        mStepRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order and only the first failing one shows a toast. These
                // emptiness checks use the raw text without trimming.
                if (TextUtils.isEmpty(mRegisPhone.getText().toString())) {
                    ToastUtil.toastShortMessage("请输入注册手机号！");
                } else if (TextUtils.isEmpty(mRegisAuthCode.getText().toString())) {
                    ToastUtil.toastShortMessage("请输入验证码！");
                } else if (TextUtils.isEmpty(mRegisPassword.getText().toString())) {
                    ToastUtil.toastShortMessage("请输入注册密码！");
                } else if (!Check.match(176, mRegisPhone.getText().toString())) {
                    ToastUtil.toastShortMessage("请输入正确手机号！");
                } else if (mRegisPassword.getText().toString().length() < 6) {
                    ToastUtil.toastShortMessage("密码长度必须大于等于6位字符！");
                } else if (TextUtils.equals(authCode, mRegisAuthCode.getText().toString())) {
                    Intent i = new Intent(RegisterUserActivity.this, RegisterUserInfoActivity.class);
                    i.putExtra("mobile", "" + mRegisPhone.getText().toString());
                    i.putExtra("code", "" + mRegisAuthCode.getText().toString());
                    i.putExtra("password", "" + mRegisPassword.getText().toString());
                    startActivity(i);
                } else {
                    ToastUtil.toastShortMessage("请输入正确验证码！");
                }
            }
        });

    }

    /**
     * Only onTextChanged acts. It makes the button clickable with shape_round_login when all three
     * fields are non-empty, and unclickable with shape_round_login_hint otherwise.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!mRegisPhone.getText().toString().isEmpty() &&
                    !mRegisAuthCode.getText().toString().isEmpty() &&
                    !mRegisPassword.getText().toString().isEmpty()) {
                mStepRegister.setClickable(true);
                mStepRegister.setBackgroundResource(R.drawable.shape_round_login);
            } else {
                mStepRegister.setClickable(false);
                mStepRegister.setBackgroundResource(R.drawable.shape_round_login_hint);
            }
        }

        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void initData() {

    }

    /**
     * EventBus subscriber for String events on the main thread; its body is empty, so such events
     * change nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEveStr) {

    }

    /**
     * 重新获取验证码接口
     */
    public void loginCodeApi() {
        // Posts the phone number as "mobile" along with "type" set to "1".
        HttpParams params = new HttpParams();
        params.put("mobile", "" + mRegisPhone.getText().toString());
        params.put("type", "1");
        // The request runs on the IO scheduler and results are observed on the main thread, so
        // onNext and onError may touch views. The doOnSubscribe consumer does nothing.
        HttpManagerService.request(mContext, HttpMethod.POST, "https://api.app.example/User/Main/authCode", RequestCommonBean.class, params).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RequestCommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to addDisposable, alongside the dispose() call made in
                // onDestroy.
                addDisposable(d);
            }

            @Override
            public void onNext(RequestCommonBean mRequestCommonBean) {
                // Only code "200" counts as success. A non-empty data field is then decoded with
                // DesUtil into authCode. Any exception from decoding is swallowed, which leaves
                // authCode at its previous value.
                if (mRequestCommonBean.getCode().equals("200")) {
                    try {
                        if (!mRequestCommonBean.getData().equals("")) {
                            authCode = DesUtil.decode("YOUR_DES_KEY", mRequestCommonBean.getData());
                        }
                    } catch (Exception e) {

                    }
                } else {
                    // The same reset as stopCount, done inline. The server message is toasted
                    // whether or not the code was "200".
                    mSendAuthCode.setTextColor(getResources().getColor(R.color.font_back));
                    mSendAuthCode.setText("重新发送");
                    mSendAuthCode.setClickable(true);
                    mSendAuthCode.setEnabled(true);
                    timeCount.cancel();
                }
                ToastUtil.toastShortMessage(mRequestCommonBean.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                // On a network or parsing failure, the label is restored and the countdown
                // cancelled before the retry toast appears.
                stopCount();
                ToastUtil.toastShortMessage("验证码发送失败，请重试");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onstartCount(long millisUntilFinished) {
        // Disables the label and shows the remaining whole seconds, using integer division, so
        // 61500 ms shows as "61 秒后重新发送".
        mSendAuthCode.setTextColor(getResources().getColor(R.color.authorCode));
        mSendAuthCode.setClickable(false);
        mSendAuthCode.setEnabled(false);
        mSendAuthCode.setText(millisUntilFinished / 1000 + " 秒后重新发送");
    }

    @Override
    public void stopCount() {
        // Makes the label clickable again as "重新发送" and cancels the timer. It is called from
        // onError here as well as through TimeCountIml.
        mSendAuthCode.setTextColor(getResources().getColor(R.color.font_back));
        mSendAuthCode.setText("重新发送");
        mSendAuthCode.setClickable(true);
        mSendAuthCode.setEnabled(true);
        timeCount.cancel();
    }

    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so no further onstartCount calls reach this activity's views, then
        // calls dispose().
        timeCount.cancel();
        dispose();
    }
}
