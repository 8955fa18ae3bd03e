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
import com.telnenix.master.bean.RegisterBean.RegisterDataBean;
import com.telnenix.master.utils.StatusBarUtil;
import com.telnenix.master.utils.recyclerview.adapter.base.CommAdapter;
import com.telnenix.master.utils.recyclerview.adapter.base.ViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * School picker. Lists the schools handed over in "dataList" and returns the tapped one as
 * "title" and "area_id". For type "1" (the current school) it first asks 本科 or 专科 in a popup;
 * the choice goes back under "seleteEd", which the callers read with the school.
 */
public class RegisterSelectOneActivity extends BaseActivity {
    public ListView mRegister_comList;
    public CommAdapter<RegisterDataBean.DataBean> mCommAdapter;
    public ImageView backview;

    private List<RegisterDataBean.DataBean> dataSchool = new ArrayList<>();
    private String type;
    /**
     * Text of the popup option chosen; stays empty for type "2".
     */
    private String seleteEd = "";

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

        // Required list from the caller, already fetched from the school endpoint.
        dataSchool = (List<RegisterDataBean.DataBean>) getIntent().getSerializableExtra("dataList");
        type = getIntent().getExtras().getString("type");
        mCommAdapter = new CommAdapter<RegisterDataBean.DataBean>(dataSchool, mContext, R.layout.layout_register_item) {
            @Override
            protected void convert(ViewHolder vHolder, RegisterDataBean.DataBean schoolBean, int vPosition) {
                vHolder.setText(R.id.tv_register_select, schoolBean.getTitle());
            }
        };
        mRegister_comList.setAdapter(mCommAdapter);
        mRegister_comList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only result data, never started.
                Intent i = new Intent();
                i.putExtra("title", dataSchool.get(position).getTitle());
                i.putExtra("area_id", dataSchool.get(position).getArea_id());
                i.putExtra("seleteEd", seleteEd);
                setResult(RESULT_OK, i);
                finish();
            }
        });
        if ("1".equals(type)) {
            seleteDialog();
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Same choice as the first level of the major picker. Outside touch and back press do not
     * close it, so a school is always returned with its level.
     */
    private void seleteDialog() {
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCenterList("", new String[]{"本科", "专科"},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                seleteEd = text;
                            }
                        })
                .show();
    }
}
