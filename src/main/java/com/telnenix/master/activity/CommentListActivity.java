/*
 * Shows a paged comment list whose header, bottom bar, data source and extra buttons all depend on
 * the integer flag inherited from CommentBaseActivity. initAdapter sets up views and listeners for
 * that flag. The pull-down handler (onRefreshData), the pull-up handler (onLoadMoreData) and the
 * "Refreshcomments" EventBus string each pick one of four loaders by flag. Every loader posts
 * paged parameters on an io thread and then, on the main thread, either replaces the adapter data
 * (page 1) or appends to it, keyed off the shared pageNum field. Adapter and header callbacks open
 * other screens or send one-off POST requests for praise, oppose, delete, report, ban and collect.
 * For flags 3 and 12, lifecycle and orientation callbacks drive the static player objects held by
 * the two course header classes; for flag 2, onDestroy tears down the circle header's static
 * WebView.
 */
package com.telnenix.master.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.webdemo.com.supporfragment.eventbusactivityscope.EventBusActivityScope;

import com.alivc.player.VcPlayerLog;
import com.telnenix.master.R;
import com.telnenix.master.activity.circle.iml.CircleListener;
import com.telnenix.master.activity.circle.widget.CircleInfoHeader;
import com.telnenix.master.activity.questionsheet.bean.CourseChapterBean;
import com.telnenix.master.bean.CommentBean;
import com.telnenix.master.bean.ReplyCommentBean;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.popwondow.CommentManagerPopWindow;
import com.telnenix.master.popwondow.ProhibitionPopWindow;
import com.telnenix.master.popwondow.ReportPopWindow;
import com.telnenix.master.popwondow.SharePopWindow;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.ImageLoaderUtils;
import com.telnenix.master.utils.ScreenUtil;
import com.telnenix.master.utils.ToastUtil;
import com.telnenix.master.utils.comment.CommentBaseActivity;
import com.telnenix.master.utils.comment.iml.CommentListenter;
import com.telnenix.master.widget.CourseInfoHeader;
import com.telnenix.master.widget.RelCourseInfoHeader;
import com.telnenix.master.widget.ReplyCommentHeader;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 全部评论页
 */
public class CommentListActivity extends CommentBaseActivity implements CommentListenter, CircleListener {
    /**
     * Shared by every loader. A loader sends it as "page", and its callback reads it again when
     * the response arrives to choose between replacing the list (1) and appending (any other
     * value), so the value at response time decides, not the value at request time. Refresh, the
     * author-only toggle and the "Refreshcomments" event reset it to 1; onLoadMoreData overwrites
     * it with the page requested by the base class.
     */
    private int pageNum = 1;//接口页码
    /**
     * Only getCommentData sends this, and only when flag is 2. The author-only button flips it
     * between "1" and "0" and reloads from page 1.
     */
    private String only_author = "0";//1只看楼主 0全部评论
    /**
     * Starts at "0" and is overwritten by mCollectStatus when the circle header reports its state.
     * The collect button flips it first and then sends the new value, so the icon changes before
     * the server answers.
     */
    private String isCircleCollect = "0";//1收藏 0 取消收藏
    /**
     * Set only for flag 6, from the serializable "mReplyCommentHeader" extra, and passed to the
     * ReplyCommentHeader view added above the list.
     */
    ReplyCommentBean replyCommentHeader;
    /**
     * Holds the size of the hot list from the last first page that had hot comments. In the rows
     * built by getCommentData, the hot label is row 0 and the hot items are rows 1 to positionTab,
     * so the latest label sits at positionTab + 1. Both the scroll listener and the latest tab
     * depend on that layout.
     */
    private int positionTab = 0;//记录添加热门评论位置
    /**
     * Unix time in whole seconds; for example, 12345678 ms becomes 12345 s by integer division. It
     * is taken here and again on each pull-down refresh, but not on load-more, so every later page
     * from getCommentData is requested with the same cut-off as its first page.
     */
    private long break_point;

    /**
     * Override of the base class setup hook; flag must already hold its final value. Pull-up and
     * pull-down are switched on first so that a branch of the switch (flag 7) can turn pull-up off
     * again. The switch sets the per-flag header and bottom-bar views, and the listeners after it
     * apply to every flag. Each branch that reads getIntent().getExtras() expects the extras
     * bundle to be present.
     */
    @Override
    protected void initAdapter() {
        break_point = new Date().getTime() / 1000;
        setPullUpRefresh(true);
        setPullDownRefresh(true);
        // Hands this activity to the adapter as its CommentListenter, so the row callbacks
        // implemented below (praise, oppose, reply, user icon, long press, image tap) can be
        // invoked from the list.
        mCommentAdapter.setmCommentListenter(this);
        switch (flag) {
            case 1:
                //新闻头部
                iv_topic_detail_msg.setVisibility(View.VISIBLE);
                iv_topic_detail_zan.setVisibility(View.VISIBLE);
                changeImg();
                break;
            case 2:
                //圈子头部
                CircleInfoHeader mInfoBean = new CircleInfoHeader(this, getIntent().getExtras().getString("obj_id"));
                mCommentListView.addHeaderView(mInfoBean);
                mInfoBean.setmCircleListener(this);
                louzhu.setVisibility(View.VISIBLE);
                collectimg.setVisibility(View.VISIBLE);
                shareimg.setVisibility(View.VISIBLE);
                // The share listener reads mInfoBean.shareInfoBean when it is tapped, not now, so
                // it shares whatever data the header holds at that moment.
                shareimg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //分享
                        SharePopWindow sharePopWindow = new SharePopWindow(CommentListActivity.this, mInfoBean.shareInfoBean);
                        new XPopup.Builder(CommentListActivity.this)
                                .moveUpToKeyboard(false) //如果不加这个，评论弹窗会移动到软键盘上面
                                .asCustom(sharePopWindow)
                                .show();
                    }
                });

                break;
            case 3:
                //直播课程
                relView.setVisibility(View.GONE);
                // Course headers are found in the layout by id rather than added as list headers.
                // This one gets the "type" extra (0 when missing) and the object id before it is
                // made visible.
                CourseInfoHeader cInfoBean = findViewById(R.id.courseheader);
                cInfoBean.setType(getIntent().getExtras().getInt("type", 0));
                cInfoBean.setObj_id(getIntent().getExtras().getString("obj_id"));
                cInfoBean.setVisibility(View.VISIBLE);
                break;
            case 5: //个人主页 收到的评论

                rl_topic_detail_bottom.setVisibility(View.GONE);
                break;
            case 6://回复评论列表
                // Flag 6 shows the replies under one comment. The parent comment passed in by
                // onClickReply becomes a list header, and that header's callbacks also come back
                // to this activity.
                replyCommentHeader = (ReplyCommentBean) getIntent().getSerializableExtra("mReplyCommentHeader");
                ReplyCommentHeader mReplyCommentHeader = new ReplyCommentHeader(this, replyCommentHeader, "" + getIntent().getExtras().getString("module_type"), "" + getIntent().getExtras().getString("obj_id"));
                mCommentListView.addHeaderView(mReplyCommentHeader);
                mCommentListView.setBackgroundColor(mContext.getResources().getColor(R.color.backgroupgraycolor));
                mReplyCommentHeader.setmCommentListenter(this);
                break;
            case 7://收到的回复
                // Runs after the blanket setPullUpRefresh(true) above, so flag 7 ends up with
                // pull-down only.
                setPullUpRefresh(false);
                rl_topic_detail_bottom.setVisibility(View.GONE);
                break;
            case 10://带标题的评论列表
                // If "titleLabel" is missing, the layout's default title stays.
                if (getIntent().getExtras().getString("titleLabel") != null) {
                    title.setText("" + getIntent().getExtras().getString("titleLabel"));
                }
                break;
            case 12:
                //直播课程 新样式头部
                relView.setVisibility(View.GONE);
                RelCourseInfoHeader relInfoBean = findViewById(R.id.relcourseheader);
                // Flag 12 expects a serializable CourseChapterBean under "mCourseChapterBean" and
                // passes it straight to the header.
                CourseChapterBean mBean = (CourseChapterBean) getIntent().getSerializableExtra("mCourseChapterBean");
                relInfoBean.setBean(mBean);
                relInfoBean.setVisibility(View.VISIBLE);
                break;
        }
        // Flags 1, 10 and 11 get the hot/latest side tabs, and the scroll listener keeps the
        // selected tab in step with the screen. Example: with three hot comments positionTab is 3.
        // "Latest" becomes selected once the first visible row is 4 (the latest label) or later,
        // and "hot" is selected again while row 3 or an earlier row is first.
        if (flag == 10 || flag == 11 || flag == 1) {
            //侧边栏 热门 最新选中效果
            ll_comment_right.setVisibility(View.VISIBLE);
            tv_hot.setOnClickListener(onClick);
            tv_new.setOnClickListener(onClick);
            isSelect(true, false);
            mCommentListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    if (positionTab >= 0) {
                        if (firstVisibleItem > positionTab) {
                            isSelect(false, true);
                        } else {
                            isSelect(true, false);
                        }
                    }
                }
            });
        }
        // The bottom input bar opens PublicCommentActivity. In flag 6 it replies, marked with
        // isReply, to the thread's parent comment, using the ids this screen was started with (see
        // onClickReply). Otherwise it starts a new top-level comment with only the object id and
        // module type. Because of the "" + prefix, a missing extra is sent as the text "null"
        // rather than as a null extra.
        tv_topic_detail_add_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //写评论，回复评论
                if (flag == 6) {
                    //回复评论

                    Intent commentIntent = new Intent(CommentListActivity.this, PublicCommentActivity.class);
                    commentIntent.putExtra("obj_id", "" + getIntent().getExtras().getString("obj_id"));
                    commentIntent.putExtra("module_type", "" + getIntent().getExtras().getString("module_type"));//文章type
                    commentIntent.putExtra("parent_id", "" + getIntent().getExtras().getString("id"));//评论id
                    commentIntent.putExtra("reply_primary_id", "" + getIntent().getExtras().getString("reply_primary_id"));//回复主评论id
                    commentIntent.putExtra("to_user_id", "" + getIntent().getExtras().getString("to_user_id"));//目标用户 ID
                    commentIntent.putExtra("nickName", "回复" + getIntent().getExtras().getString("nickName"));//回复标题
                    commentIntent.putExtra("isReply", true);
                    startActivity(commentIntent);
                } else {
                    //添加评论
                    Intent commentIntent = new Intent(CommentListActivity.this, PublicCommentActivity.class);
                    commentIntent.putExtra("obj_id", "" + getIntent().getExtras().getString("obj_id"));
                    commentIntent.putExtra("module_type", "" + getIntent().getExtras().getString("module_type"));//文章type
                    commentIntent.putExtra("nickName", "写评论");//回复标题
                    startActivity(commentIntent);
                }

            }
        });
        // The praise and message icons reopen this same activity for the same object, with
        // module_type fixed to "1" and flag 9 or 8. getCommentData turns those two flags into the
        // func values mypraise and mycomment.
        iv_topic_detail_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //赞
                Intent zanintent = new Intent(CommentListActivity.this, CommentListActivity.class);
                zanintent.putExtra("obj_id", "" + getIntent().getExtras().getString("obj_id"));
                zanintent.putExtra("module_type", "" + "1");
                zanintent.putExtra("flag", 9);
                startActivity(zanintent);
            }
        });
        iv_topic_detail_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //信息
                Intent centerMsgintent = new Intent(CommentListActivity.this, CommentListActivity.class);
                centerMsgintent.putExtra("obj_id", "" + getIntent().getExtras().getString("obj_id"));
                centerMsgintent.putExtra("module_type", "" + "1");
                centerMsgintent.putExtra("flag", 8);
                startActivity(centerMsgintent);
            }
        });
        // Toggles the author-only filter and its icon, then reloads from page 1 by calling
        // getCommentData directly, the loader that flag 2 uses; break_point keeps its current
        // value.
        louzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //只看楼主
                if (only_author.equals("1")) {
                    ToastUtil.toastShortMessage("查看全部评论");
                    louzhu.setImageResource(R.drawable.louzhudefault);
                    only_author = "0";
                    pageNum = 1;
                    getCommentData();
                } else {
                    ToastUtil.toastShortMessage("只看楼主评论");
                    louzhu.setImageResource(R.drawable.louzhupress);
                    only_author = "1";
                    pageNum = 1;
                    getCommentData();
                }

            }
        });
        // The icon and isCircleCollect change at once, and collectData then sends the new state,
        // so "1" means collect and "0" means remove.
        collectimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //收藏
                if (isCircleCollect.equals("0")) {
                    collectimg.setImageResource(R.drawable.cimgpress);
                    isCircleCollect = "1";
                } else {

                    collectimg.setImageResource(R.drawable.cimgdefault);
                    isCircleCollect = "0";
                }
                collectData(isCircleCollect);

            }
        });
    }

    /**
     * Sets the selected state of the hot and latest tabs. Every caller passes opposite values, so
     * exactly one tab shows as selected.
     */
    public void isSelect(boolean renmenTrue, boolean zuixinTrue) {
        tv_hot.setSelected(renmenTrue);
        tv_new.setSelected(zuixinTrue);
    }

    /**
     * Shared by both tabs. Each tap animates with smoothScrollToPositionFromTop over 100 ms and
     * then, 130 ms later, calls setSelection on the same row, so the list ends on that row even if
     * the animation stops short.
     */
    View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_hot://热门
                    isSelect(true, false);
                    mCommentListView.post(new Runnable() {
                        @Override
                        public void run() {
                            mCommentListView.smoothScrollToPositionFromTop(0, 0, 100);
                        }
                    });
                    mCommentListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mCommentListView.setSelection(0);
                        }
                    }, 130);
                    break;
                case R.id.tv_new://最新
                    isSelect(false, true);
                    // With hot comments, the latest label is at positionTab + 1 (three hot items:
                    // label at 0, items at 1 to 3, latest label at 4). With none, getCommentData
                    // inserts a hot label and a placeholder row, so the latest label is at 2,
                    // which positionTab + 2 gives when positionTab is 0.
                    if (positionTab > 0) {
                        mCommentListView.post(new Runnable() {
                            @Override
                            public void run() {
                                mCommentListView.smoothScrollToPositionFromTop(positionTab + 1, -1, 100);
                            }
                        });
                        mCommentListView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mCommentListView.setSelection(positionTab + 1);
                            }
                        }, 130);
                    } else {
                        mCommentListView.post(new Runnable() {
                            @Override
                            public void run() {
                                mCommentListView.smoothScrollToPositionFromTop(positionTab + 2, 0, 100);
                            }
                        });
                        mCommentListView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mCommentListView.setSelection(positionTab + 2);
                            }
                        }, 130);
                    }
                    break;
            }
        }
    };

    /**
     * Chooses the pressed or default icons from the "havecomment" and "haveparsecomment" booleans.
     * Bundle.getBoolean returns false for a missing key, so absent extras show the default icons.
     */
    public void changeImg() {
        if (getIntent().getExtras().getBoolean("havecomment")) {
            //已评论
            iv_topic_detail_msg.setImageResource(R.drawable.comimgpress);
        } else {
            iv_topic_detail_msg.setImageResource(R.drawable.comimgdefault);
        }
        if (getIntent().getExtras().getBoolean("haveparsecomment")) {
            //已点赞
            iv_topic_detail_zan.setImageResource(R.drawable.pimgpress);
        } else {
            iv_topic_detail_zan.setImageResource(R.drawable.pimgdefault);
        }
    }

    /**
     * Flag 2 gets the circle layout and every other flag shares the general comment layout, so
     * flag must be set before this is called.
     */
    @Override
    protected int initLayoutId() {
        return flag == 2 ? R.layout.layout_comment_circle_item : R.layout.layout_comment_item;
    }

    /**
     * Pull-down handler. It resets to page 1 and takes a fresh break_point, then picks a loader by
     * flag: 7 received replies, 6 reply thread, 5 personal-page comments, and any other value
     * getCommentData. onLoadMoreData and onEventMainThread repeat this mapping, so all three must
     * be changed together.
     */
    @Override
    protected void onRefreshData() {
        pageNum = 1;
        break_point = new Date().getTime() / 1000;
        if (flag == 7) {
            getToReplyCommentData();
        } else if (flag == 6) {
            getReplyCommentData();
        } else if (flag == 5) {

            getMyorCommentData();
        } else {
            getCommentData();
        }
    }

    /**
     * Load-more handler. It stores the requested page in pageNum and calls the same loader as
     * onRefreshData, leaving break_point unchanged so later pages share the first page's cut-off.
     */
    @Override
    protected void onLoadMoreData(int page) {
        pageNum = page;
        if (flag == 7) {
            getToReplyCommentData();
        } else if (flag == 6) {
            getReplyCommentData();
        } else if (flag == 5) {

            getMyorCommentData();
        } else {
            getCommentData();
        }
    }

    /**
     * Adapter callback for praise and cancel-praise; the type argument goes through unchanged as
     * the request's type parameter.
     */
    @Override
    public void agreeithOrcancelAapproval(String id, String type, String obj_id) {
        putPraise(id, type, obj_id);
    }

    /**
     * Adapter callback for oppose and cancel-oppose, forwarded to putOppose with the same
     * arguments.
     */
    @Override
    public void OppositionAndCancelobjections(String id, String type, String obj_id) {
        putOppose(id, type, obj_id);
    }

    /**
     * Opens another instance of this activity in flag 6 for one comment's replies. The extras
     * carry what the new instance needs later: the bean for its header; the comment id, which
     * getReplyCommentData sends as "id" and the bottom bar uses as parent_id; and
     * reply_primary_id, to_user_id and nickName for replying. module_type is copied from this
     * screen's own intent.
     */
    @Override
    public void onClickReply(ReplyCommentBean replyCommentBean, String id, String Obj_id) {
        //回复按钮
        Intent intent = new Intent(this, CommentListActivity.class);
        intent.putExtra("mReplyCommentHeader", replyCommentBean);
        intent.putExtra("obj_id", "" + Obj_id);
        intent.putExtra("module_type", "" + getIntent().getExtras().getString("module_type"));//文章type
        intent.putExtra("id", "" + id);//评论id
        intent.putExtra("reply_primary_id", "" + replyCommentBean.getReply_primary_id());//回复主评论id
        intent.putExtra("to_user_id", "" + replyCommentBean.getUser_id());//目标用户 ID
        intent.putExtra("nickName", "" + replyCommentBean.getNickname());//回复标题
        intent.putExtra("flag", 6);
        startActivity(intent);
    }

    //回复
    @Override
    public void onClickReplyDialog(String nickName, String parent_id, String reply_primary_id, String to_user_id, String Obj_id) {
        // Opens the editor directly in reply mode. The caller supplies the ids, while module_type
        // comes from this screen's intent, and the nickname is shown after a fixed reply prefix.
        Intent commentIntent = new Intent(this, PublicCommentActivity.class);
        commentIntent.putExtra("obj_id", "" + Obj_id);
        commentIntent.putExtra("module_type", "" + getIntent().getExtras().getString("module_type"));//文章type
        commentIntent.putExtra("parent_id", "" + parent_id);//评论id
        commentIntent.putExtra("reply_primary_id", "" + reply_primary_id);//回复主评论id
        commentIntent.putExtra("to_user_id", "" + to_user_id);//目标用户 ID
        commentIntent.putExtra("nickName", "回复" + nickName);//回复标题
        commentIntent.putExtra("isReply", true);
        startActivity(commentIntent);
    }

    //用户主页
    @Override
    public void onClickUserIcon(String userId) {
        // Opens the user's page, passing the id as the string extra "user_id".
        Intent intent = new Intent(this, UserCommentInfoActivity.class);
        intent.putExtra("user_id", "" + userId);
        startActivity(intent);
    }

    //评论长按
    @Override
    public void onClickContentDialog(CommentBean.DataBean.HotBean mHotBean, CommentBean.DataBean.HotBean.ReplyBean mReplyBean) {
        String to_user_id;
        String parent_id;
        String reply_primary_id;
        String nickName;
        String content;
        String s_img;
        String b_img;
        String times;
        String support;
        String oppose;
        String obj_id;
        if (mHotBean != null) {
            to_user_id = mHotBean.getUser_id();
            parent_id = mHotBean.getId();
            reply_primary_id = mHotBean.getReply_primary_id();
            nickName = mHotBean.getNickname();
            content = mHotBean.getContent();
            s_img = mHotBean.getC_imgs().getS_img();
            b_img = mHotBean.getC_imgs().getB_img();
            times = mHotBean.getCtime_timestamp();
            support = mHotBean.getPraise_num();
            oppose = mHotBean.getOppose_num();
            obj_id = mHotBean.getObj_id();
        } else {
            //从回复列表
            to_user_id = mReplyBean.getUser_id();
            parent_id = mReplyBean.getId();
            reply_primary_id = mReplyBean.getReply_primary_id();
            nickName = mReplyBean.getNickname();
            content = mReplyBean.getContent();
            s_img = mReplyBean.getC_imgs().getS_img();
            b_img = mReplyBean.getC_imgs().getB_img();
            times = mReplyBean.getCtime_timestamp();
            support = mReplyBean.getPraise_num();
            oppose = mReplyBean.getOppose_num();
            obj_id = mReplyBean.getObj_id();
        }
        CommentManagerPopWindow mCommentDialog = new CommentManagerPopWindow(this, to_user_id);
        new XPopup.Builder(this)
                .moveUpToKeyboard(false) //如果不加这个，评论弹窗会移动到软键盘上面
                .asCustom(mCommentDialog)
                .show();
        mCommentDialog.setmListener(new CommentManagerPopWindow.OnChilckContentListener() {
            @Override
            public void onchilck(int type) {
                switch (type) {
                    // Builds the same reply extras as onClickReplyDialog from the copied fields.
                    case 1:
                        //回复
                        Intent commentIntent = new Intent(CommentListActivity.this, PublicCommentActivity.class);
                        commentIntent.putExtra("obj_id", "" + obj_id);
                        commentIntent.putExtra("module_type", "" + getIntent().getExtras().getString("module_type"));//文章type
                        commentIntent.putExtra("parent_id", "" + parent_id);//评论id
                        commentIntent.putExtra("reply_primary_id", "" + reply_primary_id);//回复主评论id
                        commentIntent.putExtra("to_user_id", "" + to_user_id);//目标用户 ID
                        commentIntent.putExtra("nickName", "回复" + nickName);//回复标题
                        commentIntent.putExtra("isReply", true);
                        startActivity(commentIntent);
                        break;
                    // An empty content string skips the clipboard call.
                    case 2:
                        //复制
                        if (!content.isEmpty()) {
                            CommonUtil.copyToClipboard(mContext, content);
                        }
                        break;
                    // No screen opens here: getUserInfo fetches the user's user_uuid and passes it
                    // to CommonUtil.mPutChatData.
                    case 3:
                        //查看用户信息
                        getUserInfo(to_user_id);
                        break;
                    // The report popup returns a reason id as a string, which is sent with the
                    // comment id (parent_id) to postReportData.
                    case 4:
                        //举报

                        ReportPopWindow mReportPopWindow = new ReportPopWindow(CommentListActivity.this);
                        new XPopup.Builder(CommentListActivity.this)
                                .moveUpToKeyboard(false) //如果不加这个，评论弹窗会移动到软键盘上面
                                .asCustom(mReportPopWindow)
                                .show();
                        mReportPopWindow.setmReportListener(new ReportPopWindow.ReportListener() {
                            @Override
                            public void mReportListener(String position) {
                                //position 为举报原因
                                postReportData(parent_id, position);
                            }
                        });
                        break;
                    // Edit mode reuses the editor with isEditing set. It passes the comment id as
                    // "id" along with the current text, image URLs, timestamp and the two counts;
                    // obj_id and reply_primary_id are not sent.
                    case 5:
                        //编辑

                        Intent editIntent = new Intent(CommentListActivity.this, PublicCommentActivity.class);
                        editIntent.putExtra("module_type", "" + getIntent().getExtras().getString("module_type"));//文章type
                        editIntent.putExtra("nickName", "正在编辑" + nickName + "的评论");//回复标题
                        editIntent.putExtra("id", "" + parent_id);//评论id
                        editIntent.putExtra("s_img", "" + s_img);
                        editIntent.putExtra("b_img", "" + b_img);
                        editIntent.putExtra("content", "" + content);//修改内容
                        editIntent.putExtra("times", "" + times);
                        editIntent.putExtra("support", "" + support);//顶
                        editIntent.putExtra("oppose", "" + oppose);//踩
                        editIntent.putExtra("isEditing", true);
                        startActivity(editIntent);
                        break;
                    // deleteComm sends the comment id with reply_primary_id and obj_id, and the
                    // list reloads only when the server answers with code 200.
                    case 6:
                        //删除
                        deleteComm(parent_id, reply_primary_id, obj_id);

                        break;
                    // A ban takes two popups in order: ProhibitionPopWindow gives the day count,
                    // then a ReportPopWindow gives the reason. Only after both does postBannedData
                    // run, with the comment author's id.
                    case 7:
                        //禁言：先选禁言天数，再选原因
                        ProhibitionPopWindow mPopwondow = new ProhibitionPopWindow(CommentListActivity.this);
                        new XPopup.Builder(CommentListActivity.this)
                                .moveUpToKeyboard(false) //如果不加这个，评论弹窗会移动到软键盘上面
                                .asCustom(mPopwondow)
                                .show();
                        mPopwondow.setmProhibitionListener(new ProhibitionPopWindow.ProhibitionListener() {
                            @Override
                            public void mProhibitionListener(String position) {
                                // The inner listener's own parameter is also named position and
                                // hides this one, so the day count is copied into groupstr to stay
                                // reachable inside it.
                                String groupstr = position;
                                ReportPopWindow mReportPopWindow = new ReportPopWindow(CommentListActivity.this);
                                new XPopup.Builder(CommentListActivity.this)
                                        .moveUpToKeyboard(false) //如果不加这个，评论弹窗会移动到软键盘上面
                                        .asCustom(mReportPopWindow)
                                        .show();
                                mReportPopWindow.setmReportListener(new ReportPopWindow.ReportListener() {
                                    @Override
                                    public void mReportListener(String position) {
                                        postBannedData(to_user_id, position, groupstr);

                                    }
                                });
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * Opens an XPopup full-screen image viewer for the tapped ImageView and its URL, with the
     * placeholder drawable and ImageLoaderUtils as the image loader.
     */
    @Override
    public void disImageLoader(String imgUrl, ImageView img) {
        new XPopup.Builder(CommentListActivity.this)
                .asImageViewer(null, R.drawable.imgplacehodel_image, new ImageLoaderUtils())
                .setSingleSrcView(img, imgUrl)
                .show();
    }

    //个人资料
    private void getUserInfo(String user_id) {
        // Posts target_user_id to the user-info endpoint on an io thread and handles the answer on
        // the main thread.
        HttpParams params = new HttpParams();
        params.put("target_user_id", "" + user_id);
        HttpManagerService.
                request(mContext, HttpMethod.POST, "https://api.appserver.example/User/Main/getUserInfo", String.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String response) {
                        try {
                            // On code 200 the returned user_uuid is handed to
                            // CommonUtil.mPutChatData. Other codes change nothing visible, and
                            // parse errors show a toast.
                            if (new JSONObject(response).optString("code").equals("200")) {
                                // optJSONObject returns null when "data" is missing, and the
                                // optString call on that null then throws. The catch block turns
                                // this into the same failure toast as a parse error.
                                String user_uuid = new JSONObject(response).optJSONObject("data").optString("user_uuid");
                                CommonUtil.mPutChatData(mActivity, user_uuid);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.toastShortMessage("数据加载失败！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.toastShortMessage("数据加载失败！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取评论数据(包含热门与最新)
    public void getCommentData() {
        // Loader for every flag other than 5, 6 and 7. It always sends comment_type 2, the object
        // id, the module type, the current page and break_point. It also adds func for flags 8 and
        // 9, and only_author for flag 2.
        HttpParams params = new HttpParams();
        params.put("comment_type", "" + 2);
        params.put("obj_id", "" + getIntent().getExtras().getString("obj_id"));
        params.put("module_type", "" + getIntent().getExtras().getString("module_type"));
        params.put("page", "" + pageNum);
        params.put("break_point", "" + break_point);
        if (flag == 8) {
            params.put("func", "mycomment");//我的评论
        }
        if (flag == 9) {
            params.put("func", "mypraise");//获取全部赞
        }
        if (flag == 2) {
            //只看楼主
            params.put("only_author", only_author);
        }
        HttpManagerService.
                request(mContext, HttpMethod.POST, "https://api.appserver.example/comment/main/list", CommentBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CommentBean mCommentBean) {
                        if (mCommentBean.getCode().equals("200")) {
                            // Page 1 rebuilds the whole list as flat rows: a type-1 label row for
                            // each section followed by that section's items, with a placeholder
                            // row (empty id, fixed text) for an empty section. Example with two
                            // hot comments and no latest ones: hot label, hot item, hot item,
                            // latest label, latest placeholder. When flag 2 has no hot comments it
                            // gets no hot section at all, so its list starts at the latest label.
                            if (pageNum == 1) {
                                List<CommentBean.DataBean.HotBean> mItemDatas = new ArrayList<>();
                                if (mCommentBean.getData().getHot() != null && mCommentBean.getData().getHot().size() > 0) {

                                    positionTab = mCommentBean.getData().getHot().size();//记录添加 热门评论和最新评论位置时使用
                                    //添加头
                                    //判断是否有热门评论
                                    CommentBean.DataBean.HotBean mHotBean = new CommentBean.DataBean.HotBean();
                                    mHotBean.setType(1);
                                    mHotBean.setName("热门评论");
                                    mItemDatas.add(mHotBean);
                                    //热门评论数据
                                    mItemDatas.addAll(mCommentBean.getData().getHot());
                                } else if (flag != 2) {
                                    //圈子无
                                    //添加头
                                    //判断是否有热门评论
                                    CommentBean.DataBean.HotBean mHotBean = new CommentBean.DataBean.HotBean();
                                    mHotBean.setType(1);
                                    mHotBean.setName("热门评论");
                                    mItemDatas.add(mHotBean);
                                    //热门评论为空
                                    CommentBean.DataBean.HotBean mHotBeans = new CommentBean.DataBean.HotBean();
                                    mHotBeans.setId("");
                                    mHotBeans.setContent("暂无热门评论");
                                    mItemDatas.add(mHotBeans);
                                }
                                //判断是否有最新评论
                                //添加头
                                CommentBean.DataBean.HotBean mHtBean2 = new CommentBean.DataBean.HotBean();
                                mHtBean2.setType(1);
                                mHtBean2.setName("最新评论");
                                mItemDatas.add(mHtBean2);
                                if (mCommentBean.getData().getTime_line() != null && mCommentBean.getData().getTime_line().size() > 0) {

                                    mItemDatas.addAll(mCommentBean.getData().getTime_line());
                                } else {
                                    //最新评论为空
                                    CommentBean.DataBean.HotBean mHotBeanNews = new CommentBean.DataBean.HotBean();
                                    mHotBeanNews.setId("");
                                    mHotBeanNews.setContent("暂无最新评论");
                                    mItemDatas.add(mHotBeanNews);
                                }
                                mCommentAdapter.initDatas(mItemDatas);
                                mRefresh.finishRefresh();
                            } else {
                                // Later pages append only the time_line items and ignore hot
                                // comments. A null or empty time_line ends paging through
                                // finishLoadMoreWithNoMoreData.
                                if (mCommentBean.getData().getTime_line() != null && mCommentBean.getData().getTime_line().size() > 0) {
                                    mCommentAdapter.addOtherData(mCommentBean.getData().getTime_line());
                                    mRefresh.finishLoadMore();
                                } else {

                                    mRefresh.finishLoadMoreWithNoMoreData();
                                }
                            }
                        } else if (pageNum == 1) {
                            // Any code other than "200" closes whichever indicator pageNum says is
                            // active (refresh for page 1, load-more otherwise) and marks it as
                            // failed.
                            mRefresh.finishRefresh(false);
                        } else {
                            mRefresh.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors show a toast and close the active indicator as
                        // failed, the same way a bad code does.
                        ToastUtil.toastShortMessage("数据加载失败！");

                        if (pageNum == 1) {
                            mRefresh.finishRefresh(false);
                        } else {
                            mRefresh.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    //收到的回复
    public void getToReplyCommentData() {
        // Loader for flag 7. It sends the "id" extra as first_line_comment_id, plus the page and
        // module type, without obj_id or break_point. Page 1 gives time_line to the adapter as it
        // is, with no section labels or placeholders; later pages append or stop the same way as
        // getCommentData.
        HttpParams params = new HttpParams();
        params.put("first_line_comment_id", "" + getIntent().getExtras().getString("id"));
        params.put("comment_type", "" + 2);
        params.put("module_type", "" + getIntent().getExtras().getString("module_type"));
        params.put("page", "" + pageNum);

        HttpManagerService.
                request(mContext, HttpMethod.POST, "https://api.appserver.example/comment/main/toMeComment", CommentBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CommentBean mCommentBean) {
                        if (mCommentBean.getCode().equals("200")) {
                            if (pageNum == 1) {
                                mCommentAdapter.initDatas(mCommentBean.getData().getTime_line());
                                mRefresh.finishRefresh();
                            } else {
                                if (mCommentBean.getData().getTime_line() != null && mCommentBean.getData().getTime_line().size() > 0) {
                                    mCommentAdapter.addOtherData(mCommentBean.getData().getTime_line());
                                    mRefresh.finishLoadMore();
                                } else {

                                    mRefresh.finishLoadMoreWithNoMoreData();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.toastShortMessage("数据加载失败！");
                        if (pageNum == 1) {
                            mRefresh.finishRefresh(false);
                        } else {
                            mRefresh.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    //获取个人主页专用 ---我的回复
    public void getMyorCommentData() {
        // Loader for flag 5. It requests comments by target_user_id from the extras plus the
        // module type through HttpManageApi.mycommentApi, and handles pages the same way as
        // getToReplyCommentData.
        HttpParams params = new HttpParams();
        params.put("target_user_id", "" + getIntent().getExtras().getString("target_user_id"));
        params.put("comment_type", "" + 2);
        params.put("module_type", "" + getIntent().getExtras().getString("module_type"));
        params.put("page", "" + pageNum);
        HttpManagerService.
                request(mContext, HttpMethod.POST, HttpManageApi.mycommentApi, CommentBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CommentBean mCommentBean) {
                        if (mCommentBean.getCode().equals("200")) {
                            if (pageNum == 1) {
                                mCommentAdapter.initDatas(mCommentBean.getData().getTime_line());
                                mRefresh.finishRefresh();
                            } else {
                                if (mCommentBean.getData().getTime_line() != null && mCommentBean.getData().getTime_line().size() > 0) {
                                    mCommentAdapter.addOtherData(mCommentBean.getData().getTime_line());
                                    mRefresh.finishLoadMore();
                                } else {

                                    mRefresh.finishLoadMoreWithNoMoreData();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.toastShortMessage("数据加载失败！");

                        if (pageNum == 1) {
                            mRefresh.finishRefresh(false);
                        } else {
                            mRefresh.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    //回复列表
    public void getReplyCommentData() {
        // Loader for flag 6. It sends the thread's comment id as "id" along with obj_id and the
        // module type. Rows come straight from time_line, while the parent comment appears in the
        // list header added in initAdapter.
        HttpParams params = new HttpParams();
        params.put("comment_type", "" + 2);
        params.put("obj_id", "" + getIntent().getExtras().getString("obj_id"));
        params.put("module_type", "" + getIntent().getExtras().getString("module_type"));
        params.put("page", "" + pageNum);
        params.put("id", "" + getIntent().getExtras().getString("id"));//回复评论 id
        HttpManagerService.
                request(mContext, HttpMethod.POST, HttpManageApi.mgetCommentReplyApi, CommentBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CommentBean mCommentBean) {
                        if (mCommentBean.getCode().equals("200")) {
                            if (pageNum == 1) {
                                mCommentAdapter.initDatas(mCommentBean.getData().getTime_line());
                                mRefresh.finishRefresh();
                            } else {
                                if (mCommentBean.getData().getTime_line() != null && mCommentBean.getData().getTime_line().size() > 0) {
                                    mCommentAdapter.addOtherData(mCommentBean.getData().getTime_line());
                                    mRefresh.finishLoadMore();
                                } else {

                                    mRefresh.finishLoadMoreWithNoMoreData();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.toastShortMessage("数据加载失败！");
                        if (pageNum == 1) {
                            mRefresh.finishRefresh(false);
                        } else {
                            mRefresh.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * For flags 3 and 12, the player layout is applied again on return, so it matches the current
     * orientation.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // 重新设置全屏或小屏显示的UI
        if (flag == 3 || flag == 12) {
            //直播
            updatePlayerViewMode();
        }
    }

    /**
     * The players are static fields on the header classes, so no reference to the header views is
     * needed to reach them. Either one may be null when its header was not used.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (flag == 3 || flag == 12) {
            //直播
            if (CourseInfoHeader.aliplayer != null) {
                CourseInfoHeader.aliplayer.onResume();
            }
            if (RelCourseInfoHeader.aliplayer != null) {
                RelCourseInfoHeader.aliplayer.onResume();
            }
        }
    }

    /**
     * Pairs with onResume: pausing the activity calls onStop on each player that exists.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (flag == 3 || flag == 12) {
            //直播
            if (CourseInfoHeader.aliplayer != null) {
                CourseInfoHeader.aliplayer.onStop();
            }
            if (RelCourseInfoHeader.aliplayer != null) {
                RelCourseInfoHeader.aliplayer.onStop();
            }
        }
    }

    /**
     * super.onDestroy() runs first, then the shared static objects are torn down: each player is
     * destroyed and nulled, and each header's timeCount is cancelled and nulled, so the static
     * fields no longer point at objects from this screen. For flag 2, the circle WebView is
     * cleaned up and its static reference dropped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (flag == 3 || flag == 12) {
            //直播
            if (CourseInfoHeader.aliplayer != null) {
                if (CourseInfoHeader.aliplayer != null) {
                    CourseInfoHeader.aliplayer.onDestroy();
                    CourseInfoHeader.aliplayer = null;
                }
            }
            if (CourseInfoHeader.timeCount != null) {
                CourseInfoHeader.timeCount.cancel();
                CourseInfoHeader.timeCount = null;
            }
            if (RelCourseInfoHeader.aliplayer != null) {
                if (RelCourseInfoHeader.aliplayer != null) {
                    RelCourseInfoHeader.aliplayer.onDestroy();
                    RelCourseInfoHeader.aliplayer = null;
                }
            }
            if (RelCourseInfoHeader.timeCount != null) {
                RelCourseInfoHeader.timeCount.cancel();
                RelCourseInfoHeader.timeCount = null;
            }
        }
        if (flag == 2) {
            //圈子
            if (CircleInfoHeader.webview != null) {
                //从父布局移除并销毁 webview
                ViewParent parent = CircleInfoHeader.webview.getParent();
                // The WebView is taken out of its parent before it is stopped, cleared and
                // destroyed, so destroy() runs on a view that is no longer in the hierarchy.
                if (parent != null) {
                    ((ViewGroup) parent).removeView(CircleInfoHeader.webview);
                }
                CircleInfoHeader.webview.stopLoading();
                CircleInfoHeader.webview.getSettings().setJavaScriptEnabled(false);
                CircleInfoHeader.webview.clearHistory();
                CircleInfoHeader.webview.clearView();
                CircleInfoHeader.webview.removeAllViews();
                CircleInfoHeader.webview.destroy();
                CircleInfoHeader.webview = null;
            }
        }
    }

    /**
     * 屏幕方向改变时的回调
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The framework calls this only when the activity handles configuration changes itself.
        // For flags 3 and 12 it switches the player between inline and fullscreen.
        super.onConfigurationChanged(newConfig);
        if (flag == 3 || flag == 12) {
            //直播
            updatePlayerViewMode();
        }
    }

    /**
     * 更新播放View是全屏模式or小屏模式
     */
    private void updatePlayerViewMode() {
        // Applies the same steps to each non-null player. Portrait: clear FLAG_FULLSCREEN, show
        // the system UI, show the refresh layout and bottom bar, and size the player to full width
        // by 200 dp. Landscape: set FLAG_FULLSCREEN, hide the status and navigation bars in sticky
        // immersive mode, make the player MATCH_PARENT in both directions, and hide the list and
        // bottom bar. Any other orientation value changes nothing.
        if (CourseInfoHeader.aliplayer != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                CourseInfoHeader.aliplayer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                //如果当前是竖屏状态
                findViewById(R.id.refreshLayout).setVisibility(View.VISIBLE);
                rl_topic_detail_bottom.setVisibility(View.VISIBLE);

                // -1 is ViewGroup.LayoutParams.MATCH_PARENT; the 200 dp height is converted to
                // pixels by ScreenUtil.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, ScreenUtil.getPxByDp(mContext, 200));
                CourseInfoHeader.aliplayer.setLayoutParams(params);
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                CourseInfoHeader.aliplayer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
                //如果当前是横屏状态
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
                CourseInfoHeader.aliplayer.setLayoutParams(params);
                findViewById(R.id.refreshLayout).setVisibility(View.GONE);
                rl_topic_detail_bottom.setVisibility(View.GONE);
            }
        }
        // If both static players exist, both blocks run in one call, and this later block sets the
        // final window flags and bar visibility.
        if (RelCourseInfoHeader.aliplayer != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                //如果当前是竖屏状态
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                RelCourseInfoHeader.aliplayer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                findViewById(R.id.refreshLayout).setVisibility(View.VISIBLE);

                rl_topic_detail_bottom.setVisibility(View.VISIBLE);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, ScreenUtil.getPxByDp(mContext, 200));
                RelCourseInfoHeader.aliplayer.setLayoutParams(params);
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                RelCourseInfoHeader.aliplayer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
                RelCourseInfoHeader.aliplayer.setLayoutParams(params);
                //如果当前是横屏状态
                findViewById(R.id.refreshLayout).setVisibility(View.GONE);
                rl_topic_detail_bottom.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Returns true when Build.DEVICE matches, ignoring case, one of a fixed set of device names;
     * one of those names counts only together with a given Build.MANUFACTURER. The result is
     * logged before it is returned.
     */
    private boolean isStrangePhone() {
        boolean strangePhone = "mx5".equalsIgnoreCase(Build.DEVICE)
                || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE)
                || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER));
        VcPlayerLog.e("lfj1115 ", " Build.Device = " + Build.DEVICE + " , isStrange = " + strangePhone);
        return strangePhone;
    }

    /**
     * When the course header's player exists, it sees every key first. If it reports the key as
     * not handled, false is returned and the activity's default handling is skipped; otherwise the
     * key goes on to super. Only CourseInfoHeader's player is consulted here, not
     * RelCourseInfoHeader's.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (CourseInfoHeader.aliplayer != null) {
            boolean handler = CourseInfoHeader.aliplayer.onKeyDown(keyCode, event);
            if (!handler) {
                //播放器未处理时直接返回
                return false;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * For flags 3 and 12, the player layout and immersive flags are applied again on every focus
     * change, for example after a popup closes.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (flag == 3 || flag == 12) {
            //直播
            updatePlayerViewMode();
        }
    }

    /**
     * EventBus subscriber for plain String events, run on the main thread. Only "Refreshcomments",
     * which deleteComm posts, triggers a reload, from page 1 and with the same flag mapping as
     * onRefreshData; break_point keeps its previous value. The "Refreshcircle" string from
     * collectData causes no action here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEveStr) {
        if (onEveStr.equals("Refreshcomments")) {
            //写评论成功通知刷新
            pageNum = 1;
            if (flag == 7) {
                getToReplyCommentData();
            } else if (flag == 6) {
                getReplyCommentData();
            } else if (flag == 5) {

                getMyorCommentData();
            } else {
                getCommentData();
            }
        }
    }

    //圈子详情头部回调
    @Override
    public void mCollectStatus(String status) {

        // Syncs the local collect state from the header: "0" shows the default icon and any other
        // value shows the pressed one. The value is stored as given, so the next tap on the
        // collect button flips from it.
        isCircleCollect = status;
        if (status.equals("0")) {
            collectimg.setImageResource(R.drawable.cimgdefault);
        } else {
            collectimg.setImageResource(R.drawable.cimgpress);
        }
    }

    //踩
    public void putOppose(String id, String type, String obj_id) {
        // Sends the oppose toggle for one comment, with obj_id from the caller, module type from
        // this screen's intent, and the comment id and type as given. The response body is not
        // read; any response only redraws the adapter, and errors are ignored.
        HttpParams params = new HttpParams();
        params.put("comment_type", "" + 2);
        params.put("obj_id", "" + obj_id);//文章 id
        params.put("module_type", "" + getIntent().getExtras().getString("module_type"));//文章type
        params.put("id", id);//评论 id
        params.put("type", type);
        HttpManagerService.
                request(mContext, HttpMethod.POST, HttpManageApi.mPutOpposeApi, String.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String response) {
                        mCommentAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //赞
    public void putPraise(String id, String type, String obj_id) {
        // Same request shape as putOppose, sent to the praise endpoint, and the reply is handled
        // the same way by redrawing the adapter.
        HttpParams params = new HttpParams();
        params.put("comment_type", "" + 2);
        params.put("obj_id", "" + obj_id);//文章 id
        params.put("module_type", "" + getIntent().getExtras().getString("module_type"));//文章type
        params.put("id", id);//评论 id
        params.put("type", type);
        HttpManagerService.
                request(mContext, HttpMethod.POST, HttpManageApi.mPutPraseApi, String.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String response) {
                        mCommentAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //删除
    public void deleteComm(String id, String reply_primary_id, String obj_id) {
        // Deletes one comment, identified by id together with reply_primary_id and obj_id. On code
        // 200 it posts "Refreshcomments" on the activity-scoped EventBus, which onEventMainThread
        // handles. The server's message is shown as a toast whatever the code, and a reply that is
        // not JSON is dropped without a toast.
        HttpParams params = new HttpParams();
        params.put("obj_id", "" + obj_id);
        params.put("module_type", "" + getIntent().getExtras().getString("module_type"));//文章type
        params.put("comment_type", "" + 2);
        params.put("reply_primary_id", reply_primary_id);//回复主评论id
        params.put("id", id);
        HttpManagerService.
                request(mContext, HttpMethod.POST, HttpManageApi.mDeleteUrl, String.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String response) {
                        try {
                            //刷新列表
                            if (new JSONObject(response).optString("code").equals("200")) {
                                //刷新最新所有评论
                                EventBusActivityScope.getDefault(CommentListActivity.this).post("Refreshcomments");
                            }
                            ToastUtil.toastShortMessage(new JSONObject(response).optString("message"));
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //举报
    public void postReportData(String id, String reason_id) {
        // Reports a comment with the reason id chosen in ReportPopWindow. The type is always
        // "comment", and only the server's message is shown.
        HttpParams params = new HttpParams();
        params.put("id", id);//评论 id
        params.put("reason_id", reason_id);//举报原因
        params.put("type", "comment");//举报类型
        HttpManagerService.
                request(mContext, HttpMethod.POST, HttpManageApi.mreportUrl, String.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String response) {
                        try {
                            ToastUtil.toastShortMessage(new JSONObject(response).optString("message"));
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }


    //禁言
    public void postBannedData(String target_user_id, String reason_id, String days) {
        // Bans the comment author for the chosen number of days. The argument order (user, reason,
        // days) differs from the order in which the popups collect them (days first, then reason).
        HttpParams params = new HttpParams();
        params.put("target_user_id", target_user_id);//被禁人
        params.put("reason_id", reason_id);//禁言原因
        params.put("days", days);//禁言天数
        params.put("type", "comment");
        HttpManagerService.
                request(mContext, HttpMethod.POST, HttpManageApi.mBanUrl, String.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String response) {
                        try {
                            ToastUtil.toastShortMessage(new JSONObject(response).optString("message"));
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //圈子详情收藏
    public void collectData(String flag) {
        // Inside this method the parameter named flag hides the activity's flag field, so the
        // request carries the collect state ("1" or "0"), not the screen mode. The server's
        // message is shown first, and on code 200 a "Refreshcircle" string is posted on the
        // activity-scoped EventBus.
        HttpParams params = new HttpParams();
        params.put("article_id", "" + getIntent().getExtras().getString("obj_id"));//收藏圈子id
        params.put("flag", "" + flag);//1收藏 0取消收藏
        HttpManagerService.
                request(mContext, HttpMethod.POST, HttpManageApi.mcollectionApi, String.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String response) {
                        try {
                            ToastUtil.toastShortMessage(new JSONObject(response).optString("message"));
                            if (new JSONObject(response).optString("code").equals("200")) {
                                //通知刷新所有圈子列表
                                EventBusActivityScope.getDefault(CommentListActivity.this).post("Refreshcircle");
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
