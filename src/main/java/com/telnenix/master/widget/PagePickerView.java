package com.telnenix.master.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.telnenix.master.R;

import java.util.ArrayList;

/**
 * Bottom picker of one or two wheels with cancel and sure buttons
 * (R.id.view_wheeltime_cancel_btn, R.id.view_wheeltime_sure_btn) for the caller to wire.
 */
public class PagePickerView extends FrameLayout {

    public LoopView labelView;
    public LoopView labelView2;

    /**
     * @param showTwo 是否显示第二个滚轮
     */
    public PagePickerView(Context context, boolean showTwo) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_page_picker, this, true);
        labelView = findViewById(R.id.view_label_picker_labels);
        labelView2 = findViewById(R.id.view_label_picker_labels2);
        labelView2.setVisibility(showTwo ? View.VISIBLE : View.GONE);
    }

    public void setData(ArrayList<String> data) {
        labelView.setItems(data);
    }

    public void setData2(ArrayList<String> data) {
        labelView2.setItems(data);
    }
}
