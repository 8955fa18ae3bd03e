/*
 * Last step of the reset flow. The user enters a new password in the field named registerphone.
 * putPassword checks it is non-empty and at least six characters after trimming. It then posts the
 * "code" and "mobile" extras from the step screen, together with the MD5 of the trimmed password,
 * to the update endpoint. A "200" reply closes the screen, the server message is toasted for every
 * reply, and failures get a fixed toast. A text watcher toggles the button's look, and
 * subscriptions are disposed in onDestroy.
 */
package com.telnenix.master.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telnenix.master.R;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.bean.RequestCommonBean;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.Md5Util;
import com.telnenix.master.utils.StatusBarUtil;
import com.telnenix.master.utils.ToastUtil;
import com.telnenix.master.widget.ClearEditText;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetPasswordCompleteActivity extends BaseActivity {
    private TextView back_view;
    private Button btn_login;
    private ClearEditText registerphone;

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
        return R.layout.activity_forget_password_complete;
    }

    @Override
    public void initView() {
        back_view = (TextView) findViewById(R.id.back_view);
        registerphone = (ClearEditText) findViewById(R.id.registerphone);
        btn_login = (Button) findViewById(R.id.btn_login);
        // Starts in the empty-field look until mTextWatcher sees input.
        btn_login.setClickable(false);
        btn_login.setBackgroundResource(R.drawable.shape_round_login_hint);
        registerphone.addTextChangedListener(mTextWatcher);
        back_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                putPassword();
            }
        });
    }

    public void putPassword() {
        // The emptiness check uses the untrimmed text, and the length check uses the trimmed text.
        // For example, three spaces pass here, but their trimmed length of 0 fails the
        // six-character rule below.
        if (TextUtils.isEmpty(registerphone.getText().toString())) {
            ToastUtil.toastShortMessage("请输入密码！");
        } else if (registerphone.getText().toString().trim().length() < 6) {
            ToastUtil.toastShortMessage("密码不能小于6位！");
        } else {
            HttpParams params = new HttpParams();
            // Both values come from the extras set by ForgetPasswordStepActivity. There is no "" +
            // here, so a missing extra is passed on as null.
            params.put("code", getIntent().getStringExtra("code"));//授权码
            params.put("mobile", getIntent().getStringExtra("mobile"));//手机号
            // The same trimmed text that passed validation is hashed, so surrounding spaces never
            // reach the server.
            params.put("password", Md5Util.MD5Encode(registerphone.getText().toString().trim()));//密码
            // The request runs on the io thread, and the reply is handled on the main thread where
            // the toast and finish() are called.
            HttpManagerService.request(mContext, HttpMethod.POST, "https://api.exampleapp.example/User/Main/updatePwd", RequestCommonBean.class, params).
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
                            // Lets the dispose() call in onDestroy cancel the update if the screen
                            // closes first.
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(RequestCommonBean requestCommonBean) {
                            // Only a "200" code closes the screen. Any other code leaves the
                            // entered password in place for another try.
                            if (requestCommonBean.getCode().equals("200")) {
                                finish();
                            }
                            // Shown for both outcomes. The + "" turns a null message into the text
                            // "null".
                            ToastUtil.toastShortMessage(requestCommonBean.getMessage() + "");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Reached on transport or parsing errors. The screen stays open.
                            ToastUtil.toastShortMessage("网络异常，密码修改失败！");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dispose();
    }

    /**
     * Keeps the button's clickable flag and background in step with whether the password field is
     * empty. It reads the field directly instead of the callback's arguments.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!registerphone.getText().toString().isEmpty()) {
                btn_login.setClickable(true);
                btn_login.setBackgroundResource(R.drawable.shape_round_login);
            } else {
                btn_login.setClickable(false);
                btn_login.setBackgroundResource(R.drawable.shape_round_login_hint);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEveStr) {

    }
}
