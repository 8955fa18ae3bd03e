/*
 * Hosts RankEntranceFragment under a header with a back button and a share image. initView builds
 * the title from the last two characters of CommonUtil.getYear. onCreate tints the status bar and
 * loads the fragment when none is present. Taps on the share image go to whatever listener was set
 * through setmOnClickListener.
 */
package com.telnenix.master.activity.rank;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnenix.master.R;
import com.telnenix.master.activity.rank.fragment.RankEntranceFragment;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.utils.CommonUtil;
import com.telnenix.master.utils.StatusBarUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 考研志愿排名
 */

public class RankEntranceActivity extends BaseActivity {

    @BindView(R.id.backview)
    ImageView backview;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.fximg)
    ImageView fximg;

    //初始化控件
    @Override
    public int getLayoutId() {
        return R.layout.activity_rank_entrance;
    }

    //变量初始化
    @Override
    public void initView() {
        String yearstr = CommonUtil.getYear() + "";
        // Keeps the last two characters, so a value of 1234 yields "34". A value shorter than two
        // characters would make substring throw.
        yearstr = yearstr.substring(yearstr.length() - 2, yearstr.length());
        title.setText(yearstr + "考研志愿排名");
    }

    @Override
    public void initData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEveStr) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //修改状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtil.setColorForSwipeBack(this, mContext.getResources().getColor(R.color.toolbar_start_color), 0);
        }
        RankEntranceFragment fragment = findFragment(RankEntranceFragment.class);
        // A fragment is added only when none of this class is found, so creating the activity
        // again with one already present does not add a second copy.
        if (fragment == null) {
            loadRootFragment(R.id.layout_main, RankEntranceFragment.newInstance());
        }
    }

    @OnClick({R.id.backview, R.id.fximg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backview:
                finish();
                break;
            case R.id.fximg:
                // This screen takes no share action of its own; the tap is forwarded to the
                // registered listener.
                mOnClickListener.onClickListener();
                break;
        }
    }

    /**
     * Holds the share-image callback; each call to the setter replaces the previous one.
     */
    private OnClickListener mOnClickListener;

    public OnClickListener getmOnClickListener() {
        return mOnClickListener;
    }

    public void setmOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public interface OnClickListener {
        void onClickListener();
    }
}
