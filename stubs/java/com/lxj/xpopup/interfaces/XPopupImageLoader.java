// Stand-in for XPopup's com.lxj.xpopup.interfaces.XPopupImageLoader (library not served): how the image viewer gets its images.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

/**
 * Draws an image of the viewer into its ImageView, and gives the image as a file.
 */
public interface XPopupImageLoader {

    void loadImage(int position, Object uri, ImageView imageView);

    File getImageFile(Context context, Object uri);
}
