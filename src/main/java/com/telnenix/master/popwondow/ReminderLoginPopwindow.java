/*
 * Shows a centered consent popup, built by XPopup from layout_reminlogin_pop, whose two link texts
 * open the privacy and user-agreement pages in WebLongSaveActivity and whose two buttons decline
 * or accept. Declining only closes the popup. Accepting closes it, records true under
 * ConfigUtils.agreelogin through SPUtils, and then calls the caller's onclickImL.agree. Views are
 * looked up and wired in onCreate, so no handler exists until the popup is first shown.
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

public class ReminderLoginPopwindow extends CenterPopupView {
    private Context context;
    private TextView yonghuxieyi;
    private TextView yinsizhengce;
    /**
     * Caller-supplied accept callback. It is called without a null check, so it must be non-null
     * by the time the accept button is tapped.
     */
    private ReminderLoginPopwindow.onclickImL monclickImL;
    public ReminderLoginPopwindow(@NonNull Context context, final ReminderLoginPopwindow.onclickImL onclickImL) {
        super(context);
        this.context = context;
        this.monclickImL = onclickImL;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_reminlogin_pop;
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
                // Prefixing with an empty string turns the URL field into a String; a null field
                // would be sent as the text null.
                intent.putExtra("web_url", "" + HttpManageApi.privacyApi);
                // Needed because the stored context may not be an Activity, and starting an
                // activity from a non-Activity context requires a new task.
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
                dismiss();
            }
        });

        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The flag is written before agree() runs, so code in the callback can already
                // read the accepted state.
                SPUtils.put(context, ConfigUtils.agreelogin, true);
                monclickImL.agree();
            }
        });
    }

    public interface onclickImL {
        void agree();
    }

}
