// Stand-in for the Aliyun player's VcPlayerLog (com.alivc.player), written from the app's calls.
package com.alivc.player;

import android.util.Log;

/**
 * Player log, written to logcat.
 */
public class VcPlayerLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
