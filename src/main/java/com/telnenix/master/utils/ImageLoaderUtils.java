/*
 * Glide-backed image loader for the XPopup image viewer. loadImage shows the source in a view at
 * full size, and getImageFile downloads the same source and returns the file.
 */
package com.telnenix.master.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;

public class ImageLoaderUtils implements XPopupImageLoader {

    @Override
    public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {

// 例如使用Glide加载高清大图
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE);
        // The SIZE_ORIGINAL override makes Glide decode at the source's own pixel size instead of
        // fitting the view, so large images keep their detail.
        Glide.with(imageView)
                .setDefaultRequestOptions(new RequestOptions())
                .load(uri)
                .apply(new RequestOptions().override(Target.SIZE_ORIGINAL))
                .into(imageView);
    }

    @Override
    public File getImageFile(@NonNull Context context, @NonNull Object uri) {
        File file = null;
        try {
            // submit().get() blocks the calling thread until the download ends; on any exception
            // the method returns null.
            file = Glide.with(context).downloadOnly().load(uri).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }
}
