/*
 * Walks the user through a chained four-level pick, where each level opens ChoiceActivity for a
 * result, then hands the four chosen ids to EntranceInputActivity. The four id fields hold all of
 * the state. A level can only be opened once the id of the level above it is non-empty. Each
 * returned pick clears the ids and labels of every lower level, so a stale lower choice never
 * outlives a new higher one. On start it also shows the stored nickname and sends one request
 * whose reply may open a share popup; that popup ignores touch and back, and closing it ends this
 * screen.
 */
package com.telnenix.master.activity.rank;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnenix.master.R;
import com.telnenix.master.activity.rank.choice.ChoiceActivity;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.bean.ActivityBean;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Entrance2ResultActivity extends BaseActivity {


    @BindView(R.id.backview)
    ImageView backview;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.relView)
    RelativeLayout relView;
    @BindView(R.id.nktxt)
    TextView nktxt;
    @BindView(R.id.niview)
    RelativeLayout niview;
    @BindView(R.id.stxt)
    TextView stxt;
    @BindView(R.id.kyyxview)
    RelativeLayout kyyxview;
    @BindView(R.id.kytxt)
    TextView kytxt;
    @BindView(R.id.kyzyview)
    RelativeLayout kyzyview;
    @BindView(R.id.tvzhuanye)
    TextView tvzhuanye;
    @BindView(R.id.relzhuanye)
    RelativeLayout relzhuanye;
    @BindView(R.id.tvfangxiang)
    TextView tvfangxiang;
    @BindView(R.id.relfangxiang)
    RelativeLayout relfangxiang;
    @BindView(R.id.catview)
    TextView catview;
    /**
     * Ids of the four picks in chain order yuanxiaoid, xueyuanid, zhuanyeid, fangxiangid. An empty
     * string means not chosen yet. The click handler tests them with equals(""), so they start as
     * "" rather than null.
     */
    private String yuanxiaoid = "";
    private String xueyuanid = "";
    private String zhuanyeid = "";
    private String fangxiangid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // getShareData hands its subscription to addDisposable, and this runs before the base
        // teardown.
        dispose();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_entrance2_result;
    }

    @Override
    public void initView() {

        // The stored nickname defaults to an empty string. Appending "" turns whatever SPUtils.get
        // returns into a String for setText.
        nktxt.setText(SPUtils.get(mContext, ConfigUtils.nickname, "") + "");
        // Starts the request once the views exist. Its reply is handled later on the main thread.
        getShareData();


    }

    @Override
    public void initData() {

    }

    /**
     * One handler serves all six clickable views. Each ChoiceActivity launch uses its own request
     * code, 1 to 4, so onActivityResult can tell which level answered.
     */
    @OnClick({R.id.backview, R.id.kyyxview, R.id.kyzyview, R.id.relfangxiang, R.id.relzhuanye, R.id.catview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backview:

                finish();
                break;
            case R.id.kyyxview:
                // The first level has no prerequisite, so ChoiceActivity gets only type 1 and no
                // id.
                Intent intent = new Intent(this, ChoiceActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 1);

                break;
            case R.id.kyzyview:
                // From this level on, the id of the level above is passed as "id". The type values
                // 3, 4 and 5 pair with request codes 2, 3 and 4, so type and request code are not
                // the same number here.
                if (yuanxiaoid.equals("")) {
                    ToastUtil.toastShortMessage("请选择院校信息");
                } else {
                    intent = new Intent(this, ChoiceActivity.class);
                    intent.putExtra("type", 3);
                    intent.putExtra("id", "" + yuanxiaoid);
                    startActivityForResult(intent, 2);
                }


                break;
            case R.id.relzhuanye:
                if (xueyuanid.equals("")) {
                    ToastUtil.toastShortMessage("请选择学院信息");
                } else {
                    intent = new Intent(this, ChoiceActivity.class);
                    intent.putExtra("type", 4);
                    intent.putExtra("id", xueyuanid);
                    startActivityForResult(intent, 3);
                }


                break;
            case R.id.relfangxiang:

                if (zhuanyeid.equals("")) {
                    ToastUtil.toastShortMessage("请选择专业信息");
                } else {
                    intent = new Intent(this, ChoiceActivity.class);
                    intent.putExtra("type", 5);
                    intent.putExtra("id", zhuanyeid);
                    startActivityForResult(intent, 4);

                }


                break;
            case R.id.catview:

                // Only the last id is checked. fangxiangid can only be set by the level-4 pick,
                // that pick needed zhuanyeid, and so on up the chain.
                if (fangxiangid.equals("")) {
                    ToastUtil.toastShortMessage("请选择方向信息");
                } else {
                    intent = new Intent(this, EntranceInputActivity.class);
                    intent.putExtra("target_direction_id", fangxiangid);
                    intent.putExtra("target_school_id", yuanxiaoid);
                    intent.putExtra("target_college_id", xueyuanid);
                    intent.putExtra("target_major_id", zhuanyeid);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. Any return that carries an Intent counts as a pick, and a
        // return with no Intent changes nothing.
        if (data != null) {
            switch (requestCode) {
                case 1:
                    stxt.setText(data.getStringExtra("name"));
                    yuanxiaoid = data.getStringExtra("id");

                    // A new first-level pick invalidates all three lower levels. For example,
                    // choosing a new yuanxiaoid after a full chain empties xueyuanid, zhuanyeid
                    // and fangxiangid, so a catview click then shows a toast instead of moving on.
                    kytxt.setText("");
                    tvzhuanye.setText("");
                    tvfangxiang.setText("");

                    xueyuanid = "";
                    fangxiangid = "";
                    zhuanyeid = "";

                    break;
                case 2:
                    kytxt.setText(data.getStringExtra("name"));
                    xueyuanid = data.getStringExtra("id");

                    // Same cascade one level down: only the two levels under xueyuanid are
                    // cleared.
                    tvzhuanye.setText("");
                    tvfangxiang.setText("");

                    fangxiangid = "";
                    zhuanyeid = "";
                    break;
                case 3:
                    tvzhuanye.setText(data.getStringExtra("name"));
                    zhuanyeid = data.getStringExtra("id");

                    // Only the last level depends on zhuanyeid, so only it is cleared.
                    tvfangxiang.setText("");

                    fangxiangid = "";
                    break;
                case 4:
                    tvfangxiang.setText(data.getStringExtra("name"));
                    // The last level has nothing below it to reset.
                    fangxiangid = data.getStringExtra("id");
                    break;
            }
        }
    }

    /**
     * Receives posted String events on the main thread but does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEveStr) {

    }


    /**
     * Requests an ActivityBean for a fixed activity key on an IO thread and handles the reply on
     * the main thread. The reply decides whether a share popup appears.
     */
    public void getShareData() {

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
                        // Registering the subscription ties it to the dispose call in onDestroy.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ActivityBean mActivityBean) {
                        // A code other than "200" and a failed request both end in the same
                        // failure toast.
                        if (mActivityBean.getCode().equals("200")) {
                            // When pass is "1" nothing is shown. TextUtils.equals treats a null
                            // pass as unequal instead of throwing.
                            if (TextUtils.equals(mActivityBean.getData().getPass(), "1")) {

                            } else {
                                // The popup opens only when share is "1"; any other value shows
                                // nothing. It ignores outside touches and the back key, so the
                                // user must either share or use its close action.
                                if (mActivityBean.getData().getShare().equals("1")) {
                                    ShareBoxPopWindow msharebox = new ShareBoxPopWindow(Entrance2ResultActivity.this, mActivityBean.getData().getShare_info().getShare_type(), 0);
                                    new XPopup.Builder(Entrance2ResultActivity.this)
                                            .dismissOnTouchOutside(false)
                                            .dismissOnBackPressed(false)
                                            .moveUpToKeyboard(false)
                                            .asCustom(msharebox)
                                            .show();
                                    // The listener is attached right after show(). Its share
                                    // callback runs CommonUtil.mShareData with the reply's
                                    // share_info, and its close callback finishes this activity,
                                    // so closing the popup leaves the whole page.
                                    msharebox.setmShareDataListenter(new ShareBoxPopWindow.ShareDataListenter() {
                                        @Override
                                        public void mShareDataListtenrt() {
                                            CommonUtil.mShareData(Entrance2ResultActivity.this, "", mActivityBean.getData().getShare_info(), new UMShareListenerIml() {

                                                @Override
                                                public void onStart(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onResult(SHARE_MEDIA share_media) {
                                                    ToastUtil.toastShortMessage("分享成功");
                                                    // Only a successful share dismisses the popup. Error
                                                    // and cancel just show a toast and leave it open, so
                                                    // the user can retry or close.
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

                            }

                        } else {
                            ToastUtil.toastShortMessage("加载失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.toastShortMessage("加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }
}
