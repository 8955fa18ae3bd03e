/*
 * Extends the Aliyun VOD player's prepared listener with a no-argument onPrepared.
 */
package com.telnenix.master.utils.interfaceIml;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

public interface MyPrepareListener extends IAliyunVodPlayer.OnPreparedListener{
      void onPrepared();
}
