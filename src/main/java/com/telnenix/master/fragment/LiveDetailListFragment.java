/*
 * Shows a fixed list of live course entries passed in as a JSON string under the "list" argument,
 * with no request of its own. initData parses that JSON with Gson into LiveBean list items and
 * replaces the adapter content. Each item is drawn by LiveDetailProvider, which shares
 * countDownMap. clearData, run on destroy, cancels and removes the timers in that map. The
 * refresh, load-more, header and answer-event hooks do nothing.
 */
package com.telnenix.master.fragment;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnenix.master.R;
import com.telnenix.master.bean.AnswerDataBean;
import com.telnenix.master.bean.LiveBean;
import com.telnenix.master.provider.LiveDetailProvider;
import com.telnenix.master.utils.recyclerview.adapter.multitype.HeaderFooterAdapter;
import com.telnenix.master.utils.recyclerview.layoutmanager.SpeedyLinearLayoutManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：直播课程详情列表Fragment
 */
public class LiveDetailListFragment extends BaseHeaderFragment {

    /**
     * Timers keyed by int, shared with the provider so this fragment can cancel them.
     */
    public SparseArray<CountDownTimer> countDownMap = new SparseArray<>();

    private String list;
    private List<LiveBean.DataBean.ListBean> listBean;

    @Override
    protected void onLoadHeader() {

    }


    @Override
    public void initData(HeaderFooterAdapter adapter) {

        // Needs the fragment to have been created with an argument bundle; the JSON string is read
        // as is.
        list = getArguments().getString("list");


        mRecycleView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        mRecycleView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        // The TypeToken keeps the generic element type, so Gson builds ListBean objects rather
        // than plain maps.
        listBean = new Gson().fromJson(list, new TypeToken<List<LiveBean.DataBean.ListBean>>() {
        }.getType());
        // Clearing before adding keeps a second initData call from doubling the rows.
        adapter.clearDatas();
        adapter.addDatas(listBean);
    }


    @Override
    protected void setAdapterRegister(Context context, RecyclerView recyclerView, HeaderFooterAdapter adapter) {

        // Registers the provider for ListBean rows, giving it this fragment, the adapter and the
        // shared timer map.
        adapter.register(LiveBean.DataBean.ListBean.class, new LiveDetailProvider(mContext, this, adapter, countDownMap));


    }

    @Subscribe(threadMode = ThreadMode.MAIN)

    @Override
    public void onEventMainThread(AnswerDataBean onEventStr) {

    }


    @NonNull
    @Override
    protected RecyclerView.LayoutManager getRecyclerViewLayoutManager() {
        return new SpeedyLinearLayoutManager(mContext);
    }

    @Override
    protected void onLoadMoreData(int page) {

    }


    @Override
    protected void onRefreshData() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        clearData();
    }

    /**
     * Timers are cancelled before removal so none keeps ticking. An entry whose value is null is
     * skipped and stays in the map.
     */
    public void clearData() {
        if (countDownMap != null) {
            int length = countDownMap.size();

            CountDownTimer cdt;
            // 倒序遍历，删除元素后不影响未遍历的下标
            for (int i = length - 1; i >= 0; i--) {
                cdt = countDownMap.get(countDownMap.keyAt(i));
                if (cdt != null) {
                    cdt.cancel();
                    countDownMap.remove(countDownMap.keyAt(i));
                }
            }

        }
    }


}
