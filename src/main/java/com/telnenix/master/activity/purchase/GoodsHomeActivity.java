/*
 * Loads one goods item and lets the user order it. initData starts three independent requests: the
 * detail fields, the HTML description and the default address. The address reply settles mAddress
 * and then asks for the fee, and each quantity change asks again. goodsNum and mAddress are the
 * shared state: getOrderFee snapshots them and drops replies that no longer match, while
 * createOrder sends them as they stand. A string event from the address screen reloads the
 * address, and that reload refreshes the fee as well.
 */
package com.telnenix.master.activity.purchase;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telnenix.master.R;
import com.telnenix.master.activity.purchase.activity.GouMaiXiangQingActivity;
import com.telnenix.master.activity.purchase.activity.TianjiashouhuodizhiActivity;
import com.telnenix.master.activity.purchase.beans.ShowAddressBean;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.ToastUtil;
import com.telnenix.master.utils.glideUtil.GlideImageView;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 商品详情: one goods item ("goods_id" extra) with its description, the quantity, the user's default
 * address and the freight, and an order for them. Payment is not part of this screen, so a new
 * order stays unpaid and is shown in the user's orders.
 */
public class GoodsHomeActivity extends BaseActivity implements View.OnClickListener {

    private GlideImageView iv_goods_img;
    /**
     * tv_youfei and tv_totalprice are written only by getOrderFee replies, and address_tv only by
     * getDefaultAddress.
     */
    private TextView tv_goods_name, tv_price, tv_goods_num, tv_youfei, tv_totalprice, address_tv;
    private WebView webview;

    /**
     * This id is sent with every request. If the extra is missing, the string concatenation in
     * initView stores the text "null", not a null reference.
     */
    private String goods_id;
    /**
     * goodsNum starts at 1 and the minus button never takes it below 1. No upper limit is checked
     * on this side.
     */
    private int goodsNum = 1;
    /**
     * The default address, null until one is known.
     */
    private ShowAddressBean.DataBean mAddress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_home;
    }

    @Override
    public void initView() {
        // Every caller passes the id as a String.
        goods_id = "" + getIntent().getStringExtra("goods_id");
        iv_goods_img = findViewById(R.id.iv_goods_img);
        tv_goods_name = findViewById(R.id.tv_goods_name);
        tv_price = findViewById(R.id.tv_price);
        tv_goods_num = findViewById(R.id.tv_goods_num);
        tv_youfei = findViewById(R.id.tv_youfei);
        tv_totalprice = findViewById(R.id.tv_totalprice);
        address_tv = findViewById(R.id.address_tv);
        webview = findViewById(R.id.webview);
        findViewById(R.id.backview).setOnClickListener(this);
        findViewById(R.id.tv_jian).setOnClickListener(this);
        findViewById(R.id.tv_jia).setOnClickListener(this);
        findViewById(R.id.address_view).setOnClickListener(this);
        findViewById(R.id.bt_pay).setOnClickListener(this);
        // The starting quantity is shown before any request returns.
        tv_goods_num.setText(goodsNum + "");
    }

    @Override
    public void initData() {
        // These requests do not wait for each other and each writes only its own views. The fee
        // request is not started here; getDefaultAddress starts it once the address is known.
        getGoodsDetail();
        getGoodsHtml();
        getDefaultAddress();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backview:
                finish();
                break;
            case R.id.tv_jian:
                // At least one piece is ordered.
                if (goodsNum > 1) {
                    goodsNum--;
                    tv_goods_num.setText(goodsNum + "");
                    // Every change asks the server again, and getOrderFee drops replies for counts
                    // that are no longer current.
                    getOrderFee();
                }
                break;
            case R.id.tv_jia:
                // For example, two quick taps from 1 send fee requests for 2 and then 3. If the
                // reply for 2 arrives last, it is dropped because goodsNum is already 3.
                goodsNum++;
                tv_goods_num.setText(goodsNum + "");
                getOrderFee();
                break;
            case R.id.address_view:
                // The address screen opens only when CommonUtil.isLoginUser returns true.
                if (CommonUtil.isLoginUser(this)) {
                    Intent intent = new Intent(this, TianjiashouhuodizhiActivity.class);
                    // The address screen needs a bean; an empty addr_id makes it add a new address.
                    intent.putExtra("dataBean", mAddress != null ? mAddress
                            : new Gson().fromJson("{\"addr_id\":\"\"}", ShowAddressBean.DataBean.class));
                    startActivity(intent);
                }
                break;
            case R.id.bt_pay:
                if (CommonUtil.isLoginUser(this)) {
                    // This check is what lets createOrder read mAddress.getAddr_id() without a
                    // null test.
                    if (mAddress == null) {
                        ToastUtil.toastShortMessage("请添加收货地址");
                    } else if (!CommonUtil.isFastClick()) {
                        createOrder();
                    }
                }
                break;
        }
    }

    /**
     * The address screen posts "TianJiaSuccess" after saving, so the default address is read
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        // Comparing from the literal also handles a null event, which simply does not match.
        if ("TianJiaSuccess".equals(event)) {
            // getDefaultAddress ends by calling getOrderFee, so the freight and total follow the
            // new address.
            getDefaultAddress();
        }
    }

    /**
     * Name, price and picture of the goods.
     */
    public void getGoodsDetail() {
        HttpParams params = new HttpParams();
        params.put("goods_id", goods_id);
        // The request runs on the io scheduler, and its result arrives on the main thread so
        // onNext can touch views.
        HttpManagerService.request(mContext, HttpMethod.GET, HttpManageApi.goodsDetailURL, String.class, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Every subscription in this class is registered here so that dispose() in
                        // onDestroy can reach requests still running.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            // The code is compared as text. A missing code reads as an empty
                            // string and takes the message branch.
                            if (object.optString("code").equals("200")) {
                                JSONObject data = object.optJSONObject("data");
                                if (data != null) {
                                    tv_goods_name.setText(data.optString("goods_name"));
                                    // The price is shown exactly as the server sends it, with only
                                    // the yuan sign added.
                                    tv_price.setText("¥" + data.optString("price"));
                                    iv_goods_img.load(data.optString("goods_thumbnail"), R.drawable.ic_placeholder);
                                }
                            } else {
                                ToastUtil.toastShortMessage(object.optString("message"));
                            }
                        } catch (Exception e) {
                            // A reply that cannot be parsed is only logged, and the views keep
                            // their layout text.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both onError and onComplete hide the loading indicator, so it goes
                        // whichever way the request ends.
                        dismissLoading();
                        ToastUtil.toastShortMessage("加载失败");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * The description of the goods, an HTML text in "data.content".
     */
    public void getGoodsHtml() {
        HttpParams params = new HttpParams();
        params.put("goods_id", goods_id);
        HttpManagerService.request(mContext, HttpMethod.GET, HttpManageApi.goodsDetailHtmlUrl, String.class, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            JSONObject data = object.optJSONObject("data");
                            // Unlike getGoodsDetail, a failure here shows no message, and the
                            // WebView stays empty.
                            if (object.optString("code").equals("200") && data != null) {
                                // With a null base URL, relative links inside the HTML have
                                // nothing to resolve against.
                                webview.loadDataWithBaseURL(null, data.optString("content"), "text/html", "utf-8", null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        ToastUtil.toastShortMessage("加载失败");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * The user's default address; "data" is empty when there is none. The fee follows it.
     */
    public void getDefaultAddress() {
        HttpManagerService.request(mContext, HttpMethod.GET, HttpManageApi.mUserDefaultAddress, String.class, new HttpParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            JSONObject data = object.optJSONObject("data");
                            // An address counts only when addr_id is non-empty. A "data" object
                            // with an empty addr_id is handled the same as no address.
                            if (object.optString("code").equals("200") && data != null && !data.optString("addr_id").equals("")) {
                                // Gson fills the bean from the whole data object by matching field
                                // names to JSON keys.
                                mAddress = new Gson().fromJson(data.toString(), ShowAddressBean.DataBean.class);
                                // The text comes out as name, two spaces, mobile, then a line
                                // break and province, city and street run together.
                                address_tv.setText(mAddress.getName() + "  " + mAddress.getMobile() + "\n"
                                        + mAddress.getProvince_title() + mAddress.getCity_title() + mAddress.getStreet());
                            } else {
                                // With mAddress null, the pay button shows the add-address toast,
                                // and the address view opens the add screen with an empty addr_id.
                                mAddress = null;
                                address_tv.setText("");
                            }
                            // The fee is requested on both branches, so it runs after mAddress is
                            // settled. It is not requested when parsing throws above.
                            getOrderFee();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        ToastUtil.toastShortMessage("加载失败");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Freight and total for the current quantity and address, worked out by the server. Answers
     * may come back out of order after quick taps: only the one for what is chosen now is shown.
     */
    public void getOrderFee() {
        // These values are captured when the request is sent and compared with the live fields
        // when the reply arrives.
        final int num = goodsNum;
        final ShowAddressBean.DataBean address = mAddress;
        HttpParams params = new HttpParams();
        params.put("goods_id", goods_id);
        params.put("goods_num", num + "");
        // With no address, the request goes out without addr_id.
        if (address != null) {
            params.put("addr_id", address.getAddr_id());
        }
        HttpManagerService.request(mContext, HttpMethod.GET, HttpManageApi.morderFeeUrl, String.class, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            JSONObject data = object.optJSONObject("data");
                            // The address is compared by reference. Each reload builds a new bean,
                            // so a reply for a request sent before the reload is dropped even if
                            // the addr_id is the same, and the reload has already sent a fresh
                            // request.
                            if (num == goodsNum && address == mAddress && object.optString("code").equals("200") && data != null) {
                                tv_youfei.setText("¥" + data.optString("freight"));
                                // A dropped or failed reply leaves the previously shown freight
                                // and total in place.
                                tv_totalprice.setText("¥" + data.optString("total_price"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        ToastUtil.toastShortMessage("加载失败");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Places the order. It is not paid here: the new order opens in the order screen as unpaid.
     */
    public void createOrder() {
        // Only this request shows the loading indicator. onError or onComplete hides it.
        showLoading();
        HttpParams params = new HttpParams();
        params.put("goods_id", goods_id);
        // The quantity is read at tap time; it does not depend on a fee reply having arrived.
        params.put("goods_num", goodsNum + "");
        params.put("addr_id", mAddress.getAddr_id());
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.mcreateOrderUrl, String.class, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            JSONObject data = object.optJSONObject("data");
                            // A 200 code without a data object takes the message branch, and no
                            // order screen opens.
                            if (object.optString("code").equals("200") && data != null) {
                                ToastUtil.toastShortMessage("订单已提交，待支付");
                                Intent intent = new Intent(GoodsHomeActivity.this, GouMaiXiangQingActivity.class);
                                // A non-empty order_id makes the order screen show just this
                                // order. This screen stays open beneath it.
                                intent.putExtra("order_id", data.optString("order_id"));
                                startActivity(intent);
                            } else {
                                ToastUtil.toastShortMessage(object.optString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        ToastUtil.toastShortMessage("加载失败");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // dispose() runs before the activity is torn down; every request above handed its
        // subscription to addDisposable.
        dispose();
        super.onDestroy();
    }
}
