/*
 * Shows a splash screen that runs a TimeCount built with 3000 and 1000 while fetching start-page
 * settings, then routes the user onward. The activity is the timer's callback target, so
 * onstartCount updates the jump label and stopCount routes. Tapping the image or the label cancels
 * the timer and routes at once. Routing reads FIRSTSTART to choose AndyViewPagerActivity or
 * MainActivity, and goToMain and goToAndy first require the stored agree flag, otherwise showing a
 * ReminderPopwindow. getRootPage stores server settings through SPUtils and loads the splash
 * image.
 */
package com.telnenix.master.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telnenix.master.R;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.popwondow.ReminderPopwindow;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.SPUtils;
import com.telnenix.master.utils.TimeCount;
import com.telnenix.master.utils.interfaceIml.TimeCountIml;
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
import org.json.JSONObject;

public class SplashActivity extends BaseActivity implements TimeCountIml {

    TextView jump;
    ImageView imgButtom;
    /**
     * Created in onCreate and cancelled by both click handlers, by stopCount and in onDestroy, so
     * each route to the next screen stops it first.
     */
    private TimeCount timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate; its return only leaves initTaskRoot, so the rest of
        // onCreate, including starting the timer, still runs after finish() is requested.
        initTaskRoot();
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        timeCount = new TimeCount(3000, 1000);
        // Registering this activity makes onstartCount and stopCount the timer's callbacks.
        timeCount.setmTimeCountIml(this);
        timeCount.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        jump = findViewById(R.id.jump);
        imgButtom = findViewById(R.id.imgButtom);
        // The request starts once imgButtom has been found, so the response always has a view to
        // load the image into.
        getRootPage();
        imgButtom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeCount.cancel();
                // Image taps pass onClick true and label taps pass false; FIRSTSTART defaults to
                // false, so a device with no stored value goes to AndyViewPagerActivity.
                if (!(boolean) SPUtils.get(mContext, "FIRSTSTART", false)) {
                    goToAndy(true);
                } else {
                    goToMain(true);
                }
            }
        });
        jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeCount.cancel();
                if (!(boolean) SPUtils.get(mContext, "FIRSTSTART", false)) {
                    goToAndy(false);
                } else {
                    goToMain(false);
                }
            }
        });
    }


    @Override
    public void initData() {
    }


    public void goToMain(boolean onClick) {
        // Until the agree flag reads true, navigation waits on the popup, which ignores outside
        // taps and Back, so only its agree() callback opens the next screen.
        if (!(boolean) SPUtils.get(mContext, ConfigUtils.agree, false)) {
            ReminderPopwindow popwindow = new ReminderPopwindow(this, new ReminderPopwindow.onclickImL() {
                @Override
                public void agree() {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    // The extra tells MainActivity whether the splash ended by an image tap (true)
                    // or by the label or timer (false).
                    intent.putExtra("onClick", onClick);
                    startActivity(intent);
                    // Finishing removes the splash so Back from the next screen does not return to
                    // it.
                    finish();
                }
            });
            new XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(popwindow).show();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("onClick", onClick);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Same agree gate as goToMain, but targets AndyViewPagerActivity, chosen when FIRSTSTART is
     * false or unset.
     */
    public void goToAndy(boolean onClick) {
        if (!(boolean) SPUtils.get(mContext, ConfigUtils.agree, false)) {
            ReminderPopwindow popwindow = new ReminderPopwindow(this, new ReminderPopwindow.onclickImL() {
                @Override
                public void agree() {
                    Intent intent = new Intent(SplashActivity.this, AndyViewPagerActivity.class);
                    intent.putExtra("onClick", onClick);
                    startActivity(intent);
                    finish();
                }
            });
            new XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(popwindow).show();
        } else {
            Intent intent = new Intent(this, AndyViewPagerActivity.class);
            intent.putExtra("onClick", onClick);
            startActivity(intent);
            finish();
        }
    }

    public void initTaskRoot() {
        try {
            // Only a non-root instance started by a launcher MAIN intent is closed, such as a
            // launcher tap while the task already holds other screens; an exception here is
            // printed and the splash carries on.
            if (!isTaskRoot()) {
                Intent mainIntent = getIntent();
                String action = mainIntent.getAction();
                if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                    finish();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEveStr) {
    }

    public void getRootPage() {
        HttpParams params = new HttpParams();
        // The size value is width and height joined by an underscore, e.g. 1080_1920.
        params.put("size", CommonUtil.getScreenWidth(this) + "_" + CommonUtil.getScreenHeight(SplashActivity.this));
        // Work runs on the io scheduler and results are delivered on the main thread, so Glide can
        // target imgButtom directly.
        HttpManagerService.request(mContext, HttpMethod.GET, HttpManageApi.mstartPageApi, String.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }


                    @Override
                    public void onNext(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only code "200" stores anything; another code, unparsable text or a
                            // missing data object ends in the catch, and onError does nothing, so
                            // earlier stored settings stay as they were.
                            if (jsonObject.optString("code").equals("200")) {
                                SPUtils.put(mContext, ConfigUtils.share, new JSONObject(response).optJSONObject("data").optString("share"));
                                SPUtils.put(mContext, ConfigUtils.notice, new JSONObject(response).optJSONObject("data").optString("notice"));
                                SPUtils.put(mContext, ConfigUtils.book, new JSONObject(response).optJSONObject("data").optString("book"));
                                SPUtils.put(mContext, ConfigUtils.boot_page, new JSONObject(response).optJSONObject("data").optString("boot_page"));
                                // The server key exam_time is stored under
                                // ConfigUtils.startexam_time.
                                SPUtils.put(mContext, ConfigUtils.startexam_time, new JSONObject(response).optJSONObject("data").optString("exam_time"));

                                // boot_page is stored above as a string and read here as an object
                                // for its img_url; the logo placeholder shows until the image
                                // arrives.
                                Glide.with(mContext).load(new JSONObject(response).optJSONObject("data").optJSONObject("boot_page").optString("img_url")).placeholder(R.drawable.logo).into(imgButtom);


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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
    protected void onDestroy() {
        // The countdown ends with the splash, so it can't open a screen after Back.
        timeCount.cancel();
        super.onDestroy();
    }

    @Override
    public void onstartCount(long millisUntilFinished) {
        // Integer division shows whole seconds left after the label text, e.g. 2400 ms shows 2.
        jump.setText("跳转" + (millisUntilFinished / 1000));
    }

    @Override
    public void stopCount() {

        // After cancelling, routing matches a label tap, always with onClick false.
        if (timeCount != null) {
            timeCount.cancel();
        }
        if (!(boolean) SPUtils.get(mContext, "FIRSTSTART", false)) {
            goToAndy(false);
        } else {
            goToMain(false);
        }
    }
}
