/*
 * Lets the user write a comment with at most one picked image, then either publish it as a new
 * comment or reply, or save edits to an existing one, depending on the "isEditing" extra. initView
 * fills the views from the Intent extras and wires the buttons. Picking an image runs through
 * getPicData, onActivityResult and putImageData, which fill s_img and b_img and use isUploading to
 * hold the publish button until the upload answers. On a new comment from an admin account,
 * CorpCupActivity is started first and putData runs when it returns. On a "200" reply both send
 * paths post "Refreshcomments" on the activity-scoped EventBus and finish.
 */
package com.telnenix.master.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.webdemo.com.supporfragment.SupportHelper;
import cn.webdemo.com.supporfragment.eventbusactivityscope.EventBusActivityScope;

import com.bumptech.glide.Glide;
import com.telnenix.master.R;
import com.telnenix.master.activity.circle.CorpCupActivity;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.SPUtils;
import com.telnenix.master.utils.StatusBarUtil;
import com.telnenix.master.utils.ToastUtil;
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
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PublicCommentActivity extends BaseActivity {

    /**
     * Request code for CorpCupActivity; its value 1 differs from the picker's 188, so
     * onActivityResult can tell the two results apart.
     */
    public static int mAdminBackCode = 1;

    public TextView title;
    public ImageView close;
    public TextView mRightView;
    public TextView back_view;
    public ImageView addimg;
    public EditText content;
    private EditText timetxt;
    private EditText supporttxt;
    private EditText opposetxt;

    public String mContentStr;

    /**
     * s_img and b_img hold the small and large image addresses, from the upload reply or, when
     * editing, from the extras; empty means no image. Both are sent only when s_img is non-empty,
     * but only b_img decides whether the text-length rules are relaxed.
     */
    public String s_img = "";
    public String b_img = "";

    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Set to true just before an upload starts and cleared on success or failure; while true, the
     * publish button only shows a toast.
     */
    private boolean isUploading = false;

    /**
     * Row holding the time, support and oppose fields; it is shown only to an admin who is
     * editing.
     */
    private LinearLayout linview;

    /**
     * Filled from CorpCupActivity's result; putData sends it only for an admin and only when
     * non-empty.
     */
    public String virtual_user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument is 0 on API 23 and above and 20 below; only the white colour is
        // shared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColorForSwipeBack(this, Color.WHITE, 0);
        } else {
            StatusBarUtil.setColorForSwipeBack(this, Color.WHITE, 20);
        }
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_public_comment;
    }

    @Override
    public void initView() {
        close = (ImageView) findViewById(R.id.close);
        mRightView = (TextView) findViewById(R.id.mRightView);
        mRightView.setText("发表");
        back_view = (TextView) findViewById(R.id.back_view);
        content = (EditText) findViewById(R.id.content);
        timetxt = (EditText) findViewById(R.id.timetxt);
        supporttxt = (EditText) findViewById(R.id.supporttxt);
        opposetxt = (EditText) findViewById(R.id.opposetxt);
        linview = (LinearLayout) findViewById(R.id.linview);
        title = (TextView) findViewById(R.id.title);
        // getExtras() must not be null here, or every extras lookup in this method throws; the
        // title shows the "nickName" extra.
        title.setText(getIntent().getExtras().getString("nickName"));
        addimg = (ImageView) findViewById(R.id.addimg);

        // Focus and the soft keyboard are requested 200 ms later, after the view has been laid
        // out, rather than during initView.
        content.postDelayed(() -> {
            content.requestFocus();
            content.findFocus();
            SupportHelper.showSoftInput(content);
        }, 200);


        if (getIntent().getExtras().getString("module_type").equals("1")) {

        }
        back_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        addimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPicData();
            }
        });

        // Order matters: the upload guard is checked first, then edit versus create, then the
        // admin check, so no send path runs while an image is still uploading.
        mRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isUploading) {
                    ToastUtil.toastShortMessage("图片上传中，请稍候");
                    return;
                }
                if (getIntent().getBooleanExtra("isEditing", false)) {
                    putEdit();
                } else {
                    // Only the stored value "1" counts as admin here; the default "0" and the
                    // default "" used further down give the same result for a missing value.
                    if (SPUtils.get(mContext, ConfigUtils.admin, "0").equals("1")) {
                        // An empty bundle goes out under "bundleIntent"; onActivityResult reads
                        // virtual_user_id from the same key in the returned Intent.
                        Intent intent = new Intent(PublicCommentActivity.this, CorpCupActivity.class);
                        Bundle mBundle = new Bundle();
                        intent.putExtra("bundleIntent", mBundle);
                        startActivityForResult(intent, mAdminBackCode);
                    } else {
                        putData();
                    }
                }
            }
        });
        // Clearing both addresses makes the next send omit the image and brings the text-length
        // rules back into force.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close.setVisibility(View.INVISIBLE);
                Glide.with(mContext).load(R.drawable.addimg).centerCrop().into(addimg);
                s_img = "";
                b_img = "";
            }
        });
        // Edit mode pre-fills from the extras; "s_img", "b_img" and "content" must be present,
        // since isEmpty is called on them directly.
        if (getIntent().getBooleanExtra("isEditing", false)) {
            s_img = getIntent().getExtras().getString("s_img");
            b_img = getIntent().getExtras().getString("b_img");
            mContentStr = getIntent().getExtras().getString("content");
            if (!mContentStr.isEmpty()) {
                content.setText(mContentStr);
                content.setSelection(mContentStr.length());
            }
            if (!b_img.isEmpty()) {
                Glide.with(mContext).load(b_img).centerCrop().into(addimg);
            }
            // The "times" extra is parsed as a long and formatted as yyyy-MM-dd HH:mm; a value
            // such as "abc" throws NumberFormatException, which is caught and leaves the field
            // blank.
            if (!TextUtils.isEmpty(getIntent().getExtras().getString("times"))) {
                try {
                    String time = "";
                    time = time + CommonUtil.longToString(Long.parseLong(getIntent().getExtras().getString("times")), "yyyy-MM-dd HH:mm");
                    timetxt.setText(time + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            supporttxt.setText(getIntent().getExtras().getString("support"));
            opposetxt.setText(getIntent().getExtras().getString("oppose"));

        }
        // The extra row is visible only when both the admin flag and isEditing hold; the other
        // three cases hide it.
        if (SPUtils.get(mContext, ConfigUtils.admin, "").equals("1")) {
            if (getIntent().getBooleanExtra("isEditing", false)) {
                linview.setVisibility(View.VISIBLE);
            } else {
                linview.setVisibility(View.GONE);
            }
        } else {
            linview.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
    }

    /**
     * Text rules apply only when there is no large image: empty text or fewer than 5 UTF-16 chars
     * is rejected. For example, "abcd" is refused without an image, but with b_img set it is
     * accepted, and so is empty text.
     */
    public void putData() {
        if (TextUtils.isEmpty(b_img)) {
            if (TextUtils.isEmpty(content.getText().toString())) {
                ToastUtil.toastShortMessage("评论内容不能为空");
                return;
            } else if (content.getText().toString().length() < 5) {
                ToastUtil.toastShortMessage("评论内容不能小于5个字符");
                return;
            }
        }
        HttpParams params = new HttpParams();
        params.put("comment_type", "2", true);
        // Concatenating with "" turns a missing extra into the text "null" instead of throwing.
        params.put("obj_id", "" + getIntent().getExtras().getString("obj_id"),  /* 所属ID： */ true);
        params.put("module_type", "" + getIntent().getExtras().getString("module_type"), true);
        if (!TextUtils.isEmpty(s_img)) {
            params.put("s_img", "" + s_img,  /* 小图地址 */ true);
            params.put("b_img", "" + b_img,  /* 大图地址 */ true);
        }
        // Reply fields are added only when the "isReply" extra is true; a plain comment omits
        // parent_id, reply_primary_id and to_user_id.
        if (getIntent().getExtras().getBoolean("isReply", false)) {
            params.put("parent_id", getIntent().getExtras().getString("parent_id"),  /* 父ID */ true);
            params.put("reply_primary_id", getIntent().getExtras().getString("reply_primary_id"), true);
            params.put("to_user_id", getIntent().getExtras().getString("to_user_id"),  /* 回复对象的用户id */ true);
        }


        params.put("content", "" + content.getText().toString(),  /* 评论的内容 */ true);
        if (SPUtils.get(mContext, ConfigUtils.admin, "0").equals("1") && !TextUtils.isEmpty(virtual_user_id)) {
            params.put("virtual_user_id", "" + virtual_user_id, true);
        }
        // The request runs on the io scheduler and its result is handled on the main thread, so
        // the toast and finish() touch the UI safely; the subscription is handed to addDisposable.
        HttpManagerService.request(mContext, HttpMethod.POST, "https://api.comments.example/comment/main/publish", String.class, params)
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
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        // The server message is shown whatever the code; only code "200" refreshes
                        // listeners and closes. A body that is not JSON is only printed, so the
                        // user sees nothing.
                        try {
                            ToastUtil.toastShortMessage(new JSONObject(s).optString("message"));
                            if (new JSONObject(s).optString("code").equals("200")) {
                                EventBusActivityScope.getDefault(PublicCommentActivity.this).post("Refreshcomments");
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport or stream error ends here with a network-failure toast;
                        // the screen stays open so the user can retry.
                        ToastUtil.toastShortMessage("发表失败，请检查网络");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Validation differs from putData when an image is set: empty text is allowed, but non-empty
     * text still needs at least 5 chars. So an image with "abc" passes putData but is refused
     * here.
     */
    public void putEdit() {
        if (TextUtils.isEmpty(b_img)) {
            if (TextUtils.isEmpty(content.getText().toString())) {
                ToastUtil.toastShortMessage("评论内容不能为空");
                return;
            } else if (content.getText().toString().length() < 5) {
                ToastUtil.toastShortMessage("评论内容不能小于5个字符");
                return;
            }
        } else {
            if (!content.getText().toString().isEmpty()) {
                if (content.getText().toString().length() < 5) {
                    ToastUtil.toastShortMessage("评论内容不能小于5个字符");
                    return;

                }

            }
        }
        // The time field must hold text before anything is sent.
        if (timetxt.getText().toString().isEmpty()) {
            ToastUtil.toastShortMessage("评论时间不能为空！");
            return;
        }

        HttpParams params = new HttpParams();

        // The edited comment is identified by the "id" extra; the current user id comes from
        // stored preferences.
        params.put("user_id", "" + SPUtils.get(mContext, ConfigUtils.user_id, ""), true);
        params.put("content", content.getText().toString(), true);
        params.put("comment_type", "2", true);
        params.put("module_type", "" + getIntent().getExtras().getString("module_type"), true);
        params.put("id", getIntent().getExtras().getString("id"), true);
        // Counts are sent only when typed, so blank fields are left out of the request.
        if (!supporttxt.getText().toString().isEmpty()) {
            params.put("praise_num", supporttxt.getText().toString(), true);
        }
        if (!opposetxt.getText().toString().isEmpty()) {
            params.put("oppose_num", opposetxt.getText().toString(), true);
        }
        if (!TextUtils.isEmpty(s_img)) {
            params.put("s_img", "" + s_img,  /* 小图地址 */ true);
            params.put("b_img", "" + b_img,  /* 大图地址 */ true);
        }

        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.mUpdata, String.class, params)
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
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            // Here finish() is called before the toast; both still run, since
                            // finish() does not stop this method.
                            if ((new JSONObject(s).optString("code"))
                                    .equals("200")) {
                                EventBusActivityScope.getDefault(PublicCommentActivity.this).post("Refreshcomments");
                                finish();
                            }
                            ToastUtil.toastShortMessage(new JSONObject(s).optString("message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.toastShortMessage("保存失败，请检查网络");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Opens the gallery for exactly one image (min and max are 1), with camera and GIF allowed and
     * compression on; the result comes back to onActivityResult under request code 188.
     */
    public void getPicData() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_Sina_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .isGif(true)
                .openClickSound(false)
                .minimumCompressSize(1024)
                .forResult(188);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both branches need a non-null result with RESULT_OK. Cancelling the picker changes
        // nothing, and cancelling CorpCupActivity means putData is not called.
        if (data != null && resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // 图片选择
                selectList = PictureSelector.obtainMultipleResult(data);
                // Only compressed media are shown and uploaded. The URLs arrive asynchronously, so
                // publishing is held back until the upload answers.
                for (LocalMedia media : selectList) {
                    if (media.isCompressed()) {
                        close.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(media.getCompressPath()).centerCrop().into(addimg);

                        // The flag is raised before putImageData starts, so a tap on publish in
                        // between is already blocked.
                        isUploading = true;
                        putImageData(media.getCompressPath());
                    }
                }
            } else if (requestCode == mAdminBackCode) {
                // The returned Intent must carry a "bundleIntent" bundle; its virtual_user_id is
                // stored before putData reads it.
                virtual_user_id = data.getBundleExtra("bundleIntent").getString("virtual_user_id");
                putData();
            }
        }
    }

    /**
     * Sends the file as the "file" form part. The reply's "data" object supplies b_img and s_img;
     * optString yields "" for a missing key. If "data" itself is missing, optJSONObject returns
     * null, the call throws, and the catch routes to onImageUploadFailed.
     */
    public void putImageData(String filePath) {
        HttpParams params = new HttpParams();
        params.put("file", new File(filePath));
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.uploadForCommentApi, String.class, params)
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
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        try {

                            b_img = new JSONObject(s).optJSONObject("data").optString("b_img");
                            s_img = new JSONObject(s).optJSONObject("data").optString("s_img");
                            isUploading = false;
                        } catch (Exception e) {
                            onImageUploadFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onImageUploadFailed();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }


    /**
     * Clears the upload flag and rolls the preview back. If an earlier address exists, such as the
     * one loaded in edit mode, that image is shown again and stays the one sent. Otherwise the
     * placeholder returns and the close button is hidden.
     */
    private void onImageUploadFailed() {
        isUploading = false;
        ToastUtil.toastShortMessage("图片上传失败");
        if (TextUtils.isEmpty(b_img)) {
            close.setVisibility(View.INVISIBLE);
            Glide.with(mContext).load(R.drawable.addimg).centerCrop().into(addimg);
        } else {
            Glide.with(mContext).load(b_img).centerCrop().into(addimg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEveStr) {

    }

    /**
     * super.onDestroy() runs first, then dispose() is called for the subscriptions collected
     * through addDisposable.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dispose();
    }
}
