// Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo (library not served): the options a Builder sets on a popup.
package com.lxj.xpopup.core;

/**
 * Options of one popup, with the defaults a popup has when the builder leaves them alone.
 */
public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean moveUpToKeyboard = true;
    public boolean hasShadowBg = true;
}
