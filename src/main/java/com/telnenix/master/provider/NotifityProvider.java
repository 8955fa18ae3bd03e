/*
 * Binds one notification card with a title, time, content, source and an optional image. A tap
 * routes to a screen chosen by the notification's jpush_type. mPutIntentData maps each handled
 * type to an activity and its extras; a type with no case does nothing. Types 4, 5, 8, 11 and 12
 * add FLAG_ACTIVITY_NEW_TASK. Types 1, 2 and 10 start without it, so they need mContext to be an
 * activity. From another kind of context the start throws, and the catch then swallows the error.
 */
package com.telnenix.master.provider;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telnenix.master.App;
import com.telnenix.master.R;
import com.telnenix.master.activity.CommentListActivity;
import com.telnenix.master.activity.LoginActivity;
import com.telnenix.master.activity.circle.WebLongSaveActivity;
import com.telnenix.master.activity.mymessage.MessDetailActivity;
import com.telnenix.master.activity.questionsheet.MoreTiDanActivity;
import com.telnenix.master.activity.questionsheet.estimater.EstimateExplainActivity;
import com.telnenix.master.activity.rank.RankEntranceActivity;
import com.telnenix.master.bean.notifityBean;
import com.telnenix.master.utils.recyclerview.adapter.base.RecyclerViewHolder;
import com.telnenix.master.utils.recyclerview.adapter.multitype.BaseViewProvider;

public class NotifityProvider extends BaseViewProvider<notifityBean.DataBean> {
    public NotifityProvider(@NonNull Context context) {
        super(context, R.layout.layout_notifity_provider);
    }

    @Override
    public void onBindView(RecyclerViewHolder holder, final notifityBean.DataBean dataBean, int position) {
        TextView title = holder.get(R.id.title);
        TextView ctime = holder.get(R.id.ctime);
        TextView description = holder.get(R.id.description);
        TextView tofrom = holder.get(R.id.tofrom);
        ImageView img = holder.get(R.id.img);
        CardView cardviewid = holder.get(R.id.cardviewid);
        title.setText(dataBean.getTitle());
        ctime.setText(dataBean.getTimestr());
        description.setText(dataBean.getContent());
        tofrom.setText(dataBean.getTofrom());
        // A null or empty image URL hides the image view. The VISIBLE in the other branch restores
        // it on a recycled card that was hidden before.
        if (TextUtils.isEmpty(dataBean.getImg())) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(dataBean.getImg()).centerCrop().into(img);

        }
        // The listener is replaced on every bind, so a recycled card always routes using its
        // current bean.
        cardviewid.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View view) {
                                              mPutIntentData(dataBean);
                                          }
                                      }
        );
    }

    @Override
    public void onBindRefreshView(RecyclerViewHolder holder, notifityBean.DataBean bean, int position) {

    }

    /**
     * Any exception while building or starting an intent is caught and printed, so a failed route
     * leaves the user on the current screen.
     */
    public void mPutIntentData(notifityBean.DataBean mDataBean) {
        try {
            // Switches on an int type; 3, 6, 7, 9 and any other value match no case.
            switch (mDataBean.getJpush_type()) {
                case 1:
                    Intent mIntent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(mIntent);
                    break;
                //点赞  消息和评论
                case 2:
                    // Types 2 and 10 both open the comment list for obj_id. They differ only in
                    // module_type ("1" or "12") and the int flag.
                    Intent mInten = new Intent(mContext, CommentListActivity.class);
                    mInten.putExtra("obj_id", mDataBean.getObj_id() + "");
                    mInten.putExtra("module_type", "1");
                    mInten.putExtra("flag", 1);// 设置为2是评论跳  点赞跳1
                    mContext.startActivity(mInten);
                    break;
                //消息中打开模考
                case 4:
                    //清空模考缓存数据
                    App.questExamDataList.clear();
                    // Both exam lists live statically on App and are shared across screens; both
                    // are emptied before the exam screen starts.
                    App.questExamList.clear();
                    Intent mPagerInten = new Intent(mContext, EstimateExplainActivity.class);
                    // Concatenating with "" makes each id a String extra, whatever type the getter
                    // returns. A null value becomes the text "null".
                    mPagerInten.putExtra("exam_id", mDataBean.getObj_id() + "");
                    mPagerInten.putExtra("question_file", mDataBean.getQuestion_file());
                    mPagerInten.putExtra("title", mDataBean.getShow_title());
                    mPagerInten.putExtra("collection_id", mDataBean.getCollection_id() + "");
                    mPagerInten.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(mPagerInten);
                    break;
                //跳转活动连接
                case 5:
                    Intent mInte2 = new Intent(mContext, WebLongSaveActivity.class);
                    // The page title is a fixed string; only the link comes from the notification.
                    mInte2.putExtra("title", "示例应用");
                    mInte2.putExtra("web_url", mDataBean.getWeb_link());
                    mInte2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(mInte2);
                    break;
                //消息中跳消息
                case 8:
                    Intent mInten8 = new Intent(mContext, MessDetailActivity.class);
                    mInten8.putExtra("title", mDataBean.getTitle() + "");
                    mInten8.putExtra("content", mDataBean.getContent() + "");
                    mInten8.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(mInten8);
                    break;
                //评论
                case 10:
                    Intent mtent10 = new Intent(mContext, CommentListActivity.class);
                    mtent10.putExtra("obj_id", mDataBean.getObj_id() + "");
                    mtent10.putExtra("module_type", "12");
                    mtent10.putExtra("flag", 2);// 设置为2是评论跳  点赞跳1
                    mContext.startActivity(mtent10);
                    break;
                //刷题
                case 11:
                    Intent inte3 = new Intent(mContext, MoreTiDanActivity.class);
                    inte3.putExtra("c_id", mDataBean.getObj_id() + "");
                    inte3.putExtra("titleLabel", mDataBean.getShow_title() + "");
                    inte3.putExtra("type", mDataBean.getShow_type() + "");
                    inte3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(inte3);
                    break;
                //排行榜
                case 12:
                    // The ranking screen is opened without any data from the notification.
                    Intent i=new Intent(mContext, RankEntranceActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(i);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
