/*
 * Shows either the order list or one order's detail, and the mode is fixed in initView from the
 * order_id extra. In list mode initData fetches the orders into the orders field, builds the list
 * adapter from that same list, and a row tap starts this activity again carrying that row's
 * order_id. In detail mode the list is hidden, detailview is shown, and its text views are filled
 * from the single-order request. initData reads order_id, so it must run after initView.
 */
package com.telnenix.master.activity.purchase.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnenix.master.R;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.ToastUtil;
import com.telnenix.master.utils.recyclerview.adapter.base.CommAdapter;
import com.telnenix.master.utils.recyclerview.adapter.base.ViewHolder;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的订单: the user's orders, newest first. With an "order_id" extra it shows that one order
 * instead; a tapped order opens that way.
 */
public class GouMaiXiangQingActivity extends BaseActivity {

    private ListView listview;
    private TextView tv_empty;
    private View detailview;
    private String order_id;
    /**
     * This list is replaced on each list reply. The click handler indexes the same list the
     * adapter was built from, so a row position and its order always line up.
     */
    private List<JSONObject> orders = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_goumai_xiangqing;
    }

    @Override
    public void initView() {
        // A null extra and an empty one both mean list mode, since both branches test with
        // TextUtils.isEmpty.
        order_id = getIntent().getStringExtra("order_id");
        listview = findViewById(R.id.listview);
        tv_empty = findViewById(R.id.tv_empty);
        detailview = findViewById(R.id.detailview);
        findViewById(R.id.backview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (TextUtils.isEmpty(order_id)) {
            setTitle("我的订单");
            // The row listener is set only in list mode; detail mode keeps the list hidden.
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(GouMaiXiangQingActivity.this, GouMaiXiangQingActivity.class);
                    // For example, tapping the third row (position 2) opens a new instance with
                    // that order's id, which then shows detail mode. Going back returns to the
                    // list.
                    intent.putExtra("order_id", orders.get(position).optString("order_id"));
                    startActivity(intent);
                }
            });
        } else {
            setTitle("订单详情");
            // Only the list is hidden here; tv_empty keeps whatever visibility the layout gives
            // it.
            listview.setVisibility(View.GONE);
            detailview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(order_id)) {
            getOrderList();
        } else {
            getOrderDetail();
        }
    }

    /**
     * The user's orders, one row each.
     */
    public void getOrderList() {
        showLoading();
        HttpManagerService.request(mContext, HttpMethod.GET, HttpManageApi.mOrderTwoList, String.class, new HttpParams())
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
                            // On a non-200 code the server message is shown and the list keeps its
                            // current state. onComplete still hides the loading indicator.
                            if (!object.optString("code").equals("200")) {
                                ToastUtil.toastShortMessage(object.optString("message"));
                                return;
                            }
                            // A fresh list is built, not the old one cleared, and the new adapter
                            // below is given this new instance.
                            orders = new ArrayList<>();
                            JSONArray data = object.optJSONArray("data");
                            // A missing "data" array gives zero orders, which shows the empty
                            // text.
                            for (int i = 0; data != null && i < data.length(); i++) {
                                orders.add(data.optJSONObject(i));
                            }
                            // With 0 orders the list is gone and tv_empty is visible; with any
                            // order it is the reverse.
                            listview.setVisibility(orders.size() > 0 ? View.VISIBLE : View.GONE);
                            tv_empty.setVisibility(orders.size() > 0 ? View.GONE : View.VISIBLE);
                            // A new adapter is set on every reply, so the rows always match the
                            // latest orders list.
                            listview.setAdapter(new CommAdapter<JSONObject>(orders, mContext, R.layout.layout_order_item) {
                                @Override
                                protected void convert(ViewHolder vHolder, JSONObject order, int position) {
                                    vHolder.setText(R.id.tv_dingdanhao, "订单号：" + order.optString("order_sn"));
                                    vHolder.setText(R.id.tv_order, order.optString("status_str"));
                                    vHolder.setText(R.id.tv_title, order.optString("goods_name"));
                                    vHolder.setText(R.id.tv_dingdanshijian, order.optString("create_time"));
                                    // For example, goods_num "2" and total_price "30.00" show as
                                    // "共2件  合计：¥30.00".
                                    vHolder.setText(R.id.tv_tmoney, "共" + order.optString("goods_num") + "件  合计：¥" + order.optString("total_price"));
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Unlike the goods screen, a parse failure here also tells the user
                            // that loading failed.
                            ToastUtil.toastShortMessage("加载失败");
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
     * One order with its goods, amounts, address and state.
     */
    public void getOrderDetail() {
        showLoading();
        HttpParams params = new HttpParams();
        params.put("order_id", order_id);
        HttpManagerService.request(mContext, HttpMethod.GET, HttpManageApi.mGoodsgetOrder, String.class, params)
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
                            // On a non-200 code or a missing data object the server message is
                            // shown and the detail views keep their layout text. On success each
                            // view is looked up by id when the reply arrives; none is kept in a
                            // field.
                            if (!object.optString("code").equals("200") || data == null) {
                                ToastUtil.toastShortMessage(object.optString("message"));
                                return;
                            }
                            ((TextView) findViewById(R.id.tv_order)).setText(data.optString("status_str"));
                            ((TextView) findViewById(R.id.tv_title)).setText(data.optString("goods_name"));
                            ((TextView) findViewById(R.id.tv_money)).setText("单价：¥" + data.optString("price") + "  数量：" + data.optString("goods_num"));
                            ((TextView) findViewById(R.id.tv_youfei)).setText("运费：¥" + data.optString("freight"));
                            ((TextView) findViewById(R.id.tv_tmoney)).setText("合计：¥" + data.optString("total_price"));
                            ((TextView) findViewById(R.id.address_tv)).setText("收货人：" + data.optString("name") + "  " + data.optString("mobile")
                                    + "\n" + data.optString("address"));
                            ((TextView) findViewById(R.id.tv_dingdanhao)).setText("订单号：" + data.optString("order_sn"));
                            ((TextView) findViewById(R.id.tv_dingdanshijian)).setText("下单时间：" + data.optString("create_time"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.toastShortMessage("加载失败");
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
        // dispose() runs before super.onDestroy(); both requests in this class registered their
        // subscriptions with addDisposable.
        dispose();
        super.onDestroy();
    }
}
