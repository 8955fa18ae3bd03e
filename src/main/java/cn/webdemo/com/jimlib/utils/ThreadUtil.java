package cn.webdemo.com.jimlib.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands work to the UI thread from any thread.
 */
public class ThreadUtil {
    private static ThreadUtil instance;

    private ThreadUtil() {
    }

    public static synchronized ThreadUtil getInstance() {
        if (instance == null) {
            instance = new ThreadUtil();
        }
        return instance;
    }

    /**
     * Queues the runnable on the main looper; it runs after the current UI work, also when called
     * from the UI thread.
     */
    public void runInUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
