/*
 * Bottom sheet that reads and writes one stored boolean. onCreate reads the saved mode and colors
 * the two choices. Tapping a choice stores true for test or false for practice, recolors the
 * choices, shows a toast and closes the sheet. Cancel closes the sheet without storing anything.
 */
package com.telnenix.master.popwondow;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.telnenix.master.R;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.SPUtils;
import com.telnenix.master.utils.ToastUtil;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Picks how question sets are answered: practice (each answer is marked at once) or test (answers
 * are marked when handed in). The choice is kept in ConfigUtils.isceshitidan.
 */
public class SelectModePop extends BottomPopupView {

    private TextView practiceview, testview;

    public SelectModePop(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_select_mode_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        practiceview = findViewById(R.id.practiceview);
        testview = findViewById(R.id.testview);
        // The false default makes practice the mode shown before any choice has been saved.
        showMode((boolean) SPUtils.get(getContext(), ConfigUtils.isceshitidan, false));
        practiceview.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                saveMode(false);
            }
        });
        testview.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                saveMode(true);
            }
        });
        findViewById(R.id.cancelview).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void saveMode(boolean test) {
        // The value is written before dismiss, so it is already stored by the time the sheet
        // closes.
        SPUtils.put(getContext(), ConfigUtils.isceshitidan, test);
        showMode(test);
        ToastUtil.toastShortMessage(test ? "已切换为测试模式" : "已切换为练习模式");
        dismiss();
    }

    // The current mode shows in red, the other in gray.
    private void showMode(boolean test) {
        // Both text views must already be found, so this may run only after onCreate has assigned
        // them; an earlier call would hit null fields.
        int red = getResources().getColor(R.color.app_theme_red);
        int gray = getResources().getColor(R.color.font_back);
        practiceview.setTextColor(test ? gray : red);
        testview.setTextColor(test ? red : gray);
    }
}
