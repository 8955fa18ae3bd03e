/*
 * Collects a student's scores for each subject of a chosen study direction, with an optional
 * uploaded photo of a score report, and submits them to a grade endpoint. On start, getData
 * fetches subject groups for the direction id passed in the Intent extras and binds them to the
 * ListView. Each row writes typed scores and, for groups with several options, the chosen option
 * back into the DataBean objects it is given. Picking an image goes through PictureSelector,
 * onActivityResult and getImageData, which keeps the uploaded file's URL in avaimg. putData then
 * reads the scores and avaimg back, checks them and posts them, but only once a stored flag has
 * been set from a one-time notice popup.
 */
package com.telnenix.master.activity.rank;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.telnenix.master.R;
import com.telnenix.master.activity.rank.bean.EntransImatBean;
import com.telnenix.master.activity.rank.bean.ScoreBean;
import com.telnenix.master.activity.rank.pop.SelectPopWindow;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.popwondow.ComSinglePopWindow;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.SPUtils;
import com.telnenix.master.utils.ToastUtil;
import com.telnenix.master.utils.recyclerview.adapter.base.CommAdapter;
import com.telnenix.master.utils.recyclerview.adapter.base.ViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Uses the base class's mContext, mActivity, showLoading and dismissLoading, and reads the four
 * target ids from the launching Intent's extras.
 */
public class EntranceInputActivity extends BaseActivity {


    @BindView(R.id.backview)
    ImageView backview;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.catview)
    TextView catview;
    @BindView(R.id.addimg)
    ImageView addimg;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.relView)
    RelativeLayout relView;
    @BindView(R.id.listview)
    ListView listview;
    /*
     * 当前界面的数据
     * */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * One inner list per row. A list of size one is a fixed subject. A larger list holds
     * alternatives, and the entry whose type is 1 is the chosen one whose score is submitted.
     * getData replaces the whole list, and row watchers and the selection popup then change its
     * entries in place.
     */
    private List<List<EntransImatBean.DataBean>> data = new ArrayList<>();
    public CommAdapter<List<EntransImatBean.DataBean>> mAdapter;
    // 照片的Url
    private String avaimg = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_entrance_input;
    }


    @Override
    public void initView() {
        // Subjects are requested as soon as the view is set up. Rows appear only after this
        // request answers with code 200.
        getData();

    }


    @Override
    public void initData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEveStr) {


    }


    @OnClick({R.id.addimg,  R.id.backview, R.id.catview, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addimg:
                 getPicData();
                break;
            case R.id.close:
                // Clearing avaimg makes putData leave out school_report. The image view goes back
                // to the placeholder drawable.
                close.setVisibility(View.INVISIBLE);
                Glide.with(mContext).load(R.drawable.rpmscimg).into(addimg);
                avaimg = "";
                break;
            case R.id.backview:
                finish();
                break;
            case R.id.catview:
                putData();

                break;
        }
    }

    public void putData() {
        // While the stored rankTrue flag is false, a tap only shows the one-time notice and sends
        // nothing. The flag is written from the popup's listener callback, so the scores go out on
        // a later tap of the submit view.
        if (!(boolean) SPUtils.get(mContext, ConfigUtils.rankTrue, false)) {
            ComSinglePopWindow popWindow = new ComSinglePopWindow(EntranceInputActivity.this, new ComSinglePopWindow.DialogListener() {
                @Override
                public void mDialogListener() {

                    SPUtils.put(mContext, ConfigUtils.rankTrue, true);


                }


            }, "每人仅有一次提交数据的机会，请认真填写");
            new XPopup.Builder(EntranceInputActivity.this).asCustom(popWindow).show();
        } else {
            // Builds one ScoreBean per row, in list order. For example, a row of [History type 0,
            // Physics type 1 with score "88"] gives Physics's id and "88". A single-entry row uses
            // entry 0 directly. The first row that fails a check ends the method with a toast, so
            // nothing is sent.
            List<ScoreBean> scoreBeans = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                ScoreBean scoreBean = new ScoreBean();
                if (data.get(i).size() > 1) {
                    boolean picked = false;
                    for (int j = 0; j < data.get(i).size(); j++) {
                        // If several entries have type 1, the later one overwrites the bean. Every
                        // chosen entry must still have a non-empty score.
                        if (data.get(i).get(j).getType() == 1) {
                            picked = true;
                            scoreBean.setId("" + data.get(i).get(j).getId());
                            scoreBean.setScore(data.get(i).get(j).getScore());
                            if (data.get(i).get(j).getScore().equals("")) {
                                ToastUtil.toastShortMessage("请认真填写分数");
                                return;
                            }
                        }

                    }
                    if (!picked) {
                        ToastUtil.toastShortMessage("请选择科目");
                        return;
                    }
                } else {
                    scoreBean.setId("" + data.get(i).get(0).getId());
                    scoreBean.setScore(data.get(i).get(0).getScore());
                    if (data.get(i).get(0).getScore().equals("")) {
                        ToastUtil.toastShortMessage("请认真填写分数");
                        return;
                    }
                }
                scoreBeans.add(scoreBean);
            }
            // Each extra is joined to an empty string, so a missing extra string is sent as the
            // text null.
            HttpParams params = new HttpParams();
            params.put("target_school_id", "" + getIntent().getExtras().getString("target_school_id"), new boolean[0]);
            params.put("target_college_id", "" + getIntent().getExtras().getString("target_college_id"), new boolean[0]);
            params.put("target_major_id", "" + getIntent().getExtras().getString("target_major_id"), new boolean[0]);
            params.put("target_direction_id", "" + getIntent().getExtras().getString("target_direction_id"), new boolean[0]);
            // major_data carries the score list as a JSON array that Gson builds from the
            // ScoreBean objects.
            params.put("major_data", "" + new Gson().toJson(scoreBeans).toString(), new boolean[0]);
            if (!avaimg.equals("")) {
                params.put("school_report", "" + avaimg, new boolean[0]);

            }
            // The request runs on the io scheduler and its callbacks on the main thread. Loading
            // is shown at subscription and hidden on either error or completion.
            HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.gradeApi, String.class, params)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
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
                                // code is compared as a string. optString turns a numeric 200 into
                                // "200" and yields an empty string when the key is absent, which
                                // falls into the message branch.
                                if (new JSONObject(s).optString("code").equals("200")) {
                                    // On success the ranking screen is started and this one
                                    // finishes, so it is removed from the back stack.
                                    Intent i = new Intent(EntranceInputActivity.this, RankEntranceActivity.class);
                                    startActivity(i);
                                    finish();
                                } else {
                                    ToastUtil.toastShortMessage(new JSONObject(s).optString("message"));

                                }
                            } catch (Exception e) {
                                // A reply that fails to parse only prints the trace, with no
                                // toast.
                                e.printStackTrace();
                            }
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

    }

    /**
     * Uploads the chosen file with type user. On code 200 it keeps the first element of the
     * returned data array in avaimg, the value putData later sends as school_report. Loading is
     * shown here before the request is built, not in doOnSubscribe.
     */
    public void getImageData(File imgUrl) {
        showLoading();
        HttpParams params = new HttpParams();
        params.put("file", imgUrl);
        params.put("type", "user", new boolean[0]);
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.uploadApi, String.class, params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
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
                            if (new JSONObject(s).optString("code").equals("200")) {
                                avaimg = new JSONObject(s).optJSONArray("data").optString(0);
                            } else {
                                ToastUtil.toastShortMessage("图片上传失败！");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.toastShortMessage("图片上传失败！");
                        }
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


    public void getData() {
        HttpParams params = new HttpParams();
        // Listing subjects needs only the direction id. The school, college and major ids are read
        // later in putData.
        params.put("direction_id", "" + getIntent().getExtras().getString("target_direction_id"), new boolean[0]);

        HttpManagerService.request(mContext, HttpMethod.GET, HttpManageApi.getSubjectApi, EntransImatBean.class, params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EntransImatBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(EntransImatBean s) {
                        // Only code 200 replaces data and builds the adapter. Otherwise the list
                        // stays empty, and a non-200 reply is dropped silently.
                        if (s.getCode() == 200) {
                            data = s.getData();
                            // Rows write scores and choices into the DataBean objects passed to
                            // convert, and putData later reads the same fields back from data.
                            mAdapter = new CommAdapter<List<EntransImatBean.DataBean>>(data, mContext, R.layout.layout_entransinput_item) {


                                @Override
                                protected void convert(ViewHolder vHolder, final List<EntransImatBean.DataBean> dataBeans, final int position) {
                                    ImageView bimg = (ImageView) vHolder.getView(R.id.bimg);
                                    final TextView tvText = (TextView) vHolder.getView(R.id.tvText);
                                    final EditText editview = (EditText) vHolder.getView(R.id.editview);
                                    // A group with several entries shows a placeholder until one
                                    // is chosen, then shows the chosen name. Only these groups get
                                    // the arrow icon and the tap to choose.
                                    if (dataBeans.size() > 1) {
                                        tvText.setText("请选择");
                                        for (int i = 0; i < dataBeans.size(); i++) {
                                            if (dataBeans.get(i).getType() == 1) {
                                                tvText.setText(dataBeans.get(i).getName());
                                            }
                                        }
                                        bimg.setVisibility(View.VISIBLE);
                                        tvText.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // The popup reports the tapped index. Setting every
                                                // type to 0 before marking that index leaves exactly
                                                // one chosen entry; for example, picking index 2 of
                                                // three gives types 0, 0, 1.
                                                SelectPopWindow pop = new SelectPopWindow(mActivity, dataBeans, new SelectPopWindow.OnClickItem() {
                                                    @Override
                                                    public void onClickItem(int position) {
                                                        tvText.setText(dataBeans.get(position).getName());
                                                        for (int i = 0; i < dataBeans.size(); i++) {
                                                            dataBeans.get(i).setType(0);
                                                        }
                                                        dataBeans.get(position).setType(1);
                                                    }
                                                });
                                                new XPopup.Builder(mActivity).asCustom(pop).show();
                                            }
                                        });
                                    } else {
                                        // Clearing the listener and hiding the icon undoes what an
                                        // earlier multi-entry group may have left on a reused row
                                        // view.
                                        tvText.setText(dataBeans.get(0).getName());
                                        tvText.setOnClickListener(null);
                                        bimg.setVisibility(View.INVISIBLE);
                                    }

                                    // ListView reuses row views, so the watcher from the view's
                                    // previous binding, kept in its tag, is removed first.
                                    // Otherwise the setText below would write this row's score
                                    // into another row's beans.
                                    if (editview.getTag() instanceof TextWatcher) {
                                        editview.removeTextChangedListener((TextWatcher) editview.getTag());
                                    }
                                    // The score shown is the chosen entry's score. In a
                                    // multi-entry group with nothing chosen yet, it is empty.
                                    String shownScore = dataBeans.get(0).getScore();
                                    if (dataBeans.size() > 1) {
                                        shownScore = "";
                                        for (int i = 0; i < dataBeans.size(); i++) {
                                            if (dataBeans.get(i).getType() == 1) {
                                                shownScore = dataBeans.get(i).getScore();
                                            }
                                        }
                                    }
                                    // The text is set before the new watcher is attached, so
                                    // binding a row never writes back into the data.
                                    editview.setText(shownScore);
                                    //TextWatcher用来监听文字变化
                                    TextWatcher textWatcher = new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                            // All three callbacks keep the cursor at the end of
                                            // the text.
                                            editview.setSelection(s.length());
                                        }

                                        @Override
                                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                                            editview.setSelection(s.length());
                                        }

                                        @Override
                                        public void afterTextChanged(Editable s) {
                                            editview.setSelection(s.length());
                                            // In a multi-entry group the typed text goes to the
                                            // chosen entry. A single-entry group stores it in its
                                            // only entry.
                                            if (dataBeans.size() > 1) {

                                                boolean isHave = false;

                                                for (int i = 0; i < dataBeans.size(); i++) {

                                                    if (dataBeans.get(i).getType() == 1) {
                                                        dataBeans.get(i).setScore(String.valueOf(s));
                                                        isHave = true;

                                                    }
                                                }


                                                // With no chosen entry, the input is refused and
                                                // cleared. The watcher is detached around setText so
                                                // that clearing does not call afterTextChanged again
                                                // and repeat the toast.
                                                if (isHave == false) {
                                                    ToastUtil.toastShortMessage("请选择科目");
                                                    editview.removeTextChangedListener(this);
                                                    editview.setText("");
                                                    editview.addTextChangedListener(this);
                                                }


                                            } else {
                                                dataBeans.get(0).setScore(String.valueOf(s));
                                            }

                                        }

                                    };

                                    // The tag set just below is how the next binding of this view
                                    // finds and removes this watcher.
                                    editview.addTextChangedListener(textWatcher);

                                    //将textWatcher保存
                                    editview.setTag(textWatcher);
                                }

                            };
                            listview.setAdapter(mAdapter);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Without subjects the form cannot be filled in, so a failed load closes
                        // the screen.
                        ToastUtil.toastShortMessage("科目加载失败");
                        finish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Opens the gallery for a single image, with the camera button and compression turned on. The
     * result comes back through onActivityResult under request code 188, which must match the case
     * there.
     */
    public void getPicData() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_Sina_style)// 主题样式设置
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isGif(true)// 是否显示gif图片
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(1024)// 小于xxkb的图片不压缩
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result Intent changes nothing, so the current image and
        // avaimg stay as they were.
        if (data != null && resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    for (LocalMedia media : selectList) {
                        // Only compressed results are shown and uploaded. A result that was not
                        // compressed leaves the preview and avaimg unchanged.
                        if (media.isCompressed()) {
                            close.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(media.getCompressPath()).centerCrop().
                                    into(addimg);
                             // The upload starts right after the preview is set, so the preview
                             // can show an image whose upload then fails and leaves avaimg as it
                             // was.
                             getImageData(new File(media.getCompressPath()));
                        }
                    }
                    break;
            }
        }
    }
}
