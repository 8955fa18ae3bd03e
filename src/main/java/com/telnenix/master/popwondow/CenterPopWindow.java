/*
 * Centered confirm dialog that shows a message with cancel and OK buttons; each button forwards to
 * a DialogListener and then dismisses. The three-argument constructor switches both buttons to
 * save labels.
 */
package com.telnenix.master.popwondow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.telnenix.master.R;
import com.telnenix.master.utils.interfaceIml.DialogListener;
import com.lxj.xpopup.core.CenterPopupView;

public class CenterPopWindow extends CenterPopupView {
   public TextView centerview,cancelbtn,okbtn;
   public String content;
   // buttons are only available after onCreate, so the save labels are applied there
   private boolean saveMode;

   /**
    * Called without a null check, so it must be set through setmDialogListener before either
    * button is tapped.
    */
   public DialogListener mDialogListener;

    public DialogListener getmDialogListener() {
        return mDialogListener;
    }

    public void setmDialogListener(DialogListener mDialogListener) {
        this.mDialogListener = mDialogListener;
    }

    public CenterPopWindow(@NonNull Context context) {
        super(context);
    }
    public CenterPopWindow(@NonNull Context context,String content) {
        super(context);
        this.content=content;
    }
    /**
     * The type argument is not read; any value turns on saveMode.
     */
    public CenterPopWindow(@NonNull Context context,String content,int type) {
        super(context);
        this.content=content;
        saveMode=true;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_center_pop;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        centerview=findViewById(R.id.centerview);
        cancelbtn=findViewById(R.id.cancelbtn);
        okbtn=findViewById(R.id.okbtn);
        if (saveMode) {
            okbtn.setText("保存");
            cancelbtn.setText("取消保存");
        }
        centerview.setText(content);
        cancelbtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it sees the dialog still showing.
                mDialogListener.cancleClick();
            dismiss();
            }
        });
        okbtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            mDialogListener.okClick();
            dismiss();
            }
        });
    }
}
