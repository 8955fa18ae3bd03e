// Stand-in for XPopup's com.lxj.xpopup.interfaces.OnSelectListener (library not served): a row picked in a list popup.
package com.lxj.xpopup.interfaces;

/**
 * Told which row of a list popup was tapped.
 */
public interface OnSelectListener {

    void onSelect(int position, String text);
}
