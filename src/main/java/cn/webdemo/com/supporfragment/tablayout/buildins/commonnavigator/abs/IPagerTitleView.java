package cn.webdemo.com.supporfragment.tablayout.buildins.commonnavigator.abs;

/**
 * A tab title (a View) that shows how far it is selected.
 */
public interface IPagerTitleView {

    /**
     * Where the selection stands, in tabs, relative to this title: 0 when this title is selected,
     * between -1 and 1 while the selection moves over it (negative: it is to the left), and at or
     * beyond -1 or 1 when the title is not selected at all.
     */
    void onSelectionOffset(float offset);
}
