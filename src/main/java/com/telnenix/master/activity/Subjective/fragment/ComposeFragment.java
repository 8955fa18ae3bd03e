/*
 * Edits the answer to one subjective sub-question: typed text and up to three uploaded images are
 * kept as a local draft row, keyed by questionId, topic id, the stored AppId and flag. initViews
 * loads that row; if the query errors, createDbData inserts a new row from the "model" argument
 * and shows its content. Images go from getPicData through onActivityResult and upImagData to the
 * getImageData upload, then putRefreshData redraws the thumbnail strip and upDateImg saves
 * selectList. State is shared on minor_topic: imgTeamp holds (local path, server URL) pairs and
 * imgs is rebuilt from it on every redraw. Submit is posted as the string "submit" on the
 * activity-scoped event bus.
 */
package com.telnenix.master.activity.Subjective.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.webdemo.com.supporfragment.eventbusactivityscope.EventBusActivityScope;

import com.bumptech.glide.Glide;
import com.telnenix.master.App;
import com.telnenix.master.R;
import com.telnenix.master.base.BaseFragment;
import com.telnenix.master.base.ViewHolder;
import com.telnenix.master.bean.QuestionBean;
import com.telnenix.master.db.model.MinorTopicEntity;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.SPUtils;
import com.telnenix.master.utils.SoftKeyBoardListener;
import com.telnenix.master.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 作文类
 */
public class ComposeFragment extends BaseFragment {
    /**
     * Current picker result. It is passed back as the preselection in getPicData, pruned when a
     * thumbnail is deleted, and written to the draft by upDateImg.
     */
    private ArrayList<LocalMedia> selectList = new ArrayList<>();
    private EditText editup;
    private LinearLayout showline;
    private ImageView add2img;

    public int position;
    public LinearLayout buttomid;
    /**
     * Passed as the model type in every DAO call, so it is part of the draft key.
     */
    public int flag;
    public ImageView biaoqing;
    public ImageView down;
    public TextView submit;
    /**
     * Replaced in initViews by the "model" argument; the watcher, upload and redraw code all
     * mutate that object.
     */
    public QuestionBean.DataBean.MinorTopic minor_topic = new QuestionBean.DataBean.MinorTopic();
    public String questionId;
    public List<QuestionBean.DataBean.MinorTopic> mmins = new ArrayList<>();
    public int upInt = 0;

    // 输入内容变化时同步保存到本地数据库
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Each callback moves the cursor to the end of the current text.
            editup.setSelection(s.length());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            editup.setSelection(s.length());
        }

        @Override
        public void afterTextChanged(Editable s) {
            editup.setSelection(s.length());
            if (TextUtils.isEmpty(s.toString())) {
                minor_topic.setContent("");
            } else {
                minor_topic.setContent(s.toString());
            }
            // One database write per edit, run on the io scheduler. setText in initViews and
            // createDbData also fires this, saving the same text back.
            Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                    // The AppId is read from SharedPreferences and turned into a string with + "",
                    // defaulting to "".
                    App.database.getMinTopicDao().updateTopic(questionId, minor_topic.getId(), s.toString(), SPUtils.get(getActivity(), ConfigUtils.AppId, "") + "", flag);
                    e.onNext(0);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            Log.d("数据保存", "文字修改成功");
                        }
                    });
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_compose;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the start of initViews.
        EventBusActivityScope.getDefault(getActivity()).unregister(this);

    }

    /**
     * The handler is empty. String events posted on this activity's bus, including this fragment's
     * own "submit", arrive here and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEveStr) {

    }

    @Override
    protected void initViews(ViewHolder holder, View view) {
        EventBusActivityScope.getDefault(getActivity()).register(this);
        // The fragment needs arguments carrying "questionId", "flag" and a Serializable "model";
        // without them the calls here fail.
        questionId = getArguments().getString("questionId");
        flag = getArguments().getInt("flag");
        minor_topic = (QuestionBean.DataBean.MinorTopic) getArguments().getSerializable("model");
        editup = holder.get(R.id.editup);
        showline = holder.get(R.id.showline);
        add2img = holder.get(R.id.add2img);
        buttomid = holder.get(R.id.buttomid);
        biaoqing = holder.get(R.id.circle_biaoqing);
        down = holder.get(R.id.down);
        submit = holder.get(R.id.submit);
        add2img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPicData();
            }
        });
        // Posting defers the focus request until the field is attached and laid out.
        editup.post(new Runnable() {
            @Override
            public void run() {
                editup.setFocusable(true);
                editup.setFocusableInTouchMode(true);
                editup.requestFocus();
            }
        });

        // Lifts the bottom bar by the keyboard height while the keyboard is open and resets the
        // margin to 0 when it closes. The cast requires buttomid to sit inside a LinearLayout.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) buttomid.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, height);
                buttomid.setLayoutParams(layoutParams);
            }

            @Override
            public void keyBoardHide(int height) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) buttomid.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                buttomid.setLayoutParams(layoutParams);
            }
        });
        // Added before the draft is loaded, so the restored text is also written back through the
        // watcher.
        editup.addTextChangedListener(watcher);
        biaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The emoji button opens the same image picker as the add button.
                getPicData();

            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBusActivityScope.getDefault(getActivity()).post("submit");
            }
        });

        // Loads the saved draft off the main thread and applies it on the main thread.
        App.database.getMinTopicDao().getTopicList(questionId, SPUtils.get(mContext, ConfigUtils.AppId, "") + "", minor_topic.getId(), flag).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Single<MinorTopicEntity>() {

                    @Override
                    protected void subscribeActual(SingleObserver<? super MinorTopicEntity> observer) {
                        // The replacement Single never signals its observer, so accept below does
                        // not run in this case. createDbData fills the UI itself once its insert
                        // finishes.
                        createDbData();
                    }
                })
                .subscribe(new Consumer<MinorTopicEntity>() {
                    @Override
                    public void accept(MinorTopicEntity minorTopicEntities) throws Exception {
                        editup.setText(minorTopicEntities.getmAnsTxt());
                        // The stored images become the picker selection. upImagData then uploads
                        // their compressed files again to get server URLs.
                        selectList = minorTopicEntities.getImgs();
                        upImagData();
                    }
                });


    }

    /**
     * Rebuilds the thumbnail strip from imgTeamp and rebuilds imgs as the list of URLs in the same
     * order. Either branch also saves selectList through upDateImg.
     */
    public void putRefreshData() {
        minor_topic.getImgs().clear();

        if (minor_topic != null && minor_topic.getImgTeamp().size() > 0) {
            upDateImg();

            // The add button shows only with one or two images; three is the picker's
            // maxSelectNum.
            if (minor_topic.getImgTeamp().size() >= 3) {
                add2img.setVisibility(View.GONE);
            } else if (minor_topic.getImgTeamp().size() == 0) {
                add2img.setVisibility(View.GONE);
            } else {
                add2img.setVisibility(View.VISIBLE);
            }
            // The strip is rebuilt from scratch each time, so each captured finalI matches the
            // list as it stands when the views are drawn.
            showline.removeAllViews();
            for (int i = 0; i < minor_topic.getImgTeamp().size(); i++) {
                minor_topic.getImgs().add(minor_topic.getImgTeamp().get(i).getUrl());
                View view = getLayoutInflater().inflate(R.layout.layout_image, null);
                ImageView img = view.findViewById(R.id.imagup);
                ImageView deleimg = view.findViewById(R.id.deleimg);
                int finalI = i;
                deleimg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Drops from selectList every media whose compressed path equals this
                        // entry's local path. Server-only entries have an empty local path and so
                        // match nothing here. The entry is then removed from imgTeamp, and the
                        // recursive redraw re-indexes the remaining views and saves the shorter
                        // selectList.
                        if (selectList != null && selectList.size() > 0) {
                            for (Iterator<LocalMedia> iterator = selectList.iterator(); iterator.hasNext(); ) {
                                LocalMedia localMedia = iterator.next();
                                if (localMedia.getCompressPath() != null)
                                    if (localMedia.getCompressPath().equals(minor_topic.getImgTeamp().get(finalI).getCimgpath())) {
                                        iterator.remove();
                                    }

                            }

                        }
                        minor_topic.getImgTeamp().remove(finalI);
                        //删除图片时，只删除了压缩后存到本地的图片路径，不会删除本地自带的图片路径

                        putRefreshData();
                    }
                });
                // The thumbnail is loaded from the server URL, with the same placeholder shown
                // while loading and on failure.
                Glide.with(getActivity())
                        .load(minor_topic.getImgTeamp().get(i).getUrl())
                        .placeholder(R.drawable.image_placeholder)
                        .error(R.drawable.image_placeholder)
                        .into(img);
                showline.addView(view);
            }
        } else {
            // With no images, the strip is emptied and the add button stays hidden; the draft
            // loses its last picture too.
            upDateImg();
            showline.removeAllViews();
            add2img.setVisibility(View.GONE);
        }


    }

    /**
     * Picked images are dropped from imgTeamp first because getImageData only appends to it;
     * server images (empty local path) stay. An empty selection redraws the strip at once.
     */
    public void upImagData() {
        // Example: imgTeamp is [server A, picked B] and the new selection is [C]. B is removed
        // here, A stays, C is uploaded and appended, giving [A, C].
        for (Iterator<QuestionBean.DataBean.MinorTopic.ImageTeamp> it = minor_topic.getImgTeamp().iterator(); it.hasNext(); ) {
            if (!TextUtils.isEmpty(it.next().getCimgpath())) {
                it.remove();
            }
        }
        List<File> files = new ArrayList<>();
        if (selectList == null || selectList.size() == 0) {
            putRefreshData();
            return;
        }
        // Only media flagged as compressed and having a compress path are uploaded; any others in
        // the selection are skipped.
        for (LocalMedia media : selectList) {
            if (media.isCompressed()) {
                if (media.getCompressPath() != null) {
                    files.add(new File(media.getCompressPath()));
                }
            }
        }
        getImageData(files);
    }

    /**
     * Builds a fresh draft row from minor_topic: its content as the text, an empty image list,
     * plus the AppId and user id from SharedPreferences, questionId and flag. The row is inserted
     * on the io scheduler.
     */
    public void createDbData() {
        if (minor_topic != null) {
            MinorTopicEntity mte = new MinorTopicEntity();
            mte.setAppId(SPUtils.get(getActivity(), ConfigUtils.AppId, "") + "");
            mte.setImgs(new ArrayList<>());
            mte.setmAnsTxt(minor_topic.getContent());
            mte.setmTopicId(minor_topic.getId());
            mte.setUserId(SPUtils.get(getActivity(), ConfigUtils.user_id, "") + "");
            mte.setQuestionId(questionId + "");
            mte.setModelType(flag);

            if (App.database == null) {
                ToastUtil.toastShortMessage("数据库未正常打开");
            } else if (mte != null) {
                Observable.create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                        App.database.getMinTopicDao().insertSingleTopic(mte);
                        e.onNext(0);

                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                // Runs on the main thread after the insert. Setting the text here
                                // triggers the watcher, which saves the same content.
                                editup.setText(minor_topic.getContent());


                                // Server image URLs become imgTeamp entries with an empty local
                                // path. That keeps them through upImagData's pruning and prevents
                                // them from matching selectList when deleted. If imgs is null, the
                                // strip is not drawn.
                                if (minor_topic.getImgs() != null) {
                                    minor_topic.getImgTeamp().clear();
                                    for (int i = 0; i < minor_topic.getImgs().size(); i++) {
                                        QuestionBean.DataBean.MinorTopic.ImageTeamp imageTeamp = new QuestionBean.DataBean.MinorTopic.ImageTeamp();
                                        imageTeamp.setCimgpath("");
                                        imageTeamp.setUrl(minor_topic.getImgs().get(i));
                                        minor_topic.getImgTeamp().add(imageTeamp);
                                    }

                                    putRefreshData();

                                }
                            }
                        });
            } else {
                ToastUtil.toastShortMessage(position + "空");
            }

        }

    }

    /**
     * Opens the gallery with camera, multi-select of one to three images and compression enabled.
     * The current selectList is preselected, and the result replaces it as a whole in
     * onActivityResult.
     */
    public void getPicData() {

        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_Sina_style)
                .maxSelectNum(3)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(true)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .openClickSound(false)
                .minimumCompressSize(1024)
                .selectionMedia(selectList)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent is ignored; resultCode is not checked.
        if (data != null) {
            switch (requestCode) {

                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);

                    upImagData();

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Saves selectList, not imgTeamp, as the draft's images. The AppId is read before the work
     * moves to the io thread, and a failed write is only logged.
     */
    public void upDateImg() {
        final String appId = SPUtils.get(mContext, ConfigUtils.AppId, "") + "";
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                App.database.getMinTopicDao().updateTopic(questionId, minor_topic.getId(), selectList, appId, flag);
                e.onNext(0);

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        Log.d("数据保存", "添加成功");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("数据保存", "添加失败", throwable);
                    }
                });

    }

    /**
     * Uploads the files as multipart "file[]" with type "user" while a loading indicator shows.
     * The indicator is dismissed on error or completion.
     */
    public void getImageData(List<File> imgUrl) {
        showLoading();
        HttpParams params = new HttpParams();
        params.putFileParams("file[]", imgUrl);
        params.put("type", "user");
        HttpManagerService.request(mContext, HttpMethod.POST
                , HttpManageApi.uploadApi, String.class, params)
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
                            // On code "200", the i-th file is paired with the i-th entry of the
                            // response "data" array. For example, files [a, b] with data ["u1",
                            // "u2"] give entries (a, u1) and (b, u2). Any other code only shows a
                            // toast, and parse errors are printed.
                            if (new JSONObject(s).optString("code").equals("200")) {
                                for (int i = 0; i < imgUrl.size(); i++) {
                                    QuestionBean.DataBean.MinorTopic.ImageTeamp imageTeamp = new QuestionBean.DataBean.MinorTopic.ImageTeamp();
                                    imageTeamp.setCimgpath(imgUrl.get(i).getAbsolutePath());
                                    imageTeamp.setUrl(new JSONObject(s).optJSONArray("data").optString(i));
                                    minor_topic.getImgTeamp().add(imageTeamp);
                                }

                                putRefreshData();
                            } else {
                                ToastUtil.toastShortMessage("图片上传失败！");
                            }

                        } catch (Exception e) {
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
