/*
 * Centered option menu for a comment. Each row reports a fixed code to OnChilckContentListener and
 * then closes the menu. Stored preferences decide which rows appear: an admin value of "1" reveals
 * rl_fengjin. Otherwise ll_options_2 is shown only when toUserId equals the stored user id.
 */
package com.telnenix.master.popwondow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telnenix.master.R;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.SPUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class CommentManagerPopWindow extends CenterPopupView {

    /**
     * Dereferenced without a null check, so setmListener must be called before any row is tapped.
     */
    private OnChilckContentListener mListener;
    private Context mContext;
    /**
     * Compared with equals on the non-admin path, so it must be non-null for non-admin users.
     */
    private String toUserId;

    public CommentManagerPopWindow(@NonNull Context context, String toUserId) {
        super(context);
        mContext = context;
        this.toUserId = toUserId;
    }

    public OnChilckContentListener getmListener() {
        return mListener;
    }

    public void setmListener(OnChilckContentListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RelativeLayout rl_fengjin = findViewById(R.id.rl_fengjin);
        RelativeLayout rl_reply_layout = findViewById(R.id.rl_reply_layout);
        RelativeLayout rl_copy_layout = findViewById(R.id.rl_copy_layout);
        RelativeLayout rl_sixin_layout = findViewById(R.id.rl_sixin_layout);
        RelativeLayout rl_jubao_layout = findViewById(R.id.rl_jubao_layout);
        RelativeLayout rl_edit_layout = findViewById(R.id.rl_edit_layout);
        RelativeLayout rl_delete_layout = findViewById(R.id.rl_delete_layout);
        View view1 = findViewById(R.id.view1);
        LinearLayout ll_options_2 = findViewById(R.id.ll_options_2);
        // SPUtils.get returns an Object compared with equals, so only a stored String "1" matches;
        // an Integer 1 would not. In this branch ll_options_2 keeps its layout default visibility.
        if (SPUtils.get(mContext, ConfigUtils.admin, "0").equals("1")) {
            rl_fengjin.setVisibility(VISIBLE);
            view1.setVisibility(VISIBLE);
        } else {
            // For example, toUserId "42" with stored user_id "42" shows ll_options_2 and the
            // divider view1, and any other value hides both; rl_fengjin keeps its layout default
            // here.
            if (toUserId.equals(SPUtils.get(mContext, ConfigUtils.user_id, ""))) {
                ll_options_2.setVisibility(VISIBLE);
                view1.setVisibility(VISIBLE);
            } else {
                ll_options_2.setVisibility(GONE);
                view1.setVisibility(GONE);
            }
        }
        // Codes by row: rl_reply_layout 1, rl_copy_layout 2, rl_sixin_layout 3, rl_jubao_layout 4,
        // rl_edit_layout 5, rl_delete_layout 6, rl_fengjin 7; each calls the listener before
        // dismissing.
        rl_reply_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onchilck(1);
                dismiss();
            }
        });
        rl_copy_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onchilck(2);
                dismiss();
            }
        });
        rl_sixin_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onchilck(3);
                dismiss();
            }
        });
        rl_jubao_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onchilck(4);
                dismiss();
            }
        });
        rl_edit_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onchilck(5);
                dismiss();
            }
        });
        rl_delete_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onchilck(6);
                dismiss();
            }
        });
        rl_fengjin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onchilck(7);
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_comment_dialog;
    }

    /**
     * Receives the code of the tapped row, 1 to 7, as assigned by the click handlers in onCreate.
     */
    public interface OnChilckContentListener {
        void onchilck(int type);
    }
}
