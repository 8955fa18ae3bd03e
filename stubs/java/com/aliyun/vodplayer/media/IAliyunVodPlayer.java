// Stand-in for the Aliyun VOD player's IAliyunVodPlayer (com.aliyun.vodplayer.media), written from the app's calls.
package com.aliyun.vodplayer.media;

/**
 * Listener types of the VOD player.
 */
public interface IAliyunVodPlayer {
    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnChangeQualityListener {
        void onChangeQualitySuccess(String finalQuality);

        void onChangeQualityFail(int code, String msg);
    }

    interface OnStoppedListener {
        void onStopped();
    }
}
