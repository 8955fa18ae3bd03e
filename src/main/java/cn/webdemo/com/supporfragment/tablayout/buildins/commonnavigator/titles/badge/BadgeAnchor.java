package cn.webdemo.com.supporfragment.tablayout.buildins.commonnavigator.titles.badge;

/**
 * Edge of the inner title a badge is placed against.
 */
public enum BadgeAnchor {
    /** Right edge of the inner title (for the x rule). */
    CONTENT_RIGHT,
    /** Top edge of the inner title (for the y rule). */
    CONTENT_TOP
}
