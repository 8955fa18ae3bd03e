package com.telnenix.master.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信分享回调到这个地址
 */
public class WXEntryActivity extends WXCallbackActivity {
}
