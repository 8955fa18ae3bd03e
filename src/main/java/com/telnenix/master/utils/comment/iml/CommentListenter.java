package com.telnenix.master.utils.comment.iml;

import android.widget.ImageView;

import com.telnenix.master.bean.CommentBean;
import com.telnenix.master.bean.ReplyCommentBean;

/**
 * 回调
 */
public interface CommentListenter {
    /**
     * 图片加载
     **/

    void disImageLoader(String url, ImageView img);

    /**
     * 点击用户头像
     **/
    void onClickUserIcon(String senderId);

    /**
     * 点击回复用户item
     **/
    void onClickReply(ReplyCommentBean replyCommentBean, String sendId, String receiverId);

    /**
     * 点击回复框
     */

    void onClickReplyDialog(String senderId,String receiverId,String senderName,String receiverName,String comment);
    /**
     *
     * 点击回复内容
     **/
    void  onClickContentDialog(CommentBean.DataBean.HotBean listBean,CommentBean.DataBean.HotBean.ReplyBean replyBean);

    /**
     * 反对/取消反对
     **/

    void OppositionAndCancelobjections(String id, String praise, String comment_id);

    /**
     * 同意/取消同意
     **/

    void agreeithOrcancelAapproval(String id, String praise, String comment_id);


}
