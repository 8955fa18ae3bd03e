package cn.webdemo.com.supporfragment.tablayout.buildins.commonnavigator.titles.badge;

/**
 * Places a badge: its left (x rule) or top (y rule) edge goes to the anchor plus offset pixels.
 */
public class BadgeRule {

    final BadgeAnchor mAnchor;
    final int mOffset;

    public BadgeRule(BadgeAnchor anchor, int offset) {
        mAnchor = anchor;
        mOffset = offset;
    }
}
