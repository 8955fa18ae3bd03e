/*
 * Base activity for comment screens: it binds the views of a shared comment layout, reads an
 * integer flag from the launching intent, and fills mItems with placeholder section rows before
 * handing them to a CommentAdapter. Subclasses supply the row layout id, the adapter setup, and
 * the data loading for refresh and load-more. The base keeps the page counter for those loads. The
 * flag also picks the status bar colour and title text in onCreate.
 */
package com.telnenix.master.utils.comment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnenix.master.R;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.bean.CommentBean;
import com.telnenix.master.utils.StatusBarUtil;
import com.telnenix.master.utils.comment.adapter.CommentAdapter;
import com.telnenix.master.utils.glideUtil.GlideImageView;
import com.telnenix.master.widget.PinnedSectionListView1;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public abstract class CommentBaseActivity extends BaseActivity {

    public TextView tv_new;
    public TextView tv_hot;
    public LinearLayout ll_comment_right;
    public TextView tv_topic_detail_add_comment;
    public RefreshLayout mRefresh;
    public PinnedSectionListView1 mCommentListView;
    public ImageView iv_topic_detail_msg, iv_topic_detail_zan;
    public CommentAdapter mCommentAdapter;
    private Boolean isRequestShowed = true;
    public RelativeLayout rl_topic_detail_bottom,relView;
    public ImageView backview,collectimg,shareimg;
    public TextView title;
    public GlideImageView louzhu;

    /**
     * Rows shown in the comment list; this list is passed to the CommentAdapter in initView, and
     * initDataList rebuilds it in place.
     */
    public List<CommentBean.DataBean.HotBean> mItems = new ArrayList<>();

    /**
     * Current page for paged loading; reset to 1 on pull-down and raised by one before each
     * load-more request.
     */
    private int page = 1;

    /**
     * Both default to false, so load-more and pull-down stay disabled unless a subclass calls the
     * setters before initRefreshView runs.
     */
    private boolean pullUpRefresh;
    private boolean pullDownRefresh;
    public int flag;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate returns, so flag and the views used below must already be
        // set by then; with flag still 0 no case in the switch matches.
        if (flag == 3||flag == 12){
            StatusBarUtil.setColor(this, mContext.getResources().getColor(R.color.black), 0);
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // Only on KitKat or later; on older versions, flags other than 3 and 12 leave the
            // status bar colour unchanged.
            StatusBarUtil.setColorForSwipeBack(this, mContext.getResources().getColor(R.color.toolbar_start_color), 0);
        }
        // Flag 6 relabels the bottom input as "write reply"; flags 8, 9 and 2 set the title to "my
        // comments", "my likes" and "post detail"; any other value keeps the layout's text.
        switch (flag) {
            case 6:
                tv_topic_detail_add_comment.setText("写回复");
                break;
            case 8:
                title.setText("我的评论");
                break;
            case 9:
                title.setText("我的点赞");
                break;
            case 2:
                title.setText("帖子详情");
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_base;
    }

    @Override
    public void initView() {
        relView = (RelativeLayout) findViewById(R.id.relView);
        louzhu = (GlideImageView) findViewById(R.id.louzhu);
        title = (TextView) findViewById(R.id.title);
        tv_hot = (TextView) findViewById(R.id.tv_hot);
        tv_new = (TextView) findViewById(R.id.tv_new);
        ll_comment_right = (LinearLayout) findViewById(R.id.ll_comment_right);
        iv_topic_detail_msg = (ImageView) findViewById(R.id.iv_topic_detail_msg);
        iv_topic_detail_zan = (ImageView) findViewById(R.id.iv_topic_detail_zan);
        rl_topic_detail_bottom = (RelativeLayout) findViewById(R.id.rl_topic_detail_bottom);
        tv_topic_detail_add_comment = (TextView) findViewById(R.id.tv_topic_detail_add_comment);
        mRefresh = (RefreshLayout) findViewById(R.id.refreshLayout);
        mCommentListView = (PinnedSectionListView1) findViewById(R.id.pinnedListview);
        backview = (ImageView) findViewById(R.id.backview);
        collectimg = (ImageView) findViewById(R.id.collectimg);
        shareimg = (ImageView) findViewById(R.id.shareimg);
        // getExtras returns null for an intent with no extras, so starting this screen without a
        // "flag" extra throws here.
        flag = getIntent().getExtras().getInt("flag");

        // Flags 5, 6 and 7 start with an empty list; every other flag gets the four placeholder
        // rows.
        if (flag != 5 && flag != 6 && flag != 7) {

            initDataList();
        }
        // The adapter is built after the list is filled and before initAdapter, so a subclass's
        // initAdapter can already use mCommentAdapter.
        mCommentAdapter = new CommentAdapter(mItems, mActivity, initLayoutId(), flag);
        mCommentListView.setAdapter(mCommentAdapter);

        initAdapter();
        initRefreshView();


    }

    @Override
    public void initData() {

        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Clears mItems and adds four rows in order: a type-1 header "hot comments", a row with an
     * empty id reading "no hot comments yet", a type-1 header "latest comments", and a row reading
     * "no latest comments yet". Only the header rows get type 1.
     */
    public void initDataList() {
        mItems.clear();
        CommentBean.DataBean.HotBean mHotBean = new CommentBean.DataBean.HotBean();
        mHotBean.setType(1);
        mHotBean.setName("热门评论");
        mItems.add(mHotBean);

        CommentBean.DataBean.HotBean mHotBeans = new CommentBean.DataBean.HotBean();
        mHotBeans.setId("");
        mHotBeans.setContent("暂无热门评论");
            mItems.add(mHotBeans);


        CommentBean.DataBean.HotBean mHtBean2 = new CommentBean.DataBean.HotBean();
        mHtBean2.setType(1);
        mHtBean2.setName("最新评论");
        mItems.add(mHtBean2);
        CommentBean.DataBean.HotBean mHotBeanNews = new CommentBean.DataBean.HotBean();
        mHotBeanNews.setId("");
        mHotBeanNews.setContent("暂无最新评论");
        mItems.add(mHotBeanNews);
    }

    /**
     * 初始化适配器
     **/
    protected abstract void initAdapter();

    protected abstract int initLayoutId();

    public void initRefreshView() {
        // The layout reads the two flags only here, so calling the setters after this point has no
        // effect on the layout.
        mRefresh.setEnableLoadMore(pullUpRefresh);
        mRefresh.setEnableRefresh(pullDownRefresh);
        mRefresh.autoRefresh();
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down always restarts at page 1 before asking the subclass to reload.
                page = 1;
                onRefreshData();
            }


        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the call, so starting from page 1 the first load-more
                // asks for page 2 and the next for page 3. Nothing here lowers it except a
                // pull-down.
                page++;
                onLoadMoreData(page);
            }
        });

    }

    protected abstract void onLoadMoreData(int page);

    protected abstract void onRefreshData();

    public boolean isPullUpRefresh() {
        return pullUpRefresh;
    }

    public void setPullUpRefresh(boolean pullUpRefresh) {
        this.pullUpRefresh = pullUpRefresh;
    }

    public boolean isPullDownRefresh() {
        return pullDownRefresh;
    }

    public void setPullDownRefresh(boolean pullDownRefresh) {
        this.pullDownRefresh = pullDownRefresh;
    }
}
