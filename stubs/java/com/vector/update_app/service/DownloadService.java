// Stand-in for update_app's com.vector.update_app.service.DownloadService (library not served): the download callback it defines.
package com.vector.update_app.service;

import java.io.File;

/**
 * Holds the callback of an APK download; the download itself runs in UpdateAppManager.download.
 */
public final class DownloadService {

    private DownloadService() {
    }

    /**
     * Course of an APK download, told on the main thread.
     */
    public interface DownloadCallback {

        void onStart();

        /**
         * progress runs from 0 to 1; total is the size in bytes.
         */
        void onProgress(float progress, long total);

        void setMax(long total);

        /**
         * Returns true to go on to onInstallAppAndAppOnForeground.
         */
        boolean onFinish(File file);

        void onError(String msg);

        /**
         * Hands the downloaded APK over for installing; true when the app installs it itself.
         */
        boolean onInstallAppAndAppOnForeground(File file);
    }
}
