/*
 * Builds the header row shown above a comment's replies from one ReplyCommentBean. The constructor
 * stores the bean, the two ids and an image width budget, inflates the layout into this view and
 * calls initView, which fills in the avatar, name, school and time, expandable text, an optional
 * image, vote labels, a verified badge and the reply button. The vote handlers write their state
 * straight back into the same bean, report it through the CommentListenter given to
 * setmCommentListenter, then call change to recolour the vote labels. Those handlers and the image
 * tap call the listener directly, so it is expected to be set before the user taps.
 */
package com.telnenix.master.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telnenix.master.R;
import com.telnenix.master.activity.PublicCommentActivity;
import com.telnenix.master.activity.UserCommentInfoActivity;
import com.telnenix.master.bean.ReplyCommentBean;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.ScreenUtil;
import com.telnenix.master.utils.comment.iml.CommentListenter;
import com.telnenix.master.utils.comment.view.MyExpendView;

public class ReplyCommentHeader extends RelativeLayout {
    /**
     * Kept as an Activity because the click handlers start activities from it and Glide requests
     * are bound to it.
     */
    public    Activity mContext;
    private View view;
    /**
     * Width budget for the attached image, set once in the constructor and read only by the image
     * sizing rules in initView.
     */
    private int parentWidth;
    /**
     * Held by reference and shared with every handler: the vote and expand handlers change it in
     * place, so the caller's bean object carries the latest state.
     */
    private ReplyCommentBean replyCommentBean;
    private TextView tv_oppose;
    private TextView tv_support;
    /**
     * Neither value is shown; obj_id goes to the vote callbacks, and both go into the reply editor
     * intent.
     */
    private String module_type;
    private String obj_id;
    private CommentListenter mCommentListenter;

    public CommentListenter getmCommentListenter() {
        return mCommentListenter;
    }

    public void setmCommentListenter(CommentListenter mCommentListenter) {
        this.mCommentListenter = mCommentListenter;
    }

    /**
     * Fields are assigned before inflating because initView, called at the end, reads the bean,
     * the ids and parentWidth at once.
     */
    public ReplyCommentHeader(Activity context, final ReplyCommentBean replyCommentBean, String module_type, String obj_id) {
        super(context);
        mContext = context;

        this.replyCommentBean = replyCommentBean;

        this.obj_id=obj_id;
        this.module_type=module_type;


        // Screen width less twice what ScreenUtil.getDpByPx gives for 120; for example, a 1080
        // screen with 240 per side leaves 600 for the image rules below.
        parentWidth = ScreenUtil.getScreenWidth(mContext) - ScreenUtil.getDpByPx(mContext, 120) * 2;

        LayoutInflater inflater = LayoutInflater.from(context);
        // With this as the root, the layout is attached here and inflate returns this view, so
        // view.findViewById searches this header.
        view = inflater.inflate(R.layout.layout_reply_header_item, this);
        initView();
    }

    /**
     * Reads the bean once, so the row shows a snapshot; afterwards only the vote labels, their
     * colours and the expand flag change.
     */
    public void initView() {
        CircleImageView header = view.findViewById(R.id.commentList_item_userIcon);
        CircleImageView jiav = view.findViewById(R.id.jiav);

        TextView name = view.findViewById(R.id.commentList_item_tv_userName);
        TextView school = view.findViewById(R.id.commentList_item_tv_school);
        MyExpendView content = view.findViewById(R.id.myexptervew);
        final RatioImageView commentimg = view.findViewById(R.id.commentimg);
        tv_support = view.findViewById(R.id.tv_support);
        tv_oppose = view.findViewById(R.id.tv_oppose);
        TextView tv_reply = view.findViewById(R.id.tv_reply);


        //头像
        Glide.with(mContext).load(replyCommentBean.getHeader()).into(header);


        // Avatar and name open the same user page and pass the user id as a String extra.
        header.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mContext, UserCommentInfoActivity.class);
                // Concatenating with an empty string makes the id a String; a null id would be
                // sent as the text null.
                i.putExtra("user_id", "" + replyCommentBean.getUser_id());
                mContext.startActivity(i);
            }
        });

        name.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mContext, UserCommentInfoActivity.class);
                i.putExtra("user_id", "" + replyCommentBean.getUser_id());
                mContext.startActivity(i);
            }
        });


        //昵称
        name.setText(replyCommentBean.getNickname());
        // Color.parseColor needs a colour string the platform accepts, such as #RRGGBB.
        name.setTextColor(Color.parseColor(replyCommentBean.getUser_identity_color()));
        //头信息
        school.setText(replyCommentBean.getSchool() + " " + replyCommentBean.getTime());
        //内容展开
        content.setIs_del(content.getIs_del());
        // The bean's open flag restores the expanded or collapsed state, and the listener below
        // writes every change back so a rebuilt header shows the same state.
        content.setText(replyCommentBean.getContent(), replyCommentBean.isOpen());


        content.setListener(new MyExpendView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(boolean isExpanded) {
                replyCommentBean.setOpen(isExpanded);
            }

            @Override
            public void onClickStateChange(View v) {

            }
        });

        // The image is shown only for a non-null, non-empty URL; otherwise the view is removed
        // from layout with GONE.
        if (replyCommentBean.getImgurl() != null && !replyCommentBean.getImgurl().equals("")  ) {
            commentimg.setVisibility(View.VISIBLE);
            commentimg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Image taps hand the URL and the target view to the listener for display.
                    mCommentListenter.disImageLoader(replyCommentBean.getImgurl(),commentimg);
                }
            });
            // The first load is only to learn the bitmap's natural size; a box is chosen from its
            // aspect ratio and the same bitmap is then loaded again at that size.
            Glide.with(mContext).asBitmap().load(replyCommentBean.getImgurl()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (resource != null) {
                        float  width = (float) resource.getWidth();
                        float  height = (float) resource.getHeight();

                        //长图
                        if (height >= width * 2){

                            width = parentWidth /3;
                            height = width *2 ;
                        }else if(height < width){//宽图

                            // At least 2:1 wide gives a 2:1 box two thirds of parentWidth wide;
                            // 600 gives 400 by 200.
                            if (width >= height *2){
                                width = parentWidth * 2 / 3;
                                height = width / 2;
                            }else if( width /height <= 1.1){
                                width = parentWidth / 5 *3;
                                height = width *4/5;
                            }else {
                                // Landscape between 1.1:1 and 2:1 gets a 5:3 box; 600 gives 360 by
                                // 216.
                                width = parentWidth / 5 *3;
                                height = width *3/5.0f;
                            }
                        }else {//大于1：2，小于1：1的图

                            // Square images and portrait ones under 1:2 land here and keep their
                            // own ratio; with 600, a 300 by 450 image becomes 250 by 375. At this
                            // point height still holds the original value.
                            width = parentWidth /2 - 50;
                            height = width * height / (float) resource.getWidth();
                        }

                        // The casts truncate the box to whole pixels; optionalCenterCrop fills the
                        // box and crops any overflow.
                        Glide.with(mContext).load(resource)
                                .override((int) width, (int) height)
                                .optionalCenterCrop()
                                .into(commentimg);
                    }
                }
            });
        } else {
            commentimg.setVisibility(GONE);
        }
        //添加赞同，反对


        change();
        //赞同文字
        if (replyCommentBean.getIsparse().equals("1")) {
            tv_support.setText("已赞同(" + replyCommentBean.getParsenum() + ")");
        } else {
            tv_support.setText("赞同(" + replyCommentBean.getParsenum() + ")");
        }
        //反对文字
        if (replyCommentBean.getIs_fandui().equals("1")) {
            tv_oppose.setText("已反对(" + replyCommentBean.getFanfuinum() + ")");
        } else {
            tv_oppose.setText("反对(" + replyCommentBean.getFanfuinum() + ")");
        }


        //加V
        if (replyCommentBean.getUser_identity().equals("1")) {
            jiav.setVisibility(VISIBLE);
        } else {
            jiav.setVisibility(GONE);
        }
        //评论回复
        if (replyCommentBean.getReplynum().trim().equals("0")) {
            tv_reply.setTextColor(mContext.getResources().getColor(R.color.loginuserhint));
            tv_reply.setText("回复");
            tv_reply.setBackgroundResource(R.color.transparent);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            tv_reply.setPadding(0,10,0,10);
            tv_reply.setLayoutParams(lp);
        } else {
            tv_reply.setTextColor(mContext.getResources().getColor(R.color.font_back));
            tv_reply.setBackgroundResource(R.drawable.gray_round_bg);
            tv_reply.setText(replyCommentBean.getReplynum() + " 回复");
        }


        //点击赞同，已反对时不处理

        tv_support.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Support and oppose exclude each other: tapping support while opposed does
                // nothing, and the oppose handler mirrors this.
                if (replyCommentBean.getIs_fandui().equals("1") ){
                    return;
                }
                if (replyCommentBean.getIsparse().equals("1")) {
                    // The listener is told first with "0" to cancel, then the bean and label are
                    // updated locally without waiting for any result.
                    mCommentListenter.agreeithOrcancelAapproval(replyCommentBean.getId(), "0", obj_id);

                    replyCommentBean.setIsparse("0");
                    try {
                        String parserNum = replyCommentBean.getParsenum();
                        // An empty count is read as 0, and a count of 0 stays 0, so undoing never
                        // shows a negative number; "5" becomes "4".
                        if (TextUtils.isEmpty(parserNum)) {
                            parserNum = "0";
                        }
                        if (parserNum.trim().equals("0")) {
                            replyCommentBean.setParsenum("0");

                        } else {
                            replyCommentBean.setParsenum((Integer.parseInt(parserNum) - 1) + "");
                        }
                        tv_support.setText("赞同(" + replyCommentBean.getParsenum() + ")");
                    } catch (Exception e) {
                    }
                } else {
                    // Pop index 0 belongs to support and 1 to oppose.
                    CommonUtil.Toast_pop(tv_support, 0);
                    mCommentListenter.agreeithOrcancelAapproval(replyCommentBean.getId(), "1", obj_id);
                    replyCommentBean.setIsparse("1");
                    try {
                        String parserNum = replyCommentBean.getParsenum();
                        if (TextUtils.isEmpty(parserNum)) {
                            parserNum = "0";
                        }
                        // An empty count becomes "1" and "5" becomes "6".
                        replyCommentBean.setParsenum((Integer.parseInt(parserNum) + 1) + "");
                        tv_support.setText("已赞同(" + replyCommentBean.getParsenum() + ")");
                    } catch (Exception e) {
                    }
                }
                // Recolouring runs after the bean is updated, so it compares the new counts.
                change();
            }
        });

        //点击反对，已赞同时不处理
        tv_oppose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opposing is ignored while the comment is supported.
                if (replyCommentBean.getIsparse().equals("1") ){
                    return;
                }
                if (replyCommentBean.getIs_fandui().equals("1")) {
                    // Cancelling an oppose sends "0" before the local flag and count are cleared.
                    mCommentListenter.OppositionAndCancelobjections(replyCommentBean.getId(), "0", obj_id);
                    replyCommentBean.setIs_fandui("0");
                    try {
                        String fanduiNum = replyCommentBean.getFanfuinum();
                        if (TextUtils.isEmpty(fanduiNum)) {
                            fanduiNum = "0";
                        }
                        // The same floor at 0 as for support; "3" becomes "2".
                        if (fanduiNum.trim().equals("0")) {
                            replyCommentBean.setFanfuinum("0");
                        } else {
                            replyCommentBean.setFanfuinum((Integer.parseInt(fanduiNum) - 1) + "");
                        }
                        tv_oppose.setText("反对(" + replyCommentBean.getFanfuinum() + ")");
                    } catch (Exception e) {

                    }
                } else {
                    CommonUtil.Toast_pop(tv_oppose, 1);
                    mCommentListenter.OppositionAndCancelobjections(replyCommentBean.getId(), "1", obj_id);
                    replyCommentBean.setIs_fandui("1");
                    try {
                        String fanduiNum = replyCommentBean.getFanfuinum();
                        if (TextUtils.isEmpty(fanduiNum)) {
                            fanduiNum = "0";
                        }
                        // An empty count becomes "1" and "2" becomes "3".
                        replyCommentBean.setFanfuinum((Integer.parseInt(fanduiNum) + 1) + "");
                        tv_oppose.setText("已反对(" + replyCommentBean.getFanfuinum() + ")");
                    } catch (Exception e) {
                    }
                }

                change();
            }

        });

        // Opens the comment editor as a reply to this comment, with every id forced to a String by
        // concatenation.
        tv_reply.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent commentIntent = new Intent(mContext, PublicCommentActivity.class);
                commentIntent.putExtra("obj_id", "" + obj_id);
                commentIntent.putExtra("module_type", "" + module_type);
                // parent_id is this comment's own id, while reply_primary_id and to_user_id are
                // passed through from the bean.
                commentIntent.putExtra("parent_id", "" + replyCommentBean.getId());
                commentIntent.putExtra("reply_primary_id", "" + replyCommentBean.getReply_primary_id());

                commentIntent.putExtra("to_user_id", "" + replyCommentBean.getUser_id());  //被回复人的id

                // The editor gets the prefix 回复 plus the nickname, and isReply marks this as a
                // reply rather than a new comment.
                commentIntent.putExtra("nickName" , "回复"+replyCommentBean.getNickname());
                commentIntent.putExtra("isReply" , true);
                mContext.startActivity(commentIntent);
            }
        });

    }


    /**
     * Parses both counts as integers: more supports than opposes turns support green, fewer turns
     * oppose red, and a tie greys both, so 3 against 1 gives green and light grey. Empty counts
     * are not mapped to 0 here as they are in the click handlers, so both fields must hold integer
     * text.
     */
    public void change() {

        if (Integer.parseInt(replyCommentBean.getParsenum()) > Integer.parseInt(replyCommentBean.getFanfuinum())) {
            tv_support.setTextColor(mContext.getResources().getColor(R.color.green));
            tv_oppose.setTextColor(mContext.getResources().getColor(R.color.gray_light));
        } else if (Integer.parseInt(replyCommentBean.getParsenum()) < Integer.parseInt(replyCommentBean.getFanfuinum())) {
            tv_support.setTextColor(mContext.getResources().getColor(R.color.gray_light));
            tv_oppose.setTextColor(mContext.getResources().getColor(R.color.question_red_color));
        } else {
            tv_support.setTextColor(mContext.getResources().getColor(R.color.gray_light));
            tv_oppose.setTextColor(mContext.getResources().getColor(R.color.gray_light));
        }
    }


}
