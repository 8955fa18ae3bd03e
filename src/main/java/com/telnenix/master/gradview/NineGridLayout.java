/*
 * A subclass supplies image loading and tap handling, while this class owns the child views.
 * setUrlList builds one RatioImageView per url and flags a pending display. onMeasure records the
 * usable width and sizes the children. Once that width is positive, it posts display(), so the
 * subclass hooks load images only after the width is known. onLayout then places the children row
 * by row. The url list is shared by the click listeners, display() and the layout code, and it
 * changes only through setUrlList.
 */
package com.telnenix.master.gradview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telnenix.master.widget.RatioImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of up to nine images: one image is sized by {@link #displayOneImage} (falling back to a
 * square cell and {@link #displayImage} when that does not load it), four sit in two columns,
 * others in three. A tap on an image calls {@link #onClickImage}.
 */
public abstract class NineGridLayout extends ViewGroup {

    private static final int MAX_COUNT = 9;

    protected Context mContext;
    /**
     * 1: a tap always opens the viewer at the first image
     */
    protected int type;

    private final int mSpacing;
    private final List<String> mUrlList = new ArrayList<>();
    private int mColumns;
    private int mParentWidth;
    /**
     * Set by setUrlList and cleared by the first measure pass that has a positive width. This way
     * images load once per new list rather than on every measure.
     */
    private boolean mPendingDisplay;

    public NineGridLayout(Context context) {
        this(context, null);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // The gap between cells is 3 dp scaled by screen density, for example 9 px at density 3.0.
        // It is computed once and never changes.
        mSpacing = (int) (3 * getResources().getDisplayMetrics().density);
    }

    /**
     * 设置图片地址
     */
    public void setUrlList(List<String> urlList) {
        mUrlList.clear();
        if (urlList != null) {
            // Only the first nine urls are kept, so twelve urls give nine cells. The elements are
            // copied, so later changes to the caller's list do not reach the grid.
            mUrlList.addAll(urlList.subList(0, Math.min(MAX_COUNT, urlList.size())));
        }
        removeAllViews();
        // Four images form a 2x2 square; every other count, including one, uses three columns.
        mColumns = mUrlList.size() == 4 ? 2 : 3;
        for (int i = 0; i < mUrlList.size(); i++) {
            final int index = i;
            RatioImageView imageView = new RatioImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each listener receives a fresh copy of the urls, so the receiver can change
                    // that list without touching the grid. The tapped index is fixed when the cell
                    // is created.
                    onClickImage(index, mUrlList.get(index), new ArrayList<>(mUrlList), "");
                }
            });
            addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        mPendingDisplay = true;
        requestLayout();
    }

    private void display() {
        if (mUrlList.size() == 1) {
            RatioImageView imageView = (RatioImageView) getChildAt(0);
            // A false return means displayOneImage did not load the image, so the generic loader
            // fills the same view instead.
            if (!displayOneImage(imageView, mUrlList.get(0), mParentWidth)) {
                displayImage(imageView, mUrlList.get(0));
            }
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            displayImage((RatioImageView) getChildAt(i), mUrlList.get(i));
        }
    }

    private int cellSize() {
        // This is the width of one of three columns after two gaps. For example, a 309 px width
        // with 9 px spacing gives (309 - 18) / 3 = 97 px. The four-image grid uses the same cell
        // size, so it is narrower than the full width.
        return (mParentWidth - mSpacing * 2) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mParentWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int height = 0;
        if (count == 1) {
            View child = getChildAt(0);
            LayoutParams lp = child.getLayoutParams();
            // A lone image uses the size set through setOneImageLayoutParams. Until then its
            // WRAP_CONTENT params are not positive, so it falls back to one square cell.
            int w = lp.width > 0 ? lp.width : cellSize();
            int h = lp.height > 0 ? lp.height : cellSize();
            child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            height = h;
        } else if (count > 1) {
            int cell = cellSize();
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
            }
            // The row count rounds up. Seven images in three columns give (7 + 2) / 3 = 3 rows,
            // for a height of 3 * cell + 2 * spacing.
            int rows = (count + mColumns - 1) / mColumns;
            height = rows * cell + (rows - 1) * mSpacing;
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height + getPaddingTop() + getPaddingBottom());
        if (mPendingDisplay && mParentWidth > 0) {
            mPendingDisplay = false;
            // Loading is posted to run after this measure pass, because the subclass may change
            // layout params through setOneImageLayoutParams. Doing that while measuring would
            // request yet another layout in the middle of one.
            post(new Runnable() {
                @Override
                public void run() {
                    display();
                }
            });
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The column is the index modulo the column count, and the row is the index divided by
            // it. For example, index 4 in three columns sits in column 1, row 1.
            int left = getPaddingLeft() + (i % mColumns) * (cell + mSpacing);
            int top = getPaddingTop() + (i / mColumns) * (cell + mSpacing);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    /**
     * 单张图片的大小
     */
    protected void setOneImageLayoutParams(RatioImageView imageView, int width, int height) {
        LayoutParams lp = imageView.getLayoutParams();
        lp.width = width;
        lp.height = height;
        // Setting the params again requests a layout, so the next onMeasure picks up this width
        // and height for the lone image.
        imageView.setLayoutParams(lp);
    }

    /**
     * Sizes (and may load) a lone image; false when the image is still to be loaded by
     * displayImage.
     */
    protected abstract boolean displayOneImage(RatioImageView imageView, String url, int parentWidth);

    protected abstract void displayImage(RatioImageView imageView, String url);

    protected abstract void onClickImage(int i, String url, List<String> urlList, String strTxt);
}
