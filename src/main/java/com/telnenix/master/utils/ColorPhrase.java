package com.telnenix.master.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours the parts of a text between a pair of separators (e.g. "{}") with the inner colour and
 * the rest with the outer colour; the separators themselves are dropped.
 * <pre>ColorPhrase.from("对{3}次").withSeparator("{}").innerColor(red).outerColor(black).format()</pre>
 */
public class ColorPhrase {

    private final CharSequence pattern;
    private String separator = "{}";
    private int innerColor = 0xffef4d3f;
    private int outerColor = 0xff000000;

    private ColorPhrase(CharSequence pattern) {
        this.pattern = pattern;
    }

    public static ColorPhrase from(CharSequence pattern) {
        return new ColorPhrase(pattern);
    }

    /**
     * Two characters: the opening and the closing separator.
     */
    public ColorPhrase withSeparator(String separator) {
        if (separator == null || separator.length() != 2) {
            throw new IllegalArgumentException("separator must be two characters");
        }
        this.separator = separator;
        return this;
    }

    public ColorPhrase innerColor(int color) {
        this.innerColor = color;
        return this;
    }

    public ColorPhrase outerColor(int color) {
        this.outerColor = color;
        return this;
    }

    public CharSequence format() {
        char open = separator.charAt(0);
        char close = separator.charAt(1);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        boolean inner = false;
        int start = 0;
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if ((!inner && c == open) || (inner && c == close)) {
                // Closes the run read so far in its colour and switches to the other colour.
                appendRun(builder, pattern.subSequence(start, i), inner ? innerColor : outerColor);
                inner = !inner;
                start = i + 1;
            }
        }
        // An unclosed separator leaves the rest in the inner colour.
        appendRun(builder, pattern.subSequence(start, pattern.length()), inner ? innerColor : outerColor);
        return builder;
    }

    private static void appendRun(SpannableStringBuilder builder, CharSequence run, int color) {
        if (run.length() == 0) {
            return;
        }
        int from = builder.length();
        builder.append(run);
        builder.setSpan(new ForegroundColorSpan(color), from, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
