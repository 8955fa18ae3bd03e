/*
 * Lets the user move forum channels between a "my channels" grid and a "more channels" grid, then
 * saves the order of my channels. Both lists come from intent extras and are edited in place. Each
 * tap moves one item between the lists and calls refresh, which renumbers both lists and redraws
 * both grids. The first fixedCount entries of my channels cannot be removed. Saving sends the ids,
 * and on success it posts both lists on the event bus and closes.
 */
package com.telnenix.master.activity.circle;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.webdemo.com.supporfragment.eventbusactivityscope.EventBusActivityScope;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.telnenix.master.R;
import com.telnenix.master.activity.circle.bean.ChannelItem;
import com.telnenix.master.activity.circle.bean.CircleChannelBean;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.SPUtils;
import com.telnenix.master.utils.StatusBarUtil;
import com.telnenix.master.utils.ToastUtil;
import com.telnenix.master.utils.recyclerview.adapter.base.CommAdapter;
import com.telnenix.master.utils.recyclerview.adapter.base.ViewHolder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 论坛频道管理：点“我的频道”里的频道移到“更多频道”，点“更多频道”里的加到我的频道末尾；前
 * SP "circlrListnum" 个为固定频道，不能移走。“完成”时由 addUserCategorySort 保存（cid：我的频道 id，
 * 按顺序以逗号分隔），成功后发出 CircleChannelBean("ciclechannel") 让论坛页重建频道。
 * extras："mDefaultList" 我的频道，"mUserList" 更多频道（ArrayList&lt;ChannelItem&gt;）。
 */
public class CircleChannelActivity extends BaseActivity {

    private ImageView backview;
    private TextView rightbtn;
    private GridView userGridView, otherGridView;
    /**
     * Empty defaults are used when an extra is missing. initData binds the adapters to whatever
     * instances these fields hold, so after that point the lists must only be changed in place and
     * never reassigned.
     */
    private ArrayList<ChannelItem> mUserChannelList = new ArrayList<>();
    private ArrayList<ChannelItem> mOtherChannelList = new ArrayList<>();
    private CommAdapter<ChannelItem> mUserAdapter, mOtherAdapter;
    /**
     * 固定频道数
     */
    private int fixedCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            StatusBarUtil.setColorForSwipeBack(this, mContext.getResources().getColor(R.color.toolbar_start_color), 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_channel;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        backview = findViewById(R.id.backview);
        rightbtn = findViewById(R.id.rightbtn);
        userGridView = findViewById(R.id.userGridView);
        otherGridView = findViewById(R.id.otherGridView);
        if (getIntent().getSerializableExtra("mDefaultList") != null) {
            mUserChannelList = (ArrayList<ChannelItem>) getIntent().getSerializableExtra("mDefaultList");
        }
        if (getIntent().getSerializableExtra("mUserList") != null) {
            mOtherChannelList = (ArrayList<ChannelItem>) getIntent().getSerializableExtra("mUserList");
        }
        try {
            // Prepending "" turns whatever type the preference holds into text. A missing
            // preference reads as "0", and a non-number falls back to 0 below; both mean no
            // channel is fixed.
            fixedCount = Integer.parseInt("" + SPUtils.get(mContext, "circlrListnum", "0"));
        } catch (NumberFormatException e) {
            fixedCount = 0;
        }
        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rightbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveChannel();
            }
        });
    }

    @Override
    public void initData() {
        // This relies on initView having already loaded the lists, because each adapter keeps the
        // list reference it is given here.
        mUserAdapter = new CommAdapter<ChannelItem>(mUserChannelList, mContext, R.layout.layout_channel_item) {
            @Override
            protected void convert(ViewHolder vHolder, ChannelItem item, int position) {
                TextView name = vHolder.getView(R.id.channelname);
                name.setText(item.getName());
                // Fixed channels show greyed out.
                name.setEnabled(position >= fixedCount);
            }
        };
        mOtherAdapter = new CommAdapter<ChannelItem>(mOtherChannelList, mContext, R.layout.layout_channel_item) {
            @Override
            protected void convert(ViewHolder vHolder, ChannelItem item, int position) {
                TextView name = vHolder.getView(R.id.channelname);
                // The "+ " prefix marks every entry here as one that can be added.
                name.setText("+ " + item.getName());
                name.setEnabled(true);
            }
        };
        userGridView.setAdapter(mUserAdapter);
        otherGridView.setAdapter(mOtherAdapter);
        userGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The same boundary as the greyed-out rows applies: with fixedCount 2, taps on
                // positions 0 and 1 only show a toast.
                if (position < fixedCount) {
                    ToastUtil.toastShortMessage("固定频道不能移除");
                    return;
                }
                // The removed item goes to the front of the other list and is marked unselected
                // (0).
                ChannelItem item = mUserChannelList.remove(position);
                item.setSelected(0);
                mOtherChannelList.add(0, item);
                refresh();
            }
        });
        otherGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ChannelItem item = mOtherChannelList.remove(position);
                item.setSelected(1);
                // An added item is marked selected (1) and appended at the end. As long as the
                // fixed channels are still in place, it therefore lands after them.
                mUserChannelList.add(item);
                refresh();
            }
        });
    }

    /**
     * Rewrites every item's orderId to its current index, so orderId always equals the display
     * position after a move. Both adapters are notified because every move changes both lists.
     */
    private void refresh() {
        for (int i = 0; i < mUserChannelList.size(); i++) {
            mUserChannelList.get(i).setOrderId(i);
        }
        for (int i = 0; i < mOtherChannelList.size(); i++) {
            mOtherChannelList.get(i).setOrderId(i);
        }
        mUserAdapter.notifyDataSetChanged();
        mOtherAdapter.notifyDataSetChanged();
    }

    /**
     * 保存我的频道顺序，成功后通知论坛页并关闭
     */
    public void saveChannel() {
        // At least one channel must remain; otherwise nothing is sent.
        if (mUserChannelList.size() <= 0) {
            ToastUtil.toastShortMessage("请至少保留一个频道");
            return;
        }
        // Joins the ids in display order without a trailing comma; for example, ids 3, 7 and 12
        // become "3,7,12".
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < mUserChannelList.size(); i++) {
            if (i > 0) {
                ids.append(",");
            }
            ids.append(mUserChannelList.get(i).getId());
        }
        HttpParams params = new HttpParams();
        params.put("cid", ids.toString());
        // The request runs on the io scheduler, the loading view appears when it is subscribed,
        // and the callbacks run on the main thread.
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.addUserCategorySort, String.class, params)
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
                        // Registering the disposable lets dispose() in onDestroy cancel a save
                        // that is still in flight.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        dismissLoading();
                        try {
                            JSONObject json = new JSONObject(s);
                            // optString turns a numeric code into text as well, so both 200 and
                            // "200" count as success.
                            if (json.optString("code").equals("200")) {
                                // One bus for the whole app, so the forum tab of MainActivity hears it.
                                EventBusActivityScope.getDefault(CircleChannelActivity.this).post(
                                        new CircleChannelBean("ciclechannel", mUserChannelList, mOtherChannelList));
                                finish();
                            } else {
                                // On a non-200 code the server message is shown and the screen
                                // stays open, so the user can retry.
                                ToastUtil.toastShortMessage(json.optString("message"));
                            }
                        } catch (Exception e) {
                            // An unparseable response is only logged; the loading view has already
                            // been dismissed above.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        ToastUtil.toastShortMessage("保存失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request registered through addDisposable.
        dispose();
    }
}
