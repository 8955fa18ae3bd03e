/*
 * Callback contract with two no-argument hooks: okClick and cancleClick.
 */
package com.telnenix.master.utils.interfaceIml;

public interface DialogListener {
    void okClick();
    void cancleClick();

}
