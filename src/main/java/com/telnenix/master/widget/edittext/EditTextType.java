/*
 * Declares distinct int codes, one per named input kind, as interface constants so that
 * implementing or importing classes compare against the same values.
 */
package com.telnenix.master.widget.edittext;

public interface EditTextType {

    public static final int TYPE_OF_MOBILE = 0xB0;
    public static final int TYPE_OF_TEL = 0xB1;
    public static final int TYPE_OF_EMAIL = 0xB2;
    public static final int TYPE_OF_URL = 0xB3;
    public static final int TYPE_OF_CHZ = 0xB4;
    public static final int TYPE_OF_USERNAME = 0xB5;
    public static final int TYPE_OF_NULL = 0xBF;
    public static final int TYPE_OF_USER_DEFINE = 0xBB;
}
