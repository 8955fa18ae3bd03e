/*
 * Bottom-sheet popup whose content is the layout_questlist_pop layout; onCreate runs the base
 * setup and then finds the grid view by its id.
 */
package com.telnenix.master.popwondow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.GridView;

import com.telnenix.master.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 所有的题列表
 */
public class QuestionListPopWindow extends BottomPopupView {

    public QuestionListPopWindow(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_questlist_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        GridView view = findViewById(R.id.gridView1);
    }
}
