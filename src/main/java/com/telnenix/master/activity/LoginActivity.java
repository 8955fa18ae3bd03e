/*
 * Runs a sign-in screen. initView wires links to the two agreement pages, registration and
 * password reset, keeps the login button usable only while both fields hold text, and fills both
 * fields from saved preferences. Pressing login checks the input, then either shows a consent
 * popup whose agree callback starts the request, or starts it at once when the preference flag is
 * already set. putLoginData posts the mobile and a hashed password, and on a "200" reply opens the
 * per-user database, copies the profile into preferences and replaces the task with the main
 * screen. Subscriptions go through addDisposable, and onDestroy calls dispose.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnenix.master.App;
import com.telnenix.master.R;
import com.telnenix.master.activity.circle.WebLongSaveActivity;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.bean.LoginUserBean;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.popwondow.ReminderLoginPopwindow;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.Md5Util;
import com.telnenix.master.utils.SPUtils;
import com.telnenix.master.utils.StatusBarUtil;
import com.telnenix.master.utils.ToastUtil;
import com.telnenix.master.widget.ClearEditText;
import com.telnenix.master.widget.edittext.Check;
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

public class LoginActivity extends BaseActivity {

    /**
     * View references stay null until initView looks them up, so the click handlers and the text
     * watcher depend on initView having run first.
     */
    private RelativeLayout relView;
    private TextView mRegisterTxt;
    private ClearEditText etLoginName, etLoginPasswd;
    private Button btnLogin;
    private TextView forgetpass, yonghuxieyi, yinsixieyi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument depends on the platform level: 0 from API 23 up and 20 below. Both
        // branches color the bar white.
        if(Build.VERSION.SDK_INT>=23){
            StatusBarUtil.setColorForSwipeBack(this, Color.WHITE, 0);
        }else{
            StatusBarUtil.setColorForSwipeBack(this, Color.WHITE, 20);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        yonghuxieyi = (TextView) findViewById(R.id.yonghuxieyi);
        yinsixieyi = (TextView) findViewById(R.id.yinsixieyi);
        // Both agreement links open the same web screen with the same title and differ only in
        // URL. Appending "" to a null constant gives the text "null", not a null extra.
        yinsixieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(LoginActivity.this, WebLongSaveActivity.class);
                i.putExtra("title", "考研季");
                i.putExtra("web_url", HttpManageApi.privacyApi + "");
                startActivity(i);
            }
        });
        yonghuxieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(LoginActivity.this, WebLongSaveActivity.class);
                i.putExtra("title", "考研季");
                i.putExtra("web_url", HttpManageApi.useragreementApi + "");
                startActivity(i);
            }
        });
        mRegisterTxt = (TextView) findViewById(R.id.registertxt);
        relView = (RelativeLayout) findViewById(R.id.relView);
        etLoginName = (ClearEditText) findViewById(R.id.et_login_name);
        etLoginPasswd = (ClearEditText) findViewById(R.id.et_login_password);
        btnLogin = (Button) findViewById(R.id.btn_login);
        forgetpass = (TextView) findViewById(R.id.forgetpass);
        // One watcher serves both fields, and it reads both fields each time. An edit to either
        // field recomputes the button state from the two together.
        etLoginName.addTextChangedListener(mTextWatcher);
        etLoginPasswd.addTextChangedListener(mTextWatcher);

        mRegisterTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(LoginActivity.this, RegisterUserActivity.class);
                startActivity(i);
            }
        });
        forgetpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(LoginActivity.this, ForgetPasswordActivity.class);
                i.putExtra("type", "2");
                startActivity(i);
            }
        });
        /*账号密码登录*/
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in this order and stop at the first failure, each with its own
                // toast. An empty name wins over an empty password, and the format check from
                // Check.match runs only when both fields are non-empty.
                String name = etLoginName.getText().toString();
                String passwd = etLoginPasswd.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.toastShortMessage("请输入用户名");
                } else if (TextUtils.isEmpty(passwd)) {
                    ToastUtil.toastShortMessage("请输入密码");
                } else if (!Check.match(176, etLoginName.getText().toString())) {
                    ToastUtil.toastShortMessage("请输入正确的手机号");
                } else {
                    // A missing key reads as false, so a first login always goes through the
                    // popup. The popup ignores back presses and outside touches. In this path
                    // putLoginData runs only from its agree callback.
                    if (!(boolean) SPUtils.get(mContext, ConfigUtils.agreelogin, false)) {
                        ReminderLoginPopwindow popwindow = new ReminderLoginPopwindow(LoginActivity.this, new ReminderLoginPopwindow.onclickImL() {
                            @Override
                            public void agree() {
                                putLoginData();
                            }
                        });
                        XPopup.Builder builder = new XPopup.Builder(LoginActivity.this)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false);
                        builder.asCustom(popwindow).show();
                    } else {
                        putLoginData();
                    }

                }
            }
        });
        // These calls come after setOnClickListener, which makes the button clickable, and after
        // the watcher is attached. The setText calls fire the watcher, so it sets the final
        // clickable state and background from the restored values. With nothing saved, both fields
        // get "" and the button starts out non-clickable.
        etLoginName.setText(SPUtils.get(mContext, ConfigUtils.phone, "").toString());
        etLoginPasswd.setText(SPUtils.get(mContext, ConfigUtils.password, "").toString());
    }

    @Override
    public void initData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEveStr) {
    }

    /***
     * 登录
     */
    public void putLoginData() {
        // Only the two field texts are sent. The password text is replaced by its
        // Md5Util.MD5Encode digest before it goes into the parameters.
        HttpParams params = new HttpParams();
        params.put("mobile", "" + etLoginName.getText().toString());
        params.put("password", "" + Md5Util.MD5Encode(etLoginPasswd.getText().toString()));
        // The request subscribes on the I/O scheduler, and results are observed on the main
        // thread. That is why onNext can read the fields and start activities directly.
        HttpManagerService.request(mContext
                , HttpMethod.POST
                , "https://api.exam-app.example/User/Main/login"
                , LoginUserBean.class
                , params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginUserBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the base class here, so the dispose call
                        // in onDestroy can release it.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(LoginUserBean mBean) {
                        // The code is compared as a string. Any value other than "200" leaves the
                        // stored session untouched and shows the server's message instead.
                        if (mBean.getCode().equals("200")) {
                            // The local database is opened with the user id as text before any
                            // preference is written.
                            App.database.openDb("" + mBean.getData().getUser_id());
                            SPUtils.put(mContext, ConfigUtils.user_id, "" + mBean.getData().getUser_id());
                            SPUtils.put(mContext, ConfigUtils.avatar, mBean.getData().getAvatar());
                            SPUtils.put(mContext, ConfigUtils.nickname, "" + mBean.getData().getNickname());
                            SPUtils.put(mContext, ConfigUtils.user_uuid, "" + mBean.getData().getUser_uuid());
                            SPUtils.put(mContext, ConfigUtils.sex, "" + mBean.getData().getSex());
                            SPUtils.put(mContext, ConfigUtils.str_sex, "" + mBean.getData().getStr_sex());
                            SPUtils.put(mContext, ConfigUtils.token, "" + mBean.getData().getToken());
                            SPUtils.put(mContext, ConfigUtils.secret, "" + mBean.getData().getSecret());
                            SPUtils.put(mContext, ConfigUtils.identity, "" + mBean.getData().getIdentity());
                            SPUtils.put(mContext, ConfigUtils.identity_description, "" + mBean.getData().getIdentity_description());
                            SPUtils.put(mContext, ConfigUtils.admin, "" + mBean.getData().getAdmin());
                            SPUtils.put(mContext, ConfigUtils.ban, "" + mBean.getData().getBan());
                            // The phone and password are read from the fields again when the reply
                            // arrives, not when the request was sent. These two keys are what
                            // initView reads back to fill the fields next time.
                            SPUtils.put(mContext, ConfigUtils.phone, "" + etLoginName.getText().toString());
                            SPUtils.put(mContext, ConfigUtils.password, "" + etLoginPasswd.getText().toString());
                            SPUtils.put(mContext, ConfigUtils.target_id, "" + mBean.getData().getTarget_id());
                            SPUtils.put(mContext, ConfigUtils.target_name, "" + mBean.getData().getTarget_name());
                            SPUtils.put(mContext, ConfigUtils.target_major_id, "" + mBean.getData().getTarget_major_id());
                            SPUtils.put(mContext, ConfigUtils.target_major_name, "" + mBean.getData().getTarget_major_name());
                            SPUtils.put(mContext, ConfigUtils.now_id, "" + mBean.getData().getNow_id());
                            SPUtils.put(mContext, ConfigUtils.now_name, "" + mBean.getData().getNow_name());
                            SPUtils.put(mContext, ConfigUtils.now_major_id, "" + mBean.getData().getNow_major_id());
                            SPUtils.put(mContext, ConfigUtils.now_major_name, "" + mBean.getData().getNow_major_name());
                            SPUtils.put(mContext, ConfigUtils.exam_time, "" + mBean.getData().getExam_time());
                            SPUtils.put(mContext, ConfigUtils.complete_user_info, "" + mBean.getData().getComplete_user_info());
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            intent.putExtra("onClick", false);
                            // NEW_TASK with CLEAR_TASK empties the back stack, so pressing back on
                            // the main screen does not return here. finish also ends this
                            // instance.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtil.toastShortMessage("" + mBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network, server and parsing failures all end here with the same toast.
                        // Nothing is stored and the fields keep their text.
                        ToastUtil.toastShortMessage("登录失败！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The test uses both fields rather than s, so the result is the same whichever field
            // changed. For example, name "a" with an empty password makes the button non-clickable
            // with the hint background. Typing one password character then restores the clickable,
            // normal background.
            if (etLoginName.getText().toString().isEmpty() || etLoginPasswd.getText().toString().isEmpty()) {
                btnLogin.setClickable(false);
                btnLogin.setBackgroundResource(R.drawable.shape_round_login_hint);
            } else {
                btnLogin.setClickable(true);
                btnLogin.setBackgroundResource(R.drawable.shape_round_login);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addDisposable in putLoginData. It runs after super.onDestroy, when this
        // screen is being torn down.
        dispose();
    }
}
