/*
 * Shows a fixed list of teachers passed in as a JSON string, with no network request. initData
 * parses the "tlist" argument with Gson into LiveBean.DataBean.TeacherBean objects and loads them
 * straight into the adapter, where LiveTeacherProvider draws them. Pull-down refresh is not
 * enabled, and the refresh, load-more and event methods are empty, so the list never changes after
 * initData.
 */
package com.telnenix.master.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnenix.master.R;
import com.telnenix.master.bean.AnswerDataBean;
import com.telnenix.master.bean.LiveBean;
import com.telnenix.master.provider.LiveTeacherProvider;
import com.telnenix.master.utils.recyclerview.adapter.multitype.HeaderFooterAdapter;
import com.telnenix.master.utils.recyclerview.layoutmanager.SpeedyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherIntroductionFragment extends BaseHeaderFragment {


    String tlist;
    /**
     * The initial empty list is replaced by the Gson result in initData.
     */
    List<LiveBean.DataBean.TeacherBean> teacher = new ArrayList<>();

    @Override
    public void initData(HeaderFooterAdapter adapter) {
        tlist = getArguments().getString("tlist");
        mRecycleView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the List<TeacherBean> element type that erasure
        // would drop, so Gson builds TeacherBean objects instead of generic maps.
        teacher = gson.fromJson(tlist, new TypeToken<List<LiveBean.DataBean.TeacherBean>>() {
        }.getType());
        // Cleared first so the adapter holds exactly the parsed teachers if initData runs more
        // than once.
        adapter.clearDatas();
        adapter.addDatas(teacher);
    }

    @Override
    protected void setAdapterRegister(Context context, RecyclerView mRecycleView, HeaderFooterAdapter adapter) {
        adapter.register(LiveBean.DataBean.TeacherBean.class, new LiveTeacherProvider(mContext));

    }

    @Override    @NonNull
    protected RecyclerView.LayoutManager getRecyclerViewLayoutManager() {
        return new SpeedyLinearLayoutManager(mContext);
    }

    @Override
    protected void onLoadHeader() {

    }

    @Override
    protected void onRefreshData() {

    }

    @Override
    protected void onLoadMoreData(int page) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(AnswerDataBean onEventStr) {

    }

}
