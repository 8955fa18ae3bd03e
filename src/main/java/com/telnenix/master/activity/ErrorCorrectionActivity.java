/*
 * Form for sending a correction to one question, with three optional text fields (tigan, kaodian,
 * daanjiexi). A shared TextWatcher enables the submit button and switches its background whenever
 * at least one field has text, and putData repeats that check before posting. Only non-empty
 * fields are sent, together with the question_id extra from the intent. The reply's message is
 * shown as a toast, and a code of "200" closes the screen. The subscription goes to addDisposable,
 * with dispose called in onDestroy.
 */
package com.telnenix.master.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.telnenix.master.R;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.StatusBarUtil;
import com.telnenix.master.utils.ToastUtil;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ErrorCorrectionActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backview;
    private EditText tigan, kaodian, daanjiexi;
    private Button commitbtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tints the status bar with the toolbar start colour only from KitKat up; older versions
        // keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtil.setColorForSwipeBack(this, mContext.getResources().getColor(R.color.toolbar_start_color), 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_correction;
    }

    @Override
    public void initView() {
        backview = (ImageView) findViewById(R.id.backview);
        tigan = (EditText) findViewById(R.id.tigan);
        kaodian = (EditText) findViewById(R.id.kaodian);
        daanjiexi = (EditText) findViewById(R.id.daanjiexi);
        commitbtn = (Button) findViewById(R.id.commitbtn);
        commitbtn.setOnClickListener(this);
        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts disabled with the hint background, since all three fields are empty at first.
        commitbtn.setClickable(false);
        commitbtn.setBackgroundResource(R.drawable.shape_round_login_hint);

        // One watcher on all three fields, so an edit to any of them re-evaluates the button.
        tigan.addTextChangedListener(mTextWatcher);
        kaodian.addTextChangedListener(mTextWatcher);
        daanjiexi.addTextChangedListener(mTextWatcher);
    }

    @Override
    public void initData() {

    }

    private TextWatcher mTextWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Checks all three fields, not only s: the button stays disabled only while every
            // field is empty. For example, typing one letter in kaodian alone enables it.
            if (tigan.getText().toString().isEmpty() && kaodian.getText().toString().isEmpty() && daanjiexi.getText().toString().isEmpty()) {
                commitbtn.setClickable(false);
                commitbtn.setBackgroundResource(R.drawable.shape_round_login_hint);
            } else {
                commitbtn.setClickable(true);
                commitbtn.setBackgroundResource(R.drawable.shape_round_login);
            }

        }

        public void afterTextChanged(Editable s) {
        }

    };

    public void putData() {
        // Guards again here so that putData refuses an all-empty form however it is reached.
        if (tigan.getText().toString().isEmpty() && kaodian.getText().toString().isEmpty() && daanjiexi.getText().toString().isEmpty()) {
            ToastUtil.toastShortMessage("纠错内容不能为空!");
            return;
        } else {
            HttpParams params = new HttpParams();
            // Each field is sent only when it is non-empty, under the keys title, restore and
            // explain, so blank fields are left out rather than sent empty.
            if (!tigan.getText().toString().isEmpty()) {
                params.put("title", "" + tigan.getText().toString());
            }
            if (!kaodian.getText().toString().isEmpty()) {
                params.put("restore", "" + kaodian.getText().toString());
            }
            if (!daanjiexi.getText().toString().isEmpty()) {
                params.put("explain", "" + daanjiexi.getText().toString());
            }
            // A missing question_id extra becomes the text "null" through the "" prefix.
            params.put("question_id", "" + getIntent().getExtras().getString("question_id"));
            HttpManagerService.<String>request(mContext, HttpMethod.POST, "https://api.exam-app.example/question/main/errorRecovery", String.class, params)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            //请求开始
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Hands the subscription to addDisposable, which pairs with the
                            // dispose call in onDestroy.
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(String requestCommonBean) {
                            try {
                                // Parses the reply as JSON and shows its message first, which is
                                // an empty string if the key is missing; the screen then closes
                                // only on code "200". A reply that is not JSON throws, is caught,
                                // and shows nothing.
                                ToastUtil.toastShortMessage(new JSONObject(requestCommonBean).optString("message"));
                                if (new JSONObject(requestCommonBean).optString("code").equals("200")) {
                                    finish();
                                }
                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Shows a short toast saying the submission failed and to try again
                            // later; the form stays open for another try.
                            ToastUtil.toastShortMessage("提交失败,请稍后重试!");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the submit button uses this listener; the back image has its own.
            case R.id.commitbtn:
                putData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls the base class's dispose after super.onDestroy, matching the addDisposable in
        // putData.
        dispose();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEveStr) {
    }
}
