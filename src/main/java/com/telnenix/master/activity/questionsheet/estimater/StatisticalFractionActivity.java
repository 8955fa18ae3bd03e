/*
 * Hosts one of three analysis fragments for an exam below a title bar that reads 统计. onCreate
 * tints the status bar on KITKAT and above. On a fresh start only, it hands the exam_id and title
 * extras to the fragment chosen by the flag extra. initView wires the back button and the share
 * icon. The share icon's clicks go to the OnClickListener last passed to setmOnClickListener,
 * which must be set before the icon is tapped.
 */
package com.telnenix.master.activity.questionsheet.estimater;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnenix.master.R;
import com.telnenix.master.activity.questionsheet.fragment.AnalysisDataFragment;
import com.telnenix.master.activity.questionsheet.fragment.AnalysisFragment;
import com.telnenix.master.activity.questionsheet.fragment.StatisticalFractionFragment;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.fragment.WNCSubjectAssignFragment;
import com.telnenix.master.utils.StatusBarUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 统计分数
 */
public class StatisticalFractionActivity extends BaseActivity {
    /**
     * fximg is the share icon; its taps are delegated to mOnClickListener.
     */
    private ImageView backview, fximg;
    private TextView title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Uses toolbar_start_color with a third argument of 0.
            StatusBarUtil.setColorForSwipeBack(this, mContext.getResources().getColor(R.color.toolbar_start_color), 0);
        }

        // The root fragment is loaded only on a fresh start, not when state is restored. flag
        // defaults to 1: 1 loads AnalysisFragment, 0 loads StatisticalFractionFragment, and any
        // other value loads AnalysisDataFragment. getExtras() must be non-null.
        if (savedInstanceState == null) {
            //新建一个展示的Fragment
            if(getIntent().getExtras().getInt("flag", 1)==1) {
                AnalysisFragment sfFragment = AnalysisFragment.newInstance();
                Bundle b = new Bundle();

                // Each branch builds the same two-string bundle; "" + turns a missing extra into
                // the text "null".
                b.putString("exam_id", "" + getIntent().getExtras().getString("exam_id"));
                b.putString("title", "" + getIntent().getExtras().getString("title"));
                sfFragment.setArguments(b);
                loadRootFragment(R.id.layout_main, sfFragment);

            }else  if(getIntent().getExtras().getInt("flag", 1)==0){
                StatisticalFractionFragment sfFragment = StatisticalFractionFragment.newInstance();
                Bundle b = new Bundle();

                b.putString("exam_id", "" + getIntent().getExtras().getString("exam_id"));
                b.putString("title", "" + getIntent().getExtras().getString("title"));
                sfFragment.setArguments(b);
                loadRootFragment(R.id.layout_main, sfFragment);

            }else {
                AnalysisDataFragment sfFragment = AnalysisDataFragment.newInstance();
                Bundle b = new Bundle();

                b.putString("exam_id", "" + getIntent().getExtras().getString("exam_id"));
                b.putString("title", "" + getIntent().getExtras().getString("title"));
                sfFragment.setArguments(b);
                loadRootFragment(R.id.layout_main, sfFragment);
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_statistical_fraction;
    }

    @Override
    public void initView() {
        backview = (ImageView) findViewById(R.id.backview);
        fximg = (ImageView) findViewById(R.id.fximg);
        title=(TextView)findViewById(R.id.title);
        title.setText("统计");
        //回退事件处理
        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

        fximg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // There is no null check, so a listener must already be registered through
                // setmOnClickListener.
                mOnClickListener.onClickListener();
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Receives String events on the main thread and ignores them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEveStr) {

    }

    /**
     * Callback invoked each time the share icon is tapped.
     */
    public interface OnClickListener {
        void onClickListener();

    }

    /**
     * This is null until setmOnClickListener is called, and each call replaces the previous
     * listener.
     */
    private OnClickListener mOnClickListener;

    public OnClickListener getmOnClickListener() {
        return mOnClickListener;
    }

    public void setmOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }
}
