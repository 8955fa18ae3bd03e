package com.telnenix.master.utils;

/**
 * MD5 of a text as lower-case hex; names the per-user database file.
 */
public class MD5 {

    public static String encrypt(String text) {
        return Md5Util.MD5Encode(text);
    }
}
