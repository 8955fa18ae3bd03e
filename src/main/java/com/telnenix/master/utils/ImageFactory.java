/*
 * Writes a bitmap as a JPEG at quality 100 to the given path, creating missing parent folders
 * first.
 */
package com.telnenix.master.utils;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes bitmaps to files.
 */
public class ImageFactory {

    /**
     * 将 bitmap 以 JPEG 保存到 path，返回该文件；写入失败时返回 null
     */
    public static File saveBitmapFile(Bitmap bitmap, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // If the folders cannot be made, opening the stream throws and the method returns
            // null.
            parent.mkdirs();
        }
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            // Flushed before returning so buffered bytes reach the file; the finally block then
            // closes the stream and ignores close errors.
            bos.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
