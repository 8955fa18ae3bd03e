/*
 * Builds one TextView per reply: a clickable coloured nickname, a full-width colon, the reply text
 * and a picture marker. Taps pass the reply to the CommentListenter. Both the span and the view
 * take clicks, and a shared flag keeps a name tap from also opening the content menu.
 */
package com.telnenix.master.utils.comment.view;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnenix.master.bean.CommentBean;
import com.telnenix.master.utils.comment.iml.CommentListenter;

/**
 * 楼中楼的一层：“昵称：内容”，有图时附“[图片]”。点昵称打开其主页，点这一层打开评论操作菜单。
 */
public class SubFloorFactory {

    private CommentListenter mListener;

    public SubFloorFactory(CommentListenter listener) {
        mListener = listener;
    }

    public View buildSubFloor(final CommentBean.DataBean.HotBean.ReplyBean reply, ViewGroup group) {
        TextView view = new TextView(group.getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setTextColor(Color.parseColor("#333333"));
        view.setLineSpacing(0, 1.2f);
        // Converts 8dp to pixels for this screen's density. Top and bottom padding use half of it.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, group.getResources().getDisplayMetrics());
        view.setPadding(padding, padding / 2, padding, padding / 2);

        // Set by a tap on the name, so the same tap does not also open the menu.
        final boolean[] nameTapped = {false};
        // A null nickname becomes an empty name, so both spans cover zero characters and the row
        // starts at the colon.
        String name = reply.getNickname() == null ? "" : reply.getNickname();
        SpannableStringBuilder builder = new SpannableStringBuilder(name);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                nameTapped[0] = true;
                if (mListener != null) {
                    mListener.onClickUserIcon(reply.getUser_id());
                }
            }

            @Override
            public void updateDrawState(android.text.TextPaint ds) {
                // super.updateDrawState is not called, so the span sets neither the underline nor
                // the link colour. The ForegroundColorSpan below supplies the colour.
                ds.setUnderlineText(false);
            }
        }, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#3D619A")), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("：");
        if (reply.getContent() != null) {
            builder.append(reply.getContent());
        }
        // The marker is added only when the small-image URL is non-empty.
        if (reply.getC_imgs() != null && !TextUtils.isEmpty(reply.getC_imgs().getS_img())) {
            builder.append(" [图片]");
        }
        view.setText(builder);
        // Without a movement method the ClickableSpan would receive no taps.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consumes the flag set by the name span, so only the tap that followed it is
                // skipped.
                if (nameTapped[0]) {
                    nameTapped[0] = false;
                    return;
                }
                if (mListener != null) {
                    mListener.onClickContentDialog(null, reply);
                }
            }
        });
        return view;
    }
}
