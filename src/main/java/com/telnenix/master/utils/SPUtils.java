package com.telnenix.master.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Key-value settings in one SharedPreferences file. The type of a value follows the default
 * passed to get and the value passed to put (String, Boolean, Integer, Long or Float).
 */
public class SPUtils {

    public static final String FILE_NAME = "share_data";

    /**
     * Kept by clearUserData: consent, the guide-seen flag and what the start page delivered.
     */
    private static final String[] KEEP_KEYS = {ConfigUtils.agree, ConfigUtils.agreelogin, ConfigUtils.FIRSTSTART,
            ConfigUtils.share, ConfigUtils.notice, ConfigUtils.book, ConfigUtils.boot_page, ConfigUtils.startexam_time};

    /**
     * 保存数据，按值的类型写入
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // Strings, and null, are stored as text; null becomes "".
            editor.putString(key, object == null ? "" : object.toString());
        }
        editor.apply();
    }

    /**
     * 读取数据，按默认值的类型读取；键不存在时返回默认值
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSp(context);
        if (!sp.contains(key)) {
            return defaultObject;
        }
        // A value stored under another type than the default's is returned as it is stored.
        Object value = sp.getAll().get(key);
        if (defaultObject instanceof String && !(value instanceof String)) {
            return String.valueOf(value);
        }
        return value;
    }

    /**
     * 退出登录时清除用户数据，保留同意协议、引导页与启动页的数据
     */
    public static void clearUserData(Context context) {
        SharedPreferences sp = getSp(context);
        Map<String, Object> kept = new HashMap<>();
        for (String key : KEEP_KEYS) {
            if (sp.contains(key)) {
                kept.put(key, sp.getAll().get(key));
            }
        }
        sp.edit().clear().commit();
        for (Map.Entry<String, Object> entry : kept.entrySet()) {
            put(context, entry.getKey(), entry.getValue());
        }
    }

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
