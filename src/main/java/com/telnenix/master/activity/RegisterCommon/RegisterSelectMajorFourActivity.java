/*
 * Displays a list of major entries handed over in the launching intent and reports the tapped one
 * back to whichever activity started it for a result. initView reads the "title", "dataList" and
 * "type" extras and binds each entry's title into a row through CommAdapter. On a tap it puts the
 * entry's title and major_id (under "area_id") into a result intent, sets RESULT_OK and finishes.
 * There is no network work here; all data arrives through the intent.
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
import com.telnenix.master.utils.StatusBarUtil;
import com.telnenix.master.utils.recyclerview.adapter.base.CommAdapter;
import com.telnenix.master.utils.recyclerview.adapter.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterSelectMajorFourActivity extends BaseActivity {
    public ListView mRegister_comList;
    public CommAdapter<MajorBean.DataBean> mCommAdapter;
    public ImageView backview;

    private List<MajorBean.DataBean> dataMajor = new ArrayList<>();
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar tint is applied only on API 19 (KitKat) and above; older devices keep the
        // default bar.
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
        // Requires the launching intent to carry extras, since getExtras() is dereferenced
        // directly, so "title" and "type" must be supplied.
        setTitle(getIntent().getExtras().getString("title"));
        mRegister_comList = (ListView) findViewById(R.id.mRegister_comList);
        backview = (ImageView) findViewById(R.id.backview);
        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter is built over this same list, so the click position below indexes dataMajor
        // directly.
        dataMajor = (List<MajorBean.DataBean>) getIntent().getSerializableExtra("dataList");
        type = getIntent().getExtras().getString("type");
        mCommAdapter = new CommAdapter<MajorBean.DataBean>(dataMajor, mContext, R.layout.layout_register_item) {
            @Override
            protected void convert(ViewHolder vHolder, MajorBean.DataBean majorBean, int vPosition) {
                vHolder.setText(R.id.tv_register_select, majorBean.getTitle());
                ImageView imgFlag = (ImageView) vHolder.getView(R.id.imhgj);

                // When the caller passed is_true=true, the flag image in every row is hidden;
                // otherwise it keeps its layout visibility.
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

                // Both branches send the same extras and finish; only the component class on the
                // result intent differs, and setResult delivers the intent to the starting
                // activity regardless of that class.
                if (type.equals("3")){
                    Intent i = new Intent(RegisterSelectMajorFourActivity.this, RegisterSelectMajorActivity.class);
                    i.putExtra("title", dataMajor.get(position).getTitle());
                    i.putExtra("area_id", dataMajor.get(position).getMajor_id());
                    setResult(RESULT_OK, i);
                    finish();
                } else {

                    Intent i = new Intent(RegisterSelectMajorFourActivity.this, RegisterSelectMajorThreeActivity.class);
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


    @Override
    protected void onDestroy() {
        super.onDestroy();
        dispose();
    }
}
