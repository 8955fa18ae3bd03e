/*
 * Lists the majors passed in "dataList" under the caller's "title" and "type". A tap on a leaf
 * returns its title and id at once. A tap on an item with a sub-level posts to the major endpoint
 * and, on a "200" code, starts the third level for a result, using request code 4 for type "1" and
 * 5 otherwise. Whatever the third level returns with data becomes this screen's own result, so a
 * pick at either depth reaches RegisterSelectMajorActivity. Requests go through addDisposable, and
 * onDestroy calls dispose().
 */
package com.telnenix.master.activity.RegisterCommon;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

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

/**
 * Second level of the major picker, opened by RegisterSelectMajorActivity. A tap either returns
 * the choice or, for items with a sub-level, fetches it and opens
 * RegisterSelectMajorThreeActivity, relaying that screen's result upward.
 */
public class RegisterSelectMajorTwoActivity extends BaseActivity {
    public ListView mRegister_comList;
    public CommAdapter<MajorBean.DataBean> mCommAdapter;
    public ImageView backview;

    private List<MajorBean.DataBean> dataMajor = new ArrayList<>();
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Applied only from KitKat up; older devices keep the default status bar colour.
            StatusBarUtil.setColorForSwipeBack(this, mContext.getResources().getColor(R.color.toolbar_start_color), 0);
        }
    }

    @Override
    public int getLayoutId() {
        // Shares its layout with the school picker, so both depend on the mRegister_comList and
        // backview ids in it.
        return R.layout.activity_register_select_one;
    }

    @Override
    public void initView() {
        // Requires extras on the launching intent: "title" and "type" are read from getExtras()
        // directly.
        setTitle(getIntent().getExtras().getString("title"));
        mRegister_comList = (ListView) findViewById(R.id.mRegister_comList);
        backview = (ImageView) findViewById(R.id.backview);
        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult leaves the caller with RESULT_CANCELED and null
                // data.
                finish();
            }
        });

        // Unchecked cast; the caller must put a serializable List of MajorBean.DataBean under
        // "dataList".
        dataMajor = (List<MajorBean.DataBean>) getIntent().getSerializableExtra("dataList");
        // The type code chosen on the first level; sent with the sub-level request.
        type = getIntent().getExtras().getString("type");
        mCommAdapter = new CommAdapter<MajorBean.DataBean>(dataMajor, mContext, R.layout.layout_register_item) {
            @Override
            protected void convert(ViewHolder vHolder, MajorBean.DataBean majorBean, int vPosition) {
                vHolder.setText(R.id.tv_register_select, majorBean.getTitle());
                ImageView imgFlag = (ImageView) vHolder.getView(R.id.imhgj);

                // Reads the launching intent on every bind. The value is the same for every row,
                // so once it is true the flag image is hidden throughout; when false, the flag
                // keeps the layout's own visibility.
                if (getIntent().getBooleanExtra("is_true", false)) {
                    imgFlag.setVisibility(View.GONE);
                }
            }
        };
        mRegister_comList.setAdapter(mCommAdapter);
        mRegister_comList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // "have" == "1": the item has a further level, load it before returning
                if (dataMajor != null && dataMajor.get(position).getHave().equals("1")) {
                    getMajorThree(dataMajor.get(position).getMajor_id());
                } else {
                    // Only result data, never started. The caller reads "title" and "area_id",
                    // the latter holding the major id.
                    Intent i = new Intent(RegisterSelectMajorTwoActivity.this, RegisterSelectMajorActivity.class);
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

    /**
     * Posts the tapped major_id with this screen's type. Only a response code of "200" opens the
     * next level.
     */
    private void getMajorThree(String major_id) {
        HttpParams params = new HttpParams();
        params.put("major_id", major_id);
        params.put("type", type);
        // The POST is turned into an Observable of MajorBean. The request runs on the io scheduler
        // and the result is handled on the main thread, where the next activity is started.
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.majorUrl, MajorBean.class, params)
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
                        // Hands the subscription to addDisposable, which pairs with the dispose()
                        // call in onDestroy.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(MajorBean majorBean) {
                        // Any other code, such as "500", is dropped without a message and opens
                        // nothing. getCode() must be non-null.
                        if (majorBean.getCode().equals("200")) {
                            Intent i = new Intent(RegisterSelectMajorTwoActivity.this, RegisterSelectMajorThreeActivity.class);
                            i.putExtra("type", type);
                            i.putExtra("dataList", (Serializable) majorBean.getData());
                            // Forwards this screen's own title, not the tapped item's.
                            i.putExtra("title", getIntent().getExtras().getString("title"));
                            // Always true for the third level, so its rows get the same flag
                            // treatment as this screen has when "is_true" is passed.
                            i.putExtra("is_true", true);
                            // Requires a non-null type. "1" maps to request code 4 and every other
                            // value to 5, and onActivityResult handles both codes the same way.
                            if (type.equals("1")) {
                                startActivityForResult(i, 4);
                            } else {
                                startActivityForResult(i, 5);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse failure only shows a toast; the list stays usable for
                        // another tap.
                        Toast.makeText(RegisterSelectMajorTwoActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child that returns no data leaves this screen open for another pick; otherwise its
        // result is passed up unchanged.
        if (data != null) {
            // Codes other than 4 and 5 are ignored, even when they carry data.
            switch (requestCode) {
                case 4:
                    setResult(RESULT_OK, data);
                    // Finishing here closes this level too, so the user goes straight back to the
                    // screen that opened it, holding the third level's result.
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
        // Releases the major requests registered through addDisposable once the activity is
        // destroyed.
        dispose();
    }
}
