/*
 * Callback contract whose single no-argument method, onDoClick, implementers supply.
 */
package com.telnenix.master.utils.interfaceIml;

public interface NoteListener {
    void onDoClick();
}
