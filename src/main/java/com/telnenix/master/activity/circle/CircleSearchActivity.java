/*
 * Runs a keyword search of circle posts against the server and shows the results in a list that
 * loads further pages on demand. Pressing the keyboard's search action with non-empty text resets
 * page to 1, stores the text in keyword and calls getData. Pulling up to load more raises page and
 * calls getData again with the same keyword. getData posts keyword and page, then on the main
 * thread either builds a new adapter around the returned list (page 1) or appends to the shared
 * data list (later pages), and rolls page back when a later page fails. Each row's title is built
 * by getImageData, and tapping a row opens the comment list for that post when
 * CommonUtil.isLoginUser returns true.
 */
package com.telnenix.master.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnenix.master.R;
import com.telnenix.master.activity.CommentListActivity;
import com.telnenix.master.activity.circle.widget.URLImageParser;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.bean.CircleListBean;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.StickerSpan;
import com.telnenix.master.utils.ToastUtil;
import com.telnenix.master.utils.recyclerview.adapter.base.CommAdapter;
import com.telnenix.master.utils.recyclerview.adapter.base.ViewHolder;
import com.telnenix.master.widget.ClearEditText;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleSearchActivity extends BaseActivity {

    private ClearEditText ed_search;

    private ListView lv_search;

    private ColorStateList redColors;
    private CircleListBean mCirclrListBean;
    /**
     * List behind the adapter and the row-click lookup; page 1 swaps in the server's list, later
     * pages append to it.
     */
    private List<CircleListBean.DataBean> data = new ArrayList<>();
    private CommAdapter<CircleListBean.DataBean> mCommAdapter;
    ImageView backview;
    public RefreshLayout mRefresh;
    /**
     * One-based page number sent with each request; raised before a load-more request and lowered
     * again when that request fails, so the next pull retries the same page.
     */
    int page = 1;
    /**
     * Last submitted non-empty search text; load-more requests reuse it even if the edit box has
     * changed since.
     */
    private String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing this flag and asking for an always-visible input state opens the soft keyboard
        // with the screen, ready for typing a search.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_search;
    }

    @Override
    public void initView() {
        init();
        initRefreshView();
    }

    @Override
    public void initData() {

    }

    public void initRefreshView() {
        mRefresh.setEnableLoadMore(true);
        // Pull-down refresh is off, so paging comes only from load-more; getData still calls
        // finishRefresh on page 1 results.
        mRefresh.setEnableRefresh(false);//是否启用下拉刷新功能
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; the failure branches in getData decrement it.
                page++;
                getData();
            }
        });
    }

    /**
     * 初始化各实例
     */
    public void init() {
        backview = (ImageView) findViewById(R.id.backview);
        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        redColors = mContext.getResources().getColorStateList(R.color.red);

        mRefresh = (RefreshLayout) findViewById(R.id.refreshLayout);
        lv_search = (ListView) findViewById(R.id.lv_search);
        ed_search = (ClearEditText) findViewById(R.id.ed_search);

        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isSearch = false;
                // Only the search action is handled; any other action returns false so the
                // editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    isSearch = true;
                    // With empty text the keyboard is still hidden and the action consumed, but no
                    // request is sent and the list is left as it is.
                    if (!ed_search.getText().toString().equals("")) {
                        // Resetting to page 1 makes onNext replace the list and adapter instead of
                        // appending to the old results.
                        page = 1;
                        keyword = ed_search.getText().toString();
                        getData();
                    }
                }
                return isSearch;
            }

        });

        lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if (CommonUtil.isLoginUser(CircleSearchActivity.this)) {
                        Intent commentListintent = new Intent(mContext, CommentListActivity.class);
                        // position indexes the data list, which is the adapter's list; module_type
                        // "12" and flag 2 are passed along unchanged.
                        commentListintent.putExtra("obj_id", "" + data.get(position).getId());
                        commentListintent.putExtra("module_type", "12");
                        commentListintent.putExtra("flag", 2);
                        commentListintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(commentListintent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    public void getData() {
        HttpParams params = new HttpParams();
        params.put("keyword", "" + keyword);
        params.put("page", "" + page);
        // The request is subscribed on an IO thread and its results are observed on the main
        // thread, so the callbacks below may touch views directly.
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.mCirclesearchApi, CircleListBean.class, params).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CircleListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(CircleListBean circleListBean) {
                mCirclrListBean = circleListBean;
                // The response code is compared as the string "200"; any other value goes to the
                // error-message branch.
                if (mCirclrListBean.getCode().equals("200")) {
                    if (mCirclrListBean.getData() != null && mCirclrListBean.getData().size() > 0) {
                        if (page == 1) {
                            // The data reference is replaced here, so the new adapter and later
                            // appends share this same list.
                            data = mCirclrListBean.getData();
                            mCommAdapter = new CommAdapter<CircleListBean.DataBean>(data, mContext, R.layout.layout_circle_provider) {
                                @Override
                                protected void convert(ViewHolder vHolder, CircleListBean.DataBean item, int pos) {
                                    TextView title = vHolder.getView(R.id.title);
                                    vHolder.setText(R.id.time, item.getComment_time())
                                            .setText(R.id.commnum, item.getComment_count() + "回复");
                                    getImageData(item, title);
                                }
                            };
                            lv_search.setAdapter(mCommAdapter);
                            mRefresh.finishRefresh();
                        } else {
                            List<CircleListBean.DataBean> dataTwo = new ArrayList<CircleListBean.DataBean>();
                            dataTwo = mCirclrListBean.getData();
                            // Appending to the list the adapter already holds and then notifying
                            // it adds the rows below the existing ones.
                            data.addAll(dataTwo);
                            if (mCommAdapter != null) {
                                mCommAdapter.notifyDataSetChanged();
                            }
                            mRefresh.finishLoadMore();
                        }
                    } else {
                        // An empty first page clears rows from an earlier search; an empty later
                        // page marks the end of the results, and page is not rolled back.
                        if (page == 1) {
                            if (mCommAdapter != null) {
                                data.clear();
                                mCommAdapter.notifyDataSetChanged();
                            }
                            mRefresh.finishRefresh();
                        } else {
                            mRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    ToastUtil.toastShortMessage(mCirclrListBean.getMessage());
                    // For a non-200 code the server message is shown; the first page just ends its
                    // refresh state, while a later page steps page back and reports the load as
                    // failed.
                    if (page == 1) {
                        mRefresh.finishRefresh();
                    } else {
                        page--;
                        mRefresh.finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing errors take the same rollback as a non-200 code but show no
                // message.
                if (page == 1) {
                    mRefresh.finishRefresh(false);
                } else {
                    page--;
                    mRefresh.finishLoadMore(false);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Builds the row title as bracketed icon entries followed by the title, then swaps each
     * bracketed entry containing "http" for an inline image. Example: icon list ["httpIcon"] and
     * title "Hi" give "[httpIcon]Hi"; the match covers characters 0 to 10, the brackets are
     * stripped to "httpIcon", and an image span replaces those ten characters so only the image
     * and "Hi" are drawn.
     */
    public void getImageData(CircleListBean.DataBean item, TextView mTextView) {
        StringBuffer stringBuffer = new StringBuffer();
        if (item.getIcon_img() != null && item.getIcon_img().size() > 0) {
            for (int i = 0; i < item.getIcon_img().size(); i++) {
                stringBuffer.append("[" + item.getIcon_img().get(i) + "]");
            }
        }
        stringBuffer.append(item.getTitle());
        SpannableStringBuilder spannableString = new SpannableStringBuilder(stringBuffer.toString());
        try {
            TextPaint tp = mTextView.getPaint();
            // Icons are sized to the text size of the title's paint, so they sit at the height of
            // the surrounding text.
            float imageSize = tp.getTextSize();
            // Matches "[" followed by one or more characters other than "]" and then "]";
            // bracketed parts of the title itself match too, but only those containing "http"
            // become images.
            Pattern pattern = Pattern.compile("\\[[^\\]]+\\]");
            Matcher matcher = pattern.matcher(stringBuffer.toString());
            while (matcher.find()) {
                String tempText = matcher.group();
                if (tempText.contains("http")) {
                    // Drops the leading "[" and trailing "]" to get the value passed to the image
                    // parser.
                    String temp = tempText.substring(1, tempText.length() - 1);
                    URLImageParser p = new URLImageParser(mTextView, mContext, (int) imageSize);
                    Drawable drawable = p.getDrawable(temp);
                    StickerSpan span = new StickerSpan(drawable, ImageSpan.ALIGN_BASELINE);
                    spannableString.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            mTextView.setText(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
            mTextView.setText(stringBuffer);
        }
    }

    /**
     * Receives String events on the main thread; the body does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEveStr) {
    }

}
