package cn.webdemo.com.jimlib.takevideo.utils;

import android.util.Log;

/**
 * Debug log of the IM module.
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
