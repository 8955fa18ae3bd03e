/*
 * Shows the strings passed in the "dataList" extra as a list under the title from the "title"
 * extra, and returns the tapped string to the caller. The string goes back in result extra "title"
 * with RESULT_OK. The back icon finishes without setting a result.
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
import com.telnenix.master.utils.StatusBarUtil;
import com.telnenix.master.utils.recyclerview.adapter.base.CommAdapter;
import com.telnenix.master.utils.recyclerview.adapter.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one text from "dataList" (the exam years, or the sexes) and returns it as "title".
 */
public class RegisterSelectTimeActivity extends BaseActivity {
    public ListView mRegister_comList;
    public CommAdapter<String> mCommAdapter;
    public ImageView backview;

    /**
     * Replaced in initView by the list from the intent, and the adapter holds that list, so the
     * empty initial list only exists before initView runs.
     */
    private List<String> dataTime = new ArrayList<>();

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
        // The launching intent must carry extras; getExtras() returns null otherwise and this line
        // throws.
        setTitle(getIntent().getExtras().getString("title"));
        mRegister_comList = (ListView) findViewById(R.id.mRegister_comList);
        backview = (ImageView) findViewById(R.id.backview);
        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The cast is unchecked, so the caller must put a serializable list of Strings under
        // "dataList".
        dataTime = (List<String>) getIntent().getSerializableExtra("dataList");
        mCommAdapter = new CommAdapter<String>(dataTime, mContext, R.layout.layout_register_item) {
            @Override
            protected void convert(ViewHolder vHolder, String item, int vPosition) {
                vHolder.setText(R.id.tv_register_select, item);
                ImageView imgFlag = (ImageView) vHolder.getView(R.id.imhgj);
                // The sex list passes "sextrue" and shows no flag image.
                if (getIntent().getBooleanExtra("sextrue", false)) {
                    // The extra is the same for every row, so a row that is recycled never needs
                    // its flag made visible again.
                    imgFlag.setVisibility(View.GONE);
                }
            }
        };
        mRegister_comList.setAdapter(mCommAdapter);
        mRegister_comList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only result data, never started.
                Intent i = new Intent();
                // position indexes dataTime directly because the adapter was built over this same
                // list.
                i.putExtra("title", dataTime.get(position));
                // The result is set before finish() so the caller's onActivityResult receives the
                // chosen text.
                setResult(RESULT_OK, i);
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }
}
