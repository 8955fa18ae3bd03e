/*
 * Binds one ranking row: the avatar loaded by Glide, the nickname, the total, and a rank marker
 * chosen from the adapter position. Tapping the total opens a ToastPopWindow through XPopup with
 * the bean's grade details. Tapping the rest of the row starts UserCommentInfoActivity for that
 * user. Both listeners capture the bean passed to onBindView, so after each rebind they act on the
 * row's current data.
 */
package com.telnenix.master.activity.rank.provider;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telnenix.master.R;
import com.telnenix.master.activity.UserCommentInfoActivity;
import com.telnenix.master.activity.rank.bean.RankEntranceBean;
import com.telnenix.master.activity.rank.pop.ToastPopWindow;
import com.telnenix.master.utils.recyclerview.adapter.base.RecyclerViewHolder;
import com.telnenix.master.utils.recyclerview.adapter.multitype.BaseViewProvider;
import com.telnenix.master.widget.CircleImageView;
import com.lxj.xpopup.XPopup;

public class RankEntranceProvider extends BaseViewProvider<RankEntranceBean.DataBean.RanksBean> {

    public RankEntranceProvider(@NonNull Context context) {
        super(context, R.layout.layout_rankentrance_provider);
    }

    @Override
    public void onBindView(@NonNull RecyclerViewHolder holder, final RankEntranceBean.DataBean.RanksBean bean, final int position) {
        CircleImageView iv_header_img = (CircleImageView) holder.get(R.id.iv_header_img);
        Glide.with(mContext).load(bean.getAvatar()).into(iv_header_img);

        TextView tv_ranking_name = (TextView) holder.get(R.id.tv_ranking_name);
        tv_ranking_name.setText(bean.getNickname());

        TextView tv_ranking_grade = (TextView) holder.get(R.id.tv_ranking_grade);
        tv_ranking_grade.setText(bean.getTotal());

        CircleImageView circleimg = (CircleImageView) holder.get(R.id.circleimg);
        TextView tv_ranking_num = (TextView) holder.get(R.id.tv_ranking_num);


        // 设置排名
        switch (position) {
            // Positions 1 to 3 show a medal image and hide the number; any other position,
            // including 0, hides the image and shows the position as text. Each branch sets both
            // visibilities because a recycled holder may still carry the other state from its
            // previous row.
            case 1:
                circleimg.setVisibility(View.VISIBLE);
                tv_ranking_num.setVisibility(View.GONE);
                circleimg.setImageResource(R.drawable.rankone);
                break;
            case 2:
                circleimg.setVisibility(View.VISIBLE);
                tv_ranking_num.setVisibility(View.GONE);
                circleimg.setImageResource(R.drawable.ranktwo);
                break;
            case 3:
                circleimg.setVisibility(View.VISIBLE);
                tv_ranking_num.setVisibility(View.GONE);
                circleimg.setImageResource(R.drawable.rankthree);
                break;
            default:
                circleimg.setVisibility(View.GONE);
                tv_ranking_num.setVisibility(View.VISIBLE);
                // Concatenating with an empty string turns the int into text, so position 7 shows
                // "7"; passing the int directly would make setText treat it as a string resource
                // id.
                tv_ranking_num.setText(position + "");
                break;
        }


        tv_ranking_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastPopWindow pop = new ToastPopWindow(mContext, bean.getTotal(),bean.getGrade_info(),bean.getGrade_tip(),bean.getAuthentication());
                // hasShadowBg(false) shows the popup without the dimmed backdrop.
                new XPopup.Builder(mContext).hasShadowBg(false).asCustom(pop).show();

            }
        });


        RelativeLayout itemrel = (RelativeLayout) holder.get(R.id.itemrel);
        itemrel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(mContext, UserCommentInfoActivity.class);
                // The id is sent as a String extra under "user_id", whatever type getUser_id
                // returns.
                intent.putExtra("user_id", bean.getUser_id()+"");
                // Starting an activity from a context that is not an Activity requires this
                // new-task flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);

            }
        });


    }

    /**
     * Does nothing, so a refresh bind leaves the row as onBindView left it.
     */
    @Override
    public void onBindRefreshView(RecyclerViewHolder holder, RankEntranceBean.DataBean.RanksBean homeChannelBean, int position) {

    }


}
