/*
 * Extends the Aliyun VOD player's stopped listener with a no-argument onStopped.
 */
package com.telnenix.master.utils.interfaceIml;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

public interface MyStoppedListener extends IAliyunVodPlayer.OnStoppedListener{
    void onStopped();
}
