/*
 * Fills a strip with one entry per banner item. Each entry shows the item's name with an icon
 * above it and opens the question list with a type chosen by the entry's index. Indexes 0 to 4 map
 * to error, collection, comment, praise and note for both the icon and the type, so the order of
 * items in the bean decides both. Entries past index 4 get no icon and start the screen without a
 * type extra.
 */
package com.telnenix.master.provider;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnenix.master.R;
import com.telnenix.master.activity.WNCQuestionActivity;
import com.telnenix.master.bean.QuestionBannerBean;
import com.telnenix.master.utils.recyclerview.adapter.base.RecyclerViewHolder;
import com.telnenix.master.utils.recyclerview.adapter.multitype.BaseViewProvider;

public class QuestionBannerProvider extends BaseViewProvider<QuestionBannerBean> {
    /**
     * A second reference to the same context passed to the base constructor. It is used for
     * inflating views, loading resources and starting the activity.
     */
    private Context mContext;

    public QuestionBannerProvider(@NonNull Context context) {
        super(context, R.layout.layout_questionbanner_provider);
        this.mContext = context;
    }

    @Override
    public void onBindView(RecyclerViewHolder holder, QuestionBannerBean bean, int position) {
        LinearLayout mBannerView = holder.get(R.id.bannerview);

        // A null bean or an empty list leaves the strip as it is, including entries from an
        // earlier bind. Otherwise the old entries are removed first, so binding again does not
        // duplicate them.
        if (bean != null && bean.getmDataBean().size() > 0) {
            mBannerView.removeAllViews();
            for (int i = 0; i < bean.getmDataBean().size(); i++) {
                // Inflated with a null parent, so the item root's own layout attributes are
                // dropped; the weighted params set below replace them.
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_questionbanner_provider_item, null);
                TextView banneritem = view.findViewById(R.id.banneritem);
                banneritem.setText(bean.getmDataBean().get(i).getBannerName());


                Drawable drawable0 = null;
                switch (i) {
                    case 0:
                        drawable0 = mContext.getResources().getDrawable(R.drawable.wrongq);
                        break;
                    case 1:
                        drawable0 = mContext.getResources().getDrawable(R.drawable.collectionq);
                        break;
                    case 2:
                        drawable0 = mContext.getResources().getDrawable(R.drawable.commentq);
                        break;
                    case 3:
                        drawable0 = mContext.getResources().getDrawable(R.drawable.praiseq);
                        break;
                    case 4:
                        drawable0 = mContext.getResources().getDrawable(R.drawable.noteq);
                        break;
                }
                if (drawable0 != null) {
                    // setCompoundDrawables needs explicit bounds. Both sides here use the
                    // intrinsic width, so the icon is drawn square.
                    drawable0.setBounds(0, 0, drawable0.getIntrinsicWidth(), drawable0.getIntrinsicWidth());
                    banneritem.setCompoundDrawables(null, drawable0, null, null);
                }


                // Copies the loop index into an effectively final local that the click listener
                // can capture.
                int finalI = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, WNCQuestionActivity.class);
                        switch (finalI) {
                            case 0:
                                intent.putExtra("type", "error");
                                break;
                            case 1:
                                intent.putExtra("type", "collection");
                                break;
                            case 2:
                                intent.putExtra("type", "comment");
                                break;
                            case 3:
                                intent.putExtra("type", "praise");
                                break;
                            case 4:
                                intent.putExtra("type", "note");
                                break;
                        }
                        mContext.startActivity(intent);
                    }
                });
                // Width 0 with weight 1 gives each entry an equal share of the strip, for example
                // a fifth each for five items.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                view.setLayoutParams(params);
                mBannerView.addView(view);
            }
        }
    }

    @Override
    public void onBindRefreshView(RecyclerViewHolder holder, QuestionBannerBean bean, int position) {

    }
}
