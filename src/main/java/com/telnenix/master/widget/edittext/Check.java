package com.telnenix.master.widget.edittext;

import java.util.regex.Pattern;

/**
 * Checks an input against the pattern of its {@link EditTextType} code.
 */
public class Check {

    // 11 digits, 1 then 3-9
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * @param type EditTextType code; TYPE_OF_MOBILE (176) is the one checked, other codes never
     *             match
     * @return whether text matches the pattern of type
     */
    public static boolean match(int type, String text) {
        if (text == null) {
            return false;
        }
        switch (type) {
            case EditTextType.TYPE_OF_MOBILE:
                return MOBILE.matcher(text).matches();
            default:
                return false;
        }
    }
}
