/*
 * Shows the accounts the user follows as a list sorted by pinyin initials, with an alphabet side
 * bar, a search box and a swipe action to unfollow. initViews binds the views and calls
 * getFriendsList, which fetches the list on an IO thread and rebuilds SourceDateList on the main
 * thread. Entries from the "other" array get a letter section, and entries from "service" get the
 * "↑" section. filterData rebuilds filterDateList and installs a new SortAdapter on every text
 * change. The swipe menu uses the filtered list whenever it holds entries, otherwise the full
 * list, and CancelFriends removes the unfollowed entry from the shared lists after a 200 code.
 */
package com.telnenix.master.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.telnenix.master.R;
import com.telnenix.master.activity.UserCommentInfoActivity;
import com.telnenix.master.activity.circle.adapter.EmptyAdapter;
import com.telnenix.master.activity.circle.sortlist.CharacterParser;
import com.telnenix.master.activity.circle.sortlist.PinyinComparator;
import com.telnenix.master.activity.circle.sortlist.SideBar;
import com.telnenix.master.activity.circle.sortlist.SortAdapter;
import com.telnenix.master.activity.circle.sortlist.SortModel;
import com.telnenix.master.activity.circle.swipemenu.SwipeMenu;
import com.telnenix.master.activity.circle.swipemenu.SwipeMenuCreator;
import com.telnenix.master.activity.circle.swipemenu.SwipeMenuItem;
import com.telnenix.master.activity.circle.swipemenu.SwipeMenuListView;
import com.telnenix.master.base.BaseFragment;
import com.telnenix.master.base.ViewHolder;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.ConfigUtils;
import com.telnenix.master.utils.SPUtils;
import com.telnenix.master.utils.ScreenUtil;
import com.telnenix.master.widget.ClearEditText;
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

import org.json.JSONArray;
import org.json.JSONObject;

public class ConcernFragment extends BaseFragment {

    private ClearEditText filter_edit;
    private SwipeMenuListView country_lvcountry;
    private TextView dialog;
    private SideBar sidrbar;
    private SortAdapter adapter;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;


    /**
     * Full server list, sorted in place by pinyinComparator; it is shown directly whenever the
     * search box is empty.
     */
    private List<SortModel> SourceDateList = new ArrayList<>();
    /**
     * Matches for the current search text. When it is empty, the swipe handler and CancelFriends
     * treat the full list as the one on screen.
     */
    List<SortModel> filterDateList = new ArrayList<>();

    public ConcernFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_concern;
    }

    @Override
    protected void initViews(ViewHolder holder, View view) {
        filter_edit = (ClearEditText) holder.get(R.id.filter_edit);
        country_lvcountry = (SwipeMenuListView) holder.get(R.id.country_lvcountry);
        dialog = (TextView) holder.get(R.id.dialog);
        sidrbar = (SideBar) holder.get(R.id.sidrbar);
        sidrbar.setTextView(dialog);
        //初始化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        // The request is asynchronous, so adapter stays null until a non-empty reply arrives; the
        // listeners below are attached before then.
        getFriendsList();

        country_lvcountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Reads the item through the adapter, so the position refers to whichever list, full
            // or filtered, is shown. Entries with sort letter "↑", which getFriendsList gives only
            // to the service array, open a chat by user_uuid. Every other entry opens
            // UserCommentInfoActivity with its user_id and jiav "0".
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //这里要利用adapter.getItem(position)来获取当前position所对应的对象
                if (((SortModel) adapter.getItem(position)).getSortLetters().equals("↑"))
                    CommonUtil.mPutChatData(getActivity(), ((SortModel) adapter.getItem(position)).getUser_uuid());
                else {
                    Intent intent = new Intent(mContext, UserCommentInfoActivity.class);
                    intent.putExtra("user_id", ((SortModel) adapter.getItem(position)).getUser_id());
                    intent.putExtra("jiav", "0");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(intent);
                }
            }
        });

        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // The catch swallows any failure, including the null adapter before the list has
                // loaded and an empty letter string.
                try {
                    //该字母首次出现的位置
                    int position = adapter.getPositionForSection(s.charAt(0));
                    // getPositionForSection returns -1 when no entry is in that letter's section,
                    // and the list then stays where it is.
                    if (position != -1) {
                        country_lvcountry.setSelection(position);
                    }
                } catch (Exception ignored) {
                }

            }
        });


        filter_edit.addTextChangedListener(new TextWatcher() {

            // Runs on every edit, including deleting the last character, which brings back the
            // full list through the empty-text branch.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //当编辑框中的文本内容发生变化时，计数更新搜索
                filterData(s.toString());
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 创建右滑
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            // Adds a single red 65 dp "取消关注" item, so the only index the click handler receives is
            // 0.
            @Override
            public void create(SwipeMenu menu) {
                // 创建“取消关注”项
                SwipeMenuItem openItem = new SwipeMenuItem(getActivity());
                // 设置背景
                openItem.setBackground(R.color.app_theme_red);
                // 设置宽度
                openItem.setWidth(ScreenUtil.getPxByDp(getActivity(), 65));
                // 设置标题（可选）
                openItem.setTitle("取消关注");
                // 设置标题字体大小（可选）
                openItem.setTitleSize(14);
                // 设置标题颜色（可选）
                openItem.setTitleColor(Color.WHITE);
                // 添加到右边菜单项
                menu.addMenuItem(openItem);

            }
        };

        //设置“创建器”给ListView
        country_lvcountry.setMenuCreator(creator);
        // 设置点击事件监听器
        country_lvcountry.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        // A non-empty filtered list is taken to be the list on screen, and
                        // position indexes into it; otherwise it indexes into SourceDateList.
                        if (filterDateList.size() > 0)
                            CancelFriends(filterDateList.get(position));
                        else
                            CancelFriends(SourceDateList.get(position));
                        break;
                }
                // 返回true将关闭滑动，返回false将不关闭滑动
                return true;
            }
        });


    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // Empty text (null or "") clears the filter, re-sorts the full list and shows it again
        // with a fresh adapter.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList.clear();
            // 根据a-z进行排序源数据
            Collections.sort(SourceDateList, pinyinComparator);
            adapter = new SortAdapter(getActivity(), SourceDateList);
            country_lvcountry.setAdapter(adapter);
        } else {
            // Each search starts from the full list, so narrowing and widening the text both give
            // correct results.
            filterDateList.clear();
            for (SortModel sortModel : SourceDateList) {
                String name = sortModel.getNickname();
                // An entry matches when its nickname contains the text or its characterParser
                // spelling starts with it; both checks are case-sensitive. Example: text "ab"
                // matches nickname "xaby" through indexOf returning 1.
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
            // 根据a-z进行排序
            Collections.sort(filterDateList, pinyinComparator);
            // A new adapter is made for each search, so adapter always wraps the list on screen;
            // notifyDataSetChanged in CancelFriends relies on this.
            adapter = new SortAdapter(getActivity(), filterDateList);
            country_lvcountry.setAdapter(adapter);
        }
    }


    /**
     * Posts to followApi with the stored current user id as from_user_id and the entry's user_id
     * as to_user_id, then updates the lists on the main thread.
     */
    private void CancelFriends(SortModel mSortModel) {
        HttpParams map = new HttpParams();
        // The stored id falls back to "" when none is saved, and + "" turns the value into a
        // String.
        map.put("from_user_id", SPUtils.get(mContext, ConfigUtils.user_id, "") + "");
        map.put("to_user_id", mSortModel.getUser_id());
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.followApi, String.class, map)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject json = new JSONObject(s);
                            // Any code other than "200" leaves both lists and the screen
                            // unchanged.
                            if (json.optString("code").equals("200")) {
                                AlertToast("取消关注成功");
                                // With a filter active, the entry leaves both lists, so it stays
                                // gone once the search is cleared. An emptied list is replaced by
                                // EmptyAdapter; otherwise the current adapter, which wraps that
                                // list, is refreshed.
                                if (filterDateList.size() > 0) {
                                    filterDateList.remove(mSortModel);
                                    SourceDateList.remove(mSortModel);
                                    if (filterDateList.size() <= 0)
                                        country_lvcountry.setAdapter(new EmptyAdapter());
                                    else
                                        adapter.notifyDataSetChanged();
                                } else {
                                    // Without a filter, only the full list holds the entry, and
                                    // the current adapter wraps SourceDateList.
                                    SourceDateList.remove(mSortModel);
                                    if (SourceDateList.size() <= 0)
                                        country_lvcountry.setAdapter(new EmptyAdapter());
                                    else
                                        adapter.notifyDataSetChanged();
                                }


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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


    /**
     * Fetches the followed accounts and rebuilds SourceDateList from scratch when the code is
     * "200"; other codes leave the list as it was.
     */
    private void getFriendsList() {
        HttpParams params = new HttpParams();
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.followListapi, String.class, params)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject json = new JSONObject(s);
                            if (json.optString("code").equals("200")) {
                                // The clear runs before parsing. If "data" or "other" is missing,
                                // the exception is caught below and leaves the list cleared while
                                // the adapter is neither replaced nor refreshed.
                                SourceDateList.clear();
                                JSONObject data_obj = json.optJSONObject("data");
                                JSONArray array_list = data_obj.optJSONArray("other");
                                for (int i = 0; i < array_list.length(); i++) {
                                    JSONObject obj = array_list.optJSONObject(i);
                                    SortModel sortModel = new SortModel();
                                    sortModel.setAvatar(obj.optString("avatar"));
                                    sortModel.setUser_id(obj.optString("user_id"));
                                    sortModel.setNickname(obj.optString("nickname"));
                                    String pinyin = characterParser.getSelling(obj.optString("nickname"));
                                    // The section is the upper-cased first character of the
                                    // spelling; an empty spelling or a first character outside A-Z
                                    // gives "#". Example: "wang" gives "W", and a spelling
                                    // starting with "1" gives "#".
                                    String sortString = TextUtils.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase();
                                    if (sortString.matches("[A-Z]")) {
                                        sortModel.setSortLetters(sortString.toUpperCase());
                                    } else {
                                        sortModel.setSortLetters("#");
                                    }
                                    SourceDateList.add(sortModel);
                                }
                                JSONArray array_service = data_obj.optJSONArray("service");
                                // Service accounts are read from last to first and all get the "↑"
                                // section; the sort below decides where they finally appear.
                                for (int i = array_service.length() - 1; i >= 0; i--) {
                                    JSONObject obj = array_service.optJSONObject(i);
                                    SortModel sortModel = new SortModel();
                                    sortModel.setAvatar(obj.optString("avatar"));
                                    sortModel.setUser_id(obj.optString("user_id"));
                                    sortModel.setNickname(obj.optString("nickname"));
                                    sortModel.setUser_uuid(obj.optString("user_uuid"));
                                    sortModel.setSortLetters("↑");
                                    SourceDateList.add(sortModel);
                                }


                                // 根据a-z进行排序源数据
                                Collections.sort(SourceDateList, pinyinComparator);
                                // An empty result shows EmptyAdapter and leaves adapter unchanged;
                                // otherwise a new SortAdapter wraps the sorted full list.
                                if (SourceDateList.size() <= 0)
                                    country_lvcountry.setAdapter(new EmptyAdapter());
                                else {
                                    adapter = new SortAdapter(getActivity(), SourceDateList);
                                    country_lvcountry.setAdapter(adapter);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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
