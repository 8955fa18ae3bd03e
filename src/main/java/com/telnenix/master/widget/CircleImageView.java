/*
 * Draws the view's drawable as a circle. Whenever the image or the size changes, initBitmap turns
 * the drawable into a bitmap and wraps it in a clamped shader. onDraw then scales and centres that
 * shader so the bitmap fills the circle, with the background fill drawn underneath and the border
 * ring drawn on top. Border width, colour, overlay and background colour come from XML attributes.
 * mReady keeps initBitmap from running until the constructor has read them.
 */
package com.telnenix.master.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.telnenix.master.R;

/**
 * Round avatar: the image is centre-cropped into a circle, with an optional border ring and a
 * fill colour behind it.
 */
public class CircleImageView extends AppCompatImageView {

    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on each draw to map the bitmap into the circle; it is set in onDraw because the
     * radius and centre can change.
     */
    private final Matrix mShaderMatrix = new Matrix();

    private int mBorderWidth;
    private int mBorderColor = Color.BLACK;
    private boolean mBorderOverlay;
    private int mCircleBackgroundColor = Color.TRANSPARENT;
    private Bitmap mBitmap;
    /**
     * Java leaves this false while the super constructor runs, so any image setter called from
     * there returns early from initBitmap instead of touching paints that are not yet initialised.
     */
    private boolean mReady;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
        mBorderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_civ_border_width, 0);
        mBorderColor = a.getColor(R.styleable.CircleImageView_civ_border_color, Color.BLACK);
        mBorderOverlay = a.getBoolean(R.styleable.CircleImageView_civ_border_overlay, false);
        mCircleBackgroundColor = a.getColor(R.styleable.CircleImageView_civ_circle_background_color, Color.TRANSPARENT);
        a.recycle();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // Only from here on are the attributes and paints ready, so the initBitmap call below
        // picks up any drawable the super constructor already set.
        mReady = true;
        initBitmap();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        initBitmap();
    }

    @Override
    public void setImageResource(@DrawableRes int resId) {
        super.setImageResource(resId);
        initBitmap();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        initBitmap();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        initBitmap();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A drawable with no intrinsic size is rasterised at the view's size, so a new size needs
        // a new bitmap.
        initBitmap();
    }

    private void initBitmap() {
        if (!mReady) {
            return;
        }
        // The bitmap is rebuilt on every call; a null result clears the shader, and onDraw then
        // skips the image.
        mBitmap = toBitmap(getDrawable());
        if (mBitmap != null) {
            mBitmapPaint.setShader(new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        } else {
            mBitmapPaint.setShader(null);
        }
        invalidate();
    }

    private Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A bitmap drawable's own bitmap is used directly; any other drawable is drawn into a new
        // ARGB_8888 bitmap below.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables such as plain colours report -1 as their intrinsic size, so the view's size is
        // used instead. Before layout both are 0, null is returned, and onSizeChanged retries.
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float contentW = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentH = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + contentW / 2f;
        float cy = getPaddingTop() + contentH / 2f;
        float outer = Math.min(contentW, contentH) / 2f;
        // Without overlay the image shrinks by the border width so the ring sits outside it; with
        // overlay the ring covers the image edge. Example: 100×80 content and a 4 px border give
        // outer 40 and radius 36, or 40 with overlay.
        float radius = mBorderOverlay ? outer : outer - mBorderWidth;
        if (radius <= 0) {
            return;
        }
        if (mCircleBackgroundColor != Color.TRANSPARENT) {
            mBackgroundPaint.setColor(mCircleBackgroundColor);
            canvas.drawCircle(cx, cy, radius, mBackgroundPaint);
        }
        if (mBitmap != null) {
            // centre crop into the circle
            float bw = mBitmap.getWidth();
            float bh = mBitmap.getHeight();
            // The larger ratio makes the shorter side span the diameter. Example: a 200×100 bitmap
            // with radius 36 gives max(0.36, 0.72) = 0.72, so 144×72. The translate centres that
            // on (cx, cy), and the circle crops the sides.
            float scale = Math.max(2 * radius / bw, 2 * radius / bh);
            mShaderMatrix.setScale(scale, scale);
            mShaderMatrix.postTranslate(cx - bw * scale / 2f, cy - bh * scale / 2f);
            mBitmapPaint.getShader().setLocalMatrix(mShaderMatrix);
            canvas.drawCircle(cx, cy, radius, mBitmapPaint);
        }
        if (mBorderWidth > 0) {
            mBorderPaint.setColor(mBorderColor);
            mBorderPaint.setStrokeWidth(mBorderWidth);
            // A stroke is centred on its path, so a radius of outer minus half the width keeps the
            // whole ring inside the content box.
            canvas.drawCircle(cx, cy, outer - mBorderWidth / 2f, mBorderPaint);
        }
    }
}
