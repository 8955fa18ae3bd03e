/*
 * Shows the settings screen: links to web pages, a store rating link, the app version, and an
 * entry that either logs in or logs out. initView looks up each view and attaches the click
 * handlers. Each web entry opens WebLongSaveActivity with "title" and "web_url" extras. The login
 * entry reads the stored user_id through SPUtils twice: once to choose its label, and again on
 * click to choose between opening LoginActivity and asking the user to confirm logout. Confirming
 * logout clears the stored user data, opens LoginActivity, finishes this screen and posts
 * ConfigUtils.ExitLogin on the activity-scoped EventBus.
 */
package com.telnenix.master.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.webdemo.com.supporfragment.eventbusactivityscope.EventBusActivityScope;

import com.telnenix.master.R;
import com.telnenix.master.activity.circle.WebLongSaveActivity;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.popwondow.CenterPopWindow;
import com.telnenix.master.utils.AndroidBaseUtils;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.SPUtils;
import com.telnenix.master.utils.StatusBarUtil;
import com.telnenix.master.utils.ToastUtil;
import com.telnenix.master.utils.interfaceIml.DialogListener;
import com.lxj.xpopup.XPopup;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity {

    public ImageView backview;
    public TextView title;
    public TextView yinsizhengce;
    public TextView yonghuxieyi;
    public TextView gongnnegjieshao;
    public TextView qupingfen;
    public TextView yijianfankui;
    public TextView guanyukaoyanhui;
    public TextView banbenhao;
    public TextView loginout ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar colour is set only on KitKat and above; below that no call is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtil.setColorForSwipeBack(this, mContext.getResources().getColor(R.color.toolbar_start_color), 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        backview = (ImageView) findViewById(R.id.backview);
        title = (TextView) findViewById(R.id.title);
        yinsizhengce = (TextView) findViewById(R.id.yinsizhengce);
        yonghuxieyi = (TextView) findViewById(R.id.yonghuxieyi);
        gongnnegjieshao = (TextView) findViewById(R.id.gongnnegjieshao);
        qupingfen = (TextView) findViewById(R.id.qupingfen);
        yijianfankui = (TextView) findViewById(R.id.yijianfankui);
        guanyukaoyanhui = (TextView) findViewById(R.id.guanyukaoyanhui);
        banbenhao = (TextView) findViewById(R.id.banbenhao);
        loginout = (TextView) findViewById(R.id.loginout);
        // An empty stored user_id picks "立即登录", and any other value picks "退出登录". The label is
        // chosen once here, while the click handler re-reads the value.
        if (SPUtils.get(mContext, ConfigUtils.user_id, "").equals("")) {
            loginout.setText("立即登录");
        } else {
            loginout.setText("退出登录");
        }
        yinsizhengce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SettingActivity.this, WebLongSaveActivity.class);
                i.putExtra("title", "隐私政策");
                i.putExtra("web_url", "" + HttpManageApi.privacyApi);
                // The privacy and agreement entries add FLAG_ACTIVITY_NEW_TASK, while the feature
                // and about entries start without it.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });
        yonghuxieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SettingActivity.this, WebLongSaveActivity.class);
                i.putExtra("title", "用户协议");
                i.putExtra("web_url", "" + HttpManageApi.useragreementApi);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });
        // If getAppVersion throws NameNotFoundException, the version view keeps its layout text
        // and only the stack trace is printed.
        try {
            banbenhao.setText("版本号\t"+ AndroidBaseUtils.getAppVersion(mContext));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        gongnnegjieshao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SettingActivity.this, WebLongSaveActivity.class);
                i.putExtra("title", "功能介绍");
                // productApi is passed as it is, without the "" + prefix used by the privacy and
                // agreement entries.
                i.putExtra("web_url", HttpManageApi.productApi);
                startActivity(i);
            }
        });
        guanyukaoyanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SettingActivity.this, WebLongSaveActivity.class);
                i.putExtra("title", "关于考研季");
                // This entry passes an empty string as web_url.
                i.putExtra("web_url", "");
                startActivity(i);
            }
        });
        qupingfen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtil.toastShortMessage("评分出错了~");
                }
            }
        });
        loginout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // user_id is read again at click time, so the branch follows the stored state
                // rather than the label set in initView.
                if (SPUtils.get(mContext, ConfigUtils.user_id, "").equals("")) {
                    Intent i = new Intent(SettingActivity.this, LoginActivity.class);
                    startActivity(i);
                    finish();
                }else{
                    // The popup is shown first, and its listener is attached immediately
                    // afterwards on the same thread.
                    CenterPopWindow mCenterPopWindow = new CenterPopWindow(mActivity, "是否确定退出登录？");
                    new XPopup.Builder(mActivity)
                            .moveUpToKeyboard(false)
                            .asCustom(mCenterPopWindow).show();
                    mCenterPopWindow.setmDialogListener(new DialogListener() {
                        @Override
                        public void okClick() {

                            // Stored user data is cleared before LoginActivity starts. ExitLogin
                            // is posted after finish(), on the bus scoped to this activity, so
                            // String subscribers there receive it.
                            SPUtils.clearUserData(SettingActivity.this);
                            Intent i = new Intent(SettingActivity.this, LoginActivity.class);
                            startActivity(i);
                            finish();
                            EventBusActivityScope.getDefault(SettingActivity.this).post(ConfigUtils.ExitLogin);
                        }

                        @Override
                        public void cancleClick() {

                        }
                    });
                }

            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * EventBus subscriber for String events on the main thread; its body is empty, so received
     * strings have no effect on this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEventStr) {

    }
}
