/*
 * Shows the centered terms popup from layout_reminder_pop, with the same privacy and
 * user-agreement links as the login reminder but a harsher decline path. Declining ends the whole
 * process. Accepting dismisses the popup, stores true under ConfigUtils.agree through SPUtils, and
 * then calls the caller's onclickImL.agree. Views and click handlers are set up in onCreate.
 */
package com.telnenix.master.popwondow;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.telnenix.master.R;
import com.telnenix.master.activity.circle.WebLongSaveActivity;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.SPUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class ReminderPopwindow extends CenterPopupView {
    private Context context;
    private TextView yonghuxieyi;
    private TextView yinsizhengce;
    /**
     * Accept callback, invoked without a null check; passing null makes the accept tap throw after
     * the popup is dismissed and the flag saved.
     */
    private ReminderPopwindow.onclickImL monclickImL;
    public ReminderPopwindow(@NonNull Context context, final ReminderPopwindow.onclickImL onclickImL) {
        super(context);
        this.context = context;
        this.monclickImL = onclickImL;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_reminder_pop;
    }
    TextView noagree,agree;
    @Override
    protected void onCreate() {
        super.onCreate();
        noagree = (TextView) findViewById(R.id.noagree);
        agree = (TextView) findViewById(R.id.agree);
        yinsizhengce = (TextView) findViewById(R.id.yinsizhengce);
        yonghuxieyi = (TextView) findViewById(R.id.yonghuxieyi);
        yinsizhengce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebLongSaveActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("web_url", "" + HttpManageApi.privacyApi);
                // The new-task flag lets startActivity work even when the held context is an
                // application or service context rather than an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        yonghuxieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebLongSaveActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("web_url", "" + HttpManageApi.useragreementApi);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        noagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Terminates the JVM with status 0 instead of dismissing, so a user who declines
                // cannot keep using the app in this process.
                System.exit(0);
            }
        });

        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Saving before the callback means any code run from agree() sees the stored
                // consent.
                SPUtils.put(context, ConfigUtils.agree, true);
                monclickImL.agree();
            }
        });
    }
    public interface onclickImL {
        void agree();
    }

}
