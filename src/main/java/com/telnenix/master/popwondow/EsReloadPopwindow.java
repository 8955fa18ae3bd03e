/*
 * Centered prompt with continue and cancel buttons. Continue calls the EsReloadListener given to
 * the constructor and then dismisses; cancel only dismisses.
 */
package com.telnenix.master.popwondow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.telnenix.master.R;
import com.lxj.xpopup.core.CenterPopupView;

public class EsReloadPopwindow  extends CenterPopupView {
    public EsReloadPopwindow(@NonNull Context context, EsReloadListener mEsReloadListener) {
        super(context);
        // The listener is stored as given and called without a null check, so a null here fails
        // when continue is tapped.
        this.mEsReloadListener=mEsReloadListener;
    }
    public EsReloadListener mEsReloadListener;
    @Override
    protected int getImplLayoutId() {
        return R.layout.activity_reload_pop;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        TextView view1=findViewById(R.id.text);
        TextView continute=findViewById(R.id.continute);
        TextView cancle=findViewById(R.id.cancle);
        continute.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, while the prompt is still showing.
                mEsReloadListener.mEsReloadListtener();
                dismiss();
            }
        });
        cancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    public interface EsReloadListener{
        void mEsReloadListtener();
    }
}
