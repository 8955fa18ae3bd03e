// Stand-in for update_app's com.vector.update_app.UpdateAppManager (library not served): downloads the APK through the given HttpManager.
package com.vector.update_app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.vector.update_app.service.DownloadService;

import java.io.File;

/**
 * Runs the download of an UpdateAppBean and reports it to a DownloadService.DownloadCallback on the
 * main thread, with a progress notification unless the bean dismisses it.
 */
public class UpdateAppManager {

    private static final String CHANNEL_ID = "update_app";
    private static final int NOTIFICATION_ID = 0x5a1;

    public static void download(final Context context, final UpdateAppBean updateApp,
                                final DownloadService.DownloadCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final NotificationManager notifications = updateApp.isDismissNotificationProgress()
                ? null : (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // targetPath is read as the APK file itself and split into folder and name; update_app
        // treats it as a folder and names the file after the last segment of the APK address.
        File target = new File(updateApp.getTargetPath());
        File dir = target.getAbsoluteFile().getParentFile();
        dir.mkdirs();
        // Runs straight through the bean's HttpManager with no service, whereas update_app starts
        // the download from its bound DownloadService.
        updateApp.getHttpManager().download(updateApp.getApkFileUrl(), dir.getAbsolutePath(), target.getName(),
                new HttpManager.FileCallback() {
                    private boolean maxSet;

                    @Override
                    public void onBefore() {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onStart();
                            }
                        });
                    }

                    @Override
                    public void onProgress(final float progress, final long total) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!maxSet) {
                                    maxSet = true;
                                    callback.setMax(total);
                                }
                                callback.onProgress(progress, total);
                                showProgress(context, notifications, Math.round(progress * 100));
                            }
                        });
                    }

                    @Override
                    public void onError(final String error) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (notifications != null) {
                                    notifications.cancel(NOTIFICATION_ID);
                                }
                                callback.onError(error);
                            }
                        });
                    }

                    @Override
                    public void onResponse(final File file) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (notifications != null) {
                                    notifications.cancel(NOTIFICATION_ID);
                                }
                                // The app's callback takes the APK over and answers true, so the
                                // stand-in has no installer of its own.
                                if (callback.onFinish(file)) {
                                    callback.onInstallAppAndAppOnForeground(file);
                                }
                            }
                        });
                    }
                });
    }

    private static void showProgress(Context context, NotificationManager notifications, int percent) {
        if (notifications == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notifications.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("正在下载")
                .setContentText(percent + "%")
                .setProgress(100, percent, false)
                .setOngoing(true);
        notifications.notify(NOTIFICATION_ID, builder.build());
    }
}
