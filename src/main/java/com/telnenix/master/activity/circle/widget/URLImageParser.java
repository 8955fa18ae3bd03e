/*
 * Serves images for HTML text in a TextView. The returned URLDrawable and the Glide callback share
 * one object: the callback fills its drawable field and then resets the TextView's text, and from
 * then on draw paints that field inside the square the span already reserved.
 */
package com.telnenix.master.activity.circle.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 文字中的网络小图标：getDrawable 先返回一个 size×size 的空白图，图片加载完成后画进去并刷新 TextView
 */
public class URLImageParser implements Html.ImageGetter {

    private TextView mTextView;
    private Context mContext;
    private int mSize;

    public URLImageParser(TextView textView, Context context, int size) {
        mTextView = textView;
        mContext = context;
        mSize = size;
    }

    @Override
    public Drawable getDrawable(String url) {
        final URLDrawable urlDrawable = new URLDrawable();
        // The span takes its size from these bounds, so the text is laid out around an mSize
        // square before any picture exists.
        urlDrawable.setBounds(0, 0, mSize, mSize);
        // override makes Glide decode the bitmap at the same square size that the placeholder
        // reserves.
        Glide.with(mContext).asBitmap().load(url).override(mSize, mSize).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Drawable drawable = new BitmapDrawable(mContext.getResources(), resource);
                // A new BitmapDrawable has empty bounds and would paint nothing, so it gets the
                // placeholder's square and fills the same space.
                drawable.setBounds(0, 0, mSize, mSize);
                urlDrawable.drawable = drawable;
                // Setting the same text again redraws the spans with the loaded picture.
                mTextView.setText(mTextView.getText());
            }
        });
        return urlDrawable;
    }

    /**
     * Placeholder the span keeps; it draws the picture once loaded.
     */
    private static class URLDrawable extends BitmapDrawable {

        private Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            // Until the load finishes the field is null, and the reserved square stays blank.
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
