/*
 * Lets the user enter exam scores and a target school and major, then posts them to the grade
 * endpoint. On creation, initView fills the nickname, school and major from SPUtils and starts the
 * share/permission request. Every resume reloads the school and major lists that the two pickers
 * need. A picker's result, routed by request code 2 or 5, overwrites the ids and labels that
 * putData sends later. While the stored rankTrue flag is false, a submit only shows a notice.
 * Otherwise it posts the scores, and on code 200 it saves the chosen target back to SPUtils and
 * opens RankEntranceActivity.
 */
package com.telnenix.master.activity.rank;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnenix.master.R;
import com.telnenix.master.activity.RegisterCommon.RegisterSelectMajorActivity;
import com.telnenix.master.activity.RegisterCommon.RegisterSelectOneActivity;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.bean.ActivityBean;
import com.telnenix.master.bean.RegisterBean.MajorBean;
import com.telnenix.master.bean.RegisterBean.RegisterDataBean;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.popwondow.ComSinglePopWindow;
import com.telnenix.master.popwondow.ShareBoxPopWindow;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.SPUtils;
import com.telnenix.master.utils.ToastUtil;
import com.telnenix.master.utils.interfaceIml.UMShareListenerIml;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 录入初试成绩
 */

public class EntranceResultsActivity extends BaseActivity {

    /**
     * Views are assigned by id when the activity is bound through ButterKnife. stxt and kytxt show
     * the chosen school and major, and their text is saved back to SPUtils after a successful
     * submit.
     */
    @BindView(R.id.backview)
    ImageView backview;
    @BindView(R.id.nktxt)
    TextView nktxt;
    @BindView(R.id.stxt)
    TextView stxt;
    @BindView(R.id.kyyxview)
    RelativeLayout kyyxview;
    @BindView(R.id.kytxt)
    TextView kytxt;
    @BindView(R.id.kyzyview)
    RelativeLayout kyzyview;
    @BindView(R.id.catview)
    TextView catview;
    /**
     * The four score inputs. putData sends their text as politics, english, major_1 and major_2,
     * and only edwy and edzyy must be non-blank before a submit goes out.
     */
    @BindView(R.id.edzz)
    EditText edzz;
    @BindView(R.id.edwy)
    EditText edwy;
    @BindView(R.id.edzyy)
    EditText edzyy;
    @BindView(R.id.edzye)
    EditText edzye;


    /**
     * Option lists for the major and school pickers, filled by getMajorData2 and getRegisterData1.
     * When a list is empty, its picker click refetches instead of opening.
     */
    private List<MajorBean.DataBean> dataMajor2 = new ArrayList<>();
    private List<RegisterDataBean.DataBean> data = new ArrayList<>();

    /**
     * Posted as target_school_id and target_major_id. They are seeded from SPUtils in initView and
     * replaced by picker results in onActivityResult.
     */
    private String REGISTER_EXAMS_UNIVERSITY_ID = "";
    private String REGISTER_EXAMS_MAJOR_ID = "";
    /**
     * Set from the major picker's seleteEd extra only when it equals one of the two labels; any
     * other label leaves the previous value in place.
     */
    private String target_student_type = ""; //学硕 xue 专硕 zhuan

    //初始化控件
    @Override
    public int getLayoutId() {
        return R.layout.activity_entrance_results;
    }

    //变量初始化
    @Override
    public void initView() {
        // Appending "" turns whatever SPUtils.get returns into a String. With nothing stored, the
        // default "" is used, so the ids stay empty strings until a picker sets them.
        REGISTER_EXAMS_UNIVERSITY_ID = SPUtils.get(mContext, ConfigUtils.target_id, "") + "";
        REGISTER_EXAMS_MAJOR_ID = SPUtils.get(mContext, ConfigUtils.target_major_id, "") + "";
        nktxt.setText(SPUtils.get(mContext, ConfigUtils.nickname, "") + "");
        stxt.setText(SPUtils.get(mContext, ConfigUtils.target_name, "") + "");
        kytxt.setText(SPUtils.get(mContext, ConfigUtils.target_major_name, "") + "");
        // Only these two inputs drive the submit color, matching the two fields that putData
        // requires.
        edwy.addTextChangedListener(mTextWatcher);
        edzyy.addTextChangedListener(mTextWatcher);
        // Runs once per creation, unlike the picker lists, which onResume reloads each time.
        getShareData();
    }

    @Override
    public void initData() {

    }

    /**
     * Submits in three gated stages: the one-time notice flag, the required-field check, then the
     * POST. Each gate returns early without sending a request.
     */
    public void putData() {
        // rankTrue stays false until the notice's listener runs. Every tap before that only shows
        // the notice; the first tap after it passes this gate.
        boolean b = (boolean) SPUtils.get(mContext, ConfigUtils.rankTrue, false);
        if (!b) {
            ComSinglePopWindow popWindow = new ComSinglePopWindow(this, new ComSinglePopWindow.DialogListener() {
                @Override
                public void mDialogListener() {
                    // The flag is set when the notice's listener fires, not after a successful
                    // POST. A submit that later fails does not bring the notice back.
                    SPUtils.put(mContext, ConfigUtils.rankTrue, true);
                }
            }, "每人仅有一次提交数据的机会，请认真填写");
            new XPopup.Builder(this)
                    .asCustom(popWindow)
                    .show();
            return;
        }


        // trim() makes whitespace-only input count as empty. The politics and second major inputs
        // are not checked, so they can be posted blank.
        if (edwy.getText().toString().trim().equals("") || edzyy.getText().toString().trim().equals("")) {
            ToastUtil.toastShortMessage("请填写成绩");
            return;
        }
        //提交初试成绩
        HttpParams httpParams = new HttpParams();
        // The ids come from SPUtils or from the pickers. The score fields are sent as typed. A
        // blank English or first major field stops the submit before this point.
        httpParams.put("target_school_id", REGISTER_EXAMS_UNIVERSITY_ID + "");
        httpParams.put("target_major_id", REGISTER_EXAMS_MAJOR_ID + "");
        httpParams.put("politics", edzz.getText().toString() + "");
        httpParams.put("english", edwy.getText().toString() + "");
        httpParams.put("major_1", edzyy.getText().toString() + "");
        httpParams.put("major_2", edzye.getText().toString() + "");
        // The request runs on the io scheduler and showLoading runs at subscription. Results
        // arrive on the main thread, so the view reads in onNext happen on the UI thread.
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.gradeApi, String.class, httpParams)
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

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // org.json's optString turns a numeric 200 into "200", so both string
                            // and number codes match. On a match, the chosen ids and displayed
                            // labels are saved so the next initView starts from them, and the
                            // ranking screen replaces this one.
                            if (jsonObject.optString("code").equals("200")) {
                                SPUtils.put(mContext, ConfigUtils.target_id, REGISTER_EXAMS_UNIVERSITY_ID + "");
                                SPUtils.put(mContext, ConfigUtils.target_name, stxt.getText().toString() + "");
                                SPUtils.put(mContext, ConfigUtils.target_major_id, REGISTER_EXAMS_MAJOR_ID + "");
                                SPUtils.put(mContext, ConfigUtils.target_major_name, kytxt.getText().toString() + "");
                                Intent i = new Intent(EntranceResultsActivity.this, RankEntranceActivity.class);
                                //跳转到排名主页面
                                startActivity(i);
                                finish();
                            }
                            // The server message is toasted for every parsed reply, success or
                            // not. A reply that is not JSON goes to the catch and shows nothing.
                            ToastUtil.toastShortMessage(jsonObject.optString("message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Both terminal paths hide the loading view. onError also tells the user to
                    // check the network, while onComplete ends a stream that delivered a reply.
                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        ToastUtil.toastShortMessage("提交失败，请检查网络后重试");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * A main-thread EventBus handler for String events whose body is empty, so such events change
     * nothing on this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEventStr) {
    }

    @Override
    protected void onResume() {
        // getInfoData runs on every resume, including the return from a picker, so a list that
        // failed to load is requested again.
        super.onResume();
        //获取考研信息
        getInfoData();
    }

    /**
     * 获取分享数据
     */
    public void getShareData() {
        // Queries mlistAndUserPermission with the activity key shown. The reply decides between
        // focusing the form and showing a share box.
        HttpParams params = new HttpParams();
        params.put("activity", "volunteer_2020", new boolean[0]);

        HttpManagerService.request(mContext, HttpMethod.GET, HttpManageApi.mlistAndUserPermission, ActivityBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ActivityBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(final ActivityBean mActivityBean) {
                        if (mActivityBean.getCode().equals("200")) {
                            String pass = mActivityBean.getData().getPass();
                            // When pass equals "1" the method ends here: the first input gets
                            // focus and no share box appears. post queues the focus change to run
                            // later on the UI thread rather than running it immediately.
                            if (TextUtils.equals(pass, "1")) {
                                edzz.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        edzz.clearFocus();
                                        edzz.setFocusable(true);
                                        edzz.setFocusableInTouchMode(true);
                                        edzz.requestFocus();
                                    }
                                });

                                return;
                            }
                            // Otherwise, when share equals "1", a share box opens that outside
                            // taps and back presses cannot close and that does not move up with
                            // the keyboard. Any other value shows nothing.
                            String share = mActivityBean.getData().getShare();
                            if (share.equals("1")) {
                                final ShareBoxPopWindow msharebox = new ShareBoxPopWindow(EntranceResultsActivity.this, mActivityBean.getData().getShare_info().getShare_type(), 0);
                                new XPopup.Builder(EntranceResultsActivity.this)
                                        .dismissOnTouchOutside(false)
                                        .dismissOnBackPressed(false)
                                        .moveUpToKeyboard(false)
                                        .asCustom(msharebox)
                                        .show();
                                // A share result toasts and dismisses the box; errors and cancels
                                // only toast, leaving the box open for another try. Closing the
                                // box finishes the activity, so the form is reachable only after a
                                // successful share.
                                msharebox.setmShareDataListenter(new ShareBoxPopWindow.ShareDataListenter() {
                                    @Override
                                    public void mShareDataListtenrt() {
                                        CommonUtil.mShareData(EntranceResultsActivity.this, "", mActivityBean.getData().getShare_info(), new UMShareListenerIml() {
                                            @Override
                                            public void onStart(SHARE_MEDIA share_media) {
                                            }

                                            @Override
                                            public void onResult(SHARE_MEDIA share_media) {
                                                ToastUtil.toastShortMessage("分享成功");
                                                msharebox.dismiss();
                                            }

                                            @Override
                                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                                ToastUtil.toastShortMessage("温馨提示：您中途取消分享，或者没安装正式版qq可能导致分享失败");
                                            }

                                            @Override
                                            public void onCancel(SHARE_MEDIA share_media) {
                                                ToastUtil.toastShortMessage("用户取消分享");

                                            }
                                        });
                                    }

                                    @Override
                                    public void mCloseDataListtenrt() {
                                        finish();
                                    }
                                });
                            }
                        } else {
                            // A code other than 200 toasts a load failure and leaves the form
                            // usable without a share box.
                            ToastUtil.toastShortMessage("加载失败");
                        }
                    }

                    // Request errors are ignored: no toast and no share box, so the form stays
                    // usable.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 获取考研信息
     */
    public void getInfoData() {
        //获取省份城市列表
        getRegisterData1();
        //获取专业列表
        getMajorData2();

    }

    /**
     * 报考院校列表--1
     */
    public void getRegisterData1() {
        // Posts with no parameters. A 200 reply replaces data wholesale; other codes and errors
        // keep the previous list, which starts empty.
        HttpParams httpParams = new HttpParams();
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.mShengfen, RegisterDataBean.class, httpParams)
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

    /**
     * 报考专业列表--2
     */
    public void getMajorData2() {
        HttpParams httpParams = new HttpParams();
        // The same type value, "3", is also passed to the major picker in onViewClicked.
        httpParams.put("type", "3");
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.majorUrl, MajorBean.class, httpParams)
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
                            // Replaced only on code 200. Errors leave the list as it was, and
                            // while it is empty a kyzyview tap refetches.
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


    /**
     * Handles clicks from the four views that the binding class wires to this method.
     */
    @OnClick({R.id.backview, R.id.kyyxview, R.id.kyzyview, R.id.catview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backview:
                finish();
                break;
            case R.id.kyyxview:
                //选择考研院校
                if (data == null || data.size() == 0) {
                    // An empty list triggers a reload of both lists and a toast. The picker does
                    // not open when the reply arrives, so the user must tap again.
                    getInfoData();
                    ToastUtil.toastShortMessage("获取信息失败");
                    break;
                }
                // The list travels as a Serializable extra, so its elements must be serializable.
                // Request code 2 routes the picker's reply to the school branch of
                // onActivityResult.
                Intent mIntent = new Intent(this, RegisterSelectOneActivity.class);
                mIntent.putExtra("dataList", (Serializable) data);
                mIntent.putExtra("type", "2");
                mIntent.putExtra("title", "考研院校");
                startActivityForResult(mIntent, 2);
                break;
            case R.id.kyzyview:
                //选择专业5
                if (dataMajor2 == null || dataMajor2.size() == 0) {
                    getInfoData();
                    ToastUtil.toastShortMessage("获取信息失败");
                    break;
                }
                // Request code 5 routes this picker's reply to the major branch of
                // onActivityResult.
                Intent mIntent1 = new Intent(this, RegisterSelectMajorActivity.class);
                mIntent1.putExtra("dataList", (Serializable) dataMajor2);
                mIntent1.putExtra("type", "3");
                mIntent1.putExtra("title", "考研专业");
                mIntent1.putExtra("istrue", true);
                startActivityForResult(mIntent1, 5);
                break;
            case R.id.catview:
                //提交成绩
                putData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reply is read whenever an Intent comes back; resultCode is not consulted. Values
        // come from the area_id and title extras, plus seleteEd for majors.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 2:
                //考研院校
                REGISTER_EXAMS_UNIVERSITY_ID = data.getStringExtra("area_id");
                stxt.setText(data.getStringExtra("title"));
                break;
            case 5:
                //考研专业
                kytxt.setText(data.getStringExtra("title"));
                // seleteEd maps "学硕" to "xue" and "专硕" to "zhuan". Any other label falls through
                // the switch and keeps the old target_student_type.
                String kyStr = data.getStringExtra("seleteEd");
                switch (kyStr) {
                    case "学硕":
                        target_student_type = "xue";
                        break;
                    case "专硕":
                        target_student_type = "zhuan";
                        break;

                }
                // The major id comes from the same reply Intent as the label and type set just
                // above.
                REGISTER_EXAMS_MAJOR_ID = data.getStringExtra("area_id");
                break;
        }
    }

    /**
     * Recolors catview on each keystroke in edwy or edzyy: gray while either is blank after
     * trimming, the toolbar color once both hold text. Only the color changes; putData repeats the
     * same check before posting.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (edwy.getText().toString().trim().equals("") || edzyy.getText().toString().trim().equals("")) {
                catview.setBackgroundResource(R.color.backgroupgraycolor);
            } else {
                catview.setBackgroundResource(R.color.toolbar_start_color);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
