/*
 * Shows a set's cover, title, time or author line and description, taken straight from the four
 * intent extras in initView. It makes no request, so initData is empty and the back arrow only
 * finishes the screen.
 */
package com.telnenix.master.activity.questionsheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnenix.master.R;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.utils.glideUtil.GlideImageView;

/**
 * Full description of a question set: cover, title, author or time line, and the whole
 * description text, as handed over by the set screen.
 */
public class RecdationDetailActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_recdation_detail;
    }

    @Override
    public void initView() {
        ImageView backview = findViewById(R.id.backview);
        GlideImageView coverimg = findViewById(R.id.coverimg);
        TextView settitle = findViewById(R.id.settitle);
        TextView settimes = findViewById(R.id.settimes);
        TextView setdesc = findViewById(R.id.setdesc);

        coverimg.load(getIntent().getStringExtra("cover_img"), R.drawable.image_placeholder, 5);
        settitle.setText(getIntent().getStringExtra("title"));
        // times arrives already formatted by the sender, for example the author line or a time
        // line, so no prefix is added here.
        settimes.setText(getIntent().getStringExtra("times"));
        setdesc.setText(getIntent().getStringExtra("description"));

        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }
}
