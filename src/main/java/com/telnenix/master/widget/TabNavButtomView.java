/*
 * Inflates five tab TextViews and an unread dot into a horizontal bar, gives each tab a
 * selected-red, default-grey text colour list and a click listener, and keeps mCurrentPosition as
 * the one selected index. selectTab moves the selected state before calling the listener, so the
 * callback sees the bar already updated.
 */
package com.telnenix.master.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnenix.master.R;

/**
 * Bottom bar of the five home tabs (题库, 课程, 论坛, 商城, 我的). A tap on another tab selects it
 * and reports the new and the old position (0..4); the Me tab carries a red unread dot.
 */
public class TabNavButtomView extends LinearLayout {

    /**
     * The index in this array is the position passed to selectTab and to the listener, so the
     * order fixes the numbering.
     */
    private static final int[] TAB_IDS = {R.id.home_tab1_nav, R.id.home_tab2_nav, R.id.home_tab3_nav,
            R.id.home_tab4_nav, R.id.home_tab5_nav};

    private final TextView[] mTabs = new TextView[TAB_IDS.length];
    private final View mDot;
    /**
     * Starts at 0 to match mTabs[0] being selected in the constructor; selectTab relies on the two
     * agreeing.
     */
    private int mCurrentPosition;
    private OnHomeNavButtomiml mOnHomeNavButtom;

    public TabNavButtomView(Context context) {
        this(context, null);
    }

    public TabNavButtomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
        // A background set from XML is kept; white is only the fallback.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        LayoutInflater.from(context).inflate(R.layout.view_tab_nav_buttom, this, true);
        // A state list takes the first entry that fits, so state_selected must come before the
        // empty catch-all entry.
        ColorStateList colors = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{Color.parseColor("#F04F43"), Color.parseColor("#888888")});
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Copied to a final local so each listener captures its own index rather than the
            // changing loop variable.
            final int position = i;
            mTabs[i] = findViewById(TAB_IDS[i]);
            mTabs[i].setTextColor(colors);
            mTabs[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(position);
                }
            });
        }
        mTabs[0].setSelected(true);
        mDot = findViewById(R.id.iv_dot);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        mDot.setBackground(dot);
    }

    private void selectTab(int position) {
        // A tap on the current tab is ignored, so the listener never gets equal new and old
        // positions.
        if (position == mCurrentPosition) {
            return;
        }
        int old = mCurrentPosition;
        mTabs[old].setSelected(false);
        mTabs[position].setSelected(true);
        mCurrentPosition = position;
        if (mOnHomeNavButtom != null) {
            mOnHomeNavButtom.mHomeTab1Method(position, old);
        }
    }

    public void setmOnHomeNavButtom(OnHomeNavButtomiml onHomeNavButtom) {
        mOnHomeNavButtom = onHomeNavButtom;
    }

    /**
     * 我的 tab 的红点
     */
    public void setNotRead(boolean notRead) {
        mDot.setVisibility(notRead ? View.VISIBLE : View.GONE);
    }

    /**
     * Tab change callback: new position, old position.
     */
    public interface OnHomeNavButtomiml {
        void mHomeTab1Method(int mHomeTagPosition, int oldHomeTagPosition);
    }
}
