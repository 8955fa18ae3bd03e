/*
 * ImageView that starts a Glide load into itself from a URL. Each load overload narrows to the
 * four-argument one, which builds the request options. The placeholder also serves as the error
 * image. Transformations apply in order: FitCenter first when fitCenter() was called, then the
 * given one.
 */
package com.telnenix.master.utils.glideUtil;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * ImageView that loads its image from a URL through Glide, with an optional placeholder, rounded
 * corners or bitmap transformation.
 */
public class GlideImageView extends AppCompatImageView {

    /**
     * Once set, this stays on for every later load on this view.
     */
    private boolean fitCenter;

    public GlideImageView(Context context) {
        super(context);
    }

    public GlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GlideImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The following loads scale the image to fit inside the view.
     */
    public GlideImageView fitCenter() {
        fitCenter = true;
        return this;
    }

    public void load(String url) {
        // The cast picks the BitmapTransformation overload, and a placeholder of 0 means none.
        load(url, 0, (BitmapTransformation) null);
    }

    public void load(String url, int placeholderRes) {
        load(url, placeholderRes, (BitmapTransformation) null);
    }

    /**
     * @param radiusDp 圆角(dp)
     */
    public void load(String url, int placeholderRes, int radiusDp) {
        // Converts dp to pixels: 4 dp at density 3.0 gives 12 px. A result of 0 passes null, so no
        // rounding is applied.
        int radius = (int) (radiusDp * getResources().getDisplayMetrics().density);
        load(url, placeholderRes, radius > 0 ? new RoundedCorners(radius) : null);
    }

    @SuppressWarnings("unchecked")
    public void load(String url, int placeholderRes, BitmapTransformation transformation) {
        RequestOptions options = new RequestOptions();
        if (placeholderRes != 0) {
            options = options.placeholder(placeholderRes).error(placeholderRes);
        }
        List<Transformation<android.graphics.Bitmap>> transformations = new ArrayList<>();
        if (fitCenter) {
            transformations.add(new FitCenter());
        }
        if (transformation != null) {
            transformations.add(transformation);
        }
        // With no transformations, the options are left as they are.
        if (!transformations.isEmpty()) {
            options = options.transforms(transformations.toArray(new Transformation[0]));
        }
        // The request is tied to the view's context, so Glide manages it with that context's
        // lifecycle.
        Glide.with(getContext()).load(url).apply(options).into(this);
    }
}
