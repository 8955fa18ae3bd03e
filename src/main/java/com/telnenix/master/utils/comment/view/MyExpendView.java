/*
 * Shows comment text in a TextView with a toggle below it that appears only when the text runs
 * past five lines. setText writes the content, or a deleted-comment notice when is_del is "1",
 * resets to unlimited lines, and posts applyState so the line count is read after layout.
 * applyState then limits the lines and labels the toggle from isExpanded. Tapping the toggle flips
 * isExpanded and calls onExpandStateChanged, and tapping the text calls onClickStateChange.
 */
package com.telnenix.master.utils.comment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnenix.master.R;

/**
 * 可展开的评论内容：超过 COLLAPSED_LINES 行时收起并显示“展开”，点“展开/收起”切换；
 * is_del 为 "1" 时只显示“评论已删除”。点内容回调 onClickStateChange。
 */
public class MyExpendView extends LinearLayout {

    private static final int COLLAPSED_LINES = 5;

    private TextView mContentView;
    private TextView mToggleView;
    /**
     * Read by setText, so it must be set before setText for the deleted notice to show.
     */
    private String is_del;
    private boolean isExpanded;
    private OnExpandStateChangeListener mListener;

    public MyExpendView(Context context) {
        this(context, null);
    }

    public MyExpendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContentView = new TextView(context);
        mContentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mContentView.setLineSpacing(0, 1.2f);
        mContentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickStateChange(v);
                }
            }
        });
        addView(mContentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mToggleView = new TextView(context);
        mToggleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mToggleView.setTextColor(getResources().getColor(R.color.app_theme_red));
        // These padding values are raw pixels, not dp.
        mToggleView.setPadding(0, 6, 0, 6);
        mToggleView.setVisibility(GONE);
        mToggleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isExpanded = !isExpanded;
                applyState();
                if (mListener != null) {
                    mListener.onExpandStateChanged(isExpanded);
                }
            }
        });
        addView(mToggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public String getIs_del() {
        return is_del;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }

    /**
     * 内容及是否展开
     */
    public void setText(String content, boolean isOpen) {
        isExpanded = isOpen;
        if ("1".equals(is_del)) {
            mContentView.setTextColor(getResources().getColor(R.color.font_gray));
            mContentView.setText("评论已删除");
        } else {
            mContentView.setTextColor(getResources().getColor(R.color.font_back));
            mContentView.setText(content);
        }
        // Removing the limit first lets the posted applyState count every line of the new text
        // rather than a limit left over from the last content.
        mContentView.setMaxLines(Integer.MAX_VALUE);
        mToggleView.setVisibility(GONE);
        // The line count is known only after layout.
        mContentView.post(new Runnable() {
            @Override
            public void run() {
                applyState();
            }
        });
    }

    private void applyState() {
        // The maxLines check is needed because a text cut to five lines reports at most five.
        // Without it, a tap on 展开 would hide the toggle instead of expanding the text. Example:
        // eight lines with isOpen false give a count of 8, so the toggle shows 展开 and the text is
        // cut to 5 lines. With three lines the toggle stays hidden.
        if (mContentView.getLineCount() <= COLLAPSED_LINES && mContentView.getMaxLines() == Integer.MAX_VALUE) {
            mToggleView.setVisibility(GONE);
            return;
        }
        mToggleView.setVisibility(VISIBLE);
        if (isExpanded) {
            mContentView.setMaxLines(Integer.MAX_VALUE);
            mToggleView.setText("收起");
        } else {
            mContentView.setMaxLines(COLLAPSED_LINES);
            mToggleView.setText("展开");
        }
    }

    public void setListener(OnExpandStateChangeListener listener) {
        mListener = listener;
    }

    public interface OnExpandStateChangeListener {
        /**
         * 展开或收起后
         */
        void onExpandStateChanged(boolean isExpanded);

        /**
         * 点击内容
         */
        void onClickStateChange(View v);
    }
}
