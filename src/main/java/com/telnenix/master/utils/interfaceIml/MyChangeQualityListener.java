/*
 * Extends Aliyun's quality-change listener: success gives the final quality, failure gives a code
 * and message.
 */
package com.telnenix.master.utils.interfaceIml;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

public interface MyChangeQualityListener extends IAliyunVodPlayer.OnChangeQualityListener  {
    void onChangeQualitySuccess(String finalQuality);
    void onChangeQualityFail(int code, String msg);
}
