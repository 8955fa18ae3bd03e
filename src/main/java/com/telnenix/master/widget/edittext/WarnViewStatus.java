/*
 * Contract for toggling a warning display, passing any number of reason strings when shown.
 */
package com.telnenix.master.widget.edittext;

public interface WarnViewStatus {

    /**
     * 显示警告，并加入原因
     */
    public void show(String... warnings);

    /**
     * 隐藏警告
     */
    public void hide();
}
