/*
 * Binds one shop goods card. It shows the title, price, sales count and a thumbnail with a
 * placeholder, plus a row of coloured label chips built from the bean's label list. Tapping the
 * card opens the goods home screen for that goods id. Fast repeat taps are ignored.
 */
package com.telnenix.master.provider;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnenix.master.R;
import com.telnenix.master.activity.purchase.GoodsHomeActivity;
import com.telnenix.master.bean.ShopInfoBean;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.glideUtil.GlideImageView;
import com.telnenix.master.utils.recyclerview.adapter.base.RecyclerViewHolder;
import com.telnenix.master.utils.recyclerview.adapter.multitype.BaseViewProvider;
import com.telnenix.master.widget.TextViewBackGroup;

import java.util.List;

public class GoodsListProvider extends BaseViewProvider<ShopInfoBean.DataBean> {

    /**
     * Holds the constructor's context. This class's code uses it in place of the inherited field
     * of the same name.
     */
    private Context mContext;

    public GoodsListProvider(@NonNull Context context) {
        super(context, R.layout.layout_goods_list_provider);
        mContext = context;
    }

    @Override
    public void onBindView(RecyclerViewHolder holder, final ShopInfoBean.DataBean bean, int position) {
        TextView tv_store_title = holder.get(R.id.tv_store_title);
        TextView tv_store_price = holder.get(R.id.tv_store_price);
        TextView tv_store_num = holder.get(R.id.tv_store_num);
        LinearLayout llay_lable = holder.get(R.id.llay_lable);
        GlideImageView iv_store_img = holder.get(R.id.iv_store_img);
        // Clears first, because a recycled holder still holds the previous goods' chips.
        llay_lable.removeAllViews();
        // A null label list, or a colour string that Color.parseColor rejects, throws here. The
        // error is printed and chips added before it stay. The rest of the card still binds.
        try {
            // Each label adds an 8dp spacer and then its chip, so the row starts with a gap. Two
            // labels give spacer, chip, spacer, chip.
            List<ShopInfoBean.DataBean.LabelBean> goods_label = bean.getLabel();
            for (int i = 0; i < goods_label.size(); i++) {
                ShopInfoBean.DataBean.LabelBean mStoreListLableBean = goods_label.get(i);
                // Inflated with no parent, so the item layout's root layout_ attributes are
                // dropped. addView later gives it default layout params.
                View headView = LayoutInflater.from(mContext).inflate(R.layout.item_lable_view, null);
                TextViewBackGroup tv_lable = (TextViewBackGroup) headView.findViewById(R.id.tv_lable);
                tv_lable.setText(mStoreListLableBean.getLabel());
                // The text colour comes from font_color and the border colour from color, both
                // parsed as colour strings.
                tv_lable.setTextColor(Color.parseColor(mStoreListLableBean.getFont_color()));
                tv_lable.setBorderColor(Color.parseColor(mStoreListLableBean.getColor()));
                TextView view = new TextView(mContext);
                // dip2px turns 8dp into pixels for this screen's density, so the gap looks the
                // same across devices.
                view.setWidth(CommonUtil.dip2px(mContext, 8));
                llay_lable.addView(view);
                llay_lable.addView(headView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tv_store_title.setText(bean.getGoods_name());
        try {
            tv_store_price.setText(bean.getPrice());
        } catch (Exception e) {
            tv_store_price.setText(bean.getPrice());
        }
        tv_store_num.setText(bean.getSales_volume());
        // The placeholder shows while the thumbnail loads.
        iv_store_img.load(bean.getGoods_thumbnail(), R.drawable.ic_placeholder);
        CardView cardviewid = holder.get(R.id.cardviewid);
        cardviewid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View s) {

                // isFastClick returns true for a tap that comes too soon after the last one, and
                // such a tap is dropped.
                if (!CommonUtil.isFastClick()) {
                    Intent mIntent = new Intent(mContext, GoodsHomeActivity.class);
                    mIntent.putExtra("goods_id", bean.getGoods_id());
                    // The flag extra names the list screen as the source of this navigation.
                    mIntent.putExtra("flag", "StoreListActivity");
                    mContext.startActivity(mIntent);
                }

            }
        });

    }

    @Override
    public void onBindRefreshView(RecyclerViewHolder holder, final ShopInfoBean.DataBean bean, int position) {

    }
}
