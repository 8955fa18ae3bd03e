/*
 * Converts text into Latin letters so Chinese names can be sorted. getSelling walks the string,
 * copies non-Han characters as they are, and passes each maximal run of Han characters to convert.
 * convert uses the ICU transliterator created once in the constructor when one exists. Otherwise
 * it builds one initial per character through initial. getInstance creates the single shared
 * instance on its first call and returns it afterwards.
 */
package com.telnenix.master.activity.circle.sortlist;

import android.os.Build;

import java.io.UnsupportedEncodingException;

/**
 * 汉字转拼音：getSelling 把每段汉字换成小写拼音（不带声调、不带空格），其它字符原样保留。
 * Android 10 起用系统的 ICU 音译；更早的系统只能给出每个汉字的拼音首字母（按 GB2312 一级汉字的区位码）。
 */
public class CharacterParser {

    private static CharacterParser characterParser;

    /**
     * GB2312 一级汉字按拼音排列：区位码落在 SEC_POS[i] 到 SEC_POS[i + 1] 之间的汉字首字母为 INITIALS[i]
     */
    private static final int[] SEC_POS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    /**
     * 23 letters against 24 bounds in SEC_POS, so letter i owns the range from SEC_POS[i] up to,
     * but not including, SEC_POS[i + 1].
     */
    private static final String INITIALS = "abcdefghjklmnopqrstwxyz";

    /**
     * Kept as Object and cast only inside convert, after the same API check. While it is null,
     * conversion falls back to initials.
     */
    private Object transliterator;

    public static CharacterParser getInstance() {
        if (characterParser == null) {
            characterParser = new CharacterParser();
        }
        return characterParser;
    }

    private CharacterParser() {
        // Below API 29, or if creating the transliterator throws, the field stays null and only
        // initials are produced.
        if (Build.VERSION.SDK_INT >= 29) {
            try {
                transliterator = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII");
            } catch (Exception e) {
                transliterator = null;
            }
        }
    }

    /**
     * 词组转拼音，如 "张三abc" 得 "zhangsanabc"
     */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        int i = 0;
        // Example: for "ab", then two Han characters, then "c", the two Han characters go to
        // convert in one call. "a", "b" and "c" are copied one by one.
        while (i < chs.length()) {
            if (!isHan(chs.charAt(i))) {
                buffer.append(chs.charAt(i));
                i++;
                continue;
            }
            // A run of Chinese characters is converted as a whole, so words keep their reading.
            int end = i;
            while (end < chs.length() && isHan(chs.charAt(end))) {
                end++;
            }
            buffer.append(convert(chs.substring(i, end)));
            i = end;
        }
        return buffer.toString();
    }

    private String convert(String han) {
        if (transliterator != null && Build.VERSION.SDK_INT >= 29) {
            String latin = ((android.icu.text.Transliterator) transliterator).transliterate(han);
            // The transliterator may separate syllables with spaces. Removing all whitespace and
            // lowercasing gives one joined lowercase word.
            return latin.replaceAll("\\s+", "").toLowerCase();
        }
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < han.length(); i++) {
            buffer.append(initial(han.charAt(i)));
        }
        return buffer.toString();
    }

    // First letter of one character from its GB2312 position; the character itself when it has none.
    private String initial(char c) {
        try {
            byte[] bytes = String.valueOf(c).getBytes("GB2312");
            // ASCII characters, and characters GB2312 cannot encode (getBytes puts a single
            // replacement byte in their place), give one byte. They skip the lookup and are
            // returned unchanged.
            if (bytes.length == 2) {
                // Example: bytes 0xB0 and 0xA1 give (176 - 160) * 100 + (161 - 160) = 1601. That
                // lies in the first range, 1601 to 1637, so the result is "a".
                int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
                // Codes below 1601, or at or above 5590, match no range and fall through to return
                // the character itself.
                for (int i = 0; i < INITIALS.length(); i++) {
                    if (code >= SEC_POS[i] && code < SEC_POS[i + 1]) {
                        return String.valueOf(INITIALS.charAt(i));
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return String.valueOf(c);
    }

    private static boolean isHan(char c) {
        // Only the CJK Unified Ideographs block counts. Characters outside it are copied by
        // getSelling as if they were not Chinese.
        return c >= 0x4E00 && c <= 0x9FFF;
    }
}
