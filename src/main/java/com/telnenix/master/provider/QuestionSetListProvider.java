/*
 * Binds one section of a question-set list: a header with the section label and an optional link
 * to a full listing, plus a grid of question-set cards built from the section's nested items.
 * onBindView wires both the link and every card. A card tap by a logged-in user either opens the
 * item's screen directly or, when the item lacks permission, goes through getShareData.
 * getShareData asks the server about the item's activity and then opens that same screen, starts a
 * share, shows a popup through getScoreNewData or opens a web page. Screens get their data as
 * intent extras, and the exam path first empties two shared lists on App.
 */
package com.telnenix.master.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telnenix.master.App;
import com.telnenix.master.R;
import com.telnenix.master.activity.circle.WebLongSaveActivity;
import com.telnenix.master.activity.questionsheet.MoreTiDanActivity;
import com.telnenix.master.activity.questionsheet.RecdationActivity;
import com.telnenix.master.activity.questionsheet.RecdationInfoActivity;
import com.telnenix.master.activity.questionsheet.estimater.EstimateExplainActivity;
import com.telnenix.master.bean.ActivityBean;
import com.telnenix.master.bean.QuestionSetListBean;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.popwondow.AvtivityPopWindow;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.ToastUtil;
import com.telnenix.master.utils.interfaceIml.UMShareListenerIml;
import com.telnenix.master.utils.recyclerview.adapter.base.CommAdapter;
import com.telnenix.master.utils.recyclerview.adapter.base.RecyclerViewHolder;
import com.telnenix.master.utils.recyclerview.adapter.base.ViewHolder;
import com.telnenix.master.utils.recyclerview.adapter.multitype.BaseViewProvider;
import com.telnenix.master.widget.GrapeGridView;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Row provider built on layout_questionsetlist_provider; the click paths cast the inherited
 * mContext to Activity, so it must be created with an Activity context.
 */
public class QuestionSetListProvider extends BaseViewProvider<QuestionSetListBean.DataBeanX> {

    public QuestionSetListProvider(@NonNull Context context) {
        super(context, R.layout.layout_questionsetlist_provider);
    }

    /**
     * Rebuilds the whole row on every bind: header text, link state, click listener and a fresh
     * grid adapter over dataBean.getData(), so nothing from a previously bound section survives in
     * the recycled view.
     */
    @Override
    public void onBindView(RecyclerViewHolder holder, final QuestionSetListBean.DataBeanX dataBean, int positionP) {
        TextView uploadtext = (TextView) holder.get(R.id.uploadtext);
        TextView uploadjumtxt = (TextView) holder.get(R.id.uploadjumtxt);
        GrapeGridView mGridView = (GrapeGridView) holder.get(R.id.mGridView);


        uploadtext.setText(dataBean.getLabel());
        // The more flag decides visibility first, and the type check below can hide the link
        // again, so the link is visible only when more is non-zero and type is non-zero.
        if (dataBean.getMore() == 0) {
            uploadjumtxt.setVisibility(View.GONE);
        } else {
            uploadjumtxt.setVisibility(View.VISIBLE);
        }


        // Loaded on every bind but used only for non-zero types, where it becomes the right-hand
        // arrow of the link.
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_indicator_right);
        if (dataBean.getType() == 0) {
            uploadjumtxt.setVisibility(View.GONE);

        } else {
            // setCompoundDrawables draws with the drawable's current bounds, which start empty, so
            // they are set to the minimum size first or the arrow would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            uploadjumtxt.setText("更多题单");
            uploadjumtxt.setCompoundDrawables(null, null, drawable, null);

        }


        uploadjumtxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type is checked again here, so taps on a type-0 section do nothing; the
                // receiving screen gets c_id, label and type all as strings.
                if (dataBean.getType() != 0) {
                    Intent i = new Intent(mContext, MoreTiDanActivity.class);
                    i.putExtra("c_id", "" + dataBean.getC_id());
                    i.putExtra("titleLabel", "" + dataBean.getLabel());

                    i.putExtra("type", "" + dataBean.getType());

                    mContext.startActivity(i);
                }


            }
        });

        // Grid adapter over the section's nested items; convert runs per cell, and its position is
        // the same index getShareData later uses to find the item in dataBean.getData().
        CommAdapter<QuestionSetListBean.DataBeanX.DataBean> mCommadapter
                = new CommAdapter<QuestionSetListBean.DataBeanX.DataBean>(dataBean.getData(), mContext, R.layout.layout_setchilditem) {

            @Override
            protected void convert(ViewHolder vHolder, final QuestionSetListBean.DataBeanX.DataBean item, final int position) {

                TextView itemtext = (TextView) vHolder.getView(R.id.itemtext);
                ImageView imgitem = (ImageView) vHolder.getView(R.id.imgitem);

                LinearLayout relciew = (LinearLayout) vHolder.getView(R.id.relciew);
                // Taps do nothing unless isLoginUser returns true; it takes the context cast to
                // Activity, so a non-Activity context would throw ClassCastException here.
                relciew.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CommonUtil.isLoginUser((Activity) mContext)) {
                            // Items with permission 0 are not opened directly: the server is asked
                            // about the item's activity first, and the cell position is passed so
                            // the reply handler can find this same item again.
                            if (item.getPermision()==0){
                                getShareData( ""+item.getActivity_id(),dataBean,position);
                            }else {
                                // Type 2 items open the exam explanation screen; every other type
                                // opens a collection screen chosen by series.
                                if (item.getType() == 2) {
                                    // The shared static lists on App are emptied before the exam
                                    // screen starts, so it begins without entries from an earlier
                                    // exam.
                                    App.questExamDataList.clear();
                                    App.questExamList.clear();
                                    Intent i = new Intent(mContext, EstimateExplainActivity.class);
                                    i.putExtra("exam_id", "" + item.getExam_id());
                                    i.putExtra("question_file", item.getQuestion_file());
                                    i.putExtra("title", item.getTitle());
                                    i.putExtra("collection_id", "" + item.getId());

                                    mContext.startActivity(i);
                                } else {
                                    // series must be non-null because equals is called on it;
                                    // exactly "0" picks RecdationInfoActivity, and any other value
                                    // picks RecdationActivity with the same set of extras.
                                    if (item.getSeries().equals("0")) {
                                        // Prefixing with "" turns numeric fields into strings and
                                        // a null field into the text "null", so the receiver reads
                                        // these extras as strings.
                                        Intent i = new Intent(mContext, RecdationInfoActivity.class);
                                        i.putExtra("collection_id", "" + item.getId());
                                        i.putExtra("cover_img", item.getCover_img());
                                        i.putExtra("title", "" + item.getTitle());
                                        i.putExtra("description", "" + item.getDescription());
                                        i.putExtra("type", "" + item.getType());
                                        i.putExtra("is_collected", "" + item.getIs_collected());
                                        i.putExtra("create_time", "" + item.getCreate_time());
                                        i.putExtra("update_time", "" + item.getUpdate_time());
                                        i.putExtra("titleLabel", "" + dataBean.getLabel());
                                        i.putExtra("author", "" + item.getAuthor());
                                        i.putExtra("author_id", "" + item.getAuthor_id());
                                        i.putExtra("series", "" + item.getSeries());
                                        mContext.startActivity(i);
                                    } else {
                                        Intent i = new Intent(mContext, RecdationActivity.class);
                                        i.putExtra("collection_id", "" + item.getId());
                                        i.putExtra("cover_img", item.getCover_img());
                                        i.putExtra("title", "" + item.getTitle());
                                        i.putExtra("description", "" + item.getDescription());
                                        i.putExtra("type", "" + item.getType());
                                        i.putExtra("is_collected", "" + item.getIs_collected());
                                        i.putExtra("create_time", "" + item.getCreate_time());
                                        i.putExtra("update_time", "" + item.getUpdate_time());
                                        i.putExtra("titleLabel", "" + dataBean.getLabel());
                                        i.putExtra("author", "" + item.getAuthor());
                                        i.putExtra("author_id", "" + item.getAuthor_id());
                                        i.putExtra("series", "" + item.getSeries());
                                        mContext.startActivity(i);
                                    }
                                }
                            }

                        }
                    }
                });


                // Square cell side is the screen width minus four 10dp gaps, divided by three: for
                // a 1080 px screen where dip2px returns 30, the side is (1080 - 120) / 3 = 320 px.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((CommonUtil.getScreenWidth(mContext) - CommonUtil.dip2px(mContext, 10) * 4) / 3, (CommonUtil.getScreenWidth(mContext) - CommonUtil.dip2px(mContext, 10) * 4) / 3);
                imgitem.setLayoutParams(params);
                TextView fufeijingpin = (TextView) vHolder.getView(R.id.fufeijingpin);

                itemtext.setText(item.getTitle());

                // Glide loads the cover asynchronously into the cell; its size is already fixed by
                // the params above.
                Glide.with(mContext).load(item.getCover_img()).into(imgitem);


                // Only buy equal to 1 shows the paid badge; any other value hides it, which also
                // resets a reused cell.
                if (item.getBuy()==1){
                    fufeijingpin.setVisibility(View.VISIBLE);

                }else {
                    fufeijingpin.setVisibility(View.GONE);
                }

            }
        };
        // The grid gets a new adapter on every bind, replacing what the recycled row showed
        // before.
        mGridView.setAdapter(mCommadapter);


    }

    /**
     * Partial refreshes do nothing; all binding happens in onBindView.
     */
    @Override
    public void onBindRefreshView(RecyclerViewHolder holder, QuestionSetListBean.DataBeanX bean, int positionP) {
    }

    /**
     * Asks the server about a locked item's activity: activity_id goes as a GET parameter, the
     * reply is parsed into ActivityBean, and dataBean with positionP identify the tapped cell so
     * it can be opened if access is granted.
     */
    public void getShareData(final String activity_id, final QuestionSetListBean.DataBeanX  dataBean, final int positionP) {
        HttpParams builder = new HttpParams();
        builder.put("activity_id", activity_id);

        // Starting activities and showing toasts in the observer rely on observeOn delivering
        // results on the main thread.
        HttpManagerService.request(mContext, HttpMethod.GET, HttpManageApi.mlistAndUserPermission, ActivityBean.class, builder).
                subscribeOn(Schedulers.io())//请求在新的线程中执行
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Observer<ActivityBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ActivityBean mActivityBean) {
                        // Only the string code "200" counts as success; any other code shows the
                        // load-failure toast.
                        if (mActivityBean.getCode().equals("200")) {
                            // pass equal to "1" grants access: the item is read again from
                            // dataBean at positionP and opened along the same type and series
                            // paths, with the same extras, as a permitted tap; the list must still
                            // hold that item when the reply arrives.
                            if (TextUtils.equals(mActivityBean.getData().getPass(), "1")) {
                                if (dataBean.getData().get(positionP).getType() == 2) {
                                    App.questExamDataList.clear();
                                    App.questExamList.clear();
                                    Intent i = new Intent(mContext, EstimateExplainActivity.class);
                                    i.putExtra("exam_id", "" + dataBean.getData().get(positionP).getExam_id());
                                    i.putExtra("question_file", dataBean.getData().get(positionP).getQuestion_file());
                                    i.putExtra("title", dataBean.getData().get(positionP).getTitle());
                                    i.putExtra("collection_id", "" + dataBean.getData().get(positionP).getId());

                                    mContext.startActivity(i);
                                } else {
                                    if (dataBean.getData().get(positionP).getSeries().equals("0")) {
                                        Intent i = new Intent(mContext, RecdationInfoActivity.class);
                                        i.putExtra("collection_id", "" + dataBean.getData().get(positionP).getId());
                                        i.putExtra("cover_img", dataBean.getData().get(positionP).getCover_img());
                                        i.putExtra("title", "" + dataBean.getData().get(positionP).getTitle());
                                        i.putExtra("description", "" + dataBean.getData().get(positionP).getDescription());
                                        i.putExtra("type", "" + dataBean.getData().get(positionP).getType());
                                        i.putExtra("is_collected", "" + dataBean.getData().get(positionP).getIs_collected());
                                        i.putExtra("create_time", "" + dataBean.getData().get(positionP).getCreate_time());
                                        i.putExtra("update_time", "" + dataBean.getData().get(positionP).getUpdate_time());
                                        i.putExtra("titleLabel", "" + dataBean.getLabel());
                                        i.putExtra("author", "" + dataBean.getData().get(positionP).getAuthor());
                                        i.putExtra("author_id", "" + dataBean.getData().get(positionP).getAuthor_id());
                                        i.putExtra("series", "" + dataBean.getData().get(positionP).getSeries());
                                        mContext.startActivity(i);
                                    } else {
                                        Intent i = new Intent(mContext, RecdationActivity.class);
                                        i.putExtra("collection_id", "" + dataBean.getData().get(positionP).getId());
                                        i.putExtra("cover_img", dataBean.getData().get(positionP).getCover_img());
                                        i.putExtra("title", "" + dataBean.getData().get(positionP).getTitle());
                                        i.putExtra("description", "" + dataBean.getData().get(positionP).getDescription());
                                        i.putExtra("type", "" + dataBean.getData().get(positionP).getType());
                                        i.putExtra("is_collected", "" + dataBean.getData().get(positionP).getIs_collected());
                                        i.putExtra("create_time", "" + dataBean.getData().get(positionP).getCreate_time());
                                        i.putExtra("update_time", "" + dataBean.getData().get(positionP).getUpdate_time());
                                        i.putExtra("titleLabel", "" + dataBean.getLabel());
                                        i.putExtra("author", "" + dataBean.getData().get(positionP).getAuthor());
                                        i.putExtra("author_id", "" + dataBean.getData().get(positionP).getAuthor_id());
                                        i.putExtra("series", "" + dataBean.getData().get(positionP).getSeries());
                                        mContext.startActivity(i);
                                    }
                                }
                            } else {
                                // Without access, share "1" takes precedence and shares share_info
                                // through CommonUtil.mShareData, reporting success, failure or
                                // cancel by toast; only otherwise do join_us and buy_it choose
                                // between the popup and the poster page.
                                if (mActivityBean.getData().getShare().equals("1")) {
                                    CommonUtil.mShareData((Activity) mContext, activity_id, mActivityBean.getData().getShare_info(), new UMShareListenerIml() {
                                        @Override
                                        public void onStart(SHARE_MEDIA share_media) {
                                        }

                                        @Override
                                        public void onResult(SHARE_MEDIA share_media) {
                                            ToastUtil.toastShortMessage("分享成功");

                                        }

                                        @Override
                                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                            ToastUtil.toastShortMessage("分享失败");
                                        }

                                        @Override
                                        public void onCancel(SHARE_MEDIA share_media) {
                                            ToastUtil.toastShortMessage("用户取消分享");
                                        }
                                    });

                                } else if (TextUtils.equals(mActivityBean.getData().getJoin_us(), "1") && TextUtils.equals(mActivityBean.getData().getBuy_it(), "1")) {
                                    // join_us and buy_it both "1" show the activity popup built
                                    // from the reply data.
                                    getScoreNewData(mActivityBean.getData());

                                } else if (TextUtils.equals(mActivityBean.getData().getJoin_us(), "1") && TextUtils.equals(mActivityBean.getData().getBuy_it(), "0")) {
                                    //跳转活动页
                                    Intent i = new Intent(mContext, WebLongSaveActivity.class);
                                    // join_us "1" with buy_it "0" opens the activity's poster HTML
                                    // in WebLongSaveActivity, titled with the activity name.
                                    i.putExtra("title", "" + mActivityBean.getData().getName());
                                    i.putExtra("web_url", "" + mActivityBean.getData().getPoster_html());
                                    mContext.startActivity(i);
                                }
                                if (TextUtils.equals(mActivityBean.getData().getJoin_us(), "0") && TextUtils.equals(mActivityBean.getData().getBuy_it(), "1")) {
                                }
                            }
                        } else {
                            ToastUtil.toastShortMessage("加载失败");
                        }

                    }

                    // Network or parse failures end here with the same toast as a non-200 code.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.toastShortMessage("加载失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }

    /**
     * Shows the activity details in an AvtivityPopWindow through XPopup, with
     * moveUpToKeyboard(false) so the popup does not shift when a soft keyboard opens.
     */
    public void getScoreNewData(ActivityBean.DataBean data) {
        AvtivityPopWindow mAvtivityPopWindow = new AvtivityPopWindow(mContext, data);

        new XPopup.Builder(mContext)
                .moveUpToKeyboard(false)
                .asCustom(mAvtivityPopWindow)
                .show();
    }
}
