/*
 * Hosts five root tab fragments that the bottom navigation view shows and hides, and runs a
 * version check at startup whose reply decides between an update popup and the normal start path:
 * boot-page navigation, a notice popup, then IM login and push tag/alias setup. On every resume
 * with a stored user id, it compares the server token with the stored one, refreshes the unread
 * red dot and posts a read-refresh event. IM login falls back to registration when the account
 * does not exist, then logs in again; a successful login uploads the avatar on a worker thread. An
 * "installapk" bus event leads through a storage permission check to installing a downloaded APK,
 * but only if its package name and signer set match the running app.
 */
package com.telnenix.master.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;
import cn.webdemo.com.jimlib.utils.ThreadUtil;
import cn.webdemo.com.supporfragment.anim.DefaultVerticalAnimator;
import cn.webdemo.com.supporfragment.anim.FragmentAnimator;
import cn.webdemo.com.supporfragment.base.SupportFragment;
import cn.webdemo.com.supporfragment.eventbusactivityscope.EventBusActivityScope;

import com.bumptech.glide.Glide;
import com.telnenix.master.App;
import com.telnenix.master.R;
import com.telnenix.master.activity.circle.WebLongSaveActivity;
import com.telnenix.master.activity.mymessage.MyMessageActivity;
import com.telnenix.master.activity.questionsheet.estimater.EstimateExplainActivity;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.base.BaseFragment;
import com.telnenix.master.bean.FourceBean;
import com.telnenix.master.fragment.CombinationListFragment;
import com.telnenix.master.fragment.CourseListFragment;
import com.telnenix.master.fragment.ForumListFragment;
import com.telnenix.master.fragment.MallListFragment;
import com.telnenix.master.fragment.PersonalCenterFragment;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.popwondow.AdPopWindow;
import com.telnenix.master.popwondow.ExitLoginPopWindow;
import com.telnenix.master.popwondow.UpApkPopWindow;
import com.telnenix.master.utils.AndroidBaseUtils;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.ImageFactory;
import com.telnenix.master.utils.JPushUtils;
import com.telnenix.master.utils.Md5Util;
import com.telnenix.master.utils.SPUtils;
import com.telnenix.master.utils.ToastUtil;
import com.telnenix.master.widget.TabNavButtomView;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.shadow.lib.Shadow;
import com.vector.update_app.UpdateAppBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {
    /**
     * Indexed by tab position 0..4, in the order the tabs are built in onCreate; the navigation
     * callback passes positions straight into this array, so its length and order must match the
     * tab bar.
     */
    private SupportFragment[] mFragments = new SupportFragment[5];
    private TabNavButtomView tabNav;
    /**
     * Time of the last back press in milliseconds; starting at 0 means the first press is always
     * far outside WAIT_TIME and only shows the toast.
     */
    private long TOUCH_TIME = 0;
    private static final long WAIT_TIME = 2000l;
    /**
     * Two different request codes let onRequestPermissionsResult tell the startup batch request
     * apart from the install-time storage request.
     */
    private static final int REQ_PERMISSION_CODE = 0x100;
    private static final int REQUEST_CODE_PERMISSION_READ_OR_WRITE = 0x111;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // IM 消息到达时回调 onEvent(MessageEvent)
        JMessageClient.registerEventReceiver(this);
        Shadow.sharedInstance().showWebView(this);
        Shadow.sharedInstance().showBanner(this);
        setSwipeBackEnable(false);
        //防止重启
        BaseFragment mNavFrist = findFragment(CombinationListFragment.class);
        if (mNavFrist == null) {
            mFragments[0] = CombinationListFragment.newInstance();
            mFragments[1] = CourseListFragment.newInstance();
            mFragments[2] = ForumListFragment.newInstance();
            mFragments[3] = MallListFragment.newInstance();
            mFragments[4] = PersonalCenterFragment.newInstance();
            // The 0 selects mFragments[0] as the fragment shown first; the other four are added
            // but kept hidden until their tab is chosen.
            loadMultipleRootFragment(R.id.framlayout_main, 0, mFragments[0], mFragments[1], mFragments[2], mFragments[3], mFragments[4]);
        } else {
            // 这里我们需要拿到mFragments的引用,也可以通过getChildFragmentManager.getFragments()自行进行判断查找(效率更高些),用下面的方法查找更方便些
            mFragments[0] = mNavFrist;
            // Lookup is by class, so this relies on exactly one instance of each tab fragment
            // being restored.
            mFragments[1] = findFragment(CourseListFragment.class);
            mFragments[2] = findFragment(ForumListFragment.class);
            mFragments[3] = findFragment(MallListFragment.class);
            mFragments[4] = findFragment(PersonalCenterFragment.class);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // An empty stored user_id means no one is logged in, so the token check, red-dot request
        // and read event are all skipped; since this runs on every resume, returning from any
        // other screen repeats them.
        if (!SPUtils.get(mContext, ConfigUtils.user_id, "").equals("")) {
            getToken();
            getRedDot();
            // Posted on the activity-scoped bus so subscribers in this activity can refresh unread
            // state; onEvent posts the same string when an IM message arrives.
            EventBusActivityScope.getDefault(MainActivity.this).post("JPushIMReadEvent");

        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
    @Override
    public void initView() {
        tabNav = (TabNavButtomView) findViewById(R.id.tabNav);
        tabNav.setmOnHomeNavButtom(new TabNavButtomView.OnHomeNavButtomiml() {
            @Override
            public void mHomeTab1Method(int mHomeTagPosition, int oldHomeTagPosition) {
                // The callback gets both the new and the previous position, so one call shows the
                // chosen fragment and hides the old one; both must be in 0..4.
                showHideFragment(mFragments[mHomeTagPosition], mFragments[oldHomeTagPosition]);
            }
        });
        // The boolean result is not used here; the outcome arrives later in
        // onRequestPermissionsResult under REQ_PERMISSION_CODE.
        checkPermission();
    }
    /**
     * Collects every listed permission that is not yet granted and asks for all of them in one
     * system dialog. Returns true only when nothing needs asking, which includes every device
     * below API 23. Example: with only CAMERA and RECORD_AUDIO missing, the list holds two
     * entries, both are requested together, and the method returns false.
     */
    public boolean checkPermission() {
        boolean isgrant = true;
        // Runtime permission checks only exist from API 23; older devices grant at install time,
        // so the method returns true unchanged.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissions = new ArrayList<String>();
            //写入权限    读写内存权限
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //没有权限
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            //摄像头
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                //没有权限
                permissions.add(Manifest.permission.CAMERA);
            }
            //录音
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                //没有权限
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            //读取手机信息
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                //没有权限
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            //读取内存内存
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //没有权限
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            //日历写入
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                //没有权限
                permissions.add(Manifest.permission.WRITE_CALENDAR);
            }
            //日历读取
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                //没有权限
                permissions.add(Manifest.permission.READ_CALENDAR);
            }
            if (permissions.size() != 0) {
                // The list has at least one element here, so toArray returns an array sized
                // exactly to the list whatever the length of the passed array.
                String[] permissionsArray = permissions.toArray(new String[1]);
                ActivityCompat.requestPermissions(this, permissionsArray, REQ_PERMISSION_CODE);
                // False means a request is now pending, not that the user refused.
                isgrant = false;
            }
        }
        return isgrant;
    }
    @Override
    public void initData() {
        //版本检测
        getCheckData();
    }
    public void getCheckData() {
        HttpParams params = new HttpParams();
        // The request runs on the IO scheduler and the result is delivered on the main thread,
        // because the branches below create popups and start activities.
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.versionApi, FourceBean.class, params).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<FourceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(FourceBean mFourceBean) {
                        // A "200" reply from the version endpoint means an update is offered. In
                        // that case, the boot-page jump, the notice popup and the IM/push setup
                        // below are all skipped. A failed request skips the jump and the popup,
                        // but onError still runs the IM/push setup.
                        if (mFourceBean.getCode().equals("200")) {
                            // The update bean is built from the reply: version from data.code,
                            // download URL from app_url, log text from message. The force flag
                            // goes separately to the popup below, while setConstraint stays false.
                            UpdateAppBean updateAppBean = new UpdateAppBean();
                            updateAppBean
                                    .setUpdate("Yes")
                                    .setNewVersion(mFourceBean.getData().getCode()+"")
                                    .setApkFileUrl(mFourceBean.getData().getApp_url())
                                    .setUpdateLog(mFourceBean.getData().getMessage() + "")
                                    .setTargetSize("")
                                    .setConstraint(false);
                            UpApkPopWindow updateAppManager = new UpApkPopWindow(MainActivity.this, updateAppBean, mFourceBean.getData().getIs_force());
                            // Back press and outside touches cannot close this popup, so it can
                            // only be left through its own controls.
                            new XPopup.Builder(MainActivity.this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(updateAppManager).show();
                        } else {
                            // The stored boot-page jump runs only when the launching intent
                            // carries the boolean extra "onClick" set to true.
                            if (getIntent().getExtras().getBoolean("onClick")) {
                                gotoActivity();
                            }
                            try {
                                // The notice is kept in preferences as a JSON string; if it is
                                // empty or not valid JSON, the constructor throws, the catch below
                                // logs it and no popup is shown.
                                String start_book = "" + SPUtils.get(mContext, ConfigUtils.notice, "");
                                JSONObject json_startbook = new JSONObject(start_book);
                                // Example: a stored {"web_url":""} parses fine but shows no popup;
                                // any non-empty web_url shows it.
                                if (!json_startbook.optString("web_url").equals("")) {
                                    AdPopWindow mAdPopWindow = new AdPopWindow(MainActivity.this);
                                    new XPopup.Builder(MainActivity.this).dismissOnTouchOutside(false).moveUpToKeyboard(false).asCustom(mAdPopWindow).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Sits outside the try, so IM and push setup still run when the notice
                            // JSON cannot be parsed.
                            initCommData();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A failed version request still sets up IM and push, so a network error
                        // does not leave chat logged out.
                        initCommData();
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Reads the stored boot-page JSON and opens a screen chosen by its jpush_type, each with
     * FLAG_ACTIVITY_NEW_TASK. If the stored text does not parse, obj_startbook stays null, the
     * switch call throws, and the outer catch ends the method without opening anything.
     */
    protected void gotoActivity() {
        try {
            String start_book = "" + SPUtils.get(mContext, ConfigUtils.boot_page, "");
            JSONObject obj_startbook = null;
            try {
                obj_startbook = new JSONObject(start_book);
            } catch (Exception e) {
            }
            // optInt returns 0 when jpush_type is missing, which falls to default and opens
            // nothing. Example: {"jpush_type":4,"id":"17"} selects the exam case with exam_id
            // "17".
            switch (obj_startbook.optInt("jpush_type")) {
                //回复的评论2
                case 2:
                    // Only a logged-in user reaches the comment list; the target user is always
                    // the current user, and the module_type and flag values are passed on
                    // unchanged to CommentListActivity.
                    if (CommonUtil.isLoginUser((Activity) mContext)) {
                        Intent commentListintent = new Intent(mContext, CommentListActivity.class);
                        commentListintent.putExtra("target_user_id", "" + SPUtils.get(mContext, ConfigUtils.user_id, ""));
                        commentListintent.putExtra("module_type", "1");
                        commentListintent.putExtra("flag", 7);
                        commentListintent.putExtra("id", "" + obj_startbook.optString("id"));
                        commentListintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(commentListintent);
                    }
                    break;
                //试卷4
                case 4:
                    if (CommonUtil.isLoginUser(MainActivity.this)) {
                        //开始清空之前的数据答案问题
                        App.questExamDataList.clear();
                        App.questExamList.clear();
                        Intent intent = new Intent(MainActivity.this, EstimateExplainActivity.class);
                        intent.putExtra("exam_id", obj_startbook.optString("id"));
                        intent.putExtra("question_file", obj_startbook.optString("question_file"));
                        intent.putExtra("title", obj_startbook.optString("show_title"));
                        intent.putExtra("collection_id", obj_startbook.optString("collection_id") + "");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    break;
                //考研季5
                case 5:
                    // Unlike cases 2 and 4, no login check is made; the stored web_link opens
                    // under a fixed title.
                    Intent intent5 = new Intent(mContext, WebLongSaveActivity.class);
                    intent5.putExtra("title", "考研季");
                    intent5.putExtra("web_url", obj_startbook.optString("web_link"));
                    intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent5);
                    break;
                //8我的消息
                case 8:
                    Intent i = new Intent(mContext, MyMessageActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(i);
                    break;
                //10考试资讯12
                case 10:
                    // Also has no login check, and passes the item id under "obj_id" instead of
                    // the "id" key used in case 2.
                    Intent mIntent = new Intent(mContext, CommentListActivity.class);
                    mIntent.putExtra("obj_id", "" + obj_startbook.optString("id"));
                    mIntent.putExtra("module_type", "12");
                    mIntent.putExtra("flag", 2);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(mIntent);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }
    /**
     * Logs into IM, sets the push tag to the stored AppId even when logged out, and sets an alias
     * only for logged-in users.
     */
    public void initCommData() {
        //IM登录
        getChatLoginData();
        JPushUtils.setTag(mContext, "" + SPUtils.get(mContext, ConfigUtils.AppId, ""));
        if (!SPUtils.get(mContext, ConfigUtils.user_id, "").equals("")) {
            // The alias is the MD5 of a fixed prefix, the user id and the device IMEI, so it
            // differs for each user on each device.
            JPushUtils.setAlias(mContext, Md5Util.MD5Encode("telnenix" + SPUtils.get(mContext, ConfigUtils.user_id, "") + AndroidBaseUtils.getIMEI(mContext)));
        }
    }
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Gives the fragments managed by this activity a vertical transition animation.
        return new DefaultVerticalAnimator();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEveStr) {
        if (onEveStr.equals(ConfigUtils.SYStem_Red_Dot)) {
            if (tabNav != null) {
                tabNav.setNotRead(true);
            }
        }
        if (onEveStr.equals(ConfigUtils.SYStem_dismiss_Red_Dot)) {
            tabNav.setNotRead(false);
        }
        if (onEveStr.equals("installapk")) {
            initPermissionForReadOrWrite();
        }
    }
    /**
     * Called by JMessageClient when an IM message arrives, after registration in onCreate; it
     * reposts the same read-refresh event that onResume posts.
     */
    public void onEvent(MessageEvent event) {
        EventBusActivityScope.getDefault(MainActivity.this).post("JPushIMReadEvent");
    }
    @Override
    protected void onDestroy() {
        // Balances the registration in onCreate, so the IM client stops delivering events to a
        // finished activity.
        JMessageClient.unregisterEventReceiver(this);
        super.onDestroy();
    }
    //红点
    public void getRedDot() {
        HttpParams params = new HttpParams();
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.reddotApi, String.class, params)
                .subscribeOn(Schedulers.io())//请求在新的线程
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//请求回来了 放到主线程
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(String s) {
                        try {
                            if (new JSONObject(s).optString("code").equals("200")) {
                                // Example: dot "1" marks the tab and posts SYStem_Red_Dot; if the
                                // IM unread count is then 0, the check below clears the tab mark
                                // again, while the posted event still carries the server flag to
                                // its subscribers.
                                if (new JSONObject(s).optJSONObject("data").optString("dot").equals("1")) {
                                    tabNav.setNotRead(true);
                                    EventBusActivityScope.getDefault(MainActivity.this).post(ConfigUtils.SYStem_Red_Dot);
                                } else {
                                    tabNav.setNotRead(false);
                                    EventBusActivityScope.getDefault(MainActivity.this).post(ConfigUtils.SYStem_dismiss_Red_Dot);
                                }
                                if (JMessageClient.getAllUnReadMsgCount() > 0) {
                                    tabNav.setNotRead(true);
                                } else {
                                    tabNav.setNotRead(false);
                                }
                            }
                        } catch (Exception e) {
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
     * 获取权限的回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQ_PERMISSION_CODE:
                if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    ToastUtil.toastLongMessage("未全部授权，部分功能可能无法使用！");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
        if (REQUEST_CODE_PERMISSION_READ_OR_WRITE == requestCode) {
            // The system returns empty results when the permission dialog is interrupted; in that
            // case nothing is installed and nothing is shown.
            if (grantResults == null || grantResults.length == 0) {
                return;
            }
            switch (grantResults[0]) {
                case PackageManager.PERMISSION_GRANTED:
                    installApp();
                    break;
                case PackageManager.PERMISSION_DENIED:
                    //用户拒绝权限请求，但未选中“不再提示”选项
                    boolean isSecondRequest = ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (isSecondRequest) {
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE_PERMISSION_READ_OR_WRITE);
                    } else {
                        Toast.makeText(this, "数据写入应用权限被禁用，请在权限管理修改", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    }
    //=========================================================================================聊天==============================================================================
    public void getChatLoginData() {
        if (!SPUtils.get(mContext, ConfigUtils.user_id, "").equals("")) {
            // The IM username is the stored user uuid; the password is MD5-hashed before being
            // sent, and getRegisterData uses the same derivation so a fresh registration can log
            // in with it.
            final String userName = SPUtils.get(mContext, ConfigUtils.user_uuid, "") + "";
            String password = "IM_PASSWORD_PLACEHOLDER";
            JMessageClient.login(userName, Md5Util.getMD5(password), new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage) {
                    // Code 0 is success. The avatar upload runs on a new thread because
                    // updataAvater blocks on Glide's submit().get(), which must not run on the
                    // main thread.
                    if (responseCode == 0) {
                        //update IM头像
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                updataAvater();
                            }
                        }).start();
                    } else if (responseCode == 801003) {
                        //未注册IM
                        getRegisterData();
                    }
                }
            });
        }
    }
    //修改头像
    public void updataAvater() {
        try {
            if (!SPUtils.get(mContext, ConfigUtils.avatar, "").equals("")) {
                Bitmap bitmap = Glide.with(mContext).asBitmap().load(SPUtils.get(mContext, ConfigUtils.avatar, "")).submit().get();
                if (bitmap != null) {
                    String myPhotoPath = CommonUtil.saveHeadimage2(bitmap, System.currentTimeMillis() + ".jpg").getAbsolutePath();
                    File file = ImageFactory.saveBitmapFile(bitmap, myPhotoPath);
                    JMessageClient.updateUserAvatar(file, new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                        }
                    });
                }
            }
        } catch (Exception e) {
        }
    }
    //注册IM
    public void getRegisterData() {
        // Username and password come from the same sources as in getChatLoginData, so the login
        // retried after registration uses matching credentials; the stored nickname goes along as
        // optional profile info.
        final String username = "" + SPUtils.get(mContext, ConfigUtils.user_uuid, "");
        final String password = "IM_PASSWORD_PLACEHOLDER";
        String nickname = "" + SPUtils.get(mContext, ConfigUtils.nickname, "");
        RegisterOptionalUserInfo mRegisterOptionalUserInfo = new RegisterOptionalUserInfo();
        mRegisterOptionalUserInfo.setNickname(nickname);
        JMessageClient.register(username, Md5Util.getMD5(password), mRegisterOptionalUserInfo, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                // Only a successful registration retries the login, on the UI thread; a failed
                // registration stops here, so the pair cannot keep calling each other after a
                // failed registration.
                if (i == 0) {
                    ThreadUtil.getInstance().runInUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getChatLoginData();
                        }
                    });
                }
            }
        });
    }
    //getToken
    private void getToken() {
        HttpParams map = new HttpParams();
        map.put("user_id", "" + SPUtils.get(mContext, ConfigUtils.user_id, ""));
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.getTokenSecretApi, String.class, map)
                .subscribeOn(Schedulers.io())//请求在新的线程
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//请求回来了 放到主线程
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject obj = new JSONObject(s);
                            if (obj.optString("code").equals("200")) {
                                if (!obj.optJSONObject("data").optString("token").equals(SPUtils.get(mContext, ConfigUtils.token, ""))) {
                                    ExitLoginPopWindow mExitView = new ExitLoginPopWindow(MainActivity.this);
                                    new XPopup.Builder(MainActivity.this).dismissOnTouchOutside(false).dismissOnBackPressed(false).moveUpToKeyboard(false).asCustom(mExitView).show();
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
    //权限处理--安装软件
    private void initPermissionForReadOrWrite() {
        // Only READ_EXTERNAL_STORAGE is checked. If it is already granted, the install starts now;
        // otherwise it starts from onRequestPermissionsResult once the user grants it.
        int flag = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (flag != PackageManager.PERMISSION_GRANTED) {//PERMISSION_DENIED == flag
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE_PERMISSION_READ_OR_WRITE);
        } else {//已经获得权限
            installApp();
        }
    }
    //安装软件
    private void installApp() {
        // 获取到保存apk的SDCard卡子路径
        String savePath = Environment.getExternalStorageDirectory().getAbsoluteFile() + "/telnenix/Download/";
        // The APK is expected at a fixed name under a fixed folder at the external storage root.
        File file = new File(savePath, "telnenix.apk");// 获取下载完成的apk
        // A file that is missing, unreadable, from another package or signed by other keys stops
        // the install silently, without any message to the user.
        if (!isSignedAsThisApp(file)) {
            return;
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Uri apkUri = FileProvider.getUriForFile(MainActivity.this, "com.telnenix.master.fileProvider", file);
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(install);
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
    //校验安装包与当前应用包名及签名一致
    private boolean isSignedAsThisApp(File apk) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            return false;
        }
    }
    // 再点一次退出
    @Override
    public void onBackPressedSupport() {
        // Example: a press at t=10000 ms stores 10000; a press at 11500 gives 1500 < 2000 and
        // finishes, while a press at 12500 gives 2500, so the time is stored again and the toast
        // shows again.
        if ((System.currentTimeMillis() - TOUCH_TIME) < WAIT_TIME) {
            finish();
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            ToastUtil.toastShortMessage("再按一次退出");
        }
    }


}
