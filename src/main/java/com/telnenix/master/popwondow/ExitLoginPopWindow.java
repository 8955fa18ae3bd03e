/*
 * Centered logout prompt with one button. The button dismisses the popup, starts LoginActivity in
 * a new task and clears stored user data through SPUtils. It then posts ConfigUtils.ExitLogin on
 * the activity-scoped event bus so subscribers in that activity can react.
 */
package com.telnenix.master.popwondow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;

import cn.webdemo.com.supporfragment.eventbusactivityscope.EventBusActivityScope;

import com.telnenix.master.R;
import com.telnenix.master.activity.LoginActivity;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.SPUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class ExitLoginPopWindow  extends CenterPopupView {
    /**
     * Cast to Activity for the event bus, so it must be an Activity context; otherwise the cast
     * fails after the login screen was started and user data cleared.
     */
    public Context mContext;
    public ExitLoginPopWindow(@NonNull Context context) {
        super(context);
        mContext=context;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_exitlogin_pop;
    }
    public Button exitbuttom;
    @Override
    protected void onCreate() {
        super.onCreate();

        exitbuttom=findViewById(R.id.exitbuttom);
        exitbuttom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent i=new Intent(mContext,LoginActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);
                SPUtils.clearUserData(mContext);
                // Posting comes last, after stored user data is cleared.
                EventBusActivityScope.getDefault((Activity) mContext).post(ConfigUtils.ExitLogin);
            }
        });

    }
}
