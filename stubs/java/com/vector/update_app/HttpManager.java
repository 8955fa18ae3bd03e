// Stand-in for update_app's com.vector.update_app.HttpManager (library not served): the app's HTTP client as the updater sees it.
package com.vector.update_app;

import java.io.File;

/**
 * The download the updater makes through the app's client (HttpManagerService implements it).
 */
public interface HttpManager {

    /**
     * Downloads url into the file fileName of the folder path, reporting as it goes.
     */
    void download(String url, String path, String fileName, FileCallback callback);

    /**
     * Course of a download: onBefore, onProgress (progress from 0 to 1, total in bytes), then
     * onResponse with the file or onError.
     */
    interface FileCallback {

        void onProgress(float progress, long total);

        void onError(String error);

        void onResponse(File file);

        void onBefore();
    }
}
