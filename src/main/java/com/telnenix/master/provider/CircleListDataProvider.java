/*
 * Binds circle post rows in a multi-type RecyclerView list, each showing a time, a comment count
 * and a title. The title may be prefixed with sticker icons loaded from URLs. The icon strings are
 * wrapped in square brackets ahead of the title text, and getImageData turns each bracketed token
 * containing "http" into an image span. The title's tag holds title plus position so that an
 * unchanged row is not rebuilt. Tapping the title or the row opens the comment list for a
 * logged-in user.
 */
package com.telnenix.master.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnenix.master.R;
import com.telnenix.master.activity.CommentListActivity;
import com.telnenix.master.activity.circle.widget.URLImageParser;
import com.telnenix.master.bean.CircleListBean;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.StickerSpan;
import com.telnenix.master.utils.recyclerview.adapter.base.RecyclerViewHolder;
import com.telnenix.master.utils.recyclerview.adapter.multitype.BaseViewProvider;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CircleListDataProvider extends BaseViewProvider<CircleListBean.DataBean> {

    public CircleListDataProvider(@NonNull Context context) {
        super(context, R.layout.layout_circle_provider);
    }

    @Override
    public void onBindView(RecyclerViewHolder holder, final CircleListBean.DataBean dataBean, final int position) {
        final TextView title = holder.get(R.id.title);
        final LinearLayout mchilckview = holder.get(R.id.mchilckview);
        holder.setText(R.id.time, dataBean.getComment_time());
        holder.setText(R.id.commnum, dataBean.getComment_count() + "评论");
        StringBuffer stringBuffer = new StringBuffer();
        if (dataBean.getIcon_img() != null && dataBean.getIcon_img().size() > 0) {
            // Rebuilding is skipped when the view already shows the same title at the same
            // position, for example tag "Hello3" for title "Hello" at position 3.
            if (!(dataBean.getTitle() + position).equals(title.getTag())) {
                for (int i = 0; i < dataBean.getIcon_img().size(); i++) {
                    // Empty icon entries are dropped, so icons ["a", "", "b"] with title "T"
                    // produce "[a][b]T".
                    if (!dataBean.getIcon_img().get(i).isEmpty()){
                        stringBuffer.append("[" + dataBean.getIcon_img().get(i) + "]");
                    }
                }
                stringBuffer.append(dataBean.getTitle());
                getImageData(stringBuffer, title);

            }
        } else {
            title.setText(dataBean.getTitle());
        }
        // The tag is set on every bind, including the plain-title case, and is compared at the top
        // of the next bind of this view.
        title.setTag(dataBean.getTitle() + position);
        //将标题的触摸事件交给mchilckview处理
        title.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
               // Forwarding the event lets a touch on the title reach the container's click
               // listener, and the container's consumed result is returned.
               return mchilckview.onTouchEvent(event);
            }
        });
        mchilckview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment list opens only when isLoginUser returns true for the context, which
                // is cast to Activity.
                if (CommonUtil.isLoginUser((Activity) mContext)) {
                    Intent commentListintent = new Intent(mContext, CommentListActivity.class);
                    commentListintent.putExtra("obj_id", "" + dataBean.getId());
                    commentListintent.putExtra("module_type", "12");
                    commentListintent.putExtra("flag", 2);
                    mContext.startActivity(commentListintent);
                }
            }
        });
    }

    @Override
    public void onBindRefreshView(RecyclerViewHolder holder, CircleListBean.DataBean bean, int position) {
    }


    /**
     * Scans the text for bracketed tokens and overlays the ones holding a URL with sticker images
     * sized to the TextView's text size; other tokens stay as plain text.
     */
    public void getImageData(StringBuffer stringBuffer, TextView mTextView) {

        try {
            TextPaint paint = mTextView.getPaint();
            float imageSize = paint.getTextSize();
            SpannableStringBuilder spannableString = new SpannableStringBuilder(stringBuffer.toString());
            // The pattern matches "[" followed by one or more characters other than "]" and then
            // "]", so "[abc]" matches but "[]" does not.
            String regex = "\\[[^\\]]+\\]";
            Pattern pattern = Pattern.compile(regex);
            Matcher m = pattern.matcher(stringBuffer.toString());
            while (m.find()) {
                String tempText = m.group();
                if (tempText.contains("http")) {
                    // The URL is the token without its first and last character, which are the
                    // brackets.
                    String faceIconUrl = tempText.substring(1, tempText.length() - 1);
                    URLImageParser URLImageParser = new URLImageParser(mTextView, mContext, (int) imageSize);
                    Drawable drawable = URLImageParser.getDrawable(faceIconUrl);
                    StickerSpan imageSpan = new StickerSpan(drawable, 1);
                    // The span covers the whole token, brackets included, so the image replaces
                    // the URL text.
                    spannableString.setSpan(imageSpan, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            mTextView.setText(spannableString);
        } catch (Exception e) {
            // On any failure the raw text is shown, bracketed URLs included.
            e.printStackTrace();
            mTextView.setText(stringBuffer);
        }
    }

}
