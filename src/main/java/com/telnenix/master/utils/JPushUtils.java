/*
 * Sends a single tag or an alias for this device to the push library, with one shared callback
 * that logs the result code, alias and tags.
 */
package com.telnenix.master.utils;

import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

/**
 * Sets the push tag and alias of this device.
 */
public class JPushUtils {
    private static final String TAG = "JPush";

    /**
     * One static callback serves both calls and only logs, so callers are never told the outcome.
     */
    private static final TagAliasCallback mCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int responseCode, String alias, Set<String> tags) {
            // 0 is success; other codes are only logged.
            Log.d(TAG, "tag/alias result " + responseCode + ", alias: " + alias + ", tags: " + tags);
        }
    };

    /**
     * 设置标签（替换原有标签）
     */
    public static void setTag(Context context, String tag) {
        // The one-element set replaces whatever tags the device had, leaving only tag.
        JPushInterface.setTags(context, Collections.singleton(tag), mCallback);
    }

    /**
     * 设置别名
     */
    public static void setAlias(Context context, String alias) {
        JPushInterface.setAlias(context, alias, mCallback);
    }
}
