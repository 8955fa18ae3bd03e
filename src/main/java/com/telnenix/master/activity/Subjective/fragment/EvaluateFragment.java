/*
 * Shows the evaluation of one sub-question, all taken from the Serializable "model" argument. It
 * fills the explanation and the user's answer into two text fields and shows the explanation image
 * scaled to the card width. The answer's images appear as a row of tappable 100dp thumbnails, and
 * the scoring points are listed in a RecyclerView drawn by EvaluateProvider.
 */
package com.telnenix.master.activity.Subjective.fragment;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telnenix.master.R;
import com.telnenix.master.base.BaseFragment;
import com.telnenix.master.base.ViewHolder;
import com.telnenix.master.bean.EvaluateBean;
import com.telnenix.master.bean.QuestionBean;
import com.telnenix.master.provider.EvaluateProvider;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.glideUtil.GlideImageView;
import com.telnenix.master.utils.recyclerview.adapter.multitype.HeaderFooterAdapter;
import com.telnenix.master.utils.recyclerview.layoutmanager.SpeedyLinearLayoutManager;

/**
 * 评估填充布局
 */
public class EvaluateFragment extends BaseFragment {
    public ImageView explainimg;
    public RecyclerView recycle;
    public HeaderFooterAdapter mAdapter;
    public QuestionBean.DataBean.MinorTopic mMinorTopic;
    public String question_id;
    public EditText bzjx, mejx;
    public LinearLayout contentimg;
    public CardView cardviewid;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_evaluate;
    }


    @Override
    protected void initViews(ViewHolder holder, View view) {

        recycle = holder.get(R.id.recycle);
        bzjx = holder.get(R.id.bzjx);
        mejx = holder.get(R.id.mejx);
        explainimg = holder.get(R.id.explainimg);
        cardviewid = holder.get(R.id.cardviewid);
        contentimg = holder.get(R.id.contentimg);
        // Requires a "model" argument; it is used without a null check.
        mMinorTopic = (QuestionBean.DataBean.MinorTopic) getArguments().getSerializable("model");
        question_id = getArguments().getString("questionId");
        // Appending "" turns a null explanation into the text "null".
        bzjx.setText(mMinorTopic.getExplain() + "");
        mejx.setText(mMinorTopic.getContent());

        // The image is first decoded as a bitmap only to learn its size before the final load into
        // explainimg.
        Glide.with(getActivity()).asBitmap().load(mMinorTopic.getExplain_img()).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                int imgWidth = resource.getWidth();
                int imgHeight = resource.getHeight();
                int screenWidth = CommonUtil.getScreenWidth(getActivity());

                // Width is the screen width minus the card's horizontal padding; height keeps the
                // aspect ratio. Example: a 2000×10000 image at w = 1080 gives h = 5400, which
                // exceeds 4096 and is set to 4090.
                int w = screenWidth - cardviewid.getPaddingLeft() - cardviewid.getPaddingRight();
                int h = imgHeight * w / imgWidth;
                if (h > 4096) {
                    h = 4090;
                }

                // GIFs are loaded again from the URL as GIFs, since the bitmap decode gives only a
                // still frame. Other images reuse the bitmap already decoded.
                if (mMinorTopic.getExplain_img().toUpperCase().endsWith(".GIF")) {

                    Glide.with(mContext).asGif().load(mMinorTopic.getExplain_img()).override(
                            w
                            , h
                    ).into(explainimg);
                } else {
                    Glide.with(mContext).load(resource).override(
                            w
                            , h
                    ).optionalCenterCrop().into(explainimg);
                }

            }
        });

        explainimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping opens the image full size through CommonUtil.showImag.
                CommonUtil.showImag(getActivity(), explainimg, mMinorTopic.getExplain_img());
            }
        });
        if (mMinorTopic.getImgs() != null && mMinorTopic.getImgs().size() > 0) {
            for (int i = 0; i < mMinorTopic.getImgs().size(); i++) {
                GlideImageView img = (GlideImageView) getLayoutInflater().inflate(R.layout.layout_item_img, null);
                // Each thumbnail is 100dp square, with a 10dp right margin on all but the last.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(CommonUtil.dip2px(mContext, 100), CommonUtil.dip2px(mContext, 100));

                if(i!=mMinorTopic.getImgs().size()-1){
                    layoutParams.setMargins(0,0,CommonUtil.dip2px(mContext,10),0);
                }
                img.setLayoutParams(layoutParams);
                img.load(mMinorTopic.getImgs().get(i));
                int finalI = i;
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommonUtil.showImag(getActivity(), img, mMinorTopic.getImgs().get(finalI));

                    }
                });
                contentimg.addView(img);
            }
        }
        recycle.setLayoutManager(new SpeedyLinearLayoutManager(mContext));
        recycle.setHasFixedSize(true);
        recycle.setNestedScrollingEnabled(false);
        mAdapter = new HeaderFooterAdapter();
        // Items of the PointsBean class are drawn by EvaluateProvider. The list is cleared, then
        // filled from the model's points.
        mAdapter.register(EvaluateBean.DataBean.ScorePointsBean.PointsBean.class, new EvaluateProvider(getActivity()));
        recycle.setAdapter(mAdapter);
        mAdapter.clearDatas();
        mAdapter.addDatas(mMinorTopic.getPoints());
    }
}
