// Stand-in for cn.lightsky.infiniteindicator.ImageLoader (library not served): how a banner draws its images.
package cn.lightsky.infiniteindicator;

import android.content.Context;
import android.widget.ImageView;

/**
 * Draws a banner image (a URL or a resource) into an ImageView.
 */
public interface ImageLoader {

    void load(Context context, ImageView targetView, Object res);
}
