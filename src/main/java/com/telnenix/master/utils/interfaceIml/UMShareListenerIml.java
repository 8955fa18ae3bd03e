/*
 * Extends Umeng's UMShareListener and redeclares its start, result, error and cancel callbacks,
 * each taking the SHARE_MEDIA. The error callback also receives a Throwable.
 */
package com.telnenix.master.utils.interfaceIml;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListenerIml extends UMShareListener{
    @Override
    void onStart(SHARE_MEDIA share_media);

    @Override
    void onResult(SHARE_MEDIA share_media);

    @Override
    void onError(SHARE_MEDIA share_media, Throwable throwable);

    @Override
    void onCancel(SHARE_MEDIA share_media);
}
