/*
 * Shows a centered prompt for an app update, built from an UpdateAppBean, with the new version,
 * its size and its change log. When the user confirms, it downloads the package through
 * UpdateAppManager and shows a progress bar. The type string decides whether the user may skip:
 * "0" keeps the ignore button, and any other value hides it at start and again after a failed
 * download. The download callbacks swap the buttons for the bar and restore them on error. On
 * install they close the popup and post "installapk" on the activity-scoped event bus.
 */
package com.telnenix.master.popwondow;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.webdemo.com.supporfragment.eventbusactivityscope.EventBusActivityScope;

import com.telnenix.master.R;
import com.telnenix.master.httpManage.HttpManagerService;
import com.lxj.xpopup.core.CenterPopupView;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.service.DownloadService;
import com.vector.update_app.view.NumberProgressBar;

import java.io.File;

public class UpApkPopWindow extends CenterPopupView {

    private TextView tv_title;
    private Button btn_ignore;
    private TextView tv_update_info;
    private Button btn_ok;
    private NumberProgressBar npb;
    /**
     * Defaults to "0", so the one-argument constructor leaves the ignore button visible; any other
     * value makes the update mandatory.
     */
    private String type = "0";
    private UpdateAppBean updateAppBean;
    private Context mContext;

    /**
     * Sets neither updateAppBean nor mContext, yet onCreate reads updateAppBean, so a shown popup
     * needs the three-argument constructor.
     */
    public UpApkPopWindow(@NonNull Context context) {
        super(context);
    }

    public UpApkPopWindow(@NonNull Context context, UpdateAppBean updateAppBean, String type) {
        super(context);
        this.updateAppBean = updateAppBean;
        mContext = context;
        // Must not be null, because onCreate and the download error callback call type.equals on
        // it.
        this.type = type;
    }

    /**
     * 返回自定义弹窗的布局
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_upapk;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_title=this.findViewById(R.id.tv_title);
        btn_ignore=this.findViewById(R.id.btn_ignore);
        tv_update_info=findViewById(R.id.tv_update_info);
        btn_ok=this.findViewById(R.id.btn_ok);
        npb=this.findViewById(R.id.npb);
        tv_title.setText(String.format("是否升级到%s版本？", updateAppBean.getNewVersion()));
        //显示新版本大小和更新日志
        String msg="";
        // The size line comes first, followed by a blank line, then the log; size "12M" with log
        // "fixes" gives "新版本大小：12M\n\nfixes", and both empty leaves the text empty.
        if (!TextUtils.isEmpty(updateAppBean.getTargetSize()))
            msg="新版本大小："+updateAppBean.getTargetSize()+"\n\n";
        if (!TextUtils.isEmpty(updateAppBean.getUpdateLog())){
            msg+=updateAppBean.getUpdateLog();
        }
        tv_update_info.setText(msg);
        if (type.equals("0")){
            btn_ignore.setVisibility(View.VISIBLE);
        }else {
            // For a mandatory update the bean is told to dismiss its notification progress before
            // the skip button is removed.
            updateAppBean.dismissNotificationProgress(true);
            btn_ignore.setVisibility(View.GONE);
        }
        btn_ignore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup stays open after this call so the progress bar can show inside it.
                onlyDownload();
            }
        });
    }


    /**
     * 仅下载
     */
    public void onlyDownload() {
        // The path is fixed under the external storage root, so every download writes to the same
        // file name.
        String targetPath= Environment.getExternalStorageDirectory().toString()+"/telnenix/Download/telnenix.apk";
        updateAppBean.setTargetPath(targetPath);
        updateAppBean.setHttpManager(new HttpManagerService());
        UpdateAppManager.download(mContext, updateAppBean, new DownloadService.DownloadCallback() {
            @Override
            public void onStart() {
                npb.setVisibility(View.VISIBLE);
                btn_ok.setVisibility(View.GONE);
                btn_ignore.setVisibility(View.GONE);
            }

            @Override
            public void onProgress(float progress, long total) {
                // The progress value is scaled by 100 and rounded for the bar, so 0.456 is shown
                // as 46.
                npb.setProgress(Math.round(progress*100));
            }

            @Override
            public void setMax(long total) {

            }

            @Override
            public boolean onFinish(File file) {
                npb.setVisibility(View.GONE);
                return true;
            }

            @Override
            public void onError(String msg) {
                npb.setVisibility(View.GONE);
                btn_ok.setVisibility(View.VISIBLE);
                // The skip button comes back only for an optional update; a mandatory one shows
                // just the retry button.
                if (type.equals("0")){
                    btn_ignore.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean onInstallAppAndAppOnForeground(File file) {
                dismiss();
                // mContext is cast to Activity here, so the popup must be built with an Activity
                // context.
                EventBusActivityScope.getDefault((Activity) mContext).post("installapk");
                return true;
            }
        });
    }

}
