/*
 * Static helpers shared by the app's screens. The only shared state is the last-click time, which
 * isFastClick both reads and writes. For sharing, mShareData builds a web card and picks the
 * platform through getShareMedia. When the share library reports success, it either passes that on
 * or first posts the activity id through putShareRecord, whose server reply chooses between
 * onResult and onError. For the live-lesson reminder, createAlarmData checks the calendar
 * permissions and gets a calendar id from getCalendarAccount, which creates a local calendar when
 * the device has none. It then inserts an event and a reminder row for that event.
 */
package com.telnenix.master.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.CalendarContract;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.webdemo.com.jimlib.activity.ChatActivity;

import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.telnenix.master.App;
import com.telnenix.master.activity.LoginActivity;
import com.telnenix.master.bean.ActivityBean;
import com.telnenix.master.bean.OrderLiveBean;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.calendar.AdvanceTime;
import com.telnenix.master.utils.interfaceIml.UMShareListenerIml;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

/**
 * Helpers shared by the screens: the login gate, chat and share, sizes, numbers and dates,
 * clipboard, images and the calendar reminder of a booked live lesson.
 */
public class CommonUtil {

    /**
     * Two taps closer than this (ms) count as one.
     */
    private static final long FAST_CLICK_INTERVAL = 500;
    /**
     * Elapsed-realtime milliseconds of the previous isFastClick call; 0 means no call yet. Being
     * static, it is shared by every caller in the process.
     */
    private static long lastClickTime = 0;

    //=========================================================================登录与聊天

    /**
     * 是否已登录；未登录时打开登录界面并返回 false
     */
    public static boolean isLoginUser(Activity activity) {
        // SPUtils.get returns the stored user id or the "" default, and the "" + prefix turns
        // either into a String; any non-empty id counts as logged in.
        if (!TextUtils.isEmpty("" + SPUtils.get(activity, ConfigUtils.user_id, ""))) {
            return true;
        }
        // The login screen opens as a side effect, so a caller only has to stop its own action
        // when false comes back.
        activity.startActivity(new Intent(activity, LoginActivity.class));
        return false;
    }

    /**
     * 打开与 user_uuid（IM 用户名）的单聊；未登录时先去登录
     */
    public static void mPutChatData(Activity activity, String user_uuid) {
        // An empty target id returns before the login check, so it opens neither the chat nor the
        // login screen.
        if (TextUtils.isEmpty(user_uuid) || !isLoginUser(activity)) {
            return;
        }
        Intent intent = new Intent(activity, ChatActivity.class);
        // The target user's IM id travels as the ChatActivity.TARGET_ID extra.
        intent.putExtra(ChatActivity.TARGET_ID, user_uuid);
        activity.startActivity(intent);
    }

    /**
     * 分享网页到 share_type 所指的平台（1 QQ，2 微信，3 朋友圈，4 QQ空间）。给出 activity_id 时，
     * 分享成功后先向服务器登记这次分享（解锁活动），登记完成才告知成功。
     */
    public static void mShareData(final Activity activity, final String activity_id,
                                  ActivityBean.DataBean.ShareInfoBean shareInfo, final UMShareListenerIml listener) {
        // A missing share info is reported through listener.onError with a null platform, and
        // nothing is shared; listener itself must not be null.
        if (shareInfo == null) {
            listener.onError(null, new IllegalArgumentException("no share info"));
            return;
        }
        // The card's url, title and description all come from the server's share info.
        UMWeb web = new UMWeb(shareInfo.getShare_url());
        web.setTitle(shareInfo.getShare_title());
        web.setDescription(shareInfo.getShare_content());
        // Each share-library callback is forwarded to listener as it is, except success, which may
        // wait for the server record.
        new ShareAction(activity)
                .setPlatform(getShareMedia(shareInfo.getShare_type()))
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        listener.onStart(share_media);
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // Without an activity id, success is passed on at once. With one, listener
                        // hears of success only after the server accepts the record.
                        if (TextUtils.isEmpty(activity_id)) {
                            listener.onResult(share_media);
                        } else {
                            putShareRecord(activity, activity_id, share_media, listener);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        listener.onError(share_media, throwable);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        listener.onCancel(share_media);
                    }
                })
                .share();
    }

    /**
     * Maps the server's share_type to a platform. Only 1, 3 and 4 have their own cases, so 2 and
     * every unknown value, such as 0 or 5, get the default platform.
     */
    private static SHARE_MEDIA getShareMedia(int share_type) {
        switch (share_type) {
            case 1:
                return SHARE_MEDIA.QQ;
            case 3:
                return SHARE_MEDIA.WEIXIN_CIRCLE;
            case 4:
                return SHARE_MEDIA.QZONE;
            default:
                return SHARE_MEDIA.WEIXIN;
        }
    }

    // Tells the server that the activity was shared; code "200" is success.
    private static void putShareRecord(Activity activity, String activity_id, final SHARE_MEDIA share_media,
                                       final UMShareListenerIml listener) {
        // Only activity_id is sent, and the reply is requested as plain text and parsed as JSON
        // below.
        HttpParams params = new HttpParams();
        params.put("activity_id", activity_id);
        // The request runs on the io scheduler and its callbacks on the main thread, so listener
        // methods run on the UI thread.
        HttpManagerService.request(activity, HttpMethod.POST, HttpManageApi.mshareApi, String.class, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject obj = new JSONObject(s);
                            // optString turns a numeric code into text, so both "200" and 200
                            // match. Any other code becomes an error that carries the server's
                            // message.
                            if ("200".equals(obj.optString("code"))) {
                                listener.onResult(share_media);
                            } else {
                                listener.onError(share_media, new Exception(obj.optString("message")));
                            }
                        } catch (Exception e) {
                            // An unparsable reply also ends in onError, so each reply leads to
                            // exactly one of onResult or onError.
                            listener.onError(share_media, e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures reach the same onError, with the platform that was
                        // shared to.
                        listener.onError(share_media, e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //=========================================================================屏幕与尺寸

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        // Read from the resources' display metrics, so the value follows the current
        // configuration.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度（px）
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 is 27.5,
        // plus 0.5 gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px 转 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The same rounding the other way: 28px at density 2.75 is about 10.18, plus 0.5 truncates
        // to 10.
        return (int) (pxValue / scale + 0.5f);
    }

    //=========================================================================数字与时间

    /**
     * 百分数等数值的显示：至多两位小数，去掉末尾的 0（75.0 显示为 "75"，66.666 为 "66.67"）
     */
    public static String getNumber(double number) {
        // "0.##" keeps at least one integer digit and rounds to two decimals with the HALF_EVEN
        // default, using the default locale's decimal separator; for example, 0.5 gives "0.5".
        return new DecimalFormat("0.##").format(number);
    }

    /**
     * 两个日期（yyyy-MM-dd）相差的天数，结束在前时为负；日期无法解析时为 0
     */
    public static int getGapCount(String startDate, String endDate) {
        // A new format is made on each call, since a SimpleDateFormat keeps parsing state between
        // calls.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // With lenient parsing off, an impossible day of month throws ParseException instead of
        // rolling into the next month.
        format.setLenient(false);
        try {
            Calendar start = Calendar.getInstance();
            start.setTime(format.parse(startDate));
            Calendar end = Calendar.getInstance();
            end.setTime(format.parse(endDate));
            // Offsets included, so a change of daylight saving time between the two does not
            // shift the count.
            long startMillis = start.getTimeInMillis() + start.get(Calendar.ZONE_OFFSET) + start.get(Calendar.DST_OFFSET);
            long endMillis = end.getTimeInMillis() + end.get(Calendar.ZONE_OFFSET) + end.get(Calendar.DST_OFFSET);
            // The millisecond difference is divided by one day and truncated toward zero. From the
            // 1st to the 11th of a month gives 10, and swapping the two dates gives -10.
            return (int) ((endMillis - startMillis) / (24L * 60 * 60 * 1000));
        } catch (ParseException e) {
            e.printStackTrace();
            // Only ParseException is caught here, and the 0 it returns cannot be told apart from
            // two equal dates.
            return 0;
        }
    }

    /**
     * 秒数拆为 {天, 时, 分, 秒}，各两位，如 5400 -> {"00","01","30","00"}
     */
    public static String[] getTimeFromInt(long seconds) {
        // Negative input is clamped to 0, so it shows as all zeros.
        if (seconds < 0) {
            seconds = 0;
        }
        // Trace for 90061: day is 90061/86400 = 1, and the remaining 3661 gives hour 1, minute 1
        // and second 1, so {"01","01","01","01"}.
        long day = seconds / (24 * 60 * 60);
        long hour = seconds % (24 * 60 * 60) / (60 * 60);
        long minute = seconds % (60 * 60) / 60;
        long second = seconds % 60;
        return new String[]{twoDigits(day), twoDigits(hour), twoDigits(minute), twoDigits(second)};
    }

    private static String twoDigits(long value) {
        // Only values below 10 are padded, so 123 days stays "123".
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * 网络时间：服务器应答头中的 Date；取不到时为本机时间。会访问网络，不可在主线程调用。
     */
    public static Date getNetTime() {
        HttpURLConnection connection = null;
        try {
            // Only the Date header is needed, so a HEAD request to the common API address is
            // enough. Connect and read each allow 10 seconds, so a call may block for about 20
            // seconds.
            connection = (HttpURLConnection) new URL(HttpManageApi.mCommonApi).openConnection();
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(10 * 1000);
            connection.setRequestMethod("HEAD");
            connection.connect();
            // getDate returns 0 when the header is missing, which falls through to the local
            // clock.
            long date = connection.getDate();
            if (date > 0) {
                return new Date(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Reached after a missing header or any exception, so the caller cannot tell network time
        // from local time.
        return new Date();
    }

    /**
     * 当前年份
     */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 时间戳（秒，服务器的时间都以秒计）按 pattern 格式化
     */
    public static String longToString(long seconds, String pattern) {
        // Seconds are scaled to milliseconds, and the result is formatted in the device's default
        // time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * 是否为连续的快速点击（与上次相隔不足 500ms），是则调用方忽略这次点击
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // The first call never counts as fast because lastClickTime is still 0. elapsedRealtime
        // keeps wall-clock changes from affecting the gap.
        boolean fast = lastClickTime != 0 && now - lastClickTime < FAST_CLICK_INTERVAL;
        // The time is stored even for a fast tap, so tapping every 400 ms keeps being treated as
        // fast.
        lastClickTime = now;
        return fast;
    }

    //=========================================================================剪贴板与图片

    /**
     * 复制文字到剪贴板
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // The toast shows only when the clipboard service exists and the clip has been set.
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
            Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 剪贴板文字中的第一个网址，没有时为 null
     */
    public static String getUrlFromClipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Guards against a missing service, an absent clip and a clip with no items before item 0
        // is read.
        if (clipboard == null || !clipboard.hasPrimaryClip() || clipboard.getPrimaryClip().getItemCount() == 0) {
            return null;
        }
        // coerceToText turns non-text items, such as a URI or an intent, into text so they can be
        // searched too.
        CharSequence text = clipboard.getPrimaryClip().getItemAt(0).coerceToText(context);
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        // find returns the first substring Patterns.WEB_URL accepts, wherever it sits in the text.
        return matcher.find() ? matcher.group() : null;
    }

    /**
     * 头像图片存到应用缓存目录下的 fileName，返回该文件
     */
    public static File saveHeadimage2(Bitmap bitmap, String fileName) {
        // Files go under a "head" folder of the app cache. ImageFactory creates that folder when
        // needed and returns null when writing fails.
        File dir = new File(App.instance.getCacheDir(), "head");
        return ImageFactory.saveBitmapFile(bitmap, new File(dir, fileName).getAbsolutePath());
    }

    /**
     * 全屏查看图片
     */
    public static void showImag(Activity activity, ImageView imageView, String url) {
        // The viewer opens from imageView, loads url through ImageLoaderUtils and has
        // drag-to-close turned off.
        new XPopup.Builder(activity).enableDrag(false)
                .asImageViewer(imageView, url, new ImageLoaderUtils())
                .show();
    }

    //=========================================================================其他

    /**
     * 赞同（type 0）或反对（type 1）后在控件上方飘出 "+1"
     */
    public static void Toast_pop(View view, int type) {
        final TextView textView = new TextView(view.getContext());
        textView.setText("+1");
        textView.setTextSize(16);
        // Type 0 draws the text in the app's red, and any other type draws it gray.
        textView.setTextColor(type == 0 ? 0xffef4d3f : Color.GRAY);
        final PopupWindow popupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup is not touchable, so taps pass through to the views below while "+1" is shown.
        popupWindow.setTouchable(false);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Coordinates are on screen: the text's left edge sits at the view's horizontal centre,
        // 20dp above the view's top.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth() / 2,
                location[1] - dip2px(view.getContext(), 20));
        // Rises and fades, then goes away.
        textView.animate().translationY(-dip2px(view.getContext(), 20)).alpha(0f).setDuration(600).start();
        // The popup is dismissed after the same 600 ms as the animation; the isShowing check skips
        // a window already dismissed.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Avoids calling dismiss a second time when something else has already closed the
                // popup.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        }, 600);
    }

    /**
     * 预约直播后写入日历：标题为直播标题，开始于 live_time（秒），提前 15 分钟提醒。
     * 没有日历权限或没有可写的日历时不写。
     */
    public static void createAlarmData(Context context, OrderLiveBean.DataBean data) {
        // Both calendar permissions are only checked, never requested; without either one the
        // method returns silently.
        if (data == null || TextUtils.isEmpty(data.getLive_time())
                || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // A negative id means no calendar could be found or created.
        long calendarId = getCalendarAccount(context);
        if (calendarId < 0) {
            return;
        }
        // live_time must be decimal seconds; other text makes parseLong throw
        // NumberFormatException to the caller.
        long start = Long.parseLong(data.getLive_time()) * 1000;
        ContentResolver resolver = context.getContentResolver();
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, data.getTitle());
        event.put(CalendarContract.Events.DESCRIPTION, data.getTitle());
        event.put(CalendarContract.Events.DTSTART, start);
        // Start and end are equal, so the event has no duration.
        event.put(CalendarContract.Events.DTEND, start);
        // HAS_ALARM marks the event for the reminder row inserted below.
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        // insert returns the new event's URI, whose last path segment is the event id.
        Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
        if (eventUri == null) {
            return;
        }
        ContentValues reminder = new ContentValues();
        // The reminder is tied to that event id, with the lead time of AdvanceTime.FIFTH_MINUTES
        // in minutes and an alert method.
        reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
        reminder.put(CalendarContract.Reminders.MINUTES, AdvanceTime.FIFTH_MINUTES);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
    }

    // The first calendar on the device, or a local one made for the app; -1 when there is none.
    private static long getCalendarAccount(Context context) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null);
        // The first row of the unfiltered query is taken, whichever account it belongs to. The
        // finally block closes the cursor even on the early return.
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getLong(0);
                }
            } finally {
                cursor.close();
            }
        }
        // The package name serves as account, owner and display name of the new local calendar.
        String accountName = context.getPackageName();
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, accountName);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, accountName);
        // ACCOUNT_TYPE_LOCAL makes a calendar that lives only on the device.
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, accountName);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, accountName);
        // Calendars are created through the sync-adapter form of the URI.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountName)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri calendarUri = resolver.insert(uri, values);
        // The id is parsed from the last path segment of the returned URI; a null URI from a
        // failed insert gives -1.
        return calendarUri == null ? -1 : Long.parseLong(calendarUri.getLastPathSegment());
    }
}
