/*
 * Binds comment rows into a pinned-section list and turns row taps into vote, reply and navigation
 * actions. convert sets each row to one of three states: a group header (type 1), a
 * deleted-comment placeholder (empty id), or a full comment with avatar, expandable text, nested
 * replies, an optional image and vote and reply buttons. Votes change the row's bean in place and
 * then redraw the list, while the server calls go through the CommentListenter. A "view original
 * question" tap runs getQuestionData and then getAnsQuestionData in that order, since the second
 * call reads mQuestionBean as set by the first. When the second call finishes, the merged question
 * is published to App.mQuestionInfoData and the answer screen opens.
 */
package com.telnenix.master.utils.comment.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.webdemo.com.jimlib.takevideo.utils.LogUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.telnenix.master.App;
import com.telnenix.master.R;
import com.telnenix.master.activity.CommentListActivity;
import com.telnenix.master.activity.SubQuestionMainActivity;
import com.telnenix.master.bean.CommentBean;
import com.telnenix.master.bean.QuestionAnswerBean;
import com.telnenix.master.bean.QuestionBean;
import com.telnenix.master.bean.ReplyCommentBean;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.DesUtil;
import com.telnenix.master.utils.ScreenUtil;
import com.telnenix.master.utils.ToastUtil;
import com.telnenix.master.utils.comment.CommentBaseActivity;
import com.telnenix.master.utils.comment.bean.SubComments;
import com.telnenix.master.utils.comment.iml.CommentListenter;
import com.telnenix.master.utils.comment.view.FloorView;
import com.telnenix.master.utils.comment.view.MyExpendView;
import com.telnenix.master.utils.comment.view.SubFloorFactory;
import com.telnenix.master.utils.recyclerview.adapter.base.CommAdapter;
import com.telnenix.master.utils.recyclerview.adapter.base.ViewHolder;
import com.telnenix.master.widget.CircleImageView;
import com.telnenix.master.widget.PinnedSectionListView1;
import com.telnenix.master.widget.RatioImageView;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 评论列表适配器
 */
public class CommentAdapter extends CommAdapter<CommentBean.DataBean.HotBean> implements PinnedSectionListView1.PinnedSectionListAdapter{

    /**
     * The hosting activity. The network callbacks cast it to CommentBaseActivity to show and
     * dismiss loading, so any activity passed in must be that type when the question link is used.
     */
    private Activity mContext;
    /**
     * The four-argument constructor points this at the same list object it gives the superclass,
     * so initDatas and addOtherData change that list directly.
     */
    private List<CommentBean.DataBean.HotBean> mItems = new ArrayList<>();
    /**
     * Selects row extras: 2 adds the hot-comment header view, and 5 or 7 add the link to the
     * original question or post. The one-argument constructor leaves it at 0, which enables
     * neither.
     */
    private int flag;
    /**
     * Width budget for image sizing. It stays 0 when the one-argument constructor is used.
     */
    private int parentWidth;


    public CommentListenter getmCommentListenter() {
        return mCommentListenter;
    }

    /**
     * Must be called before any row is tapped, because every click handler calls the listener
     * without a null check.
     */
    public void setmCommentListenter(CommentListenter mCommentListenter) {
        this.mCommentListenter = mCommentListenter;
    }

    private CommentListenter mCommentListenter;
    /**
     * Holds the header view of whichever row was bound last when flag is 2. Each convert call
     * fetches it again before use, so it is only valid inside the current bind.
     */
    private LinearLayout lineremen;
    /**
     * Filled by getQuestionData and read and changed by getAnsQuestionData, which must therefore
     * run after it.
     */
    private QuestionBean mQuestionBean;

    /**
     * Leaves flag and parentWidth at 0, so no header or question link is shown and the image sizes
     * come out from a zero width.
     */
    public CommentAdapter(Activity mcontext) {
        super(mcontext);
        mContext = mcontext;
    }

    /**
     * parentWidth is the screen width minus twice the value ScreenUtil.getDpByPx returns for 120.
     * For example, a 1080-pixel screen with a return value of 240 gives 1080 - 480 = 600.
     */
    public CommentAdapter(List<CommentBean.DataBean.HotBean> mData, Activity mcontext, int layoutId,int flag) {
        super(mData, mcontext, layoutId);
        this.mItems = mData;
        mContext = mcontext;
        this.flag = flag;
        parentWidth = ScreenUtil.getScreenWidth(mContext) - ScreenUtil.getDpByPx(mContext,120) * 2;
    }


    /**
     * Replaces all rows. A null or empty list is ignored, so an empty page keeps the rows already
     * on screen instead of clearing them.
     */
    public void initDatas(List<CommentBean.DataBean.HotBean> mItemsData) {
        if (mItemsData!=null && mItemsData.size()>0){
            mItems.clear();;
            mItems.addAll(mItemsData);
            notifyDataSetChanged();;
        }
    }
    /**
     * Appends a further page. A null or empty page is ignored and causes no redraw.
     */
    public void addOtherData(List<CommentBean.DataBean.HotBean> mItemsData) {
        if (mItemsData!=null && mItemsData.size()>0){
            mItems.addAll(mItemsData);
            notifyDataSetChanged();;
        }
    }

    /**
     * Runs for every visible row. Every visibility is set on every path because row views are
     * recycled, and a view left alone would keep the state of the row bound before it.
     */
    @Override
    protected void convert(ViewHolder vHolder,final CommentBean.DataBean.HotBean hotBean,final int position) {
        TextView group_name =  vHolder.getView(R.id.group_name);
        RelativeLayout relimg =  vHolder.getView(R.id.relimg);
        TextView halftext =  vHolder.getView(R.id.halftext);
        //包含点击区域
        RelativeLayout linciew = vHolder.getView(R.id.linciew);
        //去除评论包含的id
        LinearLayout line_null = vHolder.getView(R.id.line_null);
        final RatioImageView img= vHolder.getView(R.id.commentimg);
        //评论已被删除
        TextView tv_null = vHolder.getView(R.id.tv_null);
        TextView isreadtext = vHolder.getView(R.id.isreadtext);
        //评论者头像
        CircleImageView commentList_item_userIcon = vHolder.getView(R.id.commentList_item_userIcon);
        //评论者昵称
        TextView commentList_item_tv_userName = vHolder.getView(R.id.commentList_item_tv_userName);
        //院校
        TextView commentList_item_tv_school = vHolder.getView(R.id.commentList_item_tv_school);
        //点赞
        TextView tv_support = vHolder.getView(R.id.tv_support);
        //反对
        TextView tv_oppose = vHolder.getView(R.id.tv_oppose);
        //回复
        TextView tv_reply = vHolder.getView(R.id.tv_reply);
        //评论内容
        MyExpendView myexptervew = vHolder.getView(R.id.myexptervew);

        CircleImageView jiav = vHolder.getView(R.id.jiav);
        //楼中楼展示
        FloorView subFloors= vHolder.getView(R.id.foor);
        // Only the hot-comment layout (flag 2) contains the lineremen view, so it is looked up
        // only then. Later uses are guarded by the same flag check.
        if (flag == 2){
            //热门评论最前方别的一样包含一个热门评论的title
            lineremen = vHolder.getView(R.id.lineremen);
        }else if (flag==5 || flag==7){
            TextView tv_question = vHolder.getView(R.id.tv_question);
            tv_question.setVisibility(View.VISIBLE);
            // getModule_type must not be null here, because equals is called on it.
            if (hotBean.getModule_type().equals("1")){
                tv_question.setText("查看原题");
            }else if (hotBean.getModule_type().equals("12")){
                tv_question.setText("查看原帖");
            }
            tv_question.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (hotBean.getModule_type().equals("1")){
                        getQuestionData(hotBean.getObj_id());
                    }else if (hotBean.getModule_type().equals("12")){
                        // Opens the post's comment list with flag 2, the hot-comment mode, and
                        // passes obj_id as a string.
                        Intent commentListintent = new Intent(mContext,CommentListActivity.class);
                        commentListintent.putExtra("obj_id",""+hotBean.getObj_id());
                        commentListintent.putExtra("module_type",hotBean.getModule_type());
                        commentListintent.putExtra("flag",2);
                        mContext.startActivity(commentListintent);
                    }
                }
            });
        }
        //判断是否是一级分类
        if (hotBean.getType() == 1){
            // Type 1 rows are section headers: only the group title is shown, and the hot header
            // is shown too in flag-2 mode.
            if (flag==2){
                lineremen.setVisibility(View.VISIBLE);
            }
            group_name.setVisibility(View.VISIBLE);
            linciew.setVisibility(View.GONE);
            line_null.setVisibility(View.GONE);
            group_name.setText(hotBean.getName());
        }else{//判断id是否等于null 为null 显示该评论已被删除相应的UI  有值显示正常UI
            // A missing or empty id marks a deleted comment. Its content field carries the
            // placeholder text, and the normal comment area is hidden.
            if (hotBean.getId() == null || hotBean.getId().equals("")){
                if (flag==2){
                    lineremen.setVisibility(View.GONE);
                }
                group_name.setVisibility(View.GONE);
                linciew.setVisibility(View.GONE);
                line_null.setVisibility(View.VISIBLE);
                tv_null.setText(hotBean.getContent());
            }else {
                // Normal comment: the avatar and the nickname both report the author's user_id to
                // the listener.
                Glide.with(mContext).load(hotBean.getAvatar()).into(commentList_item_userIcon);
                commentList_item_userIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCommentListenter.onClickUserIcon(hotBean.getUser_id());
                    }
                });
                commentList_item_tv_userName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCommentListenter.onClickUserIcon(hotBean.getUser_id());
                    }
                });
                // Color.parseColor throws IllegalArgumentException if the identity colour string
                // is null or not a valid colour.
                commentList_item_tv_userName.setTextColor(Color.parseColor(hotBean.getUser_identity_color()));
                commentList_item_tv_userName.setText(hotBean.getNickname());
                commentList_item_tv_school.setText(hotBean.getSchool() + " " + hotBean.getCtime());

                // The deleted flag is passed to the expandable view before the text, so the text
                // is laid out knowing the comment's deleted state.
                myexptervew.setIs_del(hotBean.getIs_del());
                myexptervew.setText(hotBean.getContent(), hotBean.isOpen());
                // Saving the expanded state on the bean lets a recycled row reopen in the same
                // state through isOpen when it scrolls back.
                myexptervew.setListener(new MyExpendView.OnExpandStateChangeListener() {
                    @Override
                    public void onExpandStateChanged(boolean isExpanded) {
                        hotBean.setOpen(isExpanded);
                    }

                    @Override
                    public void onClickStateChange(View v) {
                        mCommentListenter.onClickContentDialog(hotBean, null);
                    }

                });
                linciew.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCommentListenter.onClickContentDialog(hotBean, null);
                    }
                });

                // Nested replies are drawn as floors. The view is hidden when there are none, and
                // its comments, factory and border are set before init builds it.
                SubComments cmts = new SubComments(hotBean.getReply());
                if (cmts.size() > 0) {
                    subFloors.setVisibility(View.VISIBLE);
                }else{
                    subFloors.setVisibility(View.GONE);
                }
                subFloors.setComments(cmts);
                subFloors.setFactory(new SubFloorFactory(mCommentListenter));
                subFloors.setBoundDrawer(mContext.getResources().getDrawable(R.drawable.shape_round_bond));
                subFloors.init();

                if (hotBean.getIs_read().equals("0")){
                    isreadtext.setVisibility(View.GONE);
                }else{
                    //是否已阅
                    isreadtext.setVisibility(View.GONE);
                }

                if (flag==2){
                    lineremen.setVisibility(View.GONE);
                }
                group_name.setVisibility(View.GONE);
                linciew.setVisibility(View.VISIBLE);
                line_null.setVisibility(View.GONE);
                // An image is shown only when a small-image URL exists. Tapping it sends the
                // big-image URL to the listener.
                if(hotBean.getC_imgs()!=null && !TextUtils.isEmpty(hotBean.getC_imgs().getS_img())){
                    img.setVisibility(View.VISIBLE);
                    relimg.setVisibility(View.VISIBLE);
                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mCommentListenter.disImageLoader(hotBean.getC_imgs().getB_img(),img);
                        }
                    });
                    // The key joins the small-image URL and the position and is stored under a tag
                    // id. A late Glide callback for a recycled row can then see the row now
                    // belongs to another comment.
                    final String imgKey = hotBean.getC_imgs().getS_img() + position;
                    img.setTag(R.id.commentimg, imgKey);
                    if (img.getTag()==null || !img.getTag().equals(hotBean.getC_imgs().getS_img()+position)){
                                // The bitmap is loaded first only to learn its real size. The
                                // display size is chosen from that, and the image is then loaded
                                // into the view with that size.
                                Glide.with(mContext).asBitmap().load(hotBean.getC_imgs().getS_img()).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        // Ignore the result if the view has been bound to a
                                        // different row or image since the request began.
                                        if (resource != null && imgKey.equals(img.getTag(R.id.commentimg))) {
                                            float w_real = resource.getWidth();
                                            float h_real = resource.getHeight();
                                            //设置固定大小
                                            float w = parentWidth /2 - 50;
                                            float h = 0;
                                            // Worked example with parentWidth 600, default w =
                                            // 600/2 - 50 = 250. A 100x300 image (height at least
                                            // twice width) gives w 200, h 400.
                                            if (h_real >= 2 * w_real) {
                                                w = parentWidth / 3;
                                                h = 2 * w;
                                            } else if (h_real < w_real) {
                                                if (w_real >= 2 * h_real) {
                                                    w = parentWidth * 2 / 3;
                                                    h = w / 2;
                                                } else {
                                                    if (w_real / h_real <= 1.1) {
                                                        w = parentWidth / 5 * 3;
                                                        h = 4 * w / 5;
                                                    } else {
                                                        w = parentWidth / 5 * 3;
                                                        h = w * 3 / 5;
                                                    }
                                                }
                                            } else {
                                                // Square, or portrait under 2:1, keeps the default
                                                // width and the real aspect ratio. A 100x150 image
                                                // gives w 250, h = 150*250/100 = 375.
                                                h = h_real * w / w_real;
                                            }
                                            // The URL extension is checked without regard to case.
                                            // A GIF is loaded again as an animated GIF at the
                                            // computed size and labelled "GIF".
                                            if (hotBean.getC_imgs().getS_img().toUpperCase().endsWith(".GIF")) {
                                                Glide.with(mContext).asGif().load(hotBean.getC_imgs().getS_img()).override((int) w, (int) h).into(img);
                                                halftext.setText("GIF");
                                                halftext.setVisibility(View.VISIBLE);
                                            } else {
                                                    Glide.with(mContext).load(resource).override((int) w, (int) h).optionalCenterCrop().into(img);
                                                    img.setTag(hotBean.getC_imgs().getS_img() + position);
                                                // The "长图" badge shows only when the computed
                                                // display height is more than three times its width.
                                                // Otherwise the badge is cleared and hidden, so a
                                                // recycled row does not keep it.
                                                if (h/w>3){
                                                    halftext.setText("长图");
                                                    halftext.setVisibility(View.VISIBLE);
                                                }else{
                                                    halftext.setText("");
                                                    halftext.setVisibility(View.GONE);
                                                }
                                            }
                                        }
                                }});
                    }
                }else{
                    // Clearing the key makes any pending load for this view fail the check in
                    // onResourceReady, so it cannot put an image into a row that has none.
                    img.setTag(R.id.commentimg, null);
                    img.setVisibility(View.GONE);
                    relimg.setVisibility(View.GONE);
                    halftext.setVisibility(View.GONE);
                }
                // Colours show which count leads: green support when praise is higher, red oppose
                // when oppose is higher, both grey on a tie. parseCount treats empty as 0 and
                // throws on non-numeric text.
                if (parseCount(hotBean.getPraise_num())>(parseCount(hotBean.getOppose_num()))){
                    tv_support.setTextColor(mContext.getResources().getColor(R.color.green));
                    tv_oppose.setTextColor(mContext.getResources().getColor(R.color.gray_light));
                }else if (parseCount(hotBean.getPraise_num())<(parseCount(hotBean.getOppose_num()))){
                    tv_support.setTextColor(mContext.getResources().getColor(R.color.gray_light));
                    tv_oppose.setTextColor(mContext.getResources().getColor(R.color.question_red_color));
                }else{
                    tv_support.setTextColor(mContext.getResources().getColor(R.color.gray_light));
                    tv_oppose.setTextColor(mContext.getResources().getColor(R.color.gray_light));
                }

                // Labels read "已赞同" or "已反对" when the current user has already voted that way,
                // otherwise the plain verb, each followed by the count.
                if (hotBean.getIs_praise().equals("1")) {
                    tv_support.setText("已赞同(" + hotBean.getPraise_num() + ")");
                } else {
                    tv_support.setText("赞同(" + hotBean.getPraise_num() + ")");
                }

                if (hotBean.getIs_oppose().equals("1")) {
                    tv_oppose.setText("已反对(" + hotBean.getOppose_num() + ")");
                } else {
                    tv_oppose.setText("反对(" + hotBean.getOppose_num() + ")");
                }

                // The jiav badge is shown only for user_identity "1".
                if (hotBean.getUser_identity().equals("1")) {
                    jiav.setVisibility(View.VISIBLE);
                } else {
                    jiav.setVisibility(View.GONE);
                }

                // With 0 or 1 replies the button is a plain transparent "回复" with fixed padding.
                // With more, it shows a rounded badge with the count. Both branches set text,
                // colour and background so recycled rows are fully reset.
                if (hotBean.getReply_num().trim().equals("0") || hotBean.getReply_num().trim().equals("1")) {
                    tv_reply.setTextColor(mContext.getResources().getColor(R.color.loginuserhint));
                    tv_reply.setText("回复");
                    tv_reply.setBackgroundResource(R.color.transparent);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    tv_reply.setPadding(0, 10, 0, 10);
                    tv_reply.setLayoutParams(lp);
                } else {
                    tv_reply.setTextColor(mContext.getResources().getColor(R.color.font_back));
                    tv_reply.setBackgroundResource(R.drawable.gray_round_bg);
                    tv_reply.setText(hotBean.getReply_num() + " 回复");
                }

                // Support and oppose exclude each other. Support is ignored while the user has an
                // oppose vote, and a deleted comment only shows a toast.
                tv_support.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (hotBean.getIs_oppose().equals("1")) {
                            return;
                        }
                        if (hotBean.getIs_del().equals("1")) {
                            ToastUtil.toastShortMessage("评论已删除");
                        } else {

                            // Cancelling: the server is told "0" through the listener, and the
                            // local count drops by one but not below zero. For example, "5"
                            // becomes "4" and "0" stays "0".
                            if (hotBean.getIs_praise().equals("1")) {//取消点赞
                                mCommentListenter.agreeithOrcancelAapproval(hotBean.getId(), "0", hotBean.getObj_id());
                                hotBean.setIs_praise("0");
                                try {
                                    String p_Num = hotBean.getPraise_num();
                                    if (TextUtils.isEmpty(p_Num)) {
                                        p_Num = "0";
                                    }
                                    if (p_Num.trim().equals("0")) {
                                        hotBean.setPraise_num("0");
                                    } else {
                                        // A non-numeric count throws inside the try block. The
                                        // flag has already changed, but the count and label stay
                                        // as they were.
                                        hotBean.setPraise_num((Integer.parseInt(p_Num) - 1) + "");
                                    }
                                    tv_support.setText("赞同(" + hotBean.getPraise_num() + ")");
                                } catch (Exception e) {

                                }

                            } else {//点赞
                                // Voting: a pop animation plays, "1" is sent, and the count rises
                                // by one, with an empty count treated as 0, so "" becomes "1".
                                CommonUtil.Toast_pop(tv_support, 0);
                                mCommentListenter.agreeithOrcancelAapproval(hotBean.getId(), "1", hotBean.getObj_id());
                                hotBean.setIs_praise("1");
                                try {
                                    String p_Num = hotBean.getPraise_num();
                                    if (TextUtils.isEmpty(p_Num)) {
                                        p_Num = "0";
                                    }
                                    hotBean.setPraise_num((Integer.parseInt(p_Num) + 1) + "");
                                    tv_support.setText("已赞同(" + hotBean.getPraise_num() + ")");
                                } catch (Exception e) {

                                }
                            }
                            // Redraws every row so the vote colours and labels are rebuilt from
                            // the changed bean.
                            notifyDataSetChanged();
                        }
                    }
                });
                // Mirror of the support handler: oppose is ignored while a support vote stands,
                // and deleted comments only show a toast.
                tv_oppose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (hotBean.getIs_praise().equals("1")) {
                            return;
                        }
                        if (hotBean.getIs_del().equals("1")) {
                            ToastUtil.toastShortMessage("评论已删除");
                        } else {
                            if (hotBean.getIs_praise().equals("1")) {
                                return;
                            }
                            // Cancelling an oppose sends "0" and lowers the count, keeping it at
                            // zero or above, as with support.
                            if (hotBean.getIs_oppose().equals("1")) {//取消反对

                                mCommentListenter.OppositionAndCancelobjections(hotBean.getId(), "0", hotBean.getObj_id());
                                hotBean.setIs_oppose("0");
                                try {
                                    String p_Num = hotBean.getOppose_num();
                                    if (TextUtils.isEmpty(p_Num)) {
                                        p_Num = "0";
                                    }
                                    if (p_Num.trim().equals("0")) {
                                        hotBean.setOppose_num("0");
                                    } else {
                                        hotBean.setOppose_num((Integer.parseInt(p_Num) - 1) + "");
                                    }
                                    tv_oppose.setText("反对(" + hotBean.getOppose_num() + ")");
                                } catch (Exception e) {

                                }
                            } else {//反对
                                CommonUtil.Toast_pop(tv_oppose, 1);
                                // Opposing plays a pop animation of type 1, sends "1" and raises
                                // the count by one.
                                mCommentListenter.OppositionAndCancelobjections(hotBean.getId(), "1", hotBean.getObj_id());
                                hotBean.setIs_oppose("1");
                                try {
                                    String p_Num = hotBean.getOppose_num();
                                    if (TextUtils.isEmpty(p_Num)) {
                                        p_Num = "0";
                                    }
                                    hotBean.setOppose_num((Integer.parseInt(p_Num) + 1) + "");
                                    tv_oppose.setText("已反对(" + hotBean.getOppose_num() + ")");
                                } catch (Exception e) {

                                }
                            }
                            // Rebuilds all rows so the support and oppose colours match the new
                            // counts.
                            notifyDataSetChanged();
                        }
                    }
                });

                tv_reply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // More than one reply opens the full thread. A snapshot of the comment's
                        // fields goes to onClickReply, and the image field is null if there is no
                        // image. Otherwise a reply dialog targets this comment directly. A
                        // reply_num that is not an integer throws NumberFormatException here.
                        if (Integer.parseInt(hotBean.getReply_num()) > 1) {
                            ReplyCommentBean replyCommentBean = new ReplyCommentBean();
                            replyCommentBean.setContent(hotBean.getContent());
                            replyCommentBean.setFanfuinum(hotBean.getOppose_num());
                            replyCommentBean.setIs_fandui(hotBean.getIs_oppose());
                            replyCommentBean.setId(hotBean.getId());
                            replyCommentBean.setIsparse(hotBean.getIs_praise());
                            replyCommentBean.setParsenum(hotBean.getPraise_num());
                            replyCommentBean.setNickname(hotBean.getNickname());
                            replyCommentBean.setSchool(hotBean.getSchool());
                            replyCommentBean.setTime(hotBean.getCtime());
                            replyCommentBean.setImgurl(hotBean.getC_imgs() != null ? hotBean.getC_imgs().getS_img() : null);
                            replyCommentBean.setReply_primary_id(hotBean.getReply_primary_id());
                            replyCommentBean.setHeader(hotBean.getAvatar());
                            replyCommentBean.setUser_identity(hotBean.getUser_identity());
                            replyCommentBean.setReplynum(hotBean.getReply_num());
                            replyCommentBean.setUser_id(hotBean.getUser_id());
                            replyCommentBean.setUser_identity_color(hotBean.getUser_identity_color());
                            mCommentListenter.onClickReply(replyCommentBean, hotBean.getId(), hotBean.getObj_id());
                        } else {
                            mCommentListenter.onClickReplyDialog(hotBean.getNickname(), hotBean.getId(), hotBean.getReply_primary_id(), hotBean.getUser_id(), hotBean.getObj_id());
                        }
                    }
                });

            }
        }
    }
    /**
     * Two row layouts: comments and section headers.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }
    /**
     * ListView needs each type to fall in 0..getViewTypeCount()-1, so getType must return only 0
     * or 1.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    /**
     * Only section headers (type 1) stay pinned at the top while the list scrolls.
     */
    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == 1;
    }

    /**
     * Empty or null counts as 0. Any other non-integer text throws NumberFormatException.
     */
    private int parseCount(String num) {
        return TextUtils.isEmpty(num) ? 0 : Integer.parseInt(num);
    }


    //获取题目数据
    public void getQuestionData(final String question_id){
        // Asks for the full record of one question. The request runs on the IO scheduler and the
        // results arrive on the main thread.
        HttpParams params = new HttpParams();
        params.put("question_id", ""+question_id);
        params.put("type", "all");
        // Loading is shown when subscribing and is left up if the question loads well, because
        // getAnsQuestionData dismisses it later.
        HttpManagerService.request(mContext, HttpMethod.POST,  "https://api.question-bank.example/question/main/getQuestion",String.class,params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        ((CommentBaseActivity)mContext).showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String code = jsonObject.optString("code");
                            // Only code "200" goes on to the answer request. Any other code, or a
                            // parse failure, dismisses loading, and no screen opens.
                            if (code.equals("200")) {
                                mQuestionBean = new QuestionBean();
                                // The data field holds encoded text, decoded by DesUtil into JSON
                                // for one question.
                                String img = DesUtil.decode("YOUR_DES_KEY",jsonObject.optString("data"));
                                LogUtils.d("QuestionBean","" + img);
                                List<QuestionBean.DataBean> mData=new ArrayList<>();
                                // The single question is wrapped in a one-element list, because
                                // the answer merge and the screen it opens work on a list of
                                // questions.
                                QuestionBean.DataBean questionBean =  new Gson().fromJson(img, QuestionBean.DataBean.class);
                                mData.add(questionBean);
                                if (mData!=null && mData.size()>0){
                                    mQuestionBean.setData(mData);
                                    getAnsQuestionData(question_id,questionBean.getSubject_name(),questionBean.getChapter_name());
                                }
                            } else {
                                ((CommentBaseActivity)mContext).dismissLoading();
                            }
                        } catch (Exception e) {
                            // Errors in decoding or JSON parsing end up here, so loading is not
                            // left on screen.
                            e.printStackTrace();
                            ((CommentBaseActivity)mContext).dismissLoading();
                        }
                    }

                    // A failed request dismisses loading, and nothing else happens.
                    @Override
                    public void onError(Throwable e) {
                        ((CommentBaseActivity)mContext).dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }


    //获取用户答案
    public void getAnsQuestionData(final String question_id, final String subject_name, final String chapter_name){
        // Fetches the current user's saved answers and merges them into mQuestionBean, then opens
        // the answer screen.
        HttpParams params = new HttpParams();
        params.put("question_id", ""+question_id);
        // The response is mapped straight to QuestionAnswerBean.
        HttpManagerService.request(mContext, HttpMethod.POST,  "https://api.question-bank.example/question/main/getUserAnswer",QuestionAnswerBean.class,params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QuestionAnswerBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QuestionAnswerBean questionAnswerBean) {
                        // A code other than "200" opens nothing. Only onComplete dismisses loading
                        // in that case.
                        if (questionAnswerBean.getCode().equals("200")){
                            if (questionAnswerBean.getData()!=null && questionAnswerBean.getData().size()>0){
                                // Each answer is matched to a question by question_id. With one
                                // question loaded, this is at most a single match.
                                for (int k = 0;k<questionAnswerBean.getData().size();k++){
                                    for (int j=0;j<mQuestionBean.getData().size();j++){
                                        if (mQuestionBean.getData().get(j).getQuestion_id().equals(questionAnswerBean.getData().get(k).getQuestion_id())){
                                            // Only answers with re_do "0" count. A non-empty one
                                            // marks the question as done normally.
                                            if (!TextUtils.isEmpty(questionAnswerBean.getData().get(k).getAnswer()) && questionAnswerBean.getData().get(k).getRe_do().equals("0")){
                                                mQuestionBean.getData().get(j).setmDoNormal(1);
                                            }
                                            if (questionAnswerBean.getData().get(k).getRe_do().equals("0")){
                                                // Types "3" and "4" store the answer and also read
                                                // it as an integer correctness flag, where a
                                                // non-numeric answer gives 0. Their sub-topic
                                                // answers are copied across too.
                                                if (mQuestionBean.getData().get(j).getType().equals("3") || mQuestionBean.getData().get(j).getType().equals("4")){
                                                    mQuestionBean.getData().get(j).setOwnerAnswer(questionAnswerBean.getData().get(k).getAnswer());
                                                    try {
                                                        mQuestionBean.getData().get(j).setIsRight(Integer.parseInt(questionAnswerBean.getData().get(k).getAnswer()));
                                                    }catch (Exception e){
                                                        mQuestionBean.getData().get(j).setIsRight(0);
                                                    }
                                                    if (questionAnswerBean.getData().get(k).getTopics()!=null && questionAnswerBean.getData().get(k).getTopics().size()>0){
                                                        for (int m=0;m<questionAnswerBean.getData().get(k).getTopics().size();m++){
                                                            for (int n=0;n<mQuestionBean.getData().get(j).getMinor_topic().size();n++){
                                                                // Sub-topics are matched by id: minor topic id
                                                                // against topic_id. Content, images, correctness and
                                                                // is_answer are copied from each match.
                                                                if (mQuestionBean.getData().get(j).getMinor_topic().get(n).getId().equals(questionAnswerBean.getData().get(k).getTopics().get(m).getTopic_id())){
                                                                    mQuestionBean.getData().get(j).getMinor_topic().get(n).setContent(questionAnswerBean.getData().get(k).getTopics().get(m).getAnswer());
                                                                    mQuestionBean.getData().get(j).getMinor_topic().get(n).setImgs(questionAnswerBean.getData().get(k).getTopics().get(m).getAnswer_img());
                                                                    mQuestionBean.getData().get(j).getMinor_topic().get(n).setIsRight(questionAnswerBean.getData().get(k).getTopics().get(m).getIs_right());
                                                                    mQuestionBean.getData().get(j).getMinor_topic().get(n).setIs_answer(questionAnswerBean.getData().get(k).getTopics().get(m).getIs_answer());
                                                                }
                                                            }
                                                        }
                                                    }
                                                }else{
                                                    mQuestionBean.getData().get(j).setOwnerAnswer(questionAnswerBean.getData().get(k).getAnswer());
                                                    // Other types are marked right when the answers
                                                    // match after removing commas. For example, "A,B"
                                                    // and "AB" are equal, while "A,C" and "AB" are not.
                                                    if (mQuestionBean.getData().get(j).getAnswer().replaceAll(",","").equals(questionAnswerBean.getData().get(k).getAnswer().replaceAll(",",""))){
                                                        mQuestionBean.getData().get(j).setIsRight(1);
                                                    }else{
                                                        mQuestionBean.getData().get(j).setIsRight(0);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // The merged question list is published as JSON for the next screen to
                            // read.
                            App.mQuestionInfoData = new Gson().toJson(mQuestionBean.getData()).toString();
                            // The screen opens only for a logged-in user, starting at item 0 in
                            // "commentme" mode with the subject and chapter names.
                            if (CommonUtil.isLoginUser(mContext)){
                                Intent intent = new Intent(mContext, SubQuestionMainActivity.class);
                                intent.putExtra("subName",""+subject_name);
                                intent.putExtra("childName",""+chapter_name);
                                intent.putExtra("mCurrentItem",0);
                                intent.putExtra("type","commentme");
                                mContext.startActivity(intent);
                            }
                        }
                    }

                    // If the answer request fails, the question is still published and opened, but
                    // without the user's answers.
                    @Override
                    public void onError(Throwable e) {
                        ((CommentBaseActivity)mContext).dismissLoading();
                        App.mQuestionInfoData = new Gson().toJson(mQuestionBean.getData()).toString();
                        if (CommonUtil.isLoginUser(mContext)){
                            Intent intent = new Intent(mContext, SubQuestionMainActivity.class);
                            intent.putExtra("subName",""+subject_name);
                            intent.putExtra("childName",""+chapter_name);
                            intent.putExtra("mCurrentItem",0);
                            intent.putExtra("type","commentme");
                            mContext.startActivity(intent);
                        }
                    }

                    // Dismisses the loading indicator shown by getQuestionData after a normal
                    // finish.
                    @Override
                    public void onComplete() {
                        ((CommentBaseActivity)mContext).dismissLoading();
                    }

                });
    }



}
