/*
 * Binds the list header that shows the current user's standing: the avatar saved in SPUtils, the
 * two description lines from the bean, and the user's own rank inside the second line marked as a
 * span. Tapping either line opens a ToastPopWindow through XPopup. One shows the user's grade
 * info; the other shows rank info together with the rank and the participant count. All of the
 * binding sits in a try block, so an exception stops binding at that point and is only printed.
 */
package com.telnenix.master.activity.rank.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telnenix.master.R;
import com.telnenix.master.activity.rank.bean.RankEntranceBean;
import com.telnenix.master.activity.rank.pop.ToastPopWindow;
import com.telnenix.master.utils.CharacterParser;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.SPUtils;
import com.telnenix.master.utils.recyclerview.adapter.base.RecyclerViewHolder;
import com.telnenix.master.utils.recyclerview.adapter.multitype.BaseViewProvider;
import com.telnenix.master.widget.CircleImageView;
import com.lxj.xpopup.XPopup;

public class RankHeaderProvider extends BaseViewProvider<RankEntranceBean.DataBean> {


    public RankHeaderProvider(@NonNull Context context) {
        super(context, R.layout.layout_rankheader_provider);
    }

    @Override
    public void onBindView(@NonNull RecyclerViewHolder holder, final RankEntranceBean.DataBean bean, int position) {


        try {
            if (bean != null) {

                CircleImageView mycenter_icon = (CircleImageView) holder.get(R.id.mycenter_icon);
                // The avatar comes from stored preferences rather than from the bean, with an
                // empty default.
                Glide.with(mContext).load(SPUtils.get(mContext, ConfigUtils.avatar, "")).into(mycenter_icon);

                TextView tv_username = (TextView) holder.get(R.id.tv_username);
                tv_username.setText(bean.getDescription_1() + "");

                TextView school = (TextView) holder.get(R.id.school);
                school.setText(bean.getDescription_2() + "");

                if (!TextUtils.isEmpty(bean.getDescription_2())) {
                    // Assumes description_2 ends with own_rank, a slash and participants, and
                    // counts back from the end to find the rank. For "Rank 12/340" (length 11),
                    // start = 11 - 3 - 1 - 2 = 5 and end = 7, which covers "12".
                    int start = bean.getDescription_2().length() - (bean.getParticipants() + "").length() - "/".length() - (bean.getOwn_rank() + "").length();
                    int end = start + (bean.getOwn_rank() + "").length();
                    // Replaces the plain text set above whenever description_2 is not empty.
                    school.setText(CharacterParser.getSpannable(bean.getDescription_2() + "", start, end));
                }

                tv_username.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastPopWindow pop = new ToastPopWindow(mContext, "我的成绩", bean.getOwn_grade_info(), bean.getOwn_grade_tip(), bean.getAuthentication());
                        new XPopup.Builder(mContext).hasShadowBg(false).asCustom(pop).show();

                    }
                });
                school.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Both numbers are converted to strings for the seven-argument
                        // ToastPopWindow constructor, and the tip argument is left empty.
                        ToastPopWindow pop = new ToastPopWindow(mContext, "我的排名", bean.getOwn_rank_info(), "", bean.getAuthentication(), bean.getOwn_rank()+"",bean.getParticipants()+"");
                        new XPopup.Builder(mContext).hasShadowBg(false).asCustom(pop).show();

                    }
                });


            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    @Override
    public void onBindRefreshView(RecyclerViewHolder holder, RankEntranceBean.DataBean homeChannelBean, int position) {

    }


}
