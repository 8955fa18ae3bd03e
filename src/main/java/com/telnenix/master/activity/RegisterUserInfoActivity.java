/*
 * Collects a new user's profile and submits it together with the mobile number, code and password
 * passed in the launching Intent. The profile is an avatar, nickname, sex, current school and
 * major, target school and major, and exam time. On start, four independent POST requests fill the
 * school list, two major lists and the exam-time list. Tapping a row opens a picker activity with
 * the matching list and request code, and onActivityResult writes the chosen label into that row's
 * TextView and the chosen id or code into a field. putRegisterData checks that every row is
 * filled, posts the form, and on code "200" opens the per-user database, saves the returned
 * profile through SPUtils and clears back to MainActivity.
 */
package com.telnenix.master.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.webdemo.com.supporfragment.eventbusactivityscope.EventBusActivityScope;

import com.bumptech.glide.Glide;
import com.telnenix.master.App;
import com.telnenix.master.R;
import com.telnenix.master.activity.RegisterCommon.RegisterSelectMajorActivity;
import com.telnenix.master.activity.RegisterCommon.RegisterSelectOneActivity;
import com.telnenix.master.activity.RegisterCommon.RegisterSelectTimeActivity;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.bean.LoginUserBean;
import com.telnenix.master.bean.RegisterBean.GradUateTomeBean;
import com.telnenix.master.bean.RegisterBean.MajorBean;
import com.telnenix.master.bean.RegisterBean.RegisterDataBean;
import com.telnenix.master.bean.RequestCommonBean;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.Md5Util;
import com.telnenix.master.utils.SPUtils;
import com.telnenix.master.utils.StatusBarUtil;
import com.telnenix.master.utils.ToastUtil;
import com.telnenix.master.widget.CircleImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registration profile screen. Request codes tie the launched pickers to onActivityResult: 1
 * current school, 2 target school, 3 exam time, 4 current major, 5 target major, 6 sex, and 188
 * for the avatar picker.
 */
public class RegisterUserInfoActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout mRelHeader;
    private TextView mBtnBackView;
    private RelativeLayout rl_university;
    private RelativeLayout rl_university_major;
    private RelativeLayout rl_exams_university;
    private RelativeLayout rl_exams_major;
    private RelativeLayout rl_exams_time;
    private TextView tv_university;
    private TextView tv_university_major;
    private TextView tv_exams_university;
    private TextView tv_exams_major;
    private TextView tv_exams_time;
    private Button bt_complete;
    private RelativeLayout rel_sex;
    private TextView et_sex;
    private EditText et_nickname;
    private CircleImageView mImageHeader;
    /**
     * Holds the last image picker result; it is replaced on each pick, not appended.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * The selected ids and codes start as "" and are only set in onActivityResult. putRegisterData
     * checks the row TextViews, not these fields.
     */
    private String REGISTER_UNIVERSITY_ID = "";
    private String REGISTER_UNIVERSITY_MAJOR_ID = "";
    private String REGISTER_EXAMS_UNIVERSITY_ID = "";
    private String REGISTER_EXAMS_MAJOR_ID = "";
    private String REGISTER_EXAMS_TIME = "";
    private String REGISTER_SEX_STR = "";
    /**
     * Stays null until an avatar upload's onNext sets it, and putRegisterData refuses to submit
     * while it is empty.
     */
    private String avatarUrl;

    /**
     * These stay "" unless the picker's seleteEd label matches one of the two handled values in
     * onActivityResult.
     */
    private String now_student_type="";
    private String target_student_type="";

    /**
     * Each list is replaced wholesale by its network callback. It stays empty if the request fails
     * or the code is not "200", and onClick treats an empty list as "not loaded".
     */
    private List<RegisterDataBean.DataBean> data = new ArrayList<>();
    private List<MajorBean.DataBean> dataMajor = new ArrayList<>();
    private List<MajorBean.DataBean> dataMajor2 = new ArrayList<>();
    private List<String> datatime = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same white status bar on all versions; the last argument is 0 on API 23 and above and 20
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColorForSwipeBack(this, Color.WHITE, 0);
        } else {
            StatusBarUtil.setColorForSwipeBack(this, Color.WHITE, 20);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_register_user_info;
    }

    @Override
    public void initView() {
        mRelHeader = (RelativeLayout) findViewById(R.id.relheader);
        mImageHeader = (CircleImageView) findViewById(R.id.iv_register_photo);
        mBtnBackView = (TextView) findViewById(R.id.back_view);
        // Back finishes without setting a result and without submitting anything entered so far.
        mBtnBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRelHeader.setOnClickListener(this);
        rl_university = (RelativeLayout) findViewById(R.id.rl_university);
        tv_university = (TextView) findViewById(R.id.tv_university);
        rl_university_major = (RelativeLayout) findViewById(R.id.rl_university_major);
        tv_university_major = (TextView) findViewById(R.id.tv_university_major);
        rl_exams_university = (RelativeLayout) findViewById(R.id.rl_exams_university);
        tv_exams_university = (TextView) findViewById(R.id.tv_exams_university);
        rl_exams_major = (RelativeLayout) findViewById(R.id.rl_exams_major);
        tv_exams_major = (TextView) findViewById(R.id.tv_exams_major);
        rl_exams_time = (RelativeLayout) findViewById(R.id.rl_exams_time);
        tv_exams_time = (TextView) findViewById(R.id.tv_exams_time);
        bt_complete = (Button) findViewById(R.id.bt_complete);
        rel_sex = (RelativeLayout) findViewById(R.id.rel_sex);
        et_sex = (TextView) findViewById(R.id.et_sex);
        et_nickname = (EditText) findViewById(R.id.et_nickname);
        rl_university.setOnClickListener(this);
        rl_university_major.setOnClickListener(this);
        rl_exams_university.setOnClickListener(this);
        rl_exams_major.setOnClickListener(this);
        rl_exams_time.setOnClickListener(this);
        rel_sex.setOnClickListener(this);
        bt_complete.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getInfoData();
    }

    /**
     * The four requests run concurrently and can finish in any order. Each only writes its own
     * list, so no ordering between them is needed. onClick calls this again whenever a needed list
     * is empty, which re-fetches all four, not just the missing one.
     */
    public void getInfoData() {
        getRegisterData1();
        getMajorData();
        getMajorData2();
        getExamsTimes();
    }

    /**
     * Loads the school list used by both the current-school and target-school rows. There are no
     * parameters, and onError is empty, so a failure is silent until the user taps a row and
     * triggers a retry.
     */
    public void getRegisterData1() {
        HttpParams params = new HttpParams();
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.mShengfen, RegisterDataBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegisterDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RegisterDataBean registerDataBean) {
                        // The response code is compared as the string "200"; any other code leaves
                        // the previous list in place.
                        if (registerDataBean.getCode().equals("200")) {
                            data = registerDataBean.getData();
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

    ///获取本科专业
    public void getMajorData() {
        HttpParams params = new HttpParams();
        // The same endpoint as getMajorData2, with type "1" here and "3" there. The two results go
        // to different lists and different rows.
        params.put("type", "1");
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.majorUrl, MajorBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MajorBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MajorBean majorBean) {
                        if (majorBean.getCode().equals("200")) {
                            dataMajor = majorBean.getData();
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

    //获取考研专业
    public void getMajorData2() {
        HttpParams params = new HttpParams();
        params.put("type", "3");
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.majorUrl, MajorBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MajorBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MajorBean majorBean) {
                        if (majorBean.getCode().equals("200")) {
                            dataMajor2 = majorBean.getData();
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

    //考研时间
    private void getExamsTimes() {
        HttpParams params = new HttpParams();
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.mGetGraduateTimeUrl, GradUateTomeBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GradUateTomeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GradUateTomeBean gradUateTomeBean) {
                        if ( gradUateTomeBean.getCode().equals("200")) {
                            datatime = gradUateTomeBean.getData();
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
    public void onClick(View v) {
        // Each list row checks its list first. If the list is empty, the row re-fetches everything
        // and shows a toast instead of opening the picker, so the user must tap again once the
        // data arrives.
        switch (v.getId()) {
            case R.id.relheader: //头像
                getPicData();
                break;
            case R.id.rl_university://本科院校
                if (data == null || data.size() == 0) {
                    getInfoData();
                    ToastUtil.toastShortMessage("获取信息失败");

                } else {
                    Intent mIntent = new Intent(this, RegisterSelectOneActivity.class);
                    // Intent extras carry the list as a Serializable, so the list and its element
                    // beans must be serializable for the picker to receive them.
                    mIntent.putExtra("dataList", (Serializable) data);
                    // The current-school and target-school rows share one picker activity and one
                    // list. They differ only in the type extra ("1" vs "2"), the title and the
                    // request code (1 vs 2).
                    mIntent.putExtra("type", "1");
                    mIntent.putExtra("title", "本科院校");
                    startActivityForResult(mIntent, 1);
                }
                break;
            case R.id.rl_university_major://本科专业
                if (dataMajor == null || dataMajor.size() == 0) {
                    getInfoData();
                    ToastUtil.toastShortMessage("获取信息失败");

                } else {
                    // Both major rows use RegisterSelectMajorActivity. The current major sends
                    // dataMajor with type "1" and request 4, and the target major sends dataMajor2
                    // with type "3" and request 5.
                    Intent mIntent4 = new Intent(this, RegisterSelectMajorActivity.class);
                    mIntent4.putExtra("dataList", (Serializable) dataMajor);
                    mIntent4.putExtra("type", "1");
                    mIntent4.putExtra("title", "本科专业");
                    mIntent4.putExtra("istrue", true);
                    startActivityForResult(mIntent4, 4);
                }
                break;
            case R.id.rl_exams_university:  //考研院校
                if (data == null || data.size() == 0) {
                    getInfoData();
                    ToastUtil.toastShortMessage("获取信息失败");

                } else {
                    Intent mIntent3 = new Intent(this, RegisterSelectOneActivity.class);
                    mIntent3.putExtra("dataList", (Serializable) data);
                    mIntent3.putExtra("type", "2");
                    mIntent3.putExtra("title", "考研院校");
                    startActivityForResult(mIntent3, 2);
                }

                break;
            case R.id.rl_exams_major: //考研专业
                if (dataMajor2 == null || dataMajor2.size() == 0) {
                    getInfoData();
                    ToastUtil.toastShortMessage("获取信息失败");
                } else {
                    Intent mIntent5 = new Intent(this, RegisterSelectMajorActivity.class);
                    mIntent5.putExtra("dataList", (Serializable) dataMajor2);
                    mIntent5.putExtra("type", "3");
                    mIntent5.putExtra("title", "考研专业");
                    mIntent5.putExtra("istrue", true);
                    startActivityForResult(mIntent5, 5);
                }
                break;
            case R.id.rl_exams_time: //考研时间
                if (datatime == null || datatime.size() == 0) {
                    getInfoData();
                    ToastUtil.toastShortMessage("获取信息失败");

                } else {
                    // The exam-time row reuses the string-list picker. Its result comes back under
                    // request code 3 with the chosen string in the "title" extra.
                    Intent mIntent1 = new Intent(this, RegisterSelectTimeActivity.class);
                    mIntent1.putExtra("dataList", (Serializable) datatime);
                    mIntent1.putExtra("title", "考研时间");
                    startActivityForResult(mIntent1, 3);
                }

                break;
            case R.id.bt_complete: //完成
                putRegisterData();
                break;

            case R.id.rel_sex: //性别
                // The sex options are built locally, so this row never needs the network. Its
                // result under code 6 is mapped from the label back to "1", "2" or "0".
                List<String> sexdata = new ArrayList<>();
                sexdata.add("男");
                sexdata.add("女");
                sexdata.add("保密");
                Intent mIntent2 = new Intent(this, RegisterSelectTimeActivity.class);
                mIntent2.putExtra("dataList", (Serializable) sexdata);
                mIntent2.putExtra("sextrue", true);
                mIntent2.putExtra("title", "性别");
                startActivityForResult(mIntent2, 6);
                break;
        }
    }

    /**
     * Checks run in a fixed order, and only the first failing check shows its toast; nothing is
     * sent unless all pass. The nickname length check uses the untrimmed text, so "a " (length 2)
     * passes. The selection rows are checked by their trimmed TextView text.
     */
    public void putRegisterData() {
        if (TextUtils.isEmpty(avatarUrl)) {
            ToastUtil.toastShortMessage("请上传头像");
        } else if (TextUtils.isEmpty(et_nickname.getText().toString())) {
            ToastUtil.toastShortMessage("请输入昵称");
        } else if (et_nickname.getText().toString().length() < 2) {
            ToastUtil.toastShortMessage("昵称至少两个字符");
        } else if (tv_university.getText().toString().trim().equals("")) {
            ToastUtil.toastShortMessage("请选择本科院校");
        } else if (tv_university_major.getText().toString().trim().equals("")) {
            ToastUtil.toastShortMessage("请选择本科专业");
        } else if (tv_exams_university.getText().toString().trim().equals("")) {
            ToastUtil.toastShortMessage("请选择考研院校");
        } else if (tv_exams_major.getText().toString().trim().equals("")) {
            ToastUtil.toastShortMessage("请选择考研专业");
        } else if (tv_exams_time.getText().toString().trim().equals("")) {
            ToastUtil.toastShortMessage("请选择考研时间");
        } else if (TextUtils.isEmpty(et_sex.getText().toString())) {
            ToastUtil.toastShortMessage("请选择您的性别");
        } else {
            // The "" + prefix turns each value into a String, so a missing extra is sent as the
            // text "null".
            HttpParams params = new HttpParams();
            params.put("avatar", "" + avatarUrl);
            params.put("mobile", "" + getIntent().getExtras().getString("mobile"));
            params.put("code", "" + getIntent().getExtras().getString("code"));
            params.put("nickname", "" + et_nickname.getText().toString());
            // The password from the launching Intent goes through Md5Util before sending; mobile
            // and code are sent as given.
            params.put("password", "" + Md5Util.MD5Encode((getIntent().getStringExtra("password"))));
            // These come straight from onActivityResult, so they carry whatever the pickers last
            // returned for each row.
            params.put("now_id", REGISTER_UNIVERSITY_ID);
            params.put("now_major_id", REGISTER_UNIVERSITY_MAJOR_ID);
            params.put("target_id", REGISTER_EXAMS_UNIVERSITY_ID);
            params.put("target_major_id", REGISTER_EXAMS_MAJOR_ID);
            params.put("exam_time", REGISTER_EXAMS_TIME);
            params.put("sex", REGISTER_SEX_STR);
            params.put("target_student_type", target_student_type);
            params.put("now_student_type", now_student_type);
            // Unlike the four list requests, this subscription is registered through
            // addDisposable, so onDestroy can cancel it.
            HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.mRegisterApi, LoginUserBean.class, params)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {

                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<LoginUserBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(LoginUserBean mBean) {
                            if (mBean.getCode().equals("200")) {
                                // The per-user database is opened with the returned user_id before
                                // any preference is written.
                                App.database.openDb("" + mBean.getData().getUser_id());
                                // Every stored value except avatar is prefixed with "", so missing
                                // fields are saved as the text "null". The profile is rebuilt from
                                // the server response, not from the form.
                                SPUtils.put(mContext, ConfigUtils.user_id, "" + mBean.getData().getUser_id());
                                SPUtils.put(mContext, ConfigUtils.avatar, mBean.getData().getAvatar());
                                SPUtils.put(mContext, ConfigUtils.nickname, "" + mBean.getData().getNickname());
                                SPUtils.put(mContext, ConfigUtils.user_uuid, "" + mBean.getData().getUser_uuid());
                                SPUtils.put(mContext, ConfigUtils.sex, "" + mBean.getData().getSex());
                                SPUtils.put(mContext, ConfigUtils.str_sex, "" + mBean.getData().getStr_sex());
                                SPUtils.put(mContext, ConfigUtils.token, "" + mBean.getData().getToken());
                                SPUtils.put(mContext, ConfigUtils.secret, "" + mBean.getData().getSecret());
                                SPUtils.put(mContext, ConfigUtils.identity, "" + mBean.getData().getIdentity());
                                SPUtils.put(mContext, ConfigUtils.identity_description, "" + mBean.getData().getIdentity_description());
                                SPUtils.put(mContext, ConfigUtils.admin, "" + mBean.getData().getAdmin());
                                SPUtils.put(mContext, ConfigUtils.ban, "" + mBean.getData().getBan());
                                // Phone and password come from this screen's launching Intent, not
                                // from the server response.
                                SPUtils.put(mContext, ConfigUtils.phone, "" + getIntent().getExtras().getString("mobile"));
                                SPUtils.put(mContext, ConfigUtils.password, "" + getIntent().getStringExtra("password"));

                                SPUtils.put(mContext, ConfigUtils.target_id, "" + mBean.getData().getTarget_id());
                                SPUtils.put(mContext, ConfigUtils.target_name, "" + mBean.getData().getTarget_name());
                                SPUtils.put(mContext, ConfigUtils.target_major_id, "" + mBean.getData().getTarget_major_id());
                                SPUtils.put(mContext, ConfigUtils.target_major_name, "" + mBean.getData().getTarget_major_name());

                                SPUtils.put(mContext, ConfigUtils.now_id, "" + mBean.getData().getNow_id());
                                SPUtils.put(mContext, ConfigUtils.now_name, "" + mBean.getData().getNow_name());
                                SPUtils.put(mContext, ConfigUtils.now_major_id, "" + mBean.getData().getNow_major_id());
                                SPUtils.put(mContext, ConfigUtils.now_major_name, "" + mBean.getData().getNow_major_name());

                                SPUtils.put(mContext, ConfigUtils.exam_time, "" + mBean.getData().getExam_time());
                                SPUtils.put(mContext, ConfigUtils.complete_user_info, "" + mBean.getData().getComplete_user_info());

                                // ConfigUtils.ExitLogin is posted on the bus scoped to this
                                // activity before navigating. This class's own String subscriber
                                // below ignores it.
                                EventBusActivityScope.getDefault(RegisterUserInfoActivity.this).post(ConfigUtils.ExitLogin);

                                Intent intent = new Intent(RegisterUserInfoActivity.this, MainActivity.class);
                                intent.putExtra("onClick", false);
                                // With CLEAR_TOP, if MainActivity is already in the task, the
                                // activities above it are finished and it is brought forward.
                                // finish() then makes sure this screen is gone either way.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finish();
                            } else {
                                // On any non-"200" code the server's message is shown and the form
                                // stays as it is for another attempt.
                                ToastUtil.toastShortMessage("" + mBean.getMessage());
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
    }

    /**
     * Uploads the cropped image as the multipart field "file". The loading indicator starts in
     * doOnSubscribe and is closed in both onError and onComplete, so it is dismissed on success
     * and on failure.
     */
    public void putImgPicData(String imgPath) {
        HttpParams params = new HttpParams();
        params.put("file", new File(imgPath));
        HttpManagerService.request(mContext, HttpMethod.POST, "https://api.service.example/User/Main/avatar", RequestCommonBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RequestCommonBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(RequestCommonBean mRequestCommonBean) {
                        // The response's data is taken as the avatar URL. It is stored in
                        // preferences right away, and avatarUrl also unlocks the first check in
                        // putRegisterData.
                        SPUtils.put(mContext, ConfigUtils.avatar, mRequestCommonBean.getData());
                        avatarUrl = mRequestCommonBean.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }


    /**
     * Configures a single-image gallery with camera, a free-style crop starting at 1:1 with a
     * circular dimmed layer, and no compression. forResult(188) is matched in onActivityResult as
     * PictureConfig.CHOOSE_REQUEST.
     */
    public void getPicData() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_Sina_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(false)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .openClickSound(false)
                .minimumCompressSize(100)
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent, as when a picker is closed without a choice, skips all handling.
        // resultCode itself is not checked.
        if (data != null) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Only entries that were cropped and have a crop path are shown and uploaded;
                    // with single selection that is at most one image.
                    for (LocalMedia media : selectList) {
                        if (media.isCut() && media.getCutPath() != null) {
                            Glide.with(this).load(media.getCutPath()).into(mImageHeader);
                            putImgPicData(media.getCutPath());
                        }
                    }
                    break;
                case 1: //本科学校
                    // School pickers return the selected id in "area_id", the display name in
                    // "title" and a level label in "seleteEd".
                    REGISTER_UNIVERSITY_ID = data.getStringExtra("area_id");
                    // Two-step mapping from label to index to type code. "本科" gives 0 and then
                    // "ben", and "专科" gives 1 and then "zhuan". Any other label leaves the index
                    // at -1, so now_student_type keeps its previous value or "".
                    int nowTypeIndex = -1;
                    String edStr = data.getStringExtra("seleteEd");
                    switch (edStr) {
                        case "本科":
                            nowTypeIndex = 0;
                            break;
                        case "专科":
                            nowTypeIndex = 1;
                            break;
                    }
                    switch (nowTypeIndex) {
                        case 0:
                            now_student_type = "ben";
                            break;
                        case 1:
                            now_student_type = "zhuan";
                            break;
                    }
                    tv_university.setText(data.getStringExtra("title"));
                    break;
                case 2: //考研院校
                    // The target school only stores id and title; no student type is derived here.
                    REGISTER_EXAMS_UNIVERSITY_ID = data.getStringExtra("area_id");
                    tv_exams_university.setText(data.getStringExtra("title"));
                    break;
                case 3: //考研时间
                    tv_exams_time.setText(data.getStringExtra("title"));
                    // For exam time the picker's title is the value itself, so the same string is
                    // displayed and submitted.
                    REGISTER_EXAMS_TIME = data.getStringExtra("title");
                    break;
                case 4://本科专业
                    tv_university_major.setText(data.getStringExtra("title"));
                    // Major pickers also return their id under "area_id".
                    REGISTER_UNIVERSITY_MAJOR_ID = data.getStringExtra("area_id");
                    break;
                case 5://考研专业
                    tv_exams_major.setText(data.getStringExtra("title"));

                    // Same label-to-code mapping for the target major: "学硕" gives "xue", and "专硕"
                    // gives "zhuan". Any other label leaves target_student_type unchanged.
                    int targetTypeIndex = -1;
                    String kyStr = data.getStringExtra("seleteEd");
                    switch (kyStr) {
                        case "学硕":
                            targetTypeIndex = 0;
                            break;
                        case "专硕":
                            targetTypeIndex = 1;
                            break;
                    }
                    switch (targetTypeIndex) {
                        case 0:
                            target_student_type = "xue";
                            break;
                        case 1:
                            target_student_type = "zhuan";
                            break;
                    }

                    REGISTER_EXAMS_MAJOR_ID = data.getStringExtra("area_id");
                    break;
                case 6: //性别
                    // "男" maps to "1" and "女" to "2". Anything else, including "保密", maps to "0".
                    String sexStr = data.getStringExtra("title");
                    et_sex.setText(data.getStringExtra("title"));
                    if (sexStr.equals("男")) {
                        REGISTER_SEX_STR = "1";
                    } else if (sexStr.equals("女")) {
                        REGISTER_SEX_STR = "2";
                    } else {
                        REGISTER_SEX_STR = "0";
                    }
                    break;
            }
        }
    }

    /**
     * Subscribes to String events on the main thread but does nothing with them, including the
     * ExitLogin string posted above.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEveStr) {

    }

    @Override
    protected void onDestroy() {
        // dispose() runs after super.onDestroy and cancels the subscriptions registered with
        // addDisposable, such as the register and upload requests.
        super.onDestroy();
        dispose();
    }
}
