// Stand-in for JPush's JPushInterface (cn.jpush.android.api, push service), written from the app's calls.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Push client. No push server is reached: init gives this install a registration id and announces it
 * to the app's receiver, notifications are cleared through NotificationManager, and the alias and
 * tags are checked and kept in memory. Callbacks come on the main thread.
 */
public class JPushInterface {
    /** Alias and tags: letters, digits, Chinese characters and _ @ ! # $ & * + = . | only. */
    private static final Pattern VALID = Pattern.compile("[0-9A-Za-z_@!#$&*+=.|\\u4e00-\\u9fa5]+");
    /** Longest alias or tag, in UTF-8 bytes. */
    private static final int MAX_BYTES = 40;

    private static String registrationId;
    private static String alias = "";
    private static Set<String> tags = new LinkedHashSet<>();

    /**
     * Registers this install once and sends "cn.jpush.android.intent.REGISTRATION" with the id in
     * "cn.jpush.android.REGISTRATION_ID" to the app's own receivers.
     */
    public static void init(Context context) {
        synchronized (JPushInterface.class) {
            if (registrationId != null) {
                return;
            }
            registrationId = UUID.randomUUID().toString().replace("-", "");
        }
        Intent intent = new Intent("cn.jpush.android.intent.REGISTRATION");
        intent.setPackage(context.getPackageName());
        intent.putExtra("cn.jpush.android.REGISTRATION_ID", registrationId);
        context.sendBroadcast(intent);
    }

    public static void clearNotificationById(Context context, int notificationId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(notificationId);
        }
    }

    /**
     * Keeps the alias; "" removes it. 6003 when it holds other characters, 6004 when it is too long.
     */
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        int code;
        Set<String> keptTags;
        String keptAlias;
        synchronized (JPushInterface.class) {
            if (alias == null) {
                code = 6003;
            } else if (alias.length() > 0 && !VALID.matcher(alias).matches()) {
                code = 6003;
            } else if (tooLong(alias)) {
                code = 6004;
            } else {
                JPushInterface.alias = alias;
                code = 0;
            }
            keptAlias = JPushInterface.alias;
            keptTags = Collections.unmodifiableSet(new LinkedHashSet<>(tags));
        }
        answer(callback, code, keptAlias, keptTags);
    }

    /**
     * Replaces the tags; an empty set removes them. 6005 when a tag is empty or holds other
     * characters, 6006 when one is too long.
     */
    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        int code = 0;
        if (tags == null) {
            code = 6005;
        } else {
            for (String tag : tags) {
                if (tag == null || !VALID.matcher(tag).matches()) {
                    code = 6005;
                    break;
                }
                if (tooLong(tag)) {
                    code = 6006;
                    break;
                }
            }
        }
        Set<String> keptTags;
        String keptAlias;
        synchronized (JPushInterface.class) {
            if (code == 0) {
                JPushInterface.tags = new LinkedHashSet<>(tags);
            }
            keptAlias = JPushInterface.alias;
            keptTags = Collections.unmodifiableSet(new LinkedHashSet<>(JPushInterface.tags));
        }
        answer(callback, code, keptAlias, keptTags);
    }

    private static boolean tooLong(String value) {
        return value.getBytes(Charset.forName("UTF-8")).length > MAX_BYTES;
    }

    private static void answer(final TagAliasCallback callback, final int code, final String alias, final Set<String> tags) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, alias, tags);
            }
        });
    }
}
