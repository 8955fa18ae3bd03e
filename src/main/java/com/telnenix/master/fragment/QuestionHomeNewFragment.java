/*
 * Builds the question-bank home tab: initData hides one base-class view, turns the top-right label
 * into a share button and then sets up a promotional book banner. The banner's content, visibility
 * and tap target all come from one JSON string stored under ConfigUtils.book. getHotBookData
 * decides whether to show the banner from that string's "hidden" and "img" fields and from the
 * time of the last dismissal. gotoActivity re-parses the same string on each tap and picks a
 * screen by its "jpush_type". The dismissal time is kept in preferences, so the banner's hidden
 * period survives restarts.
 */
package com.telnenix.master.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.telnenix.master.App;
import com.telnenix.master.activity.CommentListActivity;
import com.telnenix.master.activity.circle.WebLongSaveActivity;
import com.telnenix.master.activity.mymessage.MyMessageActivity;
import com.telnenix.master.activity.questionsheet.MoreTiDanActivity;
import com.telnenix.master.activity.questionsheet.estimater.EstimateExplainActivity;
import com.telnenix.master.activity.rank.RankEntranceActivity;
import com.telnenix.master.base.BaseViewPagerAdapter;
import com.telnenix.master.bean.ActivityBean;
import com.telnenix.master.popwondow.SharePopWindow;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.SPUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class QuestionHomeNewFragment extends BaseComFragment {

    public static QuestionHomeNewFragment newInstance() {
        Bundle args = new Bundle();
        QuestionHomeNewFragment fragment = new QuestionHomeNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
          relView.setVisibility(View.GONE);

          iconseach.setVisibility(View.VISIBLE);
          iconseach.setText("分享");

          // The share sheet always carries the same fixed link, title and text;
          // moveUpToKeyboard(false) stops the popup from shifting when a keyboard appears.
          iconseach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ActivityBean.DataBean.ShareInfoBean mShareBean = new ActivityBean.DataBean.ShareInfoBean();
                mShareBean.setShare_url("http://api.app-host.example/app/download.html");
                mShareBean.setShare_title("考研季-考研政治学习平台");
                mShareBean.setShare_content("你们想要考研政治题库来啦！200万人一起刷题，一起交流考研经验！");
                SharePopWindow sharePopWindow = new SharePopWindow(getActivity(), mShareBean);
                new XPopup.Builder(getActivity())
                        .moveUpToKeyboard(false)
                        .asCustom(sharePopWindow)
                        .show();
            }
        });

        //根据本地保存的配置显示图书横幅
        getHotBookData();
    }

    @Override
    public void addDataList() {
        List<BaseViewPagerAdapter.PagerInfo> list = new ArrayList();

        // Only one tab is supplied, hosting SubjectAssignFragment with an empty argument bundle.
        list.add(new BaseViewPagerAdapter.PagerInfo("题库", SubjectAssignFragment.class, new Bundle()));

        // Both the tab navigator and the pager are told to refresh so they reflect the page list.
        mCommonNavigator.notifyDataSetChanged();
        mBaseView.setPageInfo(list);
        mBaseView.notifyDataSetChanged();
    }

    /**
     * Listeners are attached before any parsing, so the banner and its close button still respond
     * if the stored JSON fails to parse.
     */
    public void getHotBookData() {
        rl_buy_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity();
            }
        });

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_buy_book.setVisibility(View.GONE);
                // The close time in milliseconds is what the day count below measures against, so
                // later calls keep the banner hidden for the next few days.
                SPUtils.put(mContext, ConfigUtils.DISMESS_TIME, System.currentTimeMillis());
            }
        });

        String start_book = "" + SPUtils.get(mContext, ConfigUtils.book, "");
        try {

            // With nothing stored, no branch runs and the banner keeps whatever visibility it
            // already has.
            if (!(start_book.equals(""))) {
                JSONObject data_obj = new JSONObject(start_book);

                // A "hidden" value of "1" hides the banner outright. Any other value, including a
                // missing field (optString returns ""), goes on to the image check.
                if (data_obj.optString("hidden").equals("1")) {
                    rl_buy_book.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(data_obj.optString("img"))) {
                        rl_buy_book.setVisibility(View.GONE);
                    } else {
                        // This holds the number of whole days since the last dismissal, or -1 if
                        // the banner was never dismissed.
                        long sections = 0;

                        // A stored 0L, the default, means the banner was never dismissed (-1, so it
                        // tells apart from a dismissal less than a day ago).
                        if (((Long) SPUtils.get(mContext, ConfigUtils.DISMESS_TIME, (Long) 0L)).longValue() == 0) {
                            sections = -1;
                        } else {
                            long timesx = System.currentTimeMillis();

                            long time2 = (long) SPUtils.get(mContext, ConfigUtils.DISMESS_TIME, 0L);

                            // Integer division drops the fraction. Closed 90 hours ago gives
                            // 324000000 ms / 1000 / 86400 = 3, so the banner stays hidden; at 96
                            // hours the result is 4 and the banner returns.
                            sections = (timesx - time2) / 1000 / (3600 * 24);
                        }
                        // A "hidden" value of "200" forces the banner on and removes the close
                        // button, ignoring any earlier dismissal.
                        if (data_obj.optString("hidden").equals("200")) {
                            tv_delete.setVisibility(View.GONE);
                            rl_buy_book.setVisibility(View.VISIBLE);
                        } else {
                            tv_delete.setVisibility(View.VISIBLE);
                            // The banner shows when it was never dismissed or more than three full
                            // days have passed; 0 to 3 days keeps it hidden.
                            if (sections < 0 || sections > 3) {
                                rl_buy_book.setVisibility(View.VISIBLE);
                            } else {
                                rl_buy_book.setVisibility(View.GONE);
                            }
                        }

                        // The image loads whenever img is non-empty, whether or not the banner
                        // ends up visible.
                        Glide.with(mContext).load(data_obj.optString("img")).into(iv_buy_book);
                    }
                }

            }

        } catch (Exception ex) {
            // Malformed JSON lands here and only prints the trace; any views changed before the
            // failure stay changed.
            ex.printStackTrace();
        }

    }

    /**
     * Re-reads the stored JSON on every tap, so the target follows the latest saved config. A
     * missing or unknown jpush_type (optInt gives 0) matches no case and nothing opens. An empty
     * string fails to parse and is caught below.
     */
    protected void gotoActivity() {
        String start_book = "" + SPUtils.get(mContext, ConfigUtils.book, "");

        try {
            JSONObject obj_startbook = new JSONObject(start_book);
            // Types 2, 4 and 12 require a signed-in user; types 5, 8, 10 and 11 open without any
            // check.
            switch (obj_startbook.optInt("jpush_type")) {
                case 2:
                    if (CommonUtil.isLoginUser((Activity) mContext)) {
                        Intent mIntent = new Intent(mContext, CommentListActivity.class);
                        mIntent.putExtra("target_user_id", "" + SPUtils.get(mContext, ConfigUtils.user_id, ""));
                        mIntent.putExtra("module_type", "1");
                        mIntent.putExtra("flag", 7);
                        mIntent.putExtra("id", "" + obj_startbook.optString("id"));
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(mIntent);
                    }
                    break;

                // 预估卷
                case 4:
                    if (CommonUtil.isLoginUser(getActivity())) {
                        // The app-wide exam question lists are cleared before launching, so
                        // entries from an earlier exam are not carried into the new screen.
                        App.questExamDataList.clear();
                        App.questExamList.clear();
                        Intent i = new Intent(getActivity(), EstimateExplainActivity.class);
                        i.putExtra("exam_id", obj_startbook.optString("id"));

                        i.putExtra("question_file", obj_startbook.optString("question_file"));

                        i.putExtra("title", obj_startbook.optString("show_title"));
                        i.putExtra("collection_id", "" + obj_startbook.optString("collection_id"));
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                    }
                    break;

                // 外部链接
                case 5:
                    // This mIntent is declared in the switch block's scope, so cases 8 and 10
                    // below reuse the same variable. Removing this case, or moving it after them,
                    // would break their compilation.
                    Intent mIntent = new Intent(mContext, WebLongSaveActivity.class);
                    mIntent.putExtra("title", "考研季");
                    mIntent.putExtra("web_url", obj_startbook.optString("web_link"));
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(mIntent);
                    break;

                // 消息中心
                case 8:
                    mIntent = new Intent(mContext, MyMessageActivity.class);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(mIntent);
                    break;

                case 10:
                    mIntent = new Intent(mContext, CommentListActivity.class);
                    mIntent.putExtra("obj_id", "" + obj_startbook.optString("id"));
                    mIntent.putExtra("module_type", "12");
                    mIntent.putExtra("flag", 2);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(mIntent);
                    break;

                case 11:
                    final Intent inte3 = new Intent(getActivity(), MoreTiDanActivity.class);
                    inte3.putExtra("c_id", "" + obj_startbook.optString("id"));
                    inte3.putExtra("titleLabel", "" + obj_startbook.optString("show_title"));
                    inte3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(inte3);
                    break;

                // 排行榜
                case 12:
                    // Unlike the other cases, this one uses the base-class isLoginUser and starts
                    // the activity without FLAG_ACTIVITY_NEW_TASK.
                    if (isLoginUser()) {
                        Intent i = new Intent(getActivity(), RankEntranceActivity.class);
                        startActivity(i);
                    }
                    break;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
