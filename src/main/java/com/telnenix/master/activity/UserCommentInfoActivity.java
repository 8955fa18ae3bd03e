/*
 * Shows another user's profile: avatar, nickname, sex icon, badge, description line, comment total
 * and follow state. From there the viewer can follow or unfollow, open that user's comments, or
 * start a chat. initView reads "user_id" from the intent, then init binds the views, starts the
 * comment-stat request and hides the chat row on the viewer's own page. init then posts message 1
 * to mHandler, which runs getUserInfo. Every response is parsed as JSON on the main thread, with
 * code "200" as success. getUserInfo fills user_uuid and is_follow, which the click listener
 * reads, so chat and comment-list taps only toast a failure until the profile has loaded.
 */
package com.telnenix.master.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telnenix.master.R;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.ImageLoaderUtils;
import com.telnenix.master.utils.SPUtils;
import com.telnenix.master.utils.StatusBarUtil;
import com.telnenix.master.utils.ToastUtil;
import com.telnenix.master.widget.CircleImageView;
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

public class UserCommentInfoActivity extends BaseActivity {

    private ImageView iv_user_back;
    RelativeLayout user_sex_bg;
    private TextView tv_username, tv_other_comment, tv_send_msg, tv_add_friend;
    private ImageView iv_user_sex;
    private ImageView mycenter_icon;
    private CircleImageView jiavimg;
    /**
     * Replaced in initView by the intent extra "user_id" before init or any request reads it;
     * every request sends it as the target or to_user_id.
     */
    private String user_id = "";
    private String image_url = "";
    private String user_name = "";
    /**
     * Mirrors the server's follow state: set from "is_follow" in getUserInfo and flipped by a
     * successful follow or unfollow; it decides which of those two requests a tap on tv_add_friend
     * sends.
     */
    private boolean is_follow = false;
    private RelativeLayout relchreck;
    private TextView righttotal, tv_user_school;
    private LinearLayout llay_chat;
    private View view_chat_line;
    /**
     * Null until getUserInfo succeeds; the chat and comment-list taps test it with
     * TextUtils.isEmpty, which is true for both null and "", so it doubles as a "profile loaded"
     * flag.
     */
    String user_uuid;

    /**
     * Binds the views, starts the stat and profile requests, and sets chat-row visibility;
     * initView must have set user_id first, because both requests and the comparison below read
     * it.
     */
    public void init() {
        tv_user_school = findViewById(R.id.tv_user_school);
        user_sex_bg = findViewById(R.id.user_sex_bg);
        relchreck = findViewById(R.id.relchreck);
        iv_user_back = findViewById(R.id.iv_user_back);
        mycenter_icon = findViewById(R.id.mycenter_icon);
        iv_user_sex = findViewById(R.id.iv_user_sex);
        tv_username = findViewById(R.id.tv_username);
        tv_other_comment = findViewById(R.id.tv_other_comment);
        righttotal = findViewById(R.id.righttotal);
        jiavimg = findViewById(R.id.jiav);
        // The stat request's callback is posted to the main thread, which is busy running this
        // method, so it cannot run until init returns and the remaining findViewById calls are
        // done.
        getCommnumData();
        tv_send_msg = findViewById(R.id.tv_send_msg);
        tv_add_friend = findViewById(R.id.tv_add_friend);
        llay_chat = findViewById(R.id.llay_chat);
        view_chat_line = findViewById(R.id.view_chat_line);
        Log.d("ewrerwere", "" + user_id);
        // Prefixing "" turns the stored logged-in id into text before comparing; when the viewer
        // opens their own profile, the chat row and its divider are hidden.
        if (user_id.equals("" + SPUtils.get(mContext, ConfigUtils.user_id, ""))) {
            llay_chat.setVisibility(View.GONE);
            view_chat_line.setVisibility(View.GONE);
        } else {
            llay_chat.setVisibility(View.VISIBLE);
            view_chat_line.setVisibility(View.VISIBLE);
        }
        // Defers getUserInfo through mHandler to a later main-loop pass, after initView has
        // attached the click listeners, so the avatar listener getUserInfo installs replaces
        // mOnclick rather than being overwritten by it.
        mHandler.sendEmptyMessage(1);
    }

    /**
     * One listener for every clickable view, dispatching on view id; mycenter_icon also gets it
     * but no case matches that id, so avatar taps do nothing until getUserInfo sets its own
     * listener.
     */
    View.OnClickListener mOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_user_back:
                    finish();
                    break;
                // Gated on user_uuid, so it works only after the profile loaded, but the next
                // screen receives user_id as "target_user_id".
                case R.id.relchreck: {
                    if (!TextUtils.isEmpty(user_uuid)) {
                        Intent intent = new Intent(UserCommentInfoActivity.this, MyAllCommentActivity.class);
                        intent.putExtra("target_user_id", user_id);
                        startActivity(intent);
                    } else {
                        ToastUtil.toastShortMessage("获取用户失败,请稍后！");
                    }
                    break;
                }
                // is_follow picks the request: true sends unfollow, false sends follow; the button
                // text and colour change only when the server answers "200".
                case R.id.tv_add_friend: {
                    if (is_follow) {
                        CancelFriends();
                    } else {
                        ADDFriendsList();
                    }
                    break;
                }
                // Chat is opened by user_uuid, not user_id, which is why it waits for getUserInfo.
                case R.id.tv_send_msg: {
                    if (!TextUtils.isEmpty(user_uuid)) {
                        CommonUtil.mPutChatData(UserCommentInfoActivity.this, user_uuid);
                    } else {
                        ToastUtil.toastShortMessage("获取用户失败,请稍后！");
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 关注
     */
    private void ADDFriendsList() {
        // Follows the viewed user: from_user_id is the stored logged-in id and to_user_id is
        // user_id, both sent as strings.
        HttpParams params = new HttpParams();
        params.put("from_user_id", "" + SPUtils.get(mContext, ConfigUtils.user_id, ""));
        params.put("to_user_id", "" + user_id);
        HttpManagerService.request(mContext, HttpMethod.POST, "https://api.app.example/Chat/Chat/follow", String.class, params)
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
                    public void onNext(String s) {
                        try {
                            JSONObject obj = new JSONObject(s);
                            // optString returns "" when "code" is absent, so a reply without a
                            // code falls to the failure branch and toasts its "message".
                            if (obj.optString("code").equals("200")) {
                                //关注成功
                                tv_add_friend.setTextColor(getResources().getColor(R.color.app_theme_red));
                                tv_add_friend.setText("已关注");
                                is_follow = true;
                                ToastUtil.toastShortMessage("关注成功");
                            } else {
                                //关注失败
                                ToastUtil.toastShortMessage(obj.optString("message"));
                            }
                        } catch (Exception e) {
                            // Malformed JSON is only printed; onError is empty, so a network
                            // failure leaves the button and is_follow unchanged with no toast.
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

    /**
     * 取消关注
     */
    private void CancelFriends() {
        // Mirror of ADDFriendsList against the unFollow endpoint; success turns the button gray,
        // sets "加关注" and clears is_follow.
        HttpParams params = new HttpParams();
        params.put("from_user_id", "" + SPUtils.get(mContext, ConfigUtils.user_id, ""));
        params.put("to_user_id", "" + user_id);
        HttpManagerService.request(mContext, HttpMethod.POST, "https://api.app.example/Chat/Chat/unFollow", String.class, params)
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
                    public void onNext(String s) {
                        try {
                            JSONObject obj = new JSONObject(s);
                            if (obj.optString("code").equals("200")) {
                                //取消关注成功
                                tv_add_friend.setTextColor(getResources().getColor(R.color.font_gray));
                                is_follow = false;
                                tv_add_friend.setText("加关注");
                                ToastUtil.toastShortMessage("取消关注成功");
                            } else {
                                //取消关注失败
                                ToastUtil.toastShortMessage(obj.optString("message"));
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
    public int getLayoutId() {
        return R.layout.activity_usercomment_info;
    }

    @Override
    public void initView() {
        // Read before init because init starts requests and compares ids with this value.
        user_id = getIntent().getStringExtra("user_id");
        init();
        // Attached only after init so every view it uses is bound.
        iv_user_back.setOnClickListener(mOnclick);
        mycenter_icon.setOnClickListener(mOnclick);
        tv_send_msg.setOnClickListener(mOnclick);
        tv_add_friend.setOnClickListener(mOnclick);
        relchreck.setOnClickListener(mOnclick);
    }

    /**
     * Nothing to load here; all requests start from init via initView.
     */
    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar colour is set only on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtil.setColorForSwipeBack(this, mContext.getResources().getColor(R.color.toolbar_start_color), 0);
        }
    }

    /**
     * Message 1 is the only handled case; it runs getUserInfo on the main thread, and the request
     * itself is moved to the io scheduler by subscribeOn.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    getUserInfo();
                    break;
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void getUserInfo() {
        // Loads the profile of user_id and fills the header, the sex-specific label, the badge,
        // the description and the follow button; a non-"200" code leaves the page unchanged with
        // no message.
        HttpParams params = new HttpParams();
        params.put("target_user_id", user_id);
        HttpManagerService.request(mContext, HttpMethod.POST, "https://api.app.example/User/Main/getUserInfo", String.class, params)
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
                    public void onNext(String s) {
                        try {
                            JSONObject obj = new JSONObject(s);
                            if (obj.optString("code").equals("200")) {
                                // optJSONObject returns null when "data" is missing; the next call
                                // then throws a NullPointerException, caught below and printed,
                                // leaving the page unfilled.
                                image_url = obj.optJSONObject("data").optString("avatar");
                                Glide.with(UserCommentInfoActivity.this).load(image_url).into(mycenter_icon);
                                // Replaces mOnclick on the avatar with a full-screen viewer of
                                // image_url, using the placeholder drawable while loading.
                                mycenter_icon.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        new XPopup.Builder(UserCommentInfoActivity.this)
                                                .asImageViewer(null, R.drawable.imgplacehodel_image, new ImageLoaderUtils())
                                                .setSingleSrcView(mycenter_icon, image_url)
                                                .show();
                                    }
                                });
                                // Mapping: "1" gives the male icon with "他的评论", "2" the female
                                // icon with "她的评论", and any other value, including "" for a
                                // missing field, falls back to the male pair.
                                if (obj.optJSONObject("data").optString("sex").equals("1")) {
                                    iv_user_sex.setBackgroundResource(R.drawable.male_icon);
                                    tv_other_comment.setText("他的评论");
                                } else if (obj.optJSONObject("data").optString("sex").equals("2")) {
                                    iv_user_sex.setBackgroundResource(R.drawable.female_icon);
                                    tv_other_comment.setText("她的评论");
                                } else {
                                    iv_user_sex.setBackgroundResource(R.drawable.male_icon);
                                    tv_other_comment.setText("他的评论");
                                }
                                // Unlike init, this compares against the raw stored object, so it
                                // matches only when that value is a String with the same text; on
                                // a match the label becomes "我的评论".
                                if (user_id.equals(SPUtils.get(mContext, ConfigUtils.user_id, ""))) {
                                    tv_other_comment.setText("我的评论");
                                }
                                user_name = obj.optJSONObject("data").optString("nickname");
                                // Stored for the chat and comment-list taps.
                                user_uuid = obj.optJSONObject("data").optString("user_uuid");
                                tv_username.setText(obj.optJSONObject("data").optString("nickname"));
                                // Only identity "1" shows the badge view; every other value hides
                                // it.
                                if (obj.optJSONObject("data").optString("identity").equals("1")) {
                                    jiavimg.setVisibility(View.VISIBLE);
                                } else {
                                    jiavimg.setVisibility(View.GONE);
                                }
                                // optString never returns null, so this is true only when
                                // identity_description is absent or empty; otherwise the line
                                // shows it after the "考研季认证：" prefix.
                                if (TextUtils.isEmpty("" + obj.optJSONObject("data").optString("identity_description"))) {
                                    tv_user_school.setVisibility(View.GONE);
                                } else {
                                    tv_user_school.setVisibility(View.VISIBLE);
                                    tv_user_school.setText("考研季认证：" + obj.optJSONObject("data").optString("identity_description"));
                                }

                                // Sets the initial follow button: "1" means already followed (red
                                // "已关注"); anything else gives gray "加关注".
                                if (obj.optJSONObject("data").optString("is_follow").equals("1")) {
                                    tv_add_friend.setTextColor(getResources().getColor(R.color.app_theme_red));
                                    tv_add_friend.setText("已关注");
                                    is_follow = true;
                                } else {
                                    tv_add_friend.setTextColor(getResources().getColor(R.color.font_gray));
                                    tv_add_friend.setText("加关注");
                                    is_follow = false;
                                }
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

    /**
     * Per-category counts from the stat request; only total is displayed, the other three are kept
     * in fields.
     */
    private String question = "";
    private String experience = "";
    private String circle = "";
    private String total = "";

    /**
     * GETs the comment statistics for user_id; each field is overwritten only when the reply gives
     * a non-empty value, so an empty or missing entry keeps the previous value, initially "".
     */
    public void getCommnumData() {

        HttpParams httpParams = new HttpParams();
        //设置参数
        httpParams.put("target_user_id", "" + user_id);
        HttpManagerService.request(mContext
                , HttpMethod.GET, HttpManageApi.userCommentStatUrl, String.class, httpParams)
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
                    public void onNext(String s) {

                        try {
                            JSONObject json = new JSONObject(s);
                            if (json.optString("code").equals("200")) {
                                // Each field is re-read from "data" before use; a missing "data"
                                // object throws here and is caught and printed.
                                if (!TextUtils.isEmpty(json.optJSONObject("data").optString("question"))) {
                                    question = json.optJSONObject("data").optString("question");
                                }
                                if (!TextUtils.isEmpty(json.optJSONObject("data").optString("experience"))) {
                                    experience = json.optJSONObject("data").optString("experience");
                                }
                                if (!TextUtils.isEmpty(json.optJSONObject("data").optString("circle"))) {
                                    circle = json.optJSONObject("data").optString("circle");
                                }
                                if (!TextUtils.isEmpty(json.optJSONObject("data").optString("total"))) {
                                    total = json.optJSONObject("data").optString("total");
                                    // Guards the view in case the callback arrives before
                                    // righttotal is bound; total appears only when the server
                                    // sends a non-empty value.
                                    if (righttotal != null) {
                                        righttotal.setText("" + total);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Network errors are ignored, so the total text keeps its layout default.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 接收event
     *
     * @param onEveStr
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEveStr) {
    }

}
