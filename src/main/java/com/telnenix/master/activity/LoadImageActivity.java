/*
 * Gives each image address one ViewPager page. Glide loads it into an ImageView that closes the
 * screen when tapped, shown either directly or inside a vertical ScrollView in long-picture mode.
 * initView reads the extras, which initData needs when it builds the adapter, clamps the starting
 * page and keeps the "n/total" indicator in step with page changes.
 */
package com.telnenix.master.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telnenix.master.R;
import com.telnenix.master.base.BaseActivity;

import java.util.ArrayList;

/**
 * 九宫格图片的全屏浏览：extras "list"（图片地址）、"position"（起始页）；"longpic" 为 true 时按屏宽显示、
 * 上下滚动看长图。点图片关闭。
 */
public class LoadImageActivity extends BaseActivity {

    private ViewPager viewpager;
    private TextView indicator;
    /**
     * Stays an empty list when the "list" extra is missing, so the pager then has no pages and the
     * indicator stays hidden.
     */
    private ArrayList<String> mList = new ArrayList<>();
    private boolean longpic;

    @Override
    public int getLayoutId() {
        return R.layout.activity_load_image;
    }

    @Override
    public void initView() {
        viewpager = findViewById(R.id.viewpager);
        indicator = findViewById(R.id.indicator);
        if (getIntent().getStringArrayListExtra("list") != null) {
            mList = getIntent().getStringArrayListExtra("list");
        }
        longpic = getIntent().getBooleanExtra("longpic", false);
    }

    @Override
    public void initData() {
        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(mContext);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // In long-picture mode the ScrollView, not the image, is the page added, returned
                // and later removed. isViewFromObject and destroyItem therefore work on that
                // wrapper.
                View page;
                if (longpic) {
                    // Screen wide, as tall as the picture needs, scrolled vertically.
                    image.setAdjustViewBounds(true);
                    image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    ScrollView scroll = new ScrollView(mContext);
                    scroll.addView(image, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    page = scroll;
                } else {
                    image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    page = image;
                }
                // Glide is bound to this activity's lifecycle. The same default drawable shows
                // while loading and after a failed load.
                Glide.with(LoadImageActivity.this).load(mList.get(position))
                        .placeholder(R.drawable.homepage_bottom_personal_center_default)
                        .error(R.drawable.homepage_bottom_personal_center_default)
                        .into(image);
                // Added full size to the pager. In long-picture mode the ScrollView fills the page
                // while its image takes the screen width and its own height.
                container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // An out-of-range start falls back to page 0. For example, position 5 with 3 images gives
        // 0, and an empty list turns any value into 0.
        int position = getIntent().getIntExtra("position", 0);
        if (position < 0 || position >= mList.size()) {
            position = 0;
        }
        viewpager.setCurrentItem(position);
        // Set directly, since selecting the page the pager already shows, such as page 0, fires no
        // onPageSelected.
        showIndicator(position);
    }

    private void showIndicator(int position) {
        // A single image hides the indicator. For example, position 2 of 5 images shows "3/5".
        indicator.setVisibility(mList.size() > 1 ? View.VISIBLE : View.GONE);
        indicator.setText((position + 1) + "/" + mList.size());
    }
}
