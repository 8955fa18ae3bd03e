/*
 * Shows the personal-center screen: initViews binds the views, routes every tappable row through
 * onClick, registers on the activity-scoped event bus and fills the header through initUIData.
 * initUIData chooses a signed-in or guest header from stored preferences and works out the exam
 * countdown. onClick opens a screen only after the isLoginUser check passes. String events on the
 * same activity's bus keep the unread chat badge and the system-message dot current, and re-run
 * initUIData after a logout. Registration in initViews is paired with unregistration in onDestroy.
 */
package com.telnenix.master.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.webdemo.com.supporfragment.eventbusactivityscope.EventBusActivityScope;

import com.bumptech.glide.Glide;
import com.telnenix.master.R;
import com.telnenix.master.activity.ContactServiceActivity;
import com.telnenix.master.activity.MyAllCommentActivity;
import com.telnenix.master.activity.PeopleInfoActivity;
import com.telnenix.master.activity.PrivateLetterActivity;
import com.telnenix.master.activity.SettingActivity;
import com.telnenix.master.activity.mymessage.MyMessageActivity;
import com.telnenix.master.activity.purchase.activity.GouMaiXiangQingActivity;
import com.telnenix.master.base.BaseFragment;
import com.telnenix.master.base.ViewHolder;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.SPUtils;
import com.telnenix.master.widget.CircleImageView;
import com.telnenix.master.widget.UnreadCountTextView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalCenterFragment extends BaseFragment implements View.OnClickListener {

    public RelativeLayout mRelUserInfo;
    public RefreshLayout mRefresh;
    private TextView mUserName;
    private TextView mUserInfo;
    private CircleImageView mUserHeader;
    private TextView tv_my_order;
    private TextView mSystemConfig;
    private UnreadCountTextView tv_my_message;
    private TextView days, messagered, logintxt;
    private LinearLayout lineview;
    private RelativeLayout mycomment;
    private RelativeLayout privateletter;
    private RelativeLayout wodexiaoxi;
    private TextView connectview;

    public static PersonalCenterFragment newInstance() {
        Bundle args = new Bundle();
        PersonalCenterFragment fragment = new PersonalCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_center;
    }

    @Override
    protected void initViews(ViewHolder holder, View root) {
        // Registering here means the fragment receives the bus's String events, including the one
        // its own message row posts; onDestroy must undo this on the same activity scope.
        EventBusActivityScope.getDefault(getActivity()).register(this);

        mycomment = holder.get(R.id.mycomment);

        logintxt = holder.get(R.id.logintxt);
        lineview = holder.get(R.id.lineview);
        days = holder.get(R.id.days);
        tv_my_message = holder.get(R.id.tv_my_message);
        messagered = holder.get(R.id.messagered);
        wodexiaoxi = holder.get(R.id.wodexiaoxi);
        tv_my_order = holder.get(R.id.tv_my_order);
        mRefresh = holder.get(R.id.refreshLayout);
        mUserName = holder.get(R.id.username);
        mUserInfo = holder.get(R.id.userinfo);
        mUserHeader = holder.get(R.id.mcircle);
        // Only pull-down refresh is offered; no load-more footer appears.
        mRefresh.setEnableLoadMore(false);
        mRelUserInfo = holder.get(R.id.relInfo);
        mSystemConfig = holder.get(R.id.system_config);
        connectview=holder.get(R.id.connectview);
        privateletter = holder.get(R.id.privateletter);

        connectview .setOnClickListener(this);
        mRelUserInfo.setOnClickListener(this);
        tv_my_order.setOnClickListener(this);
        mSystemConfig.setOnClickListener(this);
        mycomment.setOnClickListener(this);
        wodexiaoxi.setOnClickListener(this);
        privateletter.setOnClickListener(this);

        // Runs last because it writes to the views bound just above.
        initUIData();
    }

    /**
     * Besides the first call from initViews, this also runs when the logout event arrives,
     * redrawing the header from whatever isHaveUser now reports.
     */
    public void initUIData() {
        if (isHaveUser()) {

            // Prefixing with "" turns the Object that SPUtils returns into a String for setText.
            mUserName.setText("" + SPUtils.get(mContext, ConfigUtils.nickname, ""));
            mUserInfo.setText("" + SPUtils.get(mContext, ConfigUtils.now_name, ""));

            Glide.with(getActivity()).load("" + SPUtils.get(mContext, ConfigUtils.avatar, "")).into(mUserHeader);

            logintxt.setVisibility(View.GONE);
            lineview.setVisibility(View.VISIBLE);

            // Today's date in yyyy-MM-dd form is the first argument to getGapCount; the target
            // date is built below.
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String date = sDateFormat.format(new Date());
            // This fallback day part is used when the stored start time has no second
            // "-"-separated field.
            String shijain = "22";
            try {
                try {
                    // Only the part after the first "-" is kept: the default "12-22" splits into
                    // "12" and "22", so shijain becomes "22". A value without "-" throws on index
                    // 1, the exception is swallowed and the fallback stays.
                    String time = "" + SPUtils.get(getActivity(), ConfigUtils.startexam_time, "12-22");
                    String[] sourceStrArray = time.split("-");
                    shijain = sourceStrArray[1];
                } catch (Exception ex) {

                }

                // The target string is the stored exam_time, then "-", then the day part, so a
                // stored start time of "12-25" appends "-25" to exam_time; the gap itself is
                // computed by CommonUtil.getGapCount.
                int day = CommonUtil.getGapCount(date, SPUtils.get(getActivity(), ConfigUtils.exam_time, "") + "-" + shijain);
                // Once the target date has passed the gap turns negative, so the count is held at
                // 0 rather than shown below zero.
                if (day < 0) {
                    day = 0;
                }

                days.setText(Html.fromHtml("距考研 <big><font color='#F24E3F'>" + day + "</font></big> 天"));
                days.setVisibility(View.VISIBLE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // Guests see a question mark in place of the day count, and the sign-in prompt
            // replaces the info line.
            days.setText(Html.fromHtml("距考研 <big><font color='#F24E3F'>?</font></big> 天"));
            days.setVisibility(View.VISIBLE);
            logintxt.setVisibility(View.VISIBLE);
            lineview.setVisibility(View.GONE);

            Glide.with(getActivity()).load(R.drawable.defaultheader).into(mUserHeader);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.connectview:
                if(isLoginUser()){
                    Intent intent=new Intent(getActivity(), ContactServiceActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.mycomment:
                if (isLoginUser()) {
                    Intent commentIntent = new Intent(getActivity(), MyAllCommentActivity.class);
                    // The viewer's own user id is sent as the target, so the comment list is about
                    // the current user.
                    commentIntent.putExtra("target_user_id", "" + SPUtils.get(mContext, ConfigUtils.user_id, ""));
                    startActivity(commentIntent);
                }
                break;

            case R.id.privateletter:
                if(isLoginUser()){
                    Intent i = new Intent(getActivity(), PrivateLetterActivity.class);
                    startActivity(i);
                }
                break;

            case R.id.relInfo:
                if (isLoginUser()) {
                    Intent i = new Intent(getActivity(), PeopleInfoActivity.class);
                    startActivity(i);
                }
                break;

            case R.id.system_config:
                if (isLoginUser()) {
                    Intent i = new Intent(getActivity(), SettingActivity.class);
                    startActivity(i);
                }
                break;

            case R.id.tv_my_order:
                if (isLoginUser()) {
                    Intent intent = new Intent(getActivity(), GouMaiXiangQingActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.wodexiaoxi:
                if (isLoginUser()) {
                    // Posting before opening the screen hides the system-message dot, because this
                    // fragment is registered on the same bus and handles that event below.
                    EventBusActivityScope.getDefault(getActivity()).post(ConfigUtils.SYStem_dismiss_Red_Dot);
                    Intent messageIntent = new Intent(getActivity(), MyMessageActivity.class);
                    startActivity(messageIntent);
                }
                break;
        }
    }

    /**
     * Delivered on the main thread because every branch touches views. The checks are independent
     * ifs, so a string that matches none of them is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEveStr) {

        if (onEveStr.equals("JPushIMReadEvent")) {

            // Shows the total unread chat count as a badge, or hides the badge at zero. The count
            // is read twice: once for the test and once for the label.
            if (JMessageClient.getAllUnReadMsgCount() > 0) {
                tv_my_message.setVisibility(View.VISIBLE);
                tv_my_message.setText("" + JMessageClient.getAllUnReadMsgCount());
            } else {
                tv_my_message.setVisibility(View.GONE);
            }
        }
        if (onEveStr.equals(ConfigUtils.SYStem_Red_Dot)) {
            messagered.setVisibility(View.VISIBLE);
        }
        if (onEveStr.equals(ConfigUtils.SYStem_dismiss_Red_Dot)) {
            messagered.setVisibility(View.GONE);
        }
        if (onEveStr.equals(ConfigUtils.ExitLogin)) {
            initUIData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaves the same activity scope it joined in initViews, so later events no longer reach
        // this fragment's views.
        EventBusActivityScope.getDefault(getActivity()).unregister(this);
    }
}
