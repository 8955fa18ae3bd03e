/*
 * Wraps a string in a SpannableString with one red foreground span over the half-open range
 * [start, end).
 */
package com.telnenix.master.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Highlights a range of a text (scores and ranks).
 */
public class CharacterParser {

    /**
     * 高亮颜色，与统计文字中的红色一致
     */
    private static final int HIGHLIGHT_COLOR = 0xffef4d3f;

    /**
     * 将 [start, end) 范围内的文字标红；范围不在文字内时原样返回
     */
    public static CharSequence getSpannable(String text, int start, int end) {
        // Example: "12/20" with 0 and 2 colours "12". An empty range, a negative start or an end
        // past the length returns the text without spans.
        if (text == null || start < 0 || end > text.length() || start >= end) {
            return text;
        }
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
