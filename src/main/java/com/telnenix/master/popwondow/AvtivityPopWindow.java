/*
 * Bottom popup that shows one ActivityBean.DataBean's name and descriptions and offers two routes.
 * The share row opens the bean's poster_html in WebLongSaveActivity, and the purchase row opens
 * GoodsHomeActivity for its goods_id. The bean is captured at construction and read only in
 * onCreate and in the click handlers.
 */
package com.telnenix.master.popwondow;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnenix.master.R;
import com.telnenix.master.activity.circle.WebLongSaveActivity;
import com.telnenix.master.activity.purchase.GoodsHomeActivity;
import com.telnenix.master.bean.ActivityBean;
import com.lxj.xpopup.core.BottomPopupView;

public class AvtivityPopWindow extends BottomPopupView {
    /**
     * Unlike AdPopWindow, these intents add no FLAG_ACTIVITY_NEW_TASK, so starting them relies on
     * this being an Activity context.
     */
    Context mContext;
    ActivityBean.DataBean data;

    public AvtivityPopWindow(@NonNull Context context, ActivityBean.DataBean data) {
        super(context);
        mContext = context;
        this.data = data;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_shape_item;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        LinearLayout fenxiang_line = findViewById(R.id.fenxiang_line);
        LinearLayout shangpin_line = findViewById(R.id.shangpin_line);
        TextView goumaitxt = findViewById(R.id.goumaitxt);
        TextView goumaiinfo = findViewById(R.id.goumaiinfo);
        TextView mfristTxt = findViewById(R.id.mfristTxt);
        TextView mDofristTxt = findViewById(R.id.mDofristTxt);
        TextView xuekeid = findViewById(R.id.xuekeid);


        // String concatenation shows a null bean field as the text "null" instead of failing.
        xuekeid.setText("" + data.getName());
        mfristTxt.setText("分享解锁");
        goumaitxt.setText("购买解锁");
        mDofristTxt.setText("" + data.getActivity_description());
        goumaiinfo.setText("" + data.getPurchase_description());
        fenxiang_line.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, WebLongSaveActivity.class);
                i.putExtra("title", "" + data.getName());
                i.putExtra("web_url", "" + data.getPoster_html());
                // Neither row dismisses the popup, so it stays open underneath the started screen.
                mContext.startActivity(i);
            }
        });

        shangpin_line.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(mContext, GoodsHomeActivity.class);
                mIntent.putExtra("goods_id", "" + data.getGoods_id());
                mContext.startActivity(mIntent);
            }
        });
        ImageView close = findViewById(R.id.close);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
