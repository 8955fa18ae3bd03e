/*
 * Hosts a list fragment for one category of the user's own items, chosen by the "type" extra, and
 * titles the screen to match. The fragment receives the same type in its arguments. When the
 * screen is destroyed it posts "reload" on the activity-scoped event bus so subscribers can
 * refresh.
 */
package com.telnenix.master.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.webdemo.com.supporfragment.eventbusactivityscope.EventBusActivityScope;

import com.telnenix.master.R;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.fragment.WNCSubjectAssignFragment;
import com.telnenix.master.utils.StatusBarUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WNCQuestionActivity extends BaseActivity {
    private ImageView backview;
    private TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            StatusBarUtil.setColorForSwipeBack(this, mContext.getResources().getColor(R.color.toolbar_start_color), 0);
        }
        // Looks for a fragment restored after recreation and only creates and loads a new one when
        // none exists, so two copies are never stacked.
        WNCSubjectAssignFragment mWNCFragment = findFragment(WNCSubjectAssignFragment.class);
        if (mWNCFragment == null) {
            mWNCFragment = WNCSubjectAssignFragment.newInstance();
            Bundle b=new Bundle();
            // The string concatenation turns a missing type into the text "null" instead of a null
            // argument.
            b.putString("type",""+getIntent().getExtras().getString("type"));
            mWNCFragment.setArguments(b);
            loadRootFragment(R.id.layout_main,mWNCFragment);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wncquestion;
    }

    @Override
    public void initView() {
        backview=findViewById(R.id.backview);
        title=findViewById(R.id.title);
        // Requires extras with a non-null "type"; a value other than the five listed leaves the
        // title from the layout.
        if(getIntent().getExtras().getString("type").equals("error")){
            title.setText("我的错题");
        }else if(getIntent().getExtras().getString("type").equals("collection")){
            title.setText("我的收藏");
        }else if(getIntent().getExtras().getString("type").equals("comment")){
            title.setText("我的评论");
        }else if(getIntent().getExtras().getString("type").equals("praise")){
            title.setText("我的点赞");
        }else if(getIntent().getExtras().getString("type").equals("note")){
            title.setText("我的笔记");
        }
        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WNCQuestionActivity.this.finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String onEveStr){

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted as the screen closes so listeners in this activity's scope can reload their data.
        EventBusActivityScope.getDefault(this).post("reload");
    }
}
