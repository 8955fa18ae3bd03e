/*
 * Bottom sheet showing one block of text. The constructor keeps the material, and onCreate puts it
 * into the text view and makes the close view dismiss the sheet.
 */
package com.telnenix.master.popwondow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.telnenix.master.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * Bottom sheet with the reading material of an English question (type "10").
 */
public class EnglishPopwindow extends BottomPopupView {

    private String material;

    public EnglishPopwindow(@NonNull Context context, String material) {
        super(context);
        this.material = material;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_english_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView materialtxt = findViewById(R.id.materialtxt);
        materialtxt.setText(material);
        findViewById(R.id.closeview).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at three quarters of the window height; for example, a 1920 px window
        // allows 1440 px. The cast drops any fraction.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .75f);
    }
}
