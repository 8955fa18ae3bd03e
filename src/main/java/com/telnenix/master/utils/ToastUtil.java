/*
 * Shows short or long toasts through the application instance held by App. A call on the main
 * thread shows the toast directly, and a call from any other thread posts it there.
 */
package com.telnenix.master.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.telnenix.master.App;

/**
 * Toasts with the application context; callable from any thread.
 */
public class ToastUtil {

    /**
     * Bound to the main looper, so posted runnables run on the UI thread whatever thread calls
     * show.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    public static void toastShortMessage(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void toastLongMessage(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(final String message, final int duration) {
        // A call from the main thread shows at once; otherwise the toast is built inside the
        // posted runnable.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.instance, message, duration).show();
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(App.instance, message, duration).show();
                }
            });
        }
    }
}
