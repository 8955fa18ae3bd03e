/*
 * Shows a bottom sheet listing five fixed report reasons in a ListView and reports the chosen
 * reason to a listener as a one-based number in string form. onCreate fills the list and binds it
 * through a CommAdapter that writes each reason into the reporttxt view of layout_report_item. It
 * then wires the cancel text and the row taps. The listener has to be set with setmReportListener
 * before any row is tapped.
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

public class ReportPopWindow extends BottomPopupView {
    private Context mContext;
    private TextView quxiao, tv_txt_bioaji, tv_txt;
    private ListView listview;
    private List<String> mLists = new ArrayList<>();
    private CommAdapter<String> mComAdapter;
    private ReportListener mReportListener;

    public ReportPopWindow(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_report_popwindow;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_txt = (TextView) findViewById(R.id.tv_txt);
        tv_txt_bioaji = (TextView) findViewById(R.id.tv_txt_bioaji);
        listview = (ListView) findViewById(R.id.listview);
        quxiao = (TextView) findViewById(R.id.quxiao);
        // Filled before the adapter is created so the first layout already shows all five reasons.
        getDataList();
        mComAdapter = new CommAdapter<String>(mLists, mContext, R.layout.layout_report_item) {
            @Override
            protected void convert(ViewHolder vHolder, String item, int position) {
                vHolder.setText(R.id.reporttxt, item.toString());
            }
        };
        listview.setAdapter(mComAdapter);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                // Evaluated left to right, so the int sum comes first: tapping the third row gives
                // position 2, then 3, then the string "3" rather than "21". A null listener makes
                // this throw after the popup has already been dismissed.
                mReportListener.mReportListener(position + 1 + "");
            }
        });
    }

    public void getDataList() {
        // Clearing first keeps the list at exactly five entries if this is called again, rather
        // than appending duplicates. The order of the adds fixes which number each reason is
        // reported as, 1 through 5.
        mLists.clear();
        mLists.add("复制解析或复制评论的言论");
        mLists.add("MARK、马克等标记性言论");
        mLists.add("无意义言论、垃圾言论");
        mLists.add("广告、色情、反动、人身攻击的言论");
        mLists.add("错误的、误导性的言论");
    }

    public ReportListener getmReportListener() {
        return mReportListener;
    }

    public void setmReportListener(ReportListener mReportListener) {
        this.mReportListener = mReportListener;
    }

    public interface ReportListener {
        void mReportListener(String position);
    }
}
