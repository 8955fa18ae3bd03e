/*
 * Builds a four-tab pager for one live-course category. addDataList shows the indicator and posts
 * the "id" extra as category_id to the lives endpoint. On a "200" reply the course list is split
 * by is_live: "1" items go to tab 0 and "0" items to tab 1, each serialized to JSON for a
 * LiveDetailListFragment. Tab 2 gets the detail URL for CourseIntroductionFragment, and tab 3 gets
 * the teacher list as JSON for TeacherIntroductionFragment. Titles go into the inherited
 * mTitleList and pages into mBaseView, then the navigator and pager are refreshed. Only the newest
 * request is tracked in mLiveDisposable.
 */
package com.telnenix.master.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.telnenix.master.base.BaseViewPagerAdapter;
import com.telnenix.master.bean.LiveBean;
import com.telnenix.master.bean.QuestionBean;
import com.telnenix.master.fragment.CourseIntroductionFragment;
import com.telnenix.master.fragment.LiveDetailListFragment;
import com.telnenix.master.fragment.TeacherIntroductionFragment;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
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

public class LiveDetailListActivity extends BaseComActivity {
    /**
     * Tracks the subscription of the newest getLiveData call only. It is kept separate from any
     * other subscriptions the base class manages.
     */
    private Disposable mLiveDisposable;

    @Override
    protected void onDestroy() {
        // The pending request is disposed before super.onDestroy(), so a late reply cannot rebuild
        // tabs on a destroyed activity.
        if (mLiveDisposable != null) {
            mLiveDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void addDataList() {
        magicIndicator.setVisibility(View.VISIBLE);
        getLiveData();
    }

    public void getLiveData() {
        HttpParams params = new HttpParams();
        // Requires extras on the launching intent. A missing "id" is posted as the text "null".
        params.put("category_id", "" + getIntent().getExtras().getString("id"));
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.getLivesApi, LiveBean.class, params).
                subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // A new call cancels the one still in flight. When addDataList runs twice,
                        // only the second reply builds the tabs.
                        if (mLiveDisposable != null) {
                            mLiveDisposable.dispose();
                        }
                        mLiveDisposable = d;
                    }

                    @Override
                    public void onNext(LiveBean liveBean) {
                        if (liveBean.getCode().equals("200")) {
                            // A fresh four-slot title array is made on each successful reply,
                            // replacing the inherited one instead of filling it in place.
                            mTitleList = new String[4];
                            List<BaseViewPagerAdapter.PagerInfo> list = new ArrayList<>();
                            // The index branches fix the tab order: scheduled lives, replays,
                            // course introduction, then teachers.
                            for (int i = 0; i < mTitleList.length; i++) {
                                if (i == 0) {
                                    Bundle b = new Bundle();
                                    List<LiveBean.DataBean.ListBean> liveList = new ArrayList<>();
                                    for (int z = 0; z < liveBean.getData().getList().size(); z++) {
                                        // Only an exact "1" goes to this tab, and the next tab
                                        // takes only "0". Any other value appears in neither tab.
                                        // For example, is_live values "1", "0", "1", "2" give two
                                        // items here, one in the replay tab, and drop the last.
                                        if (liveBean.getData().getList()
                                                .get(z).getIs_live().equals("1")) {
                                            liveList.add(liveBean.getData().getList().get(z));
                                        }
                                    }
                                    // The list is passed as JSON text under "list", since the
                                    // Bundle carries it as a String.
                                    b.putString("list", "" + new Gson().toJson(liveList) + "");
                                    list.add(new BaseViewPagerAdapter.PagerInfo("课表目录", LiveDetailListFragment.class, b));
                                    mTitleList[i] = "课表目录";
                                } else if (i == 1) {
                                    Bundle b = new Bundle();
                                    List<LiveBean.DataBean.ListBean> liveList = new ArrayList<>();
                                    for (int z = 0; z < liveBean.getData().getList().size(); z++) {
                                        if (liveBean.getData().getList()
                                                .get(z).getIs_live().equals("0")) {
                                            liveList.add(liveBean.getData().getList().get(z));
                                        }
                                    }
                                    b.putString("list", "" + new Gson().toJson(liveList) + "");
                                    list.add(new BaseViewPagerAdapter.PagerInfo("回放课表", LiveDetailListFragment.class, b));
                                    mTitleList[i] = "回放课表";
                                } else if (i == 2) {
                                    Bundle b = new Bundle();
                                    // A null detail becomes the text "null" because of the
                                    // concatenation.
                                    b.putString("url", "" + liveBean.getData().getDetail());
                                    list.add(new BaseViewPagerAdapter.PagerInfo("课程介绍", CourseIntroductionFragment.class, b));
                                    mTitleList[i] = "课程介绍";
                                } else {
                                    Bundle b = new Bundle();
                                    // Teachers are passed under the key "tlist", not "list", as
                                    // JSON text.
                                    b.putString("tlist", "" + new Gson().toJson(liveBean.getData().getTeacher()) + "");
                                    list.add(new BaseViewPagerAdapter.PagerInfo("老师介绍", TeacherIntroductionFragment.class, b));
                                    mTitleList[i] = "老师介绍";
                                }
                            }
                            // The navigator is refreshed first, then the pages are set on
                            // mBaseView and it is notified.
                            mCommonNavigator.notifyDataSetChanged();
                            mBaseView.setPageInfo(list);
                            mBaseView.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only transport or parsing errors toast here. A reply with a code other
                        // than "200" is ignored and leaves the tabs unchanged.
                        Toast.makeText(LiveDetailListActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(List<QuestionBean.DataBean> mDataList) {

    }

}
