/*
 * Lets the user pick up to three circle sub-boards and hands their ids back to the calling screen.
 * init wires the views and starts getParentCate, whose response becomes a row of parent-board
 * tabs; the first tab is selected automatically and, like any tapped tab, calls getChildCate with
 * its id. getChildCate flattens the nested child lists into CircleSortModel rows keyed by a pinyin
 * initial, sorts them, re-marks rows already chosen and rebinds the list, which the SideBar
 * scrolls by letter. mStrs holds the selection shared across all tabs, and the publish button
 * turns it into the "cid" result extra.
 */
package com.telnenix.master.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnenix.master.R;
import com.telnenix.master.activity.circle.adapter.CircleBankuaiAdapter;
import com.telnenix.master.activity.circle.adapter.EmptyAdapter;
import com.telnenix.master.activity.circle.bean.BankuaiBean;
import com.telnenix.master.activity.circle.bean.CircleBankuaiListBean;
import com.telnenix.master.activity.circle.bean.CircleItemBean;
import com.telnenix.master.activity.circle.bean.CircleSortModel;
import com.telnenix.master.activity.circle.sortlist.CharacterParser;
import com.telnenix.master.activity.circle.sortlist.PinyinCircleComparator;
import com.telnenix.master.activity.circle.sortlist.SideBar;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.ToastUtil;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子发布选择板块界面
 */
public class CircleBankuaiActivity extends BaseActivity {

    private ListView sortListView;
    public SideBar sideBar;
    private TextView dialog;
    private CircleBankuaiAdapter mAdapter;
    private CharacterParser characterParser;
    public PinyinCircleComparator pinyinComparator;

    /**
     * Current selection across every parent tab, capped at three by the item click handler;
     * switching tabs never clears it, so choices made under one parent survive loading another.
     */
    private List<CircleItemBean> mStrs = new ArrayList<>();

    private ImageView backview;
    private TextView rightbtn;
    //当前选择分类
    private TextView weixuanze;
    //父板块标签容器
    private LinearLayout lineallbankuai;

    List<String> strs = new ArrayList<>();

    private List<BankuaiBean.DataBean> data = new ArrayList<>();
    //圈子板块列表
    private List<List<CircleBankuaiListBean.DataBean>> dataList = new ArrayList<>();

    /**
     * Rows of the currently shown child list, in sorted order; list positions index straight into
     * it, so it must stay in step with the adapter built from it.
     */
    private List<CircleSortModel> SourceDateList = new ArrayList<>();
    private List<CircleSortModel> zongheDataList = new ArrayList<>();
    private List<CircleSortModel> yuanxiaoDataList = new ArrayList<>();

    private BankuaiBean mBankuaiBean;

    /**
     * Handle of the latest child-list request, kept so a new tab tap can cancel a response that
     * has not yet arrived.
     */
    private Disposable mChildDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_bankuai;
    }

    @Override
    public void initView() {
        init();
    }

    @Override
    public void initData() {

    }

    private LinearLayout lineBankuai;

    /**
     * Binds the views and listeners, then starts the parent-board request; the listeners read
     * fields such as mAdapter that only get filled once that request and the child request
     * complete.
     */
    public void init() {
        lineBankuai = findViewById(R.id.lineBankuai);
        weixuanze = findViewById(R.id.weixuanze);
        lineallbankuai = findViewById(R.id.lineallbankuai);
        backview = findViewById(R.id.backview);
        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        rightbtn = findViewById(R.id.rightbtn);
        rightbtn.setText("发表");
        rightbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing with nothing selected only shows a toast and keeps the screen open.
                if (mStrs != null && mStrs.size() > 0) {
                    List<String> strs = new ArrayList<>();
                    if (mStrs != null) {
                        if (mStrs.size() > 0) {
                            for (int i = 0; i < mStrs.size(); i++) {
                                strs.add(mStrs.get(i).getId());
                            }
                        }
                    }
                    Intent i = new Intent(CircleBankuaiActivity.this, CirclePushActivity.class);
                    // List.toString gives "[a, b]", so dropping the first and last characters
                    // leaves the ids joined by ", ", e.g. ids 4 and 9 become "4, 9".
                    i.putExtra("cid", "" + strs.toString().substring(1, strs.toString().length() - 1));
                    // Passes the caller's "bodys" extra back unchanged; this reads
                    // getIntent().getExtras(), so the screen expects to be started with extras
                    // present.
                    i.putExtra("bodys", "" + getIntent().getExtras().getString("bodys"));
                    setResult(RESULT_OK, i);
                    finish();
                } else {
                    ToastUtil.toastShortMessage("请选择要发表的板块");
                }


            }
        });

        sideBar = findViewById(R.id.sidrbar);
        sortListView = findViewById(R.id.country_lvcountry);
        dialog = findViewById(R.id.dialog);
        // The SideBar shows the touched letter in this overlay TextView.
        sideBar.setTextView(dialog);
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinCircleComparator();
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                try {
                    // getPositionForSection gives -1 when no row starts with that letter, and the
                    // list then stays put; a touch before any child list has loaded leaves
                    // mAdapter null, and the catch absorbs that.
                    int position = mAdapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        sortListView.setSelection(position);
                    }
                } catch (Exception e) {

                }

            }
        });
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a selected row unselects it and drops every mStrs entry with the same
                // title; matching is by title, not by id.
                if (SourceDateList.get(position).isSelected()) {
                    SourceDateList.get(position).setSelected(false);
                    if (mStrs != null) {
                        if (mStrs.size() > 0) {
                            for (int i = 0; i < mStrs.size(); i++) {
                                if (TextUtils.equals(SourceDateList.get(position).getContent(), mStrs.get(i).getContent())) {
                                    mStrs.remove(i);
                                }
                            }
                        }
                    }
                } else {
                    // A fourth selection is refused before anything changes, so the row stays
                    // unselected and mStrs keeps exactly three.
                    if (mStrs.size() >= 3) {
                        ToastUtil.toastShortMessage("最多只能选择3个！");
                        return;
                    }
                    SourceDateList.get(position).setSelected(true);
                    CircleItemBean circleItemBean = new CircleItemBean();
                    circleItemBean.setContent(SourceDateList.get(position).getContent());
                    circleItemBean.setId(SourceDateList.get(position).getId());
                    mStrs.add(circleItemBean);
                }
                // Redraws the check states and refreshes the summary label after either branch.
                mAdapter.notifyDataSetChanged();
                getTextView();
            }
        });

        getParentCate();
    }

    /**
     * Clears the selected state of every tab in the container, whether the tab is a bare TextView
     * or a RelativeLayout whose first child is the TextView; the caller then selects the tapped
     * one, so only one tab looks active.
     */
    public void setTabView(LinearLayout idRecord) {
        int count = idRecord.getChildCount();
        for (int i = 0; i < count; i++) {
            if (idRecord.getChildAt(i) instanceof RelativeLayout) {
                try {
                    if (((RelativeLayout) idRecord.getChildAt(i)).getChildCount() > 0) {
                        if (((RelativeLayout) idRecord.getChildAt(i)).getChildAt(0) instanceof TextView) {
                            ((RelativeLayout) idRecord.getChildAt(i)).getChildAt(0).setSelected(false);
                        }
                    }
                } catch (Exception e) {
                }
            } else if (idRecord.getChildAt(i) instanceof TextView) {
                TextView mTextViwe = (TextView) idRecord.getChildAt(i);
                mTextViwe.setSelected(false);
            }
        }
    }

    //获取Text显示
    public void getTextView() {
        List<String> strs = new ArrayList<>();
        if (mStrs != null) {
            if (mStrs.size() > 0) {
                for (int i = 0; i < mStrs.size(); i++) {
                    // Only the first three titles are shown; with the cap in the click handler
                    // this normally covers the whole selection.
                    if (strs.size() < 3) {
                        strs.add(mStrs.get(i).getContent());
                    }
                }
            }
        }
        if (strs.size() > 0) {
            // Shows the titles in list form, e.g. "[A, B]", or the unselected placeholder when
            // mStrs is empty.
            weixuanze.setText(strs.toString());
        } else {
            weixuanze.setText("未选择");
        }
    }

    /**
     * Loads the parent boards once; the result builds the tab row and triggers the first child
     * load.
     */
    public void getParentCate() {
        HttpParams params = new HttpParams();
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.getParentCate,
                        BankuaiBean.class,
                        params)
                .subscribeOn(Schedulers.io())
                //请求与Subscriber初始化时调用，常用于显示进度条等操作
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                //Observer的方法将发射源放在主线程中回调
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BankuaiBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BankuaiBean bankuaiBean) {
                        mBankuaiBean = bankuaiBean;
                        // Only the string code "200" counts as success; any other code shows the
                        // server's message and leaves the tabs as they were.
                        if (mBankuaiBean.getCode().equals("200")) {
                            data = mBankuaiBean.getData();
                            if (data != null) {
                                if (data.size() > 0) {
                                    // Old tabs are removed before rebuilding so a repeated
                                    // response does not double the row.
                                    lineallbankuai.removeAllViews();
                                    for (int i = 0; i < data.size(); i++) {
                                        View view = LayoutInflater.from(CircleBankuaiActivity.this).inflate(R.layout.layout_item_text, null);
                                        final TextView zonghebankuai = view.findViewById(R.id.zonghebankuai);
                                        zonghebankuai.setText("" + data.get(i).getName());
                                        lineallbankuai.addView(view);
                                        // Copies the loop index into a variable the click listener
                                        // can capture, so each tab requests its own parent id.
                                        int finalI = i;
                                        zonghebankuai.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Deselects all tabs first, then marks this one,
                                                // then loads its children.
                                                setTabView(lineallbankuai);
                                                zonghebankuai.setSelected(true);
                                                getChildCate(data.get(finalI).getId());
                                            }
                                        });
                                        // The first parent is preselected and its children
                                        // fetched, so the list is filled without a tap.
                                        if (i == 0) {
                                            zonghebankuai.setSelected(true);
                                            getChildCate(data.get(finalI).getId());
                                        }
                                    }
                                }
                            }
                        } else {
                            ToastUtil.toastShortMessage(mBankuaiBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.toastShortMessage("加载失败，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //根据父板块id获取子板块列表
    public void getChildCate(String pid) {
        // Cancels the previous child request so a slow reply for an earlier tab cannot replace the
        // list of the tab just tapped.
        if (mChildDisposable != null) {
            mChildDisposable.dispose();
        }
        HttpParams params = new HttpParams();
        // The parent id is sent as a string, prefixed with "" so a null id becomes "null" instead
        // of failing.
        params.put("pid", "" + pid);
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.getChildCate,
                        CircleBankuaiListBean.class,
                        params)
                .subscribeOn(Schedulers.io())
                //请求与Subscriber初始化时调用，常用于显示进度条等操作
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                //Observer的方法将发射源放在主线程中回调
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CircleBankuaiListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored here so the next getChildCate call can dispose it.
                        mChildDisposable = d;
                    }

                    @Override
                    public void onNext(CircleBankuaiListBean circleBankuaiListBean) {
                        dataList = circleBankuaiListBean.getData();
                        // A null or empty list leaves the previous rows and adapter in place.
                        if (dataList == null) return;
                        if (dataList.size() > 0) {
                            // Rows from the previous tab are dropped; selections live in mStrs,
                            // not in these rows.
                            SourceDateList.clear();
                            for (int i = 0; i < dataList.size(); i++) {
                                for (int j = 0; j < dataList.get(i).size(); j++) {
                                    CircleSortModel sortModel = new CircleSortModel();
                                    sortModel.setId(dataList.get(i).get(j).getId());
                                    sortModel.setContent(dataList.get(i).get(j).getTitle());
                                    //汉字转换成拼音
                                    String sortString = characterParser.getSelling(dataList.get(i).get(j).getTitle()).substring(0, 1).toUpperCase();
                                    //正则表达式，判断首字母是否是英文字母
                                    if (sortString.matches("[A-Z]")) {
                                        sortModel.setSortLetters(sortString.toUpperCase());
                                    } else {
                                        sortModel.setSortLetters("#");
                                    }
                                    SourceDateList.add(sortModel);
                                }
                            }
                            // 根据a-z进行排序源数据
                            Collections.sort(SourceDateList, pinyinComparator);
                            // The flattened list can still be empty when every inner list is
                            // empty; an empty adapter is shown then, and mAdapter keeps its old
                            // value.
                            if (SourceDateList.size() <= 0) {
                                sortListView.setAdapter(new EmptyAdapter());
                            } else {
                                // Re-marks rows whose title is already in mStrs, so boards chosen
                                // earlier show as checked when their tab is opened again.
                                if (mStrs != null) {
                                    if (mStrs.size() > 0) {
                                        for (int i = 0; i < mStrs.size(); i++) {
                                            if (SourceDateList != null) {
                                                if (SourceDateList.size() > 0) {
                                                    for (int j = 0; j < SourceDateList.size(); j++) {
                                                        if (TextUtils.equals(mStrs.get(i).getContent(), SourceDateList.get(j).getContent())) {
                                                            SourceDateList.get(j).setSelected(true);
                                                        }
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }
                                // A fresh adapter is built on each load; the sidebar and click
                                // handlers pick it up through the mAdapter field.
                                mAdapter = new CircleBankuaiAdapter(CircleBankuaiActivity.this, SourceDateList);
                                sortListView.setAdapter(mAdapter);
                            }
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.toastShortMessage("加载失败，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 接收主线程消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEveStr) {

    }

}
