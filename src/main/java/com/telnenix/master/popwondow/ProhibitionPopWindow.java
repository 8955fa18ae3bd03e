/*
 * Bottom-sheet popup listing five fixed mute options: a permanent ban, then 1, 3, 7 and 30 days.
 * Tapping an option closes the popup and passes the chosen duration to the ProhibitionListener as
 * a string. The cancel button only closes the popup.
 */
package com.telnenix.master.popwondow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnenix.master.R;
import com.telnenix.master.utils.recyclerview.adapter.base.CommAdapter;
import com.telnenix.master.utils.recyclerview.adapter.base.ViewHolder;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 禁言
 */
public class ProhibitionPopWindow extends BottomPopupView {
    public ProhibitionPopWindow(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    private ListView listview;
    private TextView quxiao;
    private CommAdapter<String> mCommAdapter;
    private List<String> mListstrs = new ArrayList<>();
    private Context mContext;
    private ProhibitionListener mProhibitionListener;

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_prohibition_popwindow;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        listview = findViewById(R.id.listview);
        quxiao = findViewById(R.id.quxiao);
        // The options have to be filled before the adapter is built, because the adapter is given
        // this same list.
        getDataList();
        mCommAdapter = new CommAdapter<String>(mListstrs, mContext, R.layout.layout_report_item) {
            @Override
            protected void convert(ViewHolder vHolder, String s, int position) {
                vHolder.setText(R.id.reporttxt, s.toString());
            }
        };
        listview.setAdapter(mCommAdapter);
        quxiao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        //监听ITEM
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The popup is dismissed before the listener runs, and the listener has to be set
                // through setmProhibitionListener by then.
                dismiss();
                String strs = "";
                // Positions follow the order in getDataList: position 0 gives "-1" for the
                // permanent ban, and positions 1 to 4 give "1", "3", "7" and "30". Any other
                // position would pass an empty string.
                switch (position) {
                    case 0://永久封禁
                        strs = "-1";
                        break;
                    case 1://禁言一天
                        //1,3,7,30天
                        strs = "1";
                        break;
                    case 2:
                        strs = "3";
                        break;
                    case 3:
                        strs = "7";
                        break;
                    case 4:
                        strs = "30";
                        break;
                }
                //listview item选中
                mProhibitionListener.mProhibitionListener(strs);
            }
        });
    }

    public void getDataList() {
        // Clearing first keeps the list at five entries even if onCreate, and so this method, runs
        // more than once.
        mListstrs.clear();
        mListstrs.add("永久封禁");
        mListstrs.add("禁言1天");
        mListstrs.add("禁言3天");
        mListstrs.add("禁言7天");
        mListstrs.add("禁言30天");
    }

    public ProhibitionListener getmProhibitionListener() {
        return mProhibitionListener;
    }

    public void setmProhibitionListener(ProhibitionListener mProhibitionListener) {
        this.mProhibitionListener = mProhibitionListener;
    }

    /**
     * Receives the chosen duration as a string: a number of days, or "-1" for a permanent ban.
     */
    public interface ProhibitionListener {
        public void mProhibitionListener(String days);
    }
}
