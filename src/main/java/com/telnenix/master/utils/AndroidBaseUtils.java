/*
 * Reads the app's version name from the package manager and builds a device id string. The
 * telephony device id is used when READ_PHONE_STATE is granted, and Settings.Secure.ANDROID_ID is
 * the fallback. Both methods are static and keep no state.
 */
package com.telnenix.master.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * App version and a device id.
 */
public class AndroidBaseUtils {

    /**
     * 当前应用的版本名
     */
    public static String getAppVersion(Context context) throws PackageManager.NameNotFoundException {
        // Looks up the app's own package with flag 0 for no extra info; NameNotFoundException goes
        // to the caller unhandled.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    /**
     * 设备 IMEI；系统不给出时（无权限或新系统）用 ANDROID_ID 代替，都没有时为 ""
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        String id = null;
        // Without the permission the telephony call is skipped and the id goes straight to the
        // ANDROID_ID fallback.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    id = tm.getDeviceId();
                }
            } catch (Exception e) {
                // Android 10 and later refuse the IMEI to ordinary apps.
                id = null;
            }
        }
        // isEmpty covers both a null and an empty device id, so either leads to the fallback.
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Callers always get a non-null string.
        return id == null ? "" : id;
    }
}
