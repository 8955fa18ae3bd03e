/*
 * Screen for editing a saved delivery address. It is opened with a ShowAddressBean.DataBean under
 * the intent extra "dataBean", and its name, phone, postcode, region and street fill the form. The
 * province and city ids start from that bean and change only when the user confirms a choice in a
 * two-wheel province/city picker, which is built from the "area" endpoint. Saving checks every
 * field, then posts the form to editUserAddress. A code of "200" posts "TianJiaSuccess" through
 * EventBusActivityScope and closes the screen.
 */
package com.telnenix.master.activity.purchase.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.webdemo.com.supporfragment.eventbusactivityscope.EventBusActivityScope;

import com.google.gson.Gson;
import com.telnenix.master.R;
import com.telnenix.master.activity.purchase.beans.AreaGetPCData;
import com.telnenix.master.activity.purchase.beans.ShowAddressBean;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.widget.LoopView;
import com.telnenix.master.widget.PagePickerView;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class TianjiashouhuodizhiActivity extends BaseActivity {

       /**
        * tt2 holds the street text and tv_youxiangbainhao the postcode; both are read straight
        * into the save request.
        */
       EditText tt2,tv_shouhuoren,tv_phone,tv_youxiangbainhao;
    TextView t2,tv_baocun;
    private RelativeLayout r3l_Area;
    /**
     * Set once in initView from the launching intent; init and getSaveAddress both dereference it,
     * so the screen expects the extra to be present.
     */
    public ShowAddressBean.DataBean mDataBean;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_xinzengshouhuodizhi;
    }

    @Override
    public void initView() {
        // The bean must be read before init(), because init copies its fields into the views and
        // seeds the region ids.
        mDataBean= (ShowAddressBean.DataBean) getIntent().getSerializableExtra("dataBean");
        init();
    }

    @Override
    public void initData() {

    }

    /**
     * One listener serves the back arrow, the save button, the region row and tt2. tt2 has no case
     * of its own, so its clicks fall through to default and do nothing.
     */
    View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When CommonUtil.isFastClick reports a rapid repeat tap, the click is dropped before
            // any case runs, so a quick double tap on save does not start a second request.
            if (CommonUtil.isFastClick())
            {
                return;
            }
            switch (v.getId()) {
                case R.id.backview:
                    TianjiashouhuodizhiActivity.this.finish();
                    break;
                case R.id.tv_baocun:
                    // The checks run in order: name, phone, phone length, region, street,
                    // postcode, postcode length. The first one that fails shows its toast and
                    // returns, so only one message appears per tap.
                    if (tv_shouhuoren.getText().toString().trim().equals(""))
                    {
                        AlertToast("请填写收货人姓名");
                        return;
                    }
                    if (tv_phone.getText().toString().trim().equals(""))
                    {
                        AlertToast("请填写收货人手机号");
                        return;
                    }
                    // The phone must be exactly 11 characters after trimming: a 10-character or
                    // 12-character entry is rejected, and only length is checked, not content.
                    if (tv_phone.getText().toString().trim().length()>11||tv_phone.getText().toString().trim().length()<11)
                    {
                        AlertToast("手机号为11位，请输入正确的手机号");
                        return;
                    }
                    if (t2.getText().toString().trim().equals(""))
                    {
                        AlertToast("请选择您选在的省市县");
                        return;
                    }
                    if (tt2.getText().toString().trim().equals(""))
                    {
                        AlertToast("请填写收货人详细地址");
                        return;
                    }

                    if (tv_youxiangbainhao.getText().toString().trim().equals(""))
                    {
                        AlertToast("请填写收货地址的邮编");
                        return;
                    }
                    // The postcode must be exactly 6 characters after trimming, so 5 or 7
                    // characters are rejected.
                    if (tv_youxiangbainhao.getText().toString().trim().length()>6||tv_youxiangbainhao.getText().toString().trim().length()<6)
                    {
                        AlertToast("邮政编号为6位，请输入正确的邮政编号");
                        return;
                    }
                    getSaveAddress();
                    break;
                case R.id.r3:
                    getAreaData();
                    break;

                default:
                    break;
            }
        }
    };

    private void init() {

        tv_shouhuoren = (EditText) findViewById(R.id.tv_shouhuoren);
        tv_phone = (EditText) findViewById(R.id.tv_phone);
        tv_youxiangbainhao = (EditText) findViewById(R.id.tv_youxiangbainhao);
        t2 = (TextView) findViewById(R.id.t2);
        tt2 = (EditText) findViewById(R.id.tt2);
        tv_baocun = (TextView) findViewById(R.id.tv_baocun);
        r3l_Area = (RelativeLayout) findViewById(R.id.r3);
        tt2.setOnClickListener(onclick);
        tv_baocun.setOnClickListener(onclick);
        findViewById(R.id.backview).setOnClickListener(onclick);
        r3l_Area.setOnClickListener(onclick);
        tv_shouhuoren.setText(mDataBean.getName());
        tv_phone.setText(mDataBean.getMobile());
        tv_youxiangbainhao.setText(mDataBean.getPostcode());
        // The region label is the province title followed directly by the city title with no
        // separator, and a null part becomes empty. The picker's confirm button builds the label
        // the same way.
        t2.setText((mDataBean.getProvince_title() == null ? "" : mDataBean.getProvince_title()) + ""
                + (mDataBean.getCity_title() == null ? "" : mDataBean.getCity_title()));
        tt2.setText(mDataBean.getStreet());
        // These ids are what getSaveAddress sends. Without seeding them here, saving without
        // reopening the picker would send null province and city.
        mProV_id=mDataBean.getProvince();
        mCroV_id=mDataBean.getCity();
    }
    /**
     * The toast appears only when mContext is non-null.
     */
    public void AlertToast(String message) {
        if (mContext != null) {
            Toast mToast = Toast.makeText(mContext,
                    message, Toast.LENGTH_SHORT);
            mToast.show();
        }
    }

    //订阅方法，当接收到事件的时候，会调用该方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {

    }

    /**
     * Province and city ids for the save request; init fills them from the bean and the picker's
     * confirm button replaces them.
     */
    private String mProV_id;
    private String mCroV_id;

    protected void getSaveAddress() {
        HttpParams params = new HttpParams();

    // addr_id is added only when it does not equal the empty string, so the server receives the
    // record id for an existing address.
    if (!TextUtils.equals(mDataBean.getAddr_id(), "")) {
            params.put("addr_id", mDataBean.getAddr_id());
        }
        params.put("province", mProV_id);
        params.put("city", mCroV_id);
        params.put("street", tt2.getText().toString());
        params.put("mobile", tv_phone.getText().toString());
        params.put("name", tv_shouhuoren.getText().toString());
        params.put("postcode", tv_youxiangbainhao.getText().toString());
        // The request runs on the io scheduler and delivers on the main thread, because onNext
        // touches views, shows toasts and calls finish.
        HttpManagerService.request(mContext, HttpMethod.POST, "https://api.shop-service.example/Shop/Main/editUserAddress", String.class, params)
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
                            JSONObject object = new JSONObject(s);
                            // optString turns a numeric code into text, so both 200 and "200"
                            // match. A reply with no code gives "" and shows the failure toast.
                            if (object.optString("code").equals("200")) {
                                // The event is posted before finish() so that String subscribers
                                // in this activity's scope receive it while the activity is still
                                // alive.
                                EventBusActivityScope.getDefault(TianjiashouhuodizhiActivity.this).post("TianJiaSuccess");
                                TianjiashouhuodizhiActivity.this.finish();
                            } else {
                                AlertToast("添加失败");
                            }
                        } catch (Exception e) {
                            // A reply that is not valid JSON ends here with the same toast as a
                            // non-200 code.
                            AlertToast("添加失败");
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
    private void getAreaData() {
        HttpParams params = new HttpParams();
        // The GET sends an empty parameter set. The reply is expected to hold every province with
        // its cities nested as sub lists.
        HttpManagerService.request(mContext, HttpMethod.GET, "https://api.shop-service.example/Shop/Main/area", String.class, params)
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
                            AreaGetPCData mAreaGetPCData = new Gson().fromJson(s, AreaGetPCData.class);
                            // A reply without a code makes getCode() null, so equals throws. The
                            // catch below then shows the same toast as a non-200 code.
                            if (mAreaGetPCData.getCode().equals("200")) {
                                showPagePickerTwo(1, mAreaGetPCData);
                            } else {
                                AlertToast("获取地址失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            AlertToast("获取地址失败");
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
     * The picker state below is shared between showPagePickerTwo and its three listeners.
     * one_location indexes getData() and two_location indexes the chosen province's sub list.
     */
    private PagePickerView pagePickerView;
    private ArrayList<String> str_arr_one = new ArrayList<>();
    private ArrayList<String> str_arr_two = new ArrayList<>();
    private int one_location = 0;
    private int two_location = 0;
    /**
     * Builds a fresh picker each time it is called and resets both indices to 0. type 1 is the
     * only handled case; any other type leaves both wheels empty.
     */
    private void showPagePickerTwo(final int type, final AreaGetPCData mAreaGetPCData) {
        one_location = 0;
        two_location = 0;
        pagePickerView = new PagePickerView(mContext, true);
        str_arr_one.clear();
        str_arr_two.clear();
        switch (type) {
            case 1:
                for (int i = 0; i < mAreaGetPCData.getData().size(); i++) {
                    str_arr_one.add(mAreaGetPCData.getData().get(i).getTitle());
                }
                // The second wheel starts with the cities of province 0, matching the first
                // wheel's starting index of 0.
                List<AreaGetPCData.DataBean.SubBean> ii = mAreaGetPCData.getData().get(0).getSub();
                for (int i = 0; i < ii.size(); i++) {
                    str_arr_two.add(ii.get(i).getTitle());
                }
                break;

            default:
                break;
        }

        pagePickerView.setData(str_arr_one);
        pagePickerView.setData2(str_arr_two);

        final Dialog pageDialog = new Dialog(this, R.style.LabelPickerDialog);
        // setContentView needs a view with no parent, so any parent is cleared first.
        if (pagePickerView.getParent() != null) {
            ((ViewGroup) pagePickerView.getParent()).removeAllViews();
        }
        pageDialog.setContentView(pagePickerView);

        Window window = pageDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        window.setBackgroundDrawableResource(R.color.dialog_transparent_bg);
        pageDialog.show();


        // Turning the province wheel rebuilds the city list from that province's sub entries and
        // pushes it to the second wheel. It then rereads two_location from the wheel, so a city
        // index from the old list is not kept for the new one.
        pagePickerView.labelView.setListener(new LoopView.LoopListener() {
            @Override
            public void onItemSelect(LoopView loopView, int item) {
                one_location = item;
                switch (type) {
                    case 1:
                        List<AreaGetPCData.DataBean.SubBean> ii = mAreaGetPCData.getData().get(item).getSub();
                        str_arr_two.clear();
                        for (int i = 0; i < ii.size(); i++) {
                            str_arr_two.add(ii.get(i).getTitle());
                        }
                        break;
                }

                pagePickerView.setData2(str_arr_two);
                two_location = pagePickerView.labelView2.getCurrentPosition();
            }
        });
        pagePickerView.labelView2.setListener(new LoopView.LoopListener() {
            @Override
            public void onItemSelect(LoopView loopView, int item) {
                // two_location also follows the first wheel, which puts the second back at its start.
                two_location = item;
            }
        });
        // Confirm resolves both indices into ids and a label. For example, one_location 2 and
        // two_location 0 take the province id from data[2] and the city id from data[2].sub[0].
        // The label becomes their two titles joined with nothing between them.
        pagePickerView.findViewById(R.id.view_wheeltime_sure_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastClick())
                {
                    return;
                }
                switch (type) {
                    case 1:
                        List<AreaGetPCData.DataBean.SubBean> ii = mAreaGetPCData.getData().get(one_location).getSub();
                        // The city id is stored as a String because the save request sends both
                        // ids as strings.
                        mCroV_id = ii.get(two_location).getArea_id().toString();
                        mProV_id=mAreaGetPCData.getData().get(one_location).getArea_id();
                        t2.setText(mAreaGetPCData.getData().get(one_location).getTitle() + ii.get(two_location).getTitle().toString());
                        break;
                }
                pageDialog.dismiss();
            }
        });
        pagePickerView.findViewById(R.id.view_wheeltime_cancel_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only closes the dialog, so the ids and label from init or an
                        // earlier confirm stay as they were.
                        pageDialog.dismiss();
                    }
                });
    }

    /**
     * Only delegates to the superclass; this screen does not handle any request codes itself.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
