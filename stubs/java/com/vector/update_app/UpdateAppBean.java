// Stand-in for update_app's com.vector.update_app.UpdateAppBean (library not served): what is offered and where it goes.
package com.vector.update_app;

/**
 * A new version of the app: its number, notes, APK address, and where and through what it is downloaded.
 */
public class UpdateAppBean {

    private String update;
    private String newVersion;
    private String apkFileUrl;
    private String updateLog;
    private String targetSize;
    private boolean constraint;
    private String targetPath;
    private boolean dismissNotificationProgress;
    private HttpManager httpManager;

    public UpdateAppBean setUpdate(String update) {
        this.update = update;
        return this;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public UpdateAppBean setNewVersion(String newVersion) {
        this.newVersion = newVersion;
        return this;
    }

    public UpdateAppBean setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
        return this;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public UpdateAppBean setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
        return this;
    }

    public String getTargetSize() {
        return targetSize;
    }

    public UpdateAppBean setTargetSize(String targetSize) {
        this.targetSize = targetSize;
        return this;
    }

    public UpdateAppBean setConstraint(boolean constraint) {
        this.constraint = constraint;
        return this;
    }

    /**
     * Full path of the APK file to write.
     */
    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    /**
     * True hides the progress notification of the download.
     */
    public void dismissNotificationProgress(boolean dismissNotificationProgress) {
        this.dismissNotificationProgress = dismissNotificationProgress;
    }

    public void setHttpManager(HttpManager httpManager) {
        this.httpManager = httpManager;
    }

    String getApkFileUrl() {
        return apkFileUrl;
    }

    String getTargetPath() {
        return targetPath;
    }

    boolean isDismissNotificationProgress() {
        return dismissNotificationProgress;
    }

    HttpManager getHttpManager() {
        return httpManager;
    }
}
