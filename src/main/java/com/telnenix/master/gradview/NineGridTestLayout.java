/*
 * Picks a box size for a lone image from its pixel dimensions and the parent width, loads grid
 * cells with Glide, and opens LoadImageActivity when an image is tapped. displayOneImage decodes
 * the URL as a bitmap, computes a width and height in Glide's callback and passes them to
 * setOneImageLayoutParams. GIF URLs also get a second, animated load into the same view. Taps pass
 * the URL list to the viewer as intent extras.
 */
package com.telnenix.master.gradview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telnenix.master.App;
import com.telnenix.master.R;
import com.telnenix.master.activity.LoadImageActivity;
import com.telnenix.master.widget.RatioImageView;

import java.util.ArrayList;
import java.util.List;

public class NineGridTestLayout extends NineGridLayout {

    protected static final int MAX_W_H_RATIO = 3;

    public NineGridTestLayout(Context context) {
        super(context);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The suffix test ignores case, so .gif and .GIF both take the GIF branch, but a URL with
     * anything after .gif takes the bitmap branch. Sizing happens later in Glide's callback, after
     * this method has already returned false.
     */
    @Override
    protected boolean displayOneImage(final RatioImageView imageView, String url, final int parentWidth) {


        if (!url.toUpperCase().endsWith(".GIF")) {
            // The bitmap is used only for its size here, and the request is bound to the
            // application's lifecycle rather than this view's.
            Glide.with(App.instance).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    int w;
                    int h;
                    if (resource != null) {
                        float w1 = resource.getWidth();
                        float h1 = resource.getHeight();
                        // Branches are checked in order, so an image at least twice as tall as
                        // wide always gets a one-third-width 1:2 box; parentWidth 900 and a
                        // 400x1000 image give 300x600.
                        if (h1 >= w1 * 2f) {  //h:w = 2f:1
                            w = parentWidth / 3;
                            h = (int) (w * 2f);
                        } else if (h1 < w1) {  //横图
                            // Landscape at 2:1 or wider: parentWidth 900 and a 1000x400 image give
                            // 600x300.
                            if (w1 >= h1 * 2f) {//w:h= 2:1
                                w = parentWidth * 2 / 3;
                                h = (int) (w / 2f);
                            } else {
                                // Near-square landscape images get a 5:4 box, otherwise 5:3;
                                // parentWidth/5 truncates before the multiply, so 900 and 903 both
                                // give width 540, then 432 or 324 high.
                                if (w1 / h1 <= 1.1) {  //h:w = 4:5
                                    w = parentWidth / 5 * 3;
                                    h = 4 * w / 5;
                                } else {  //h:w = 3:5
                                    w = parentWidth / 5 * 3;
                                    h = 3 * w / 5;
                                }
                            }
                        } else {  //正方形或竖图，按原比例缩放
                            // Square images and portraits under 2:1 keep their own ratio; 900 and
                            // 600x900 give 400x600. parentWidth must exceed 101 for a positive
                            // width.
                            w = parentWidth / 2 - 50;
                            h = (int) (h1 * w / w1);
                        }
                        setOneImageLayoutParams(imageView, w, h);
                    }
                }
            });
        } else {
            Glide.with(App.instance).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    int w;
                    int h;
                    if (resource != null) {
                        float w1 = resource.getWidth();
                        float h1 = resource.getHeight();
                        // Same sizing rules as the non-GIF branch; change both copies together.
                        if (h1 >= w1 * 2f) {  //h:w = 2f:1
                            w = parentWidth / 3;
                            h = (int) (w * 2f);
                        } else if (h1 < w1) {  //横图
                            if (w1 >= h1 * 2f) {//w:h= 2:1
                                w = parentWidth * 2 / 3;
                                h = (int) (w / 2f);
                            } else {
                                if (w1 / h1 <= 1.1) {  //h:w = 4:5
                                    w = parentWidth / 5 * 3;
                                    h = 4 * w / 5;
                                } else {  //h:w = 3:5
                                    w = parentWidth / 5 * 3;
                                    h = 3 * w / 5;
                                }
                            }
                        } else {  //正方形或竖图，按原比例缩放
                            w = parentWidth / 2 - 50;
                            h = (int) (h1 * w / w1);
                        }
                        setOneImageLayoutParams(imageView, w, h);
                    }
                }
            });
            // This separate request plays the animation, while the bitmap request above only
            // supplies the size.
            Glide.with(App.instance).asGif().load(url).into(imageView);
        }
        return false;
    }

    @Override
    protected void displayImage(RatioImageView mImageView, String url) {


        // The view's own context ties the load to that view's lifecycle; one drawable serves as
        // both placeholder and error image.
        Glide.with(mImageView.getContext()).load(url).placeholder(R.drawable.homepage_bottom_personal_center_default).error(R.drawable.homepage_bottom_personal_center_default).into(mImageView);
    }

    @Override
    protected void onClickImage(int i, String url, List<String> urlList, String strTxt) {
        // With type 1 the viewer always opens at index 0 and ignores i; strTxt must be non-null
        // because equals is called on it.
        if (type == 1) {
            Intent mIntent = new Intent(mContext, LoadImageActivity.class);
            mIntent.putExtra("position", 0);
            // The cast throws ClassCastException unless urlList is an ArrayList at runtime.
            mIntent.putStringArrayListExtra("list", (ArrayList<String>) urlList);
            mIntent.putExtra("methodTrue", true);
            if (strTxt.equals("长图")) {
                mIntent.putExtra("longpic", true);
            }
            mContext.startActivity(mIntent);

        } else {
            Intent mIntent = new Intent(mContext, LoadImageActivity.class);
            mIntent.putExtra("position", i);
            mIntent.putStringArrayListExtra("list", (ArrayList<String>) urlList);
            mContext.startActivity(mIntent);

        }

    }

}
