/*
 * Support-contact screen that fetches two support account ids from the server and binds each one
 * to a button that opens a chat with that account. initView finds the two buttons and the back
 * view, and initData starts the request. Until a reply with code "200" and exactly two entries
 * arrives, the buttons have no click handlers and do nothing. A loading indicator is shown from
 * subscription until the request completes or fails.
 */
package com.telnenix.master.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telnenix.master.R;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.bean.ContactBean;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.StatusBarUtil;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 联系客服
 */

public class ContactServiceActivity extends BaseActivity {
    private TextView back_view;
    private Button jishufankui, zaixiankefu;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is white on every version; only the last argument differs, 0 from API 23
        // up and 20 below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColorForSwipeBack(this, Color.WHITE, 0);
        } else {
            StatusBarUtil.setColorForSwipeBack(this, Color.WHITE, 20);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_service;
    }

    /**
     * EventBus subscriber for String events on the main thread; its body is empty, so such events
     * cause no change here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEveStr) {

    }

    @Override
    public void initView() {
        jishufankui = findViewById(R.id.jishufankui);
        zaixiankefu = findViewById(R.id.zaixiankefu);
        back_view = findViewById(R.id.back_view);
        back_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        getUerData();
    }


    /**
     * Posts an empty parameter set to the support endpoint, runs the request on an IO thread and
     * delivers the result on the main thread.
     */
    public void getUerData() {
        HttpParams params = new HttpParams();
        HttpManagerService.<ContactBean>request(mContext, HttpMethod.POST, HttpManageApi.technicalSupportApi, ContactBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // doOnSubscribe sits below subscribeOn, so it runs on the calling thread
                        // before the request starts and shows the loader at once.
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ContactBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(final ContactBean bean) {

                        // Both listeners are set only when the code is "200" and the list has
                        // exactly two entries. Entry 0 feeds the first button and entry 1 the
                        // second, so a reply with one or three entries leaves both buttons inert.
                        if (bean.getCode().equals("200") && bean.getData().size() == 2) {
                            jishufankui.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The bean is captured as final, so a tap later reads the user
                                    // id from this same reply.
                                    CommonUtil.mPutChatData(ContactServiceActivity.this,bean.getData().get(0).getUser_uuid());
                                }
                            });
                            zaixiankefu.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    CommonUtil.mPutChatData(ContactServiceActivity.this,bean.getData().get(1).getUser_uuid());
                                }
                            });

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the loader on failure too, so a failed request does not leave it
                        // on screen.
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        // Hides the loader once the stream completes after onNext.
                        dismissLoading();
                    }
                });
    }

}
