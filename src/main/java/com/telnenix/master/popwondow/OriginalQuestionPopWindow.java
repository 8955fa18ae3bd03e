/*
 * Bottom-sheet popup that shows one analysis question: its number and title, an optional title
 * image, a count string, and a list of minor topics, each with a title and an optional image. All
 * data comes in through the constructor and is written into the views in onCreate. Touching the
 * abbr view drives onTouch, which resizes bottom_sheet1 by vertical drags and copies the new
 * height onto view1 so both stay the same height.
 */
package com.telnenix.master.popwondow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telnenix.master.R;
import com.telnenix.master.bean.QuestionBean;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.recyclerview.adapter.base.CommAdapter;
import com.telnenix.master.utils.recyclerview.adapter.base.ViewHolder;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

/**
 * 查看原题
 */
public class OriginalQuestionPopWindow extends BottomPopupView implements View.OnTouchListener {

    private List<QuestionBean.DataBean.MinorTopic> sMinorTopic;


    private ImageView abbr;

    private String title;
    private String titleimg;

    private String counts;
    private String tihao;

    private ListView listview;
    private CommAdapter<QuestionBean.DataBean.MinorTopic> adapter;

    private Context context;

    public OriginalQuestionPopWindow(@NonNull Context context, String
            title, String titleimg, String tihao, String counts, List<QuestionBean.DataBean.MinorTopic> sMinorTopic) {
        super(context);
        this.sMinorTopic = sMinorTopic;
        this.title = title;
        this.counts = counts;
        this.context = context;
        this.titleimg = titleimg;
        this.tihao = tihao;
    }

    private TextView questiontype, currenttxt;
    private TextView questiondetails_tv_childTitle;
    private ImageView titleimgs, closes;

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_oriquestion_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        questiontype = findViewById(R.id.questiontype);
        currenttxt = findViewById(R.id.currenttxt);
        titleimgs = findViewById(R.id.titleimg);
        questiondetails_tv_childTitle = findViewById(R.id.questiondetails_tv_childTitle);

        bottom_sheet1 = findViewById(R.id.bottom_sheet1);
        closes = findViewById(R.id.closes);
        view1 = findViewById(R.id.view1);
        abbr = (ImageView) findViewById(R.id.abbr);

        listview = (ListView) findViewById(R.id.listview);
        // The type label is set to the same analysis-question text whatever question was passed
        // in.
        questiontype.setText("分析题");
        // Joining with an empty string makes a null counts show as the text "null" instead of
        // throwing.
        currenttxt.setText("" + counts);
        questiondetails_tv_childTitle.setText(tihao + "." + title);
        closes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // A null or empty image address hides the image view. Otherwise the image is first loaded
        // as a bitmap so its size is known before it is shown.
        if (titleimg == null || titleimg.equals("")) {
            titleimgs.setVisibility(View.GONE);
        } else {
            titleimgs.setVisibility(View.VISIBLE);
            Glide.with(context).asBitmap().load(titleimg).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // Fits the image to the screen width minus the view's side padding while
                    // keeping its aspect ratio. For example, a 1080-pixel screen with 20 pixels of
                    // padding on each side gives a 500×1000 image width 1040 and height 2080. A
                    // height over 4096 is cut to 4090.
                    int screenWidth = CommonUtil.getScreenWidth(context);
                    int width = screenWidth - titleimgs.getPaddingLeft() - titleimgs.getPaddingRight();
                    int height = width * resource.getHeight() / resource.getWidth();
                    if (height > 4096) {
                        height = 4090;
                    }

                    // An address ending in .GIF, in any letter case, is loaded again as an
                    // animation at the computed size, because the decoded bitmap holds only one
                    // frame. Other images reuse the bitmap already fetched, center-cropped.
                    if (titleimg.toUpperCase().endsWith(".GIF")) {
                        Glide.with(context).asGif()
                                .load(titleimg).override(width, height).into(titleimgs);
                    } else {
                        Glide.with(context).load(resource).override(width, height).optionalCenterCrop().into(titleimgs);
                    }
                }
            });

            titleimgs.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the image passes it to CommonUtil.showImag, and the cast means the
                    // context has to be an Activity.
                    CommonUtil.showImag((Activity) context, titleimgs, titleimg);
                }
            });
        }

        abbr.setOnTouchListener(this);
        adapter = new CommAdapter<QuestionBean.DataBean.MinorTopic>(sMinorTopic, context, R.layout.item_ans) {
            @Override
            protected void convert(ViewHolder vHolder, QuestionBean.DataBean.MinorTopic minorTopic, int position) {

                EditText edit = (EditText) vHolder.getView(R.id.ansid);
                ImageView imageView = (ImageView) vHolder.getView(R.id.img);
                edit.setText(minorTopic.getTitle());

                // The row's image view is shown only when the minor topic has a non-empty image
                // address; otherwise it is hidden, which also resets rows reused from an earlier
                // position.
                if (minorTopic != null && minorTopic.getTitle_img() != null && !minorTopic.getTitle_img().equals("")) {
                    imageView.setVisibility(View.VISIBLE);
                    Glide.with(context).load(minorTopic.getTitle_img()).into(imageView);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }
        };
        listview.setAdapter(adapter);
    }

    private View view1;
    private int YData;
    private int YData2;
    private LinearLayout bottom_sheet1;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) view1.getLayoutParams();
        int rawX = (int) motionEvent.getRawX();
        int rawY = (int) motionEvent.getRawY();
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Stores where the drag started, in the touched view's own coordinates. Each later
                // move is measured from this point, which is not updated during the drag.
                YData = (int) motionEvent.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                YData2 = (int) motionEvent.getY();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottom_sheet1.getLayoutParams();
                // A move of 50 pixels or less in either direction keeps the height. Dragging down
                // shrinks the sheet by the distance, but not below 100: with height 400, a drag
                // from y 200 to y 280 gives 320, and with height 150 the same drag gives 100.
                if (YData2 - YData > 50) {
//                            向下滑动，缩小
                    if (layoutParams.height - (YData2 - YData) <= 100) {
                        layoutParams.height = 100;
                        bottom_sheet1.setLayoutParams(layoutParams);
                    } else {
                        layoutParams.height -= (YData2 - YData);
                        bottom_sheet1.setLayoutParams(layoutParams);
                    }
                } else if (YData - YData2 > 50) {
//                            向上滑动，放大
                    layoutParams.height += (YData - YData2);
                    bottom_sheet1.setLayoutParams(layoutParams);
                }
                // Applied on every move, even when the sheet did not change, so view1 keeps the
                // sheet's height.
                params1.height = layoutParams.height;
                view1.setLayoutParams(params1);
                break;
        }
        // Consumes every event from abbr, so it gets no click or other default touch handling.
        return true;
    }
}
