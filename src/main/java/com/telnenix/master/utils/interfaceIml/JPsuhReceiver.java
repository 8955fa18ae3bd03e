/*
 * Receives JPush broadcasts and turns arrived or tapped notifications into in-app navigation or
 * event-bus posts. onReceive dispatches on the intent action: arrivals go to processCustomMessage,
 * taps go to mPutIntentData, and every other action is only logged. Both handlers read an integer
 * "type" from the EXTRA JSON. They act only when the app-wide ActivityLifecycleCallbacks from App
 * reports isFront, and they use its current() Activity to start screens. Type 1 in both paths
 * calls showExitPopOnMain, which registers a one-shot lifecycle listener before MainActivity is
 * restarted. printBundle only builds log text and changes no state.
 */
package com.telnenix.master.utils.interfaceIml;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.webdemo.com.supporfragment.eventbusactivityscope.EventBusActivityScope;

import com.telnenix.master.App;
import com.telnenix.master.activity.CommentListActivity;
import com.telnenix.master.activity.MainActivity;
import com.telnenix.master.activity.PrivateLetterActivity;
import com.telnenix.master.activity.circle.WebLongSaveActivity;
import com.telnenix.master.activity.mymessage.MyMessageActivity;
import com.telnenix.master.activity.questionsheet.MoreTiDanActivity;
import com.telnenix.master.activity.questionsheet.estimater.EstimateExplainActivity;
import com.telnenix.master.popwondow.ExitLoginPopWindow;
import com.telnenix.master.utils.ActivityLifecycleCallbacks;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.SPUtils;
import com.lxj.xpopup.XPopup;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class JPsuhReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    /**
     * Reassigned from App.activityLifecycleCallbacks at the start of each handler, so isFront and
     * current() always read the shared tracker.
     */
    private ActivityLifecycleCallbacks activityLifecycleCallbacks;

    /**
     * printBundle runs before the dispatch, so every broadcast is logged in full. Each action is
     * compared with the constant on the left, so a null action falls through to the unhandled-log
     * branch.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            //注册ID
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            //自定义消息
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            //收到通知
            processCustomMessage(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            //点击通知栏跳转事件
            mPutIntentData(context, bundle);
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            //JPush sdk 网络连接状态
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            // connected defaults to false when the CONNECTION_CHANGE extra is absent.
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Reads each key with its own typed getter: NOTIFICATION_ID as int, CONNECTION_CHANGE as
     * boolean, everything else as a string. EXTRA is instead parsed as JSON and expanded into one
     * line per inner key. For example, an EXTRA of {"type":2,"id":"15"} yields two lines, "[type -
     * 2]" and "[id - 15]", each tagged with the EXTRA key.
     */
    @SuppressLint("NewApi")
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA adds nothing to the output, only an info log.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A malformed EXTRA is logged, and the loop still continues with the remaining
                    // keys.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                try {
                    sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
                } catch (Exception e) {
                    // 非字符串的值忽略
                }

            }
        }
        return sb.toString();
    }

    //点击通知后根据 extra 中的 type 跳转
    public void mPutIntentData(Context context, Bundle bundle) {
        // Tap handler. Nothing opens unless the EXTRA is empty, or its type matches a case and the
        // app is in front.
        activityLifecycleCallbacks = (ActivityLifecycleCallbacks) App.activityLifecycleCallbacks;
        String json_str = bundle.getString("cn.jpush.android.EXTRA");
        // With no usable EXTRA, PrivateLetterActivity opens only when alert, title and message id
        // are all non-empty. NEW_TASK is required because the start comes from a receiver context,
        // not an Activity.
        if (TextUtils.isEmpty(json_str) || json_str.equals("{}")) {
            if (!TextUtils.isEmpty(bundle.getString("cn.jpush.android.ALERT")) && !TextUtils.isEmpty(bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE")) && !TextUtils.isEmpty(bundle.getString("cn.jpush.android.MSG_ID"))) {
                Intent i = new Intent(context, PrivateLetterActivity.class);
                i.putExtra("flag", "message");
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        } else {
            try {
                JSONObject obj = new JSONObject(json_str);
                // optInt returns 0 when "type" is missing, which reaches default and opens
                // nothing. It also coerces numeric strings, so {"type":"5"} still takes case 5.
                int type = obj.optInt("type");
                // Handled types are 1, 2, 4, 5, 8, 10 and 11. Each acts only while isFront is
                // true, otherwise the tap has no effect.
                switch (type) {
                    case 1:
                        if (activityLifecycleCallbacks.isFront()) {
                            // Type 1 removes this notification and restarts MainActivity. It then
                            // shows the exit-login popup on MainActivity once it resumes, which
                            // cannot be closed by an outside touch or by back.
                            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                            JPushInterface.clearNotificationById(context, notifactionId);
                            String alert = bundle.getString("cn.jpush.android.ALERT");
                            Intent i = new Intent(activityLifecycleCallbacks.current(), MainActivity.class);
                            i.putExtra("onClick", false);
                            // CLEAR_TASK together with NEW_TASK drops the existing back stack, so
                            // MainActivity becomes the only activity.
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // Registered before startActivity, so the listener is already in place
                            // when the new MainActivity resumes.
                            showExitPopOnMain(context);
                            context.startActivity(i);
                        }
                        break;
                    case 2:
                        if (activityLifecycleCallbacks.isFront()) {
                            // Posts SYStem_dismiss_Red_Dot to the current activity's scoped bus
                            // before opening the list. The arrival path posts SYStem_Red_Dot for
                            // this same type.
                            EventBusActivityScope.getDefault(activityLifecycleCallbacks.current()).post(ConfigUtils.SYStem_dismiss_Red_Dot);
                            Intent commentListintent = new Intent(activityLifecycleCallbacks.current(), CommentListActivity.class);
                            // The user id comes from SPUtils with an empty-string default and is
                            // forced to a string by the "" prefix.
                            commentListintent.putExtra("target_user_id", "" + SPUtils.get(activityLifecycleCallbacks.current(), ConfigUtils.user_id, ""));
                            commentListintent.putExtra("module_type", "1");
                            // optString yields "" for a missing id, so the extra is never null.
                            commentListintent.putExtra("id", "" + obj.optString("id"));  //文章或帖子或题库查询的ID
                            commentListintent.putExtra("flag", 7);
                            commentListintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activityLifecycleCallbacks.current().startActivity(commentListintent);
                        }

                        break;
                    // Every value comes from optString, so missing payload fields arrive as empty
                    // strings rather than null.
                    case 4:
                        if (activityLifecycleCallbacks.isFront()) {
                            Intent mIntent2 = new Intent(activityLifecycleCallbacks.current(), EstimateExplainActivity.class);
                            // 试题id
                            mIntent2.putExtra("exam_id", "" + obj.optString("id"));
                            mIntent2.putExtra("question_file", obj.optString("question_file"));
                            mIntent2.putExtra("title", "" + obj.optString("show_title"));
                            mIntent2.putExtra("collection_id", "" + obj.optString("collection_id"));
                            mIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activityLifecycleCallbacks.current().startActivity(mIntent2);
                        }

                        break;
                    case 5:
                        if (activityLifecycleCallbacks.isFront()) {
                            Intent i = new Intent(activityLifecycleCallbacks.current(), WebLongSaveActivity.class);
                            i.putExtra("title", obj.optString("web_link_title"));
                            i.putExtra("web_url", obj.optString("web_link"));
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activityLifecycleCallbacks.current().startActivity(i);
                        }
                        break;

                    case 8:
                        if (activityLifecycleCallbacks.isFront()) {
                            Intent i = new Intent(activityLifecycleCallbacks.current(), MyMessageActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activityLifecycleCallbacks.current().startActivity(i);
                        }
                        break;
                    // Unlike case 2, the id goes under "obj_id", with module_type "12" and flag 2.
                    case 10:
                        if (activityLifecycleCallbacks.isFront()) {
                            Intent mIntent = new Intent(activityLifecycleCallbacks.current(), CommentListActivity.class);
                            mIntent.putExtra("obj_id", "" + obj.optString("id"));  //文章或帖子或题库查询的ID
                            mIntent.putExtra("module_type", "12");
                            mIntent.putExtra("flag", 2);
                            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activityLifecycleCallbacks.current().startActivity(mIntent);
                        }

                        break;
                    case 11:
                        if (activityLifecycleCallbacks.isFront()) {
                            Intent inte3 = new Intent(activityLifecycleCallbacks.current(), MoreTiDanActivity.class);
                            inte3.putExtra("c_id", "" + obj.optString("id"));
                            inte3.putExtra("titleLabel", "" + obj.optString("show_title"));
                            inte3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Starts from the receiver context rather than current(). NEW_TASK
                            // makes this permitted.
                            context.startActivity(inte3);
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                // Any failure, such as bad JSON or a null current(), is printed and swallowed, so
                // a bad payload opens nothing.
                e.printStackTrace();

            }
        }
    }

    /**
     * Arrival handler. The EXTRA is parsed without an emptiness check, so an empty or malformed
     * value throws inside the try and is ignored.
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        activityLifecycleCallbacks = (ActivityLifecycleCallbacks) App.activityLifecycleCallbacks;
        String json_str = bundle.getString("cn.jpush.android.EXTRA");
        try {
            JSONObject obj = new JSONObject(json_str);
            int type = obj.optInt("type");
            switch (type) {
                // Type 1 runs the same restart-and-popup flow as a tap, but it triggers on arrival
                // with no user action, provided the app is in front.
                case 1:
                    if (activityLifecycleCallbacks.isFront()) {
                        int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                        JPushInterface.clearNotificationById(context, notifactionId);
                        String alert = bundle.getString("cn.jpush.android.ALERT");
                        Intent i = new Intent(activityLifecycleCallbacks.current(), MainActivity.class);
                        i.putExtra("onClick", false);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        showExitPopOnMain(context);
                        context.startActivity(i);
                    }
                    break;
                // Types 2 and 8 only post SYStem_Red_Dot, and only when the app is in front. All
                // other types are ignored on arrival.
                case 2:
                    if (activityLifecycleCallbacks.isFront()) {
                        EventBusActivityScope.getDefault(activityLifecycleCallbacks.current()).post(ConfigUtils.SYStem_Red_Dot);
                    }

                    break;
                case 8:
                    if (activityLifecycleCallbacks.isFront()) {
                        EventBusActivityScope.getDefault(activityLifecycleCallbacks.current()).post(ConfigUtils.SYStem_Red_Dot);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches an anonymous listener to the Application so the popup can be shown on an Activity
     * that does not exist yet.
     */
    private static void showExitPopOnMain(Context context) {
        final Application app = (Application) context.getApplicationContext();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // Resumes of any other activity are ignored, and the listener stays registered
                // until MainActivity resumes.
                if (activity instanceof MainActivity) {
                    // Unregisters itself before showing the popup, so it appears once per
                    // registration.
                    app.unregisterActivityLifecycleCallbacks(this);
                    new XPopup.Builder(activity).dismissOnTouchOutside(false).dismissOnBackPressed(false).moveUpToKeyboard(false)
                            .asCustom(new ExitLoginPopWindow(activity))
                            .show();
                }
            }

            // The remaining callbacks are empty, but the interface still requires them.
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
