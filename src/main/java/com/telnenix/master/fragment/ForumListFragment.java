/*
 * Builds the forum tab screen: on setup it shows the tab strip, the channel-edit button and a
 * search entry, and registers with the activity-scoped event bus. getData posts to the
 * channel-list endpoint on an IO thread and turns the default and other channel entries into two
 * ChannelItem lists. It then rebuilds the title array and one CircleListNewFragment page per
 * default channel. The add-channel button hands both lists to the channel editor, and a
 * "ciclechannel" event carrying edited lists replaces them and rebuilds the pages the same way.
 * onDestroy disposes pending requests and unregisters from the bus, pairing with the registration
 * in initData.
 */
package com.telnenix.master.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.webdemo.com.supporfragment.eventbusactivityscope.EventBusActivityScope;

import com.telnenix.master.activity.circle.CircleChannelActivity;
import com.telnenix.master.activity.circle.CircleSearchActivity;
import com.telnenix.master.activity.circle.bean.ChannelItem;
import com.telnenix.master.activity.circle.bean.CircleChannelBean;
import com.telnenix.master.base.BaseViewPagerAdapter;
import com.telnenix.master.bean.CircleDataBean;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.SPUtils;
import com.telnenix.master.utils.ToastUtil;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 论坛板块
 */
public class ForumListFragment extends BaseComFragment {


    /**
     * Raw entries from the latest 200 reply; they are overwritten on every such reply, possibly
     * with null.
     */
    private List<CircleDataBean.DataBean.DefaultBean> _default;
    private List<CircleDataBean.DataBean.ListBean> _list;
    /**
     * Channels shown as pages, in server order. It starts empty, so the add-channel button only
     * shows the refresh toast until a reply fills it.
     */
    private ArrayList<ChannelItem> mDefaultList = new ArrayList<>();
    /**
     * Channels not shown as pages; passed to the channel editor together with mDefaultList.
     */
    private ArrayList<ChannelItem> mUserList = new ArrayList<>();


    /**
     * Creates the fragment with an empty argument bundle; no argument is read in this class.
     */
    public static ForumListFragment newInstance() {

        Bundle args = new Bundle();
        ForumListFragment fragment = new ForumListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The bus registration made here must stay paired with the unregister in onDestroy. The
     * inherited countItem is set to 5.
     */
    @Override
    public void initData() {


        //eventbus
        EventBusActivityScope.getDefault(getActivity()).register(this);
        magicIndicator.setVisibility(View.VISIBLE);
        addchannel.setVisibility(View.VISIBLE);
        relView.setVisibility(View.VISIBLE);
        iconseach.setVisibility(View.VISIBLE);
        iconseach.setText("搜索");
        magicIndicator.setBackgroundColor(Color.parseColor("#F9F9F9"));
        title.setText("论坛");
        countItem = 5;


        // Requires login, and opens the editor only once mDefaultList has entries.
        addchannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断登录
                if (!CommonUtil.isLoginUser(getActivity())) {

                    // When not logged in, nothing else happens in this handler.
                    return;
                }


                if (mDefaultList != null && mDefaultList.size() > 0) {


                    Intent i = new Intent(mContext, CircleChannelActivity.class);
                    // Both lists go in as ArrayList extras, which are written as Serializable, so
                    // ChannelItem must be serializable at runtime.
                    i.putExtra("mDefaultList", mDefaultList);
                    i.putExtra("mUserList", mUserList);
                    startActivity(i);
                } else {


                    AlertToast("数据异常请先刷新数据！");
                }

            }
        });


        // Search is also gated on login before CircleSearchActivity starts.
        iconseach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtil.isLoginUser(getActivity())) {

                    return;
                }

                Intent i = new Intent(getActivity(), CircleSearchActivity.class);
                startActivity(i);

            }
        });


        // The error image doubles as a retry button that reruns the whole load.
        errorimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });


    }


    /**
     * The base class's load hook just delegates to getData.
     */
    @Override
    public void addDataList() {
        getData();
    }


    /**
     * Sends an empty POST. The work runs on an IO thread and results arrive on the main thread, so
     * views can be touched in the callbacks. The subscription is handed to addDisposable so
     * dispose() in onDestroy can end it.
     */
    public void getData() {


        HttpParams params = new HttpParams();

        HttpManagerService.request(mContext,
                HttpMethod.POST,
                HttpManageApi.mgetList,
                CircleDataBean.class,
                params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CircleDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(CircleDataBean mCircleDataBean) {


                        // The code is compared as the string "200". Any other code shows the
                        // server message and leaves the lists and pages unchanged.
                        if (mCircleDataBean.getCode().equals("200")) {


                            _default = mCircleDataBean.getData().get_default();

                            _list = mCircleDataBean.getData().get_list();

                            // A null or empty default list keeps the previous mDefaultList, so the
                            // earlier pages stay.
                            if (_default != null && _default.size() > 0) {


                                mDefaultList.clear();
                                for (int i = 0; i < _default.size(); i++) {
                                    ChannelItem channelItem = new ChannelItem();
                                    // id, sort and is_default are parsed with Integer.parseInt, so
                                    // each must be a numeric string.
                                    channelItem.setId(Integer.parseInt(_default.get(i).getId()));
                                    channelItem.setName(_default.get(i).getTitle());
                                    // orderId is the position in the reply, e.g. the third entry
                                    // gets 2, kept apart from the server's sort value.
                                    channelItem.setOrderId(i);
                                    channelItem.setSort(Integer.parseInt(_default.get(i).getSort()));
                                    channelItem.setSelected(Integer.parseInt(_default.get(i).getIs_default()));
                                    // The pid value is stored through setToday_topic_num.
                                    channelItem.setToday_topic_num(_default.get(i).getPid());
                                    channelItem.setInitials(_default.get(i).getInitials());

                                    mDefaultList.add(channelItem);
                                }


                            }


                            if (_list != null && _list.size() > 0) {

                                mUserList.clear();
                                for (int i = 0; i < _list.size(); i++) {
                                    ChannelItem channelItem = new ChannelItem();
                                    channelItem.setId(Integer.parseInt(_list.get(i).getId()));
                                    channelItem.setName(_list.get(i).getTitle());
                                    channelItem.setOrderId(i);
                                    channelItem.setSort(Integer.parseInt(_list.get(i).getSort()));
                                    channelItem.setSelected(Integer.parseInt(_list.get(i).getIs_default()));
                                    channelItem.setToday_topic_num(_list.get(i).getPid());
                                    channelItem.setInitials(_list.get(i).getInitials());

                                    mUserList.add(channelItem);


                                }


                            }


                            // Pages are built from mDefaultList, which may still hold the previous
                            // reply's channels if this reply had none.
                            if (mDefaultList.size() > 0) {


                                mTitleList = new String[mDefaultList.size()];
                                List<BaseViewPagerAdapter.PagerInfo> list = new ArrayList<>();
                                for (int i = 0; i < mDefaultList.size(); i++) {
                                    mTitleList[i] = mDefaultList.get(i).getName();
                                    Bundle data = new Bundle();
                                    // The numeric id is turned back into a string for the page's
                                    // "id" argument.
                                    data.putString("id", mDefaultList.get(i).getId() + "");
                                    list.add(new BaseViewPagerAdapter.PagerInfo(mDefaultList.get(i).getName(),
                                            CircleListNewFragment.class, data));


                                }

                                // The navigator is notified after mTitleList is replaced, then the
                                // pager gets its new page list.
                                mCommonNavigator.notifyDataSetChanged();
                                mBaseView.setPageInfo(list);
                                mBaseView.notifyDataSetChanged();
                            }


                        } else {

                            // Appending "" turns a null message into the text "null" rather than
                            // throwing.
                            ToastUtil.toastShortMessage(mCircleDataBean.getMessage() + "");

                        }

                        // The fixed count is saved under "circlrListnum" after every reply,
                        // whether or not the code was 200.
                        SPUtils.put(mContext, "circlrListnum", mCircleDataBean.getFixedCount() + "");

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the retry image; onComplete hides it after a
                        // successful one.
                        errorimg.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {

                        errorimg.setVisibility(View.GONE);

                    }
                });


    }


    //定义处理接收的方法

    @Subscribe(threadMode = ThreadMode.MAIN)

    public void onEventMainThread(CircleChannelBean mCircleChannelBean) {


        // Only the "ciclechannel" tag is handled, and it runs on the main thread; other tags are
        // ignored.
        if (mCircleChannelBean.getTag().equals("ciclechannel")) {


            // The old list is emptied before the reference is replaced, so any other holder of
            // that instance sees it empty. The casts need the bean to hold real ArrayLists, or a
            // ClassCastException is thrown.
            mDefaultList.clear();
            mDefaultList = (ArrayList<ChannelItem>) mCircleChannelBean.getUserChannelList();

            mUserList.clear();
            mUserList = (ArrayList<ChannelItem>) mCircleChannelBean.getOtherChannelList();


            // Same page building as in getData; an empty edited list yields zero pages.
            mTitleList = new String[mDefaultList.size()];
            List<BaseViewPagerAdapter.PagerInfo> list = new ArrayList<>();
            for (int i = 0; i < mDefaultList.size(); i++) {
                mTitleList[i] = mDefaultList.get(i).getName();
                Bundle data = new Bundle();
                data.putString("id", mDefaultList.get(i).getId() + "");
                list.add(new BaseViewPagerAdapter.PagerInfo(mDefaultList.get(i).getName(),
                        CircleListNewFragment.class, data));


            }

            mCommonNavigator.notifyDataSetChanged();
            mBaseView.setPageInfo(list);
            mBaseView.notifyDataSetChanged();


        }
    }


    /**
     * dispose() ends pending requests, and the unregister matches the register in initData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dispose();
        //解注册
        EventBusActivityScope.getDefault(getActivity()).unregister(this);

    }
}
