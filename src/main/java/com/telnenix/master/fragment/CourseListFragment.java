/*
 * Shows course categories as pager tabs under the title "课程", one tab per category fetched from
 * the server. addDataList and a tap on the error image both call mRequestDataList, which posts
 * student_type "zhuan" on an IO thread and handles the reply on the main thread. Each category
 * becomes a RecordingListFragment page, or a LiveListFragment page when its id is empty or its
 * title is "直播", with the id passed in a bundle. The subscription is registered with addDisposable
 * and released in onDestroy.
 */
package com.telnenix.master.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.telnenix.master.base.BaseViewPagerAdapter;
import com.telnenix.master.bean.CourseLiveParentBean;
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

public class CourseListFragment extends BaseComFragment {
    public CourseListFragment() {
    }

    public static CourseListFragment newInstance() {

        Bundle args = new Bundle();

        CourseListFragment fragment = new CourseListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initData() {
        magicIndicator.setVisibility(View.VISIBLE);
        relView.setVisibility(View.VISIBLE);
        magicIndicator.setBackgroundColor(Color.parseColor("#F9F9F9"));
        title.setText("课程");

        // Tapping the error image sends the same request again.
        errorimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRequestDataList();
            }
        });
    }

    @Override
    public void addDataList() {
        mRequestDataList();
    }

    public void mRequestDataList() {
        HttpParams params = new HttpParams();
        params.put("student_type", "zhuan");
        String url = "https://api.app.example/course/course/getCategoryParent";
        HttpManagerService.request(mContext, HttpMethod.POST, url, CourseLiveParentBean.class, params)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CourseLiveParentBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the subscription lets dispose() in onDestroy release it.
                addDisposable(d);
            }

            @Override
            public void onNext(CourseLiveParentBean mCourseLiveParentBean) {
                // A code other than "200" changes nothing on screen.
                if (mCourseLiveParentBean.getCode().equals("200")) {
                    if (mCourseLiveParentBean.getData() != null && mCourseLiveParentBean.getData().size() > 0) {
                        // The array is sized to the category count, and both branches set
                        // mTitleList[i], so tab titles line up one-to-one with the pages.
                        mTitleList = new String[mCourseLiveParentBean.getData().size()];
                        List<BaseViewPagerAdapter.PagerInfo> list = new ArrayList<>();
                        for (int i = 0; i < mCourseLiveParentBean.getData().size(); i++) {
                            // Example: categories [{id "3", title "A"}, {id "7", title "直播"}] give
                            // a RecordingListFragment page with id "3", then a LiveListFragment
                            // page with id "7".
                            if (!mCourseLiveParentBean.getData().get(i).getId().equals("") && !mCourseLiveParentBean.getData().get(i).getTitle().equals("直播")) {
                                Bundle b = new Bundle();
                                b.putString("id", mCourseLiveParentBean.getData().get(i).getId()+"");
                                list.add(new BaseViewPagerAdapter.PagerInfo(mCourseLiveParentBean.getData().get(i).getTitle(), RecordingListFragment.class, b));
                                mTitleList[i] = mCourseLiveParentBean.getData().get(i).getTitle();
                            } else {
                                Bundle b = new Bundle();
                                b.putString("id", mCourseLiveParentBean.getData().get(i).getId()+"");
                                list.add(new BaseViewPagerAdapter.PagerInfo(mCourseLiveParentBean.getData().get(i).getTitle(), LiveListFragment.class, b));
                                mTitleList[i] = mCourseLiveParentBean.getData().get(i).getTitle();
                            }
                        }

                        // The indicator and the pager are both refreshed only after the titles and
                        // pages are fully built.
                        mCommonNavigator.notifyDataSetChanged();
                        mBaseView.setPageInfo(list);
                        mBaseView.notifyDataSetChanged();
                    } else {
                        // A null or empty data list shows the empty image, and no pages are set.
                        emptydataimg.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                // A failed request shows the error image, which can be tapped to retry, and hides
                // the empty image.
                errorimg.setVisibility(View.VISIBLE);
                emptydataimg.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {
                // After a successful response, onComplete hides the error image; an empty image
                // just shown in onNext stays.
                errorimg.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and releases the subscriptions added in onSubscribe.
        dispose();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String bean) {

    }
}
