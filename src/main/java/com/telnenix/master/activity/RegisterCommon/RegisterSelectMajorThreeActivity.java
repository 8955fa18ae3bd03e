/*
 * Shows one level of a major hierarchy passed in through the launching intent and lets the user
 * drill down or pick. A tapped entry whose "have" flag is "1" triggers a POST of its major_id and
 * the current type to majorUrl. On a "200" reply the returned children open in
 * RegisterSelectMajorFourActivity for a result. Any other entry is returned at once as its title
 * plus its major_id under "area_id". A result coming back from the child level is forwarded
 * unchanged as this activity's own result, so the choice passes up the chain to the original
 * caller.
 */
package com.telnenix.master.activity.RegisterCommon;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.telnenix.master.R;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.bean.RegisterBean.MajorBean;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.StatusBarUtil;
import com.telnenix.master.utils.recyclerview.adapter.base.CommAdapter;
import com.telnenix.master.utils.recyclerview.adapter.base.ViewHolder;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterSelectMajorThreeActivity extends BaseActivity {
    public ListView mRegister_comList;
    public CommAdapter<MajorBean.DataBean> mCommAdapter;
    public ImageView backview;

    private List<MajorBean.DataBean> dataMajor = new ArrayList<>();
    /**
     * Request type taken from the "type" extra; it is sent with the drill-down request, forwarded
     * to the child screen, and decides the request code used to open it.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtil.setColorForSwipeBack(this, mContext.getResources().getColor(R.color.toolbar_start_color), 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_select_one;
    }

    @Override
    public void initView() {
        setTitle(getIntent().getExtras().getString("title"));
        mRegister_comList = (ListView) findViewById(R.id.mRegister_comList);
        backview = (ImageView) findViewById(R.id.backview);
        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        dataMajor = (List<MajorBean.DataBean>) getIntent().getSerializableExtra("dataList");
        type = getIntent().getExtras().getString("type");
        mCommAdapter = new CommAdapter<MajorBean.DataBean>(dataMajor, mContext, R.layout.layout_register_item) {
            @Override
            protected void convert(ViewHolder vHolder, MajorBean.DataBean majorBean, int vPosition) {
                vHolder.setText(R.id.tv_register_select, majorBean.getTitle());
                ImageView imgFlag = (ImageView) vHolder.getView(R.id.imhgj);

                if (getIntent().getBooleanExtra("is_true", false))
                {
                    imgFlag.setVisibility(View.GONE);
                }

            }

        };
        mRegister_comList.setAdapter(mCommAdapter);
        mRegister_comList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // "have" == "1": the item has a further level, load it before returning
                if (dataMajor!=null&&dataMajor.get(position).getHave().equals("1")){
                    // Opening the next level happens asynchronously in getMajorTwo; this activity
                    // stays open until that child returns a result.
                    getMajorTwo(dataMajor.get(position).getMajor_id());
                } else {
                    Intent i = new Intent(RegisterSelectMajorThreeActivity.this, RegisterSelectMajorTwoActivity.class);
                    i.putExtra("title", dataMajor.get(position).getTitle());
                    i.putExtra("area_id", dataMajor.get(position).getMajor_id());
                    setResult(RESULT_OK, i);
                    finish();
                }
            }
        });


    }

    @Override
    public void initData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEveStr) {

    }

    /**
     * Fetches the children of major_id. Example: with type "1" and a tapped entry whose have is
     * "1", the POST returns code "200" and RegisterSelectMajorFourActivity starts with request
     * code 4. The user then taps a child, and onActivityResult case 4 forwards that child's
     * title/area_id intent and finishes.
     */
    private void getMajorTwo(String major_id) {

        HttpParams params = new HttpParams();
        params.put("major_id", major_id);
        params.put("type", type);

        // The request runs on the io scheduler and its result is observed on the main thread,
        // which onNext relies on to start an activity.
        HttpManagerService.request(mContext,
                HttpMethod.POST,
                HttpManageApi.majorUrl,
                MajorBean.class,
                params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MajorBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        BaseActivity.addDisposable(d);
                    }

                    @Override
                    public void onNext(MajorBean majorBean) {
                        // Only code "200" opens the child level; any other code leaves the current
                        // list on screen.
                        if (majorBean.getCode().equals("200")) {
                            Intent i = new Intent(RegisterSelectMajorThreeActivity.this, RegisterSelectMajorFourActivity.class);
                            i.putExtra("type", type);
                            // The child list must be Serializable to travel as an extra;
                            // RegisterSelectMajorFourActivity reads it back under "dataList".
                            i.putExtra("dataList",  (Serializable) majorBean.getData());
                            // The child screen keeps this screen's title rather than the tapped
                            // entry's title.
                            i.putExtra("title", getIntent().getExtras().getString("title"));
                            // is_true=true makes the child screen hide the flag image in each row.
                            i.putExtra("is_true", true);
                            // Type "1" uses request code 4 and every other type uses 5;
                            // onActivityResult handles both codes identically.
                            if (type.equals("1")){
                                startActivityForResult(i, 4);
                            } else {
                                startActivityForResult(i, 5);
                            }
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



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent, as when the child is closed with its back view without setting a
        // result, leaves this screen open so the user can pick again.
        if (data != null) {
            switch (requestCode) {

                case 4:
                    // Forwarding the child's intent keeps its "title" and "area_id" extras intact
                    // for the original caller.
                    setResult(RESULT_OK, data);
                    finish();
                    break;
                case 5:
                    setResult(RESULT_OK, data);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        dispose();
    }
}
