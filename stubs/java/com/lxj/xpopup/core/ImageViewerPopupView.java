// Stand-in for XPopup's image viewer popup (library not served): full-screen pager of images drawn by the app's loader.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the images on black, one page each, starting at the given position; a tap closes it.
 * The source view only served the opening animation, which the stand-in doesn't play.
 */
public class ImageViewerPopupView extends BasePopupView {

    private final XPopupImageLoader imageLoader;
    private List<Object> urls = new ArrayList<>();
    private int position;

    public ImageViewerPopupView(Context context, XPopupImageLoader imageLoader) {
        super(context);
        this.imageLoader = imageLoader;
    }

    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        urls = new ArrayList<>();
        urls.add(url);
        position = 0;
        return this;
    }

    public ImageViewerPopupView setImageUrls(List<Object> urls) {
        this.urls = urls;
        return this;
    }

    public ImageViewerPopupView setSrcView(ImageView srcView, int position) {
        this.position = position;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(getContext());
        final TextView indicator = new TextView(getContext());
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int pos) {
                // A plain ImageView, so pages cannot be pinch-zoomed, unlike XPopup's viewer,
                // which shows each page in a zoomable photo view.
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageLoader.loadImage(pos, urls.get(pos), imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int pos, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                indicator.setText((pos + 1) + "/" + urls.size());
            }
        });
        pager.setCurrentItem(position, false);
        indicator.setText((pager.getCurrentItem() + 1) + "/" + urls.size());
        indicator.setVisibility(urls.size() > 1 ? VISIBLE : GONE);
        // No save button is added; XPopup's viewer shows one by default and saves through the
        // loader's getImageFile, which nothing here calls.
        addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = (int) (30 * getResources().getDisplayMetrics().density);
        addView(indicator, params);
    }
}
