/*
 * Lets the user choose which user a post is published as and hands the choice back to the calling
 * screen as a result. initData loads groups of users (GET with admin_user_type "comment_user")
 * into an expandable list through CrupDemoAdapter. Tapping a child puts that user's id into the
 * Bundle received under "bundleIntent" as virtual_user_id and finishes with RESULT_OK; the "本人发表"
 * button does the same with the user id stored in SPUtils. Group clicks and an expand listener
 * collapse the previously opened group when another one opens.
 */
package com.telnenix.master.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnenix.master.R;
import com.telnenix.master.activity.circle.adapter.CrupDemoAdapter;
import com.telnenix.master.activity.circle.bean.CropCupBean;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.SPUtils;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CorpCupActivity extends BaseActivity {

    private Bundle bundle;
    private TextView commit;
    /**
     * Last group seen by the expand listener; it starts at 0, so the first expansion of any other
     * group collapses group 0.
     */
    private int tempPosition = 0;
    /**
     * Group opened by the group-click handler, or -1 when that handler has none open.
     */
    private int sign = -1;
    private ExpandableListView mListView;
    private CropCupBean mCropCupBean;
    private CrupDemoAdapter mCommAdapter;
    private ImageView backview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_corp_cup;
    }

    @Override
    public void initView() {
        mListView = (ExpandableListView) findViewById(R.id.listview);
        commit = (TextView) findViewById(R.id.commit);
        backview = (ImageView) findViewById(R.id.backview);
        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Caller's bundle; both selection paths add virtual_user_id to it and return it in the
        // result intent.
        bundle = getIntent().getBundleExtra("bundleIntent");
        commit.setText("本人发表");
        commit.setVisibility(View.VISIBLE);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the stored user id, or an empty string when none is stored.
                bundle.putString("virtual_user_id", "" + SPUtils.get(mContext, ConfigUtils.user_id, ""));
                setResult(RESULT_OK, new Intent().putExtra("bundleIntent", bundle));
                finish();
            }
        });
        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                try {
                    // groupPosition and childPosition index into the response's group list and
                    // that group's user list; any exception is printed and the tap is still
                    // consumed.
                    bundle.putString("virtual_user_id", mCropCupBean.getData().get(groupPosition).getUser().get(childPosition).getUser_id());
                    setResult(RESULT_OK, new Intent().putExtra("bundleIntent", bundle));
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });

        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Example: with nothing open, clicking group 2 expands it and sets sign to 2;
                // clicking 2 again collapses it and resets sign to -1; clicking group 0 while 2 is
                // open collapses 2 and expands 0.
                if (sign == -1) {
                    mListView.expandGroup(groupPosition);
                    mListView.setSelectedGroup(groupPosition);
                    sign = groupPosition;
                } else if (sign == groupPosition) {
                    mListView.collapseGroup(sign);
                    sign = -1;
                } else {
                    mListView.collapseGroup(sign);
                    mListView.expandGroup(groupPosition);
                    mListView.setSelectedGroup(groupPosition);
                    sign = groupPosition;
                }
                // Returning true replaces the list's own expand and collapse toggle with the
                // handling above.
                return true;
            }
        });

        mListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Example: tempPosition is 0 and group 3 expands, so group 0 is collapsed and
                // tempPosition becomes 3.
                if (tempPosition != groupPosition) {
                    mListView.collapseGroup(tempPosition);
                    tempPosition = groupPosition;
                }
            }
        });
    }

    @Override
    public void initData() {
        getData();
    }

    public void getData() {
        HttpParams params = new HttpParams();
        params.put("admin_user_type", "comment_user");
        HttpManagerService.request(mContext, HttpMethod.GET, HttpManageApi.virtualUserUrl, CropCupBean.class, params).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CropCupBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(CropCupBean cropCupBean) {
                mCropCupBean = cropCupBean;
                // The adapter is only built for a "200" response code; other codes and errors
                // leave the list empty.
                if (mCropCupBean.getCode().equals("200")) {
                    mCommAdapter = new CrupDemoAdapter(mContext, mCropCupBean);
                    mListView.setAdapter(mCommAdapter);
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
     * Receives String events on the main thread; the body does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEveStr) {
    }
}
