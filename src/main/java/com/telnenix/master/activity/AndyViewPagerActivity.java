/*
 * Shows a fixed set of guide slogans in a ViewPager, one centred TextView per page, with an enter
 * button below. BaseActivity supplies the layout through getLayoutId and wires the views in
 * initView; initData does nothing here. The button's goToMain writes the first-start flag, starts
 * MainActivity and finishes this screen.
 */
package com.telnenix.master.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.telnenix.master.R;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.SPUtils;

/**
 * Guide pages shown on the first start. Leaving them stores FIRSTSTART, so the splash goes
 * straight to MainActivity from then on, and opens MainActivity with the splash's "onClick"
 * extra passed on.
 */
public class AndyViewPagerActivity extends BaseActivity {
    private ViewPager viewpager;
    private Button btn_enter;
    /**
     * The page count comes from this array's length, so adding a slogan adds a page.
     */
    private String[] mGuideTexts = {"海量真题 随时练习", "模拟考试 成绩排名", "名师课程 直播学习"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_andy_view_pager;
    }

    @Override
    public void initView() {
        viewpager = findViewById(R.id.viewpager);
        btn_enter = findViewById(R.id.btn_enter);
        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mGuideTexts.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is built fresh here and dropped in destroyItem, with no recycling. The
                // returned TextView is also the key that isViewFromObject compares.
                TextView page = new TextView(mContext);
                page.setGravity(Gravity.CENTER);
                page.setTextSize(22);
                page.setTextColor(mContext.getResources().getColor(R.color.font_back));
                page.setText(mGuideTexts[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMain();
            }
        });
    }

    @Override
    public void initData() {

    }

    public void goToMain() {
        SPUtils.put(mContext, ConfigUtils.FIRSTSTART, true);
        Intent intent = new Intent(this, MainActivity.class);
        // Defaults to false when the splash passed no extra, so MainActivity always receives a
        // boolean under "onClick".
        intent.putExtra("onClick", getIntent().getBooleanExtra("onClick", false));
        startActivity(intent);
        // Finishing takes the guide off the back stack, so pressing back in MainActivity does not
        // return here.
        finish();
    }
}
