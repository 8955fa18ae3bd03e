// Stand-in for Umeng social share's WXCallbackActivity (com.umeng.socialize.weixin.view), written from the app's calls.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * The screen WeChat calls back after a share. Shares here go through the system chooser, which
 * calls nothing back, so this screen only closes itself.
 */
public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
