package com.telnenix.master.activity.questionsheet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * Chapter tree of a question set. The set screen turns on nested scrolling, so the header above
 * the list can collapse as the list scrolls.
 */
public class MyExpandableListView extends ExpandableListView {

    public MyExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
