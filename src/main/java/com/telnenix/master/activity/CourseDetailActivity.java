/*
 * Course detail screen built on the tabbed base. After the base sets up the pager, addDataList
 * shows the tab strip and requests chapter data for the category id passed in the intent. On a
 * "200" reply it builds three pages in a fixed order (chapter list, course introduction, teacher
 * introduction), passes each its data in a Bundle and writes the matching tab titles. The
 * navigator and the pager adapter are then refreshed so both show three tabs. Any other code
 * leaves the screen without pages.
 */
package com.telnenix.master.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.telnenix.master.base.BaseViewPagerAdapter;
import com.telnenix.master.bean.CourseBean;
import com.telnenix.master.bean.QuestionBean;
import com.telnenix.master.fragment.CourseDetailFragment;
import com.telnenix.master.fragment.CourseIntroductionFragment;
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

public class CourseDetailActivity extends BaseComActivity {


    @Override
    public void addDataList() {
        //课程的时候显示
        magicIndicator.setVisibility(View.VISIBLE);
        getLiveData();
    }

    public void getLiveData() {
        HttpParams params = new HttpParams();
        // Reads the "id" extra as a string; the "" prefix turns a missing value into the text
        // "null" before it is sent as category_id.
        params.put("category_id", "" + getIntent().getExtras().getString("id"));
        HttpManagerService.<CourseBean>request(mContext, HttpMethod.POST, HttpManageApi.mgetChapterApi, CourseBean.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CourseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CourseBean liveBean) {
                        if (liveBean.getCode().equals("200")) {
                            // Replaces the base class's empty title array; the navigator picks up
                            // the new length of 3 when notified below.
                            mTitleList = new String[3];
                            List<BaseViewPagerAdapter.PagerInfo> list = new ArrayList<BaseViewPagerAdapter.PagerInfo>();
                            // The loop index picks the page. Index 0 gets the chapters as JSON
                            // under "list", 1 gets the detail text under "url", and 2 gets the
                            // teachers as JSON under "tlist". Titles and pages stay aligned by
                            // index.
                            for (int i = 0; i < 3; i++) {
                                if (i == 0) {
                                    Bundle b = new Bundle();
                                    // Gson turns the chapter list into a JSON string so it can
                                    // travel in the Bundle and be rebuilt by the fragment.
                                    b.putString("list", "" + new Gson().toJson(liveBean.getData().getChapter()));
                                    list.add(new BaseViewPagerAdapter.PagerInfo("课表目录", CourseDetailFragment.class, b));
                                    mTitleList[i] = "课表目录";
                                } else if (i == 1) {
                                    Bundle b = new Bundle();
                                    b.putString("url", "" + liveBean.getData().getDetail());
                                    list.add(new BaseViewPagerAdapter.PagerInfo("课程介绍", CourseIntroductionFragment.class, b));
                                    mTitleList[i] = "课程介绍";
                                } else {
                                    Bundle b = new Bundle();
                                    b.putString("tlist", "" + new Gson().toJson(liveBean.getData().getTeacher()).toString());
                                    list.add(new BaseViewPagerAdapter.PagerInfo("老师介绍", TeacherIntroductionFragment.class, b));
                                    mTitleList[i] = "老师介绍";
                                }
                            }
                            // Both refreshes are needed: the navigator re-reads mTitleList for its
                            // tabs, and the adapter shows the new page list.
                            mCommonNavigator.notifyDataSetChanged();
                            mBaseView.setPageInfo(list);
                            mBaseView.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows a short toast saying loading failed and to try again later; no
                        // pages are built.
                        Toast.makeText(CourseDetailActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Receives question lists from EventBus on the main thread and does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(List<QuestionBean.DataBean> mDataList) {

    }

}
