package com.telnenix.master.activity.rank.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.telnenix.master.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Centered popup with the details behind a ranking entry: a title, the grade or rank text, a tip
 * and whether the score is authenticated (a report was uploaded). The rank form also shows
 * "rank/participants".
 */
public class ToastPopWindow extends CenterPopupView {

    private String title;
    private String info;
    private String tip;
    private String authentication;
    // null for the grade form, which shows no rank line
    private String ownRank;
    private String participants;

    public ToastPopWindow(@NonNull Context context, String title, String info, String tip, String authentication) {
        super(context);
        this.title = title;
        this.info = info;
        this.tip = tip;
        this.authentication = authentication;
    }

    public ToastPopWindow(@NonNull Context context, String title, String info, String tip, String authentication, String ownRank, String participants) {
        this(context, title, info, tip, authentication);
        this.ownRank = ownRank;
        this.participants = participants;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_toast_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView titleview = findViewById(R.id.title);
        TextView infoview = findViewById(R.id.info);
        TextView tipview = findViewById(R.id.tip);
        TextView authview = findViewById(R.id.authentication);
        TextView rankview = findViewById(R.id.rank);
        titleview.setText(title == null ? "" : title);
        infoview.setText(info == null ? "" : info);
        // An empty tip (the rank form passes "") hides its line.
        if (tip == null || tip.equals("")) {
            tipview.setVisibility(View.GONE);
        } else {
            tipview.setText(tip);
        }
        // "1" means the score is backed by an uploaded report.
        if ("1".equals(authentication)) {
            authview.setText("成绩已认证");
            authview.setTextColor(getContext().getResources().getColor(R.color.question_green_color));
        } else {
            authview.setText("成绩未认证");
            authview.setTextColor(getContext().getResources().getColor(R.color.back_font_gray));
        }
        if (ownRank != null) {
            rankview.setVisibility(View.VISIBLE);
            rankview.setText(ownRank + "/" + participants);
        }
        findViewById(R.id.okbtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
