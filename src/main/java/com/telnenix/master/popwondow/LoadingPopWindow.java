/*
 * Centred popup that shows only a loading indicator, which starts animating as soon as the popup
 * content is created.
 */
package com.telnenix.master.popwondow;

import android.content.Context;
import android.support.annotation.NonNull;

import com.telnenix.master.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * 加载的弹框
 */
public class LoadingPopWindow extends CenterPopupView {
    public LoadingPopWindow(@NonNull Context context) {
        super(context);
    }

    AVLoadingIndicatorView indicator_container;

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_loadind_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        indicator_container = findViewById(R.id.indicator_container);
        // Shows the indicator with its animation each time the popup content is built.
        indicator_container.smoothToShow();
    }

}
