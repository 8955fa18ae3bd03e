/*
 * Shows a bottom share sheet with four platform buttons and a close button, and shares the given
 * ShareInfoBean through CommonUtil.mShareData when a platform is chosen. Each platform button
 * first writes its own share_type code into the bean, then calls shareData, then dismisses.
 * shareData reports start, success, failure and cancel as short toasts. The bean is changed in
 * place, so the caller's object keeps the last chosen share_type.
 */
package com.telnenix.master.popwondow;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.telnenix.master.R;
import com.telnenix.master.bean.ActivityBean;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.ToastUtil;
import com.telnenix.master.utils.interfaceIml.UMShareListenerIml;
import com.lxj.xpopup.core.BottomPopupView;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class SharePopWindow extends BottomPopupView {
    private Context mContext;
    private TextView dialog_share_btn_qj, dialog_share_btn_qq, dialog_share_btn_wxcircle, dialog_share_btn_wechat, dialog_share_btn_close;
    /**
     * The default instance is replaced by the constructor argument, so this field still becomes
     * null if null is passed.
     */
    public ActivityBean.DataBean.ShareInfoBean shareInfoBean=new ActivityBean.DataBean.ShareInfoBean();

    public SharePopWindow(@NonNull Context context, ActivityBean.DataBean.ShareInfoBean shareInfoBean) {
        super(context);
        mContext = context;
        this.shareInfoBean = shareInfoBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_share_item;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        dialog_share_btn_qj = (TextView) findViewById(R.id.dialog_share_btn_qj);
        dialog_share_btn_wechat = (TextView) findViewById(R.id.dialog_share_btn_wechat);
        dialog_share_btn_wxcircle = (TextView) findViewById(R.id.dialog_share_btn_wxcircle);
        dialog_share_btn_qq = (TextView) findViewById(R.id.dialog_share_btn_qq);
        dialog_share_btn_close = (TextView) findViewById(R.id.dialog_share_btn_close);
        dialog_share_btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog_share_btn_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Codes written by the buttons are qq 1, wechat 2, wxcircle 3 and qj 4. The null
                // check skips the write so that shareData can show its failure toast instead of
                // throwing.
                if (shareInfoBean != null) {
                    shareInfoBean.setShare_type(1);
                }
                shareData();
                dismiss();
            }
        });
        dialog_share_btn_wxcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareInfoBean != null) {
                    shareInfoBean.setShare_type(3);
                }
                shareData();
                dismiss();
            }
        });
        dialog_share_btn_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareInfoBean != null) {
                    shareInfoBean.setShare_type(2);
                }
                shareData();
                dismiss();
            }
        });
        dialog_share_btn_qj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareInfoBean != null) {
                    shareInfoBean.setShare_type(4);
                }
                shareData();
                dismiss();
            }
        });
    }

     public void shareData(){
        // A null bean only shows the failure toast and starts no share.
        if (shareInfoBean==null){
            ToastUtil.toastShortMessage("分享数据获取失败");
        }else {
            // The cast requires the popup to have been built with an Activity context; any other
            // context throws ClassCastException as soon as a platform is tapped.
            CommonUtil.mShareData((Activity) mContext, null, shareInfoBean, new UMShareListenerIml() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    ToastUtil.toastShortMessage("拉取分享信息");
                }
                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    ToastUtil.toastShortMessage("分享成功");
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
     }
}
