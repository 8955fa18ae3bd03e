/*
 * Extends AliyunVodPlayerView's network listener with two callbacks taking isPause and isCatch
 * flags.
 */
package com.telnenix.master.utils.interfaceIml;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;

public interface NetWorkListenter extends AliyunVodPlayerView.OnNetWorkListtener{

    void onNetWorkLisstener(boolean isPause);

    void onNetWork2Lisstener(boolean isCatch);


}
