/*
 * Shows one level of a five-level choice (region, school, college, major, direction) as a list
 * fetched from the endpoint picked by the integer "type" extra, filtered by the parent "id" extra
 * at levels 2 to 5. initView reads type and sets up the list, and initData then uses that type to
 * build the request, so type must be read first. Tapping a region opens a second instance at level
 * 2 for a result. Tapping an item at levels 2 to 5 returns its id and name to the caller and
 * closes the screen. onActivityResult passes a nested choice back up the same way.
 */
package com.telnenix.master.activity.rank.choice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.telnenix.master.R;
import com.telnenix.master.activity.rank.bean.ChoiceBean;
import com.telnenix.master.activity.rank.provider.ChoiceProvider;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.recyclerview.adapter.multitype.HeaderFooterAdapter;
import com.telnenix.master.utils.recyclerview.layoutmanager.SpeedyLinearLayoutManager;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChoiceActivity extends BaseActivity {

    /**
     * Shared by every response: each successful load clears it and refills it with the new items.
     */
    protected HeaderFooterAdapter mAdapter;
    protected RecyclerView recycleid;

    private ImageView backview;

    /**
     * Holds a level from 1 to 5. It picks the endpoint in initData and the click behaviour in
     * onNext; any other value sends no request and makes item taps do nothing.
     */
    protected int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choice;
    }

    @Override
    public void initView() {
        // A missing "type" key yields 0, which matches no case below.
        type = getIntent().getExtras().getInt("type", 0);

        recycleid = findViewById(R.id.recycleid);

        backview = findViewById(R.id.backview);
        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Tells the RecyclerView that its own size does not change with the adapter's contents.
        recycleid.setHasFixedSize(true);

        recycleid.setLayoutManager(new SpeedyLinearLayoutManager(ChoiceActivity.this));

        mAdapter = new HeaderFooterAdapter();

        recycleid.setAdapter(mAdapter);

    }

    @Override
    public void initData() {
        HttpParams paramsRank = new HttpParams();
        // Example: type 3 with id "7" sends school_id=7 to getCollegeApi. Because of the "" +
        // concatenation, a missing id is sent as the text "null".
        switch (type) {
            case 1:
                //地区
                getDataModel(HttpManageApi.getRegionApi, paramsRank);
                break;
            case 2:
                //学校
                paramsRank.put("region_id", "" + getIntent().getExtras().getString("id"));
                getDataModel(HttpManageApi.getSchoolApi, paramsRank);
                break;
            case 3:
                //二级学院
                paramsRank.put("school_id", "" + getIntent().getExtras().getString("id"));
                getDataModel(HttpManageApi.getCollegeApi, paramsRank);
                break;
            case 4:
                //专业
                paramsRank.put("college_id", "" + getIntent().getExtras().getString("id"));
                getDataModel(HttpManageApi.getMajorApi, paramsRank);
                break;
            case 5:
                //专业方向
                paramsRank.put("major_id", "" + getIntent().getExtras().getString("id"));
                getDataModel(HttpManageApi.getDirectionApi, paramsRank);
                break;
        }
    }

    /**
     * Runs the GET request on the io scheduler and shows the loader once subscribed. Results are
     * delivered on the main thread, and the loader is dismissed on either error or completion.
     */
    protected void getDataModel(String Url, HttpParams params) {
        HttpManagerService.request(mContext, HttpMethod.GET, Url,
                ChoiceBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ChoiceBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ChoiceBean choiceBean) {
                // The code is compared as a string. Any code other than "200" leaves the list as
                // it was and shows no message.
                if (choiceBean.getCode().equals("200")) {
                    mAdapter.clearDatas();
                    mAdapter.addDatas(choiceBean.getData());

                    // Every loaded DataBean row uses this provider, whose click callback branches
                    // on the current level.
                    mAdapter.register(ChoiceBean.DataBean.class, new ChoiceProvider(ChoiceActivity.this, new ChoiceProvider.OnClickItem() {
                        @Override
                        public void onClickItem(String id, String text) {
                            switch (type) {
                                case 1:
                                    // Request code 1 routes the school choice made on the nested
                                    // screen back into onActivityResult here.
                                    Intent mInt = new Intent(ChoiceActivity.this, ChoiceActivity.class);
                                    mInt.putExtra("type", 2);
                                    mInt.putExtra("id", "" + id);
                                    startActivityForResult(mInt, 1);
                                    break;
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                    // Levels 2 to 5 are final choices: the tapped id and its
                                    // display text go back to the caller.
                                    Intent intent = new Intent();
                                    intent.putExtra("id", id);
                                    intent.putExtra("name", text);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                    break;
                            }
                        }
                    }));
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEveStr) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the child screen closes without setting a result, for example on back,
        // so this screen stays open.
        if (data != null) {
            switch (requestCode) {
                // Only the region level starts a child, with request code 1. It forwards the
                // school's id and name unchanged, so whoever opened the region list receives the
                // school choice directly.
                case 1:
                    Intent intent = new Intent();
                    intent.putExtra("id", data.getStringExtra("id"));
                    intent.putExtra("name", data.getStringExtra("name"));
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }

        }
    }
}
