/*
 * Shows the signed-in user's profile from values saved through SPUtils, lets the user edit it in
 * place, sends the edits to the server and writes them back to storage. One int flag, type, drives
 * the screen: 0 is read-only and 1 is editing; change restyles the rows to match, and onClick
 * refuses every pick while the flag is 0. At start initView fills the fields from storage, and
 * initData fetches four option lists into fields that the picker rows pass to selector activities.
 * Each selector answers through onActivityResult under its own request code, which updates a
 * visible label and the matching id field that putRegisterData later submits. Picking an image
 * uploads it at once and keeps the returned avatar path for the next save.
 */
package com.telnenix.master.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.webdemo.com.supporfragment.eventbusactivityscope.EventBusActivityScope;

import com.bumptech.glide.Glide;
import com.telnenix.master.R;
import com.telnenix.master.activity.RegisterCommon.RegisterSelectMajorActivity;
import com.telnenix.master.activity.RegisterCommon.RegisterSelectOneActivity;
import com.telnenix.master.activity.RegisterCommon.RegisterSelectTimeActivity;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.bean.RegisterBean.GradUateTomeBean;
import com.telnenix.master.bean.RegisterBean.MajorBean;
import com.telnenix.master.bean.RegisterBean.RegisterDataBean;
import com.telnenix.master.bean.RequestCommonBean;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.SPUtils;
import com.telnenix.master.utils.StatusBarUtil;
import com.telnenix.master.utils.ToastUtil;
import com.telnenix.master.widget.CircleImageView;
import com.luck.picture.lib.PictureSelector;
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
import org.json.JSONObject;

public class PeopleInfoActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backview;
    private RelativeLayout changepass;
    private TextView rightview;
    private CircleImageView mImageHeader;
    /**
     * Holds the media returned by the most recent image pick; each result with request code 188
     * replaces it.
     */
    private List<LocalMedia> selectList=new ArrayList<>();
    private RelativeLayout mRelHeader;
    /**
     * Screen mode: 0 means read-only and 1 means editing. Only the rightview listener changes it,
     * and onClick reads it before opening any picker.
     */
    private int type = 0;
    /**
     * Root container whose children change walks to restyle the rows.
     */
    private LinearLayout linview;
    private RelativeLayout rl_university;
    private TextView tv_university;
    private RelativeLayout rl_university_major;
    private TextView tv_university_major;
    private RelativeLayout rl_exams_university;
    private TextView tv_exams_university;
    private RelativeLayout rl_exams_major;
    private TextView tv_exams_major;
    private RelativeLayout rl_exams_time;
    private TextView tv_exams_time;
    private RelativeLayout rel_sex;
    private TextView et_sex;
    private EditText et_nickname;
    /**
     * Values submitted by putRegisterData. initUserData loads them from storage, and
     * onActivityResult replaces them when the user picks. The visible TextViews hold the matching
     * labels.
     */
    private String REGISTER_UNIVERSITY_ID = "";
    private String REGISTER_UNIVERSITY_MAJOR_ID = "";
    private String REGISTER_EXAMS_UNIVERSITY_ID = "";
    private String REGISTER_EXAMS_MAJOR_ID = "";
    /**
     * Holds the exam time text itself, because the time picker returns only a title and no
     * separate id.
     */
    private String REGISTER_EXAMS_TIME = "";
    /**
     * Sex code sent to the server: "1", "2" or "0", as mapped in onActivityResult case 6. et_sex
     * holds the matching label.
     */
    private String REGISTER_SEX_STR = "";

    /**
     * Option lists filled by getInfoData. Each stays empty until a response with code "200"
     * arrives, and onClick checks its size before launching the picker. The university list feeds
     * both university rows.
     */
    private List<RegisterDataBean.DataBean> data = new ArrayList<>();
    private List<MajorBean.DataBean> dataMajor = new ArrayList<>();
    private List<MajorBean.DataBean> dataMajor2 = new ArrayList<>();
    private List<String> datatime = new ArrayList<>();
    /**
     * Avatar path from storage or from the last upload. putRegisterData refuses to save while it
     * is empty.
     */
    private String avatarUrl;
    /**
     * Set only by selector results 1 and 5. If the user never picks in those rows, they stay ""
     * and are sent as empty strings.
     */
    private String now_student_type = "";
    private String target_student_type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar colour is applied only on API 19 and above. Older devices keep the
        // default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtil.setColorForSwipeBack(PeopleInfoActivity.this, mContext.getResources().getColor(R.color.toolbar_start_color), 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_people_info;
    }

    /**
     * Restyles the rows for the given mode by walking two shapes of children: RelativeLayouts
     * directly under linview, and RelativeLayouts nested one level inside LinearLayout children of
     * linview. Only TextViews and ImageViews are changed; an EditText counts as a TextView here.
     * Any mode other than 0 is treated as editing.
     */
    public void change(int type) {
        for (int i = 0; i < linview.getChildCount(); i++) {
            if (linview.getChildAt(i) instanceof LinearLayout) {
                LinearLayout mLinView = (LinearLayout) linview.getChildAt(i);
                for (int z = 0; z < mLinView.getChildCount(); z++) {
                    if (mLinView.getChildAt(z) instanceof RelativeLayout) {
                        RelativeLayout mRel = (RelativeLayout) mLinView.getChildAt(z);
                        for (int s = 0; s < mRel.getChildCount(); s++) {
                            if (mRel.getChildAt(s) instanceof TextView) {
                                TextView mTextView = (TextView) mRel.getChildAt(s);
                                // In read-only mode, nested rows lose their arrow drawable and
                                // their text turns gray_light.
                                if (type == 0) {
                                    mTextView.setCompoundDrawables(null, null, null, null);
                                    mTextView.setTextColor(mContext.getResources().getColor(R.color.gray_light));
                                } else {
                                    // Child index 0 of a nested row never gets the arrow. For
                                    // example, with a label at index 0 and a value at index 1,
                                    // only the value at index 1 shows the right indicator.
                                    if (s > 0) {
                                        Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_indicator_right);
                                        // setCompoundDrawables draws a drawable using its own
                                        // bounds, so the bounds must be set to its minimum size
                                        // first, or it would have zero size and not show.
                                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                        mTextView.setCompoundDrawables(null, null, drawable, null);
                                    }
                                    mTextView.setTextColor(mContext.getResources().getColor(R.color.font_back));
                                }
                            }
                        }
                    }
                }
            }
            // Direct RelativeLayout rows never get a drawable. Instead, their ImageViews are
            // hidden in mode 0 and shown in editing mode, and their text colour follows the mode.
            if (linview.getChildAt(i) instanceof RelativeLayout) {
                RelativeLayout mRelView = (RelativeLayout) linview.getChildAt(i);

                for (int j = 0; j < mRelView.getChildCount(); j++) {
                    if (mRelView.getChildAt(j) instanceof TextView) {
                        TextView mTextView = (TextView) mRelView.getChildAt(j);
                        if (type == 0) {
                            mTextView.setTextColor(mContext.getResources().getColor(R.color.gray_light));
                        } else {
                            mTextView.setTextColor(mContext.getResources().getColor(R.color.font_back));
                        }
                    }
                    if (mRelView.getChildAt(j) instanceof ImageView) {
                        ImageView mImageView = (ImageView) mRelView.getChildAt(j);
                        if (type == 0) {
                            mImageView.setVisibility(View.GONE);
                        } else {
                            mImageView.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }
        }
    }

    @Override
    public void initView() {
        linview = findViewById(R.id.linview);
        mRelHeader = findViewById(R.id.relheader);
        mImageHeader = findViewById(R.id.iv_register_photo);
        backview = findViewById(R.id.backview);
        rightview = findViewById(R.id.rightview);
        changepass = findViewById(R.id.changepass);
        changepass.setOnClickListener(this);
        // The right toolbar button acts as the edit/save toggle. It starts with the edit label,
        // matching type 0.
        rightview.setVisibility(View.VISIBLE);
        rightview.setText("修改");
        rightview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // First tap: switch to editing, relabel the button and restyle the rows. Second
                // tap: set the flag back to 0 and relabel before putRegisterData runs; the rows
                // are restyled with change(0) only in that method's success branch.
                if (type == 0) {
                    type = 1;
                    rightview.setText("保存");
                    change(1);
                } else {
                    type = 0;
                    rightview.setText("修改");
                    putRegisterData();
                }
            }
        });
        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The header row and every picker row share this activity's onClick, so the type check
        // there gates all of them.
        mRelHeader.setOnClickListener(this);
        rl_university = findViewById(R.id.rl_university);
        tv_university = findViewById(R.id.tv_university);
        rl_university_major = findViewById(R.id.rl_university_major);
        tv_university_major = findViewById(R.id.tv_university_major);
        rl_exams_university = findViewById(R.id.rl_exams_university);
        tv_exams_university = findViewById(R.id.tv_exams_university);
        rl_exams_major = findViewById(R.id.rl_exams_major);
        tv_exams_major = findViewById(R.id.tv_exams_major);
        rl_exams_time = findViewById(R.id.rl_exams_time);
        tv_exams_time = findViewById(R.id.tv_exams_time);
        rel_sex = findViewById(R.id.rel_sex);
        et_sex = findViewById(R.id.et_sex);
        et_nickname = findViewById(R.id.et_nickname);
        rl_university.setOnClickListener(this);
        rl_university_major.setOnClickListener(this);
        rl_exams_university.setOnClickListener(this);
        rl_exams_major.setOnClickListener(this);
        rl_exams_time.setOnClickListener(this);
        rel_sex.setOnClickListener(this);
        // Rows start in the read-only look, before the stored values are filled in.
        change(0);
        initUserData();

    }

    @Override
    public void initData() {
        getInfoData();
    }

    public void initUserData() {
        // Concatenating with "" turns the stored value into a String. The avatar is kept in
        // avatarUrl for the save check and is also loaded into the header, centre-cropped.
        avatarUrl = "" + SPUtils.get(mContext, ConfigUtils.avatar, "");
        Glide.with(mContext)
                .load(SPUtils.get(mContext, ConfigUtils.avatar, ""))
                .centerCrop()
                .into(mImageHeader);
        et_nickname.setText("" + SPUtils.get(mContext, ConfigUtils.nickname, ""));
        et_sex.setText("" + SPUtils.get(mContext, ConfigUtils.str_sex, ""));
        // The visible label and the submitted code for sex are stored under separate keys and both
        // are written back after a successful save.
        REGISTER_SEX_STR = "" + SPUtils.get(mContext, ConfigUtils.sex, "");
        tv_university.setText("" + SPUtils.get(mContext, ConfigUtils.now_name, ""));
        REGISTER_UNIVERSITY_ID = "" + SPUtils.get(mContext, ConfigUtils.now_id, "");
        tv_university_major.setText("" + SPUtils.get(mContext, ConfigUtils.now_major_name, ""));
        REGISTER_UNIVERSITY_MAJOR_ID = "" + SPUtils.get(mContext, ConfigUtils.now_major_id, "");
        tv_exams_university.setText("" + SPUtils.get(mContext, ConfigUtils.target_name, ""));
        REGISTER_EXAMS_UNIVERSITY_ID = "" + SPUtils.get(mContext, ConfigUtils.target_id, "");
        tv_exams_major.setText("" + SPUtils.get(mContext, ConfigUtils.target_major_name, ""));
        REGISTER_EXAMS_MAJOR_ID = "" + SPUtils.get(mContext, ConfigUtils.target_major_id, "");
        // The stored exam time serves as both the visible label and the submitted value.
        tv_exams_time.setText("" + SPUtils.get(mContext, ConfigUtils.exam_time, ""));
        REGISTER_EXAMS_TIME = "" + SPUtils.get(mContext, ConfigUtils.exam_time, "");
    }

    /**
     * Starts four independent requests with no ordering between them; each fills its own list when
     * it completes. onClick calls this again when a list it needs is empty, so one tap retries all
     * four.
     */
    public void getInfoData() {
        getRegisterData1();
        getMajorData();
        getMajorData2();
        getExamsTimes();
    }

    //省份
    public void getRegisterData1() {
        // Sends an empty parameter set. The result feeds both university pickers, request codes 1
        // and 2.
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.mShengfen, RegisterDataBean.class, new HttpParams())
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
                        // Only code "200" replaces the list. Other codes and errors leave the
                        // previous contents, which start empty.
                        if (registerDataBean.getCode().equals("200")) {
                            data = registerDataBean.getData();
                        }
                    }

                    // Failures are silent here. The list stays empty, so the next tap on a
                    // university row triggers a refetch and a toast.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //专业
    public void getMajorData() {
        HttpParams params = new HttpParams();
        // Type "1" selects the list behind the current major row (request code 4).
        params.put("type", "1", new boolean[0]);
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
                        // Replaces the list only on code "200". Otherwise the row's picker stays
                        // unavailable until a later fetch succeeds.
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

    //专业
    public void getMajorData2() {
        HttpParams params = new HttpParams();
        // Same endpoint as getMajorData but with type "3". The result feeds the target major row
        // (request code 5).
        params.put("type", "3", new boolean[0]);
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
                        // Replaces the list only on code "200".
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
        // Fetches the list of exam time strings, which is handed to RegisterSelectTimeActivity as
        // plain text options.
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.mGetGraduateTimeUrl, GradUateTomeBean.class, new HttpParams())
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
                        // Replaces the list only on code "200".
                        if (gradUateTomeBean.getCode().equals("200")) {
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
    public void onClick(View view) {
        // In read-only mode every registered view, including the password row and the avatar
        // header, only shows a toast.
        if (type == 0) {
            ToastUtil.toastShortMessage("请先点击编辑按钮进行修改！");
        } else {
            switch (view.getId()) {
                case R.id.rl_university:
                    // Both university rows send the same list. They are told apart by the "type"
                    // extra ("1" or "2") and by request codes 1 and 2.
                    if (data != null && data.size() != 0) {
                        Intent mIntent = new Intent(PeopleInfoActivity.this, RegisterSelectOneActivity.class);
                        mIntent.putExtra("dataList", (Serializable) data);
                        mIntent.putExtra("type", "1");
                        mIntent.putExtra("title", "本科院校");
                        startActivityForResult(mIntent, 1);
                    } else {
                        // Empty list: refetch everything and show a failure toast. The user has to
                        // tap again after the responses arrive.
                        getInfoData();
                        ToastUtil.toastShortMessage("获取信息失败");
                    }
                    break;
                case R.id.rl_university_major:
                    // Opens the major selector with the list from getMajorData. The result comes
                    // back under request code 4.
                    if (dataMajor != null && dataMajor.size() != 0) {
                        Intent mIntent2 = new Intent(PeopleInfoActivity.this, RegisterSelectMajorActivity.class);
                        mIntent2.putExtra("dataList", (Serializable) dataMajor);
                        mIntent2.putExtra("type", "1");
                        mIntent2.putExtra("title", "本科专业");
                        mIntent2.putExtra("istrue", true);
                        startActivityForResult(mIntent2, 4);
                    } else {
                        getInfoData();
                        ToastUtil.toastShortMessage("获取信息失败");
                    }
                    break;
                case R.id.rl_exams_university:
                    // Opens the same selector as the first university row with the same list, but
                    // with type "2" and request code 2, so the result lands in the target
                    // university fields.
                    if (data != null && data.size() != 0) {
                        Intent mIntent3 = new Intent(PeopleInfoActivity.this, RegisterSelectOneActivity.class);
                        mIntent3.putExtra("dataList", (Serializable) data);
                        mIntent3.putExtra("type", "2");
                        mIntent3.putExtra("title", "考研院校");
                        startActivityForResult(mIntent3, 2);
                    } else {
                        getInfoData();
                        ToastUtil.toastShortMessage("获取信息失败");
                    }
                    break;
                case R.id.rl_exams_major:
                    // Opens the major selector with the list from getMajorData2 and type "3". The
                    // result comes back under request code 5.
                    if (dataMajor2 != null && dataMajor2.size() != 0) {
                        Intent mIntent4= new Intent(PeopleInfoActivity.this, RegisterSelectMajorActivity.class);
                        mIntent4.putExtra("dataList", (Serializable) dataMajor2);
                        mIntent4.putExtra("type", "3");
                        mIntent4.putExtra("title", "考研专业");
                        mIntent4.putExtra("istrue", true);
                        startActivityForResult(mIntent4, 5);
                    } else {
                        getInfoData();
                        ToastUtil.toastShortMessage("获取信息失败");
                    }
                    break;
                case R.id.rl_exams_time:

                    // The time picker gets only a list of strings and a title. Its result is read
                    // back as a title alone under request code 3.
                    if (datatime != null && datatime.size() != 0) {
                        Intent mIntent5 = new Intent(PeopleInfoActivity.this, RegisterSelectTimeActivity.class);
                        mIntent5.putExtra("dataList", (Serializable) datatime);
                        mIntent5.putExtra("title", "考研时间");
                        startActivityForResult(mIntent5, 3);
                    } else {
                        getInfoData();
                        ToastUtil.toastShortMessage("获取信息失败");
                    }
                    break;
                case R.id.rel_sex:
                    // The three sex options are built locally, so this row needs no network data.
                    // onActivityResult case 6 maps the chosen label to a code.
                    List<String> sexdata = new ArrayList<>();
                    sexdata.add("男");
                    sexdata.add("女");
                    sexdata.add("保密");
                    Intent mIntent6 = new Intent(PeopleInfoActivity.this, RegisterSelectTimeActivity.class);
                    mIntent6.putExtra("dataList", (Serializable) sexdata);
                    // The same selector used for exam time opens here with the extra "sextrue" set
                    // and request code 6.
                    mIntent6.putExtra("sextrue", true);
                    mIntent6.putExtra("title", "性别");
                    startActivityForResult(mIntent6, 6);
                    break;
                case R.id.changepass:
                    // Opens ForgetPasswordActivity with type "2" and no result expected. Edit mode
                    // is still required to reach it.
                    Intent intent = new Intent(PeopleInfoActivity.this,ForgetPasswordActivity.class);
                    intent.putExtra("type","2");
                    startActivity(intent);
                    break;
                case R.id.relheader:
                    // Opens the image picker; its result comes back under request code 188.
                    getPicData();
                    break;
                default:
                    break;
            }
        }

    }

    public void putRegisterData() {
        // The checks run in order, and the first one that fails shows its toast and stops, so no
        // request is sent. The labels are only checked for being non-empty; the ids in the fields
        // are what get submitted.
        if (avatarUrl.equals("")) {
            ToastUtil.toastShortMessage("请上传头像");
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
            // Every parameter comes from the id and code fields, plus the two student type strings
            // set by selector results 1 and 5.
            HttpParams params = new HttpParams();
            params.put("avatar", "" + avatarUrl, new boolean[0]);//头像
            params.put("now_id", REGISTER_UNIVERSITY_ID, new boolean[0]);//本科院校
            params.put("now_major_id", REGISTER_UNIVERSITY_MAJOR_ID, new boolean[0]);//本科专业
            params.put("target_id", REGISTER_EXAMS_UNIVERSITY_ID, new boolean[0]);//考研院校
            params.put("target_major_id", REGISTER_EXAMS_MAJOR_ID, new boolean[0]);//考研专业
            params.put("exam_time", REGISTER_EXAMS_TIME, new boolean[0]);//考研年份
            params.put("sex", REGISTER_SEX_STR, new boolean[0]);//性别
            params.put("target_student_type", target_student_type, new boolean[0]);//考研状态
            params.put("now_student_type", now_student_type, new boolean[0]);//学校状态

            // The reply is requested as a raw String and parsed by hand below. doOnSubscribe shows
            // the loading indicator before the request starts.
            HttpManagerService.request(mContext, HttpMethod.POST, "https://api.app.example/User/Main/userUpdate", String.class, params)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            showLoading();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Hands the subscription to BaseActivity.addDisposable.
                            BaseActivity.addDisposable(d);
                        }

                        @Override
                        public void onNext(String mBean) {
                            try {
                                JSONObject jsobj = new JSONObject(mBean);
                                // On code "200", restyle to read-only, then write every id and
                                // label back to storage so initUserData shows them next time. Then
                                // post ConfigUtils.ExitLogin on the activity-scoped EventBus and
                                // close the screen.
                                if (jsobj.optString("code").equals("200")) {
                                    change(0);
                                    SPUtils.put(mContext, ConfigUtils.sex, "" + REGISTER_SEX_STR);
                                    SPUtils.put(mContext, ConfigUtils.str_sex, "" + et_sex.getText().toString());
                                    SPUtils.put(mContext, ConfigUtils.target_id, "" + REGISTER_EXAMS_UNIVERSITY_ID);
                                    SPUtils.put(mContext, ConfigUtils.target_name, "" + tv_exams_university.getText().toString());
                                    SPUtils.put(mContext, ConfigUtils.target_major_id, "" + REGISTER_EXAMS_MAJOR_ID);
                                    SPUtils.put(mContext, ConfigUtils.target_major_name, "" + tv_exams_major.getText().toString());
                                    SPUtils.put(mContext, ConfigUtils.now_id, "" + REGISTER_UNIVERSITY_ID);
                                    SPUtils.put(mContext, ConfigUtils.now_name, "" + tv_university.getText().toString());
                                    SPUtils.put(mContext, ConfigUtils.now_major_id, "" + REGISTER_UNIVERSITY_MAJOR_ID);
                                    SPUtils.put(mContext, ConfigUtils.now_major_name, "" + tv_university_major.getText().toString());
                                    SPUtils.put(mContext, ConfigUtils.exam_time, "" + REGISTER_EXAMS_TIME);
                                    EventBusActivityScope.getDefault(PeopleInfoActivity.this).post(ConfigUtils.ExitLogin);
                                    finish();
                                } else {
                                    // Any other code shows the server's "message" text, and the
                                    // screen stays open.
                                    ToastUtil.toastShortMessage(""+jsobj.optString("message"));
                                }
                            } catch (Exception e) {
                                // A reply that isn't valid JSON is only logged, with no toast.
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The loading indicator is dismissed on either error or completion, so
                            // one of the two always clears it.
                            dismissLoading();
                            ToastUtil.toastShortMessage("信息保存失败");
                        }

                        @Override
                        public void onComplete() {
                            dismissLoading();
                        }
                    });
        }

    }



    //修改头像
    public void putImgPicData(String imgPath) {
        // Sends the cropped image file under the "file" parameter as a multipart upload.
        // showLoading runs when the subscription starts.
        HttpParams params = new HttpParams();
        params.put("file", new File(imgPath));
        HttpManagerService.request(mContext, HttpMethod.POST, "https://api.app.example/User/Main/avatar", RequestCommonBean.class, params)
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
                        BaseActivity.addDisposable(d);
                    }

                    @Override
                    public void onNext(RequestCommonBean mRequestCommonBean) {
                        // The returned data string becomes both the stored avatar and avatarUrl,
                        // so the next save sends the uploaded path. The header is already showing
                        // the local crop from onActivityResult.
                        SPUtils.put(mContext, ConfigUtils.avatar, mRequestCommonBean.getData());
                        avatarUrl = mRequestCommonBean.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The header keeps the local crop even when the upload fails; avatarUrl
                        // keeps its previous value.
                        dismissLoading();
                        ToastUtil.toastShortMessage("头像上传失败");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    //获取图片path
    public void getPicData() {
        // Configures a single-image pick with a 1:1 crop and no compression. The result comes back
        // under request code 188.
        PictureSelector.create(PeopleInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_Sina_style)
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)// 是否裁剪 true or false
                .compress(false)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// int glide 加载宽高
                .withAspectRatio(1, 1)// int 裁剪比例
                .hideBottomControls(true)// 是否显示uCrop工具栏 true or false
                .isGif(true)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are applied only when an Intent comes back. The request code picks which label
        // and id fields get updated.
        if (data != null) {
            switch (requestCode) {
                case 1:
                    // The university selector returns the id in "area_id", the label in "title"
                    // and the chosen school type in "seleteEd".
                    REGISTER_UNIVERSITY_ID = data.getStringExtra("area_id");
                    String edStr = data.getStringExtra("seleteEd");
                    // "本科" maps to "ben" and "专科" maps to "zhuan". Any other value leaves
                    // now_student_type unchanged.
                    switch (edStr) {
                        case "本科":
                            now_student_type = "ben";
                            break;
                        case "专科":
                            now_student_type = "zhuan";
                            break;
                    }
                    tv_university.setText(data.getStringExtra("title"));
                    break;
                case 2:
                    REGISTER_EXAMS_UNIVERSITY_ID = data.getStringExtra("area_id");
                    tv_exams_university.setText(data.getStringExtra("title"));
                    break;
                case 3:
                    // The time selector returns only "title", which is used for both the label and
                    // the submitted value.
                    tv_exams_time.setText(data.getStringExtra("title"));
                    REGISTER_EXAMS_TIME = data.getStringExtra("title");
                    break;
                case 4:
                    tv_university_major.setText(data.getStringExtra("title"));
                    REGISTER_UNIVERSITY_MAJOR_ID = data.getStringExtra("area_id");
                    break;
                case 5:
                    tv_exams_major.setText(data.getStringExtra("title"));
                    String kyStr = data.getStringExtra("seleteEd");
                    // "专硕" maps to "zhuan" and "学硕" maps to "xue". Any other value leaves
                    // target_student_type unchanged.
                    switch (kyStr) {
                        case "专硕":
                            target_student_type = "zhuan";
                            break;
                        case "学硕":
                            target_student_type = "xue";
                            break;
                    }
                    REGISTER_EXAMS_MAJOR_ID = data.getStringExtra("area_id");
                    break;
                case 6:
                    String sexStr = data.getStringExtra("title");
                    et_sex.setText(data.getStringExtra("title"));
                    // The label is shown as returned and mapped to a code: "男" becomes "1" and "女"
                    // becomes "2". Every other label, such as "保密", falls through to "0".
                    if (sexStr.equals("男")) {
                        REGISTER_SEX_STR = "1";
                    } else if (sexStr.equals("女")) {
                        REGISTER_SEX_STR = "2";
                    } else {
                        REGISTER_SEX_STR = "0";
                    }
                    break;
                case 188:
                    // 图片选择
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        if (media.isCut()) {
                            if (media.getCutPath() != null) {
                                Glide.with(this).load(media.getCutPath()).into(mImageHeader);//头像
                                putImgPicData(media.getCutPath());//头像上传
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Handles String events delivered on the main thread but does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEveStr) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dispose();
    }
}
