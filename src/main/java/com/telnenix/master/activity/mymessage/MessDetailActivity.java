/*
 * Shows one system message. initView finds the title and content views and makes the back view
 * close the screen; initData then fills those views from the intent extras, so initData needs
 * initView to have run first.
 */
package com.telnenix.master.activity.mymessage;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnenix.master.R;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.utils.StatusBarUtil;

/**
 * 系统消息详情：extras "title" 与 "content"
 */
public class MessDetailActivity extends BaseActivity {

    private ImageView backview;
    private TextView messtitle, content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is tinted only from API 19 up.
        if (Build.VERSION.SDK_INT >= 19) {
            StatusBarUtil.setColorForSwipeBack(this, mContext.getResources().getColor(R.color.toolbar_start_color), 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mess_detail;
    }

    @Override
    public void initView() {
        backview = findViewById(R.id.backview);
        messtitle = findViewById(R.id.messtitle);
        content = findViewById(R.id.content);
        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // A missing extra comes back from getStringExtra as null.
        messtitle.setText(getIntent().getStringExtra("title"));
        content.setText(getIntent().getStringExtra("content"));
    }
}
