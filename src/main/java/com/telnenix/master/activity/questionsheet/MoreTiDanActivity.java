/*
 * Shows one category's question sets in a list. initView wires the back button and registers the
 * section row type on the adapter, initData starts the first load, and each "qiehuan" event
 * reloads. Each load posts the c_id extra and reads the answer's data as a single section. It then
 * replaces the adapter's contents with a one-item list, or with an empty list and a toast when the
 * section holds no sets.
 */
package com.telnenix.master.activity.questionsheet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telnenix.master.R;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.bean.QuestionSetListBean;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.provider.QuestionSetListProvider;
import com.telnenix.master.utils.ToastUtil;
import com.telnenix.master.utils.recyclerview.adapter.multitype.HeaderFooterAdapter;
import com.telnenix.master.utils.recyclerview.layoutmanager.SpeedyLinearLayoutManager;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * All question sets of one category (extra c_id, titled by titleLabel). The server answers with
 * the category in the shape of one section of the set list, so the sets are shown and opened by
 * QuestionSetListProvider, the same way as on the set list.
 */
public class MoreTiDanActivity extends BaseActivity {

    /**
     * Shared by initView, which registers the row type, and by the load callback, which clears and
     * refills it.
     */
    private HeaderFooterAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_tidan;
    }

    @Override
    public void initView() {
        ImageView backview = findViewById(R.id.backview);
        TextView title = findViewById(R.id.title);
        RecyclerView recyclelist = findViewById(R.id.recyclelist);

        title.setText(getIntent().getStringExtra("titleLabel"));
        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mAdapter = new HeaderFooterAdapter();
        // Only DataBeanX is registered, so every item added must be a whole section. This is why
        // the answer's data is wrapped in a list below rather than its inner sets being added one
        // by one.
        mAdapter.register(QuestionSetListBean.DataBeanX.class, new QuestionSetListProvider(this));
        recyclelist.setLayoutManager(new SpeedyLinearLayoutManager(mContext));
        recyclelist.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        getListData();
    }

    /**
     * A set was collected or dropped: reload, so the sets carry the new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String str) {
        // Only the exact string "qiehuan" triggers a reload; any other string event on the bus is
        // ignored.
        if (str.equals("qiehuan")) {
            getListData();
        }
    }

    public void getListData() {
        HttpParams params = new HttpParams();
        // The "" prefix turns a missing extra into the text "null" rather than a null parameter.
        params.put("c_id", "" + getIntent().getStringExtra("c_id"));
        // The request runs on the io scheduler and its results arrive on the main thread, so
        // onNext can touch the adapter directly.
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.mmoreUrl, String.class, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject obj = new JSONObject(s);
                            // code is compared as text; a missing code reads as "" from optString
                            // and falls through to the message toast.
                            if (obj.optString("code").equals("200")) {
                                // data is read as text and mapped onto one section. When data is
                                // absent, optString gives "" and Gson returns null, which the next
                                // check handles.
                                QuestionSetListBean.DataBeanX section = new Gson().fromJson(obj.optString("data"),
                                        QuestionSetListBean.DataBeanX.class);
                                List<QuestionSetListBean.DataBeanX> data = new ArrayList<>();
                                // A section counts as empty when it is null or its inner list is
                                // null or empty. The empty list is still applied below, so old
                                // rows are cleared.
                                if (section != null && section.getData() != null && section.getData().size() > 0) {
                                    data.add(section);
                                } else {
                                    ToastUtil.toastShortMessage("暂无题单");
                                }
                                // Clearing before adding makes each reload replace the rows, not
                                // append to them; after a "qiehuan" reload the adapter again holds
                                // exactly one section.
                                mAdapter.clearDatas();
                                mAdapter.addDatas(data);
                            } else {
                                // A non-200 answer leaves the current rows untouched and shows the
                                // server's message.
                                ToastUtil.toastShortMessage(obj.optString("message"));
                            }
                        } catch (Exception e) {
                            // A malformed body is only logged: the rows stay as they were and no
                            // toast appears.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure shows a generic toast and keeps the current rows.
                        ToastUtil.toastShortMessage("请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
