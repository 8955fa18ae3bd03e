// Stand-in for Umeng social share's SHARE_MEDIA (com.umeng.socialize.bean), written from the app's calls.
package com.umeng.socialize.bean;

/**
 * The platforms the app's share sheet offers (QQ, WeChat, WeChat moments, QQ zone). The name is
 * the title of the system share chooser.
 */
public enum SHARE_MEDIA {
    QQ("QQ"),
    WEIXIN("微信"),
    WEIXIN_CIRCLE("朋友圈"),
    QZONE("QQ空间");

    private final String showName;

    SHARE_MEDIA(String showName) {
        this.showName = showName;
    }

    public String getShowName() {
        return showName;
    }
}
