/*
 * Shows a centred popup of labels, each with a counter, and caps how many can be picked through
 * setMaxSelectCount(2). Each select or unselect edits the caller's list of DataBean entries
 * directly by changing count and user_label. The first time an entry changes, its earlier values
 * are copied into the Xuni backup fields. Submitting sorts that list and hands it to the
 * BiaoqianInterface listener. Cancelling through biao_rel or chose first calls initData to write
 * the backups back, then dismisses.
 */
package com.telnenix.master.popwondow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnenix.master.R;
import com.telnenix.master.bean.BiaoqianBeab;
import com.telnenix.master.utils.interfaceIml.BiaoqianInterface;
import com.telnenix.master.utils.tag.TagAdapter;
import com.telnenix.master.utils.tag.TagMuilFlowLayout;
import com.telnenix.master.widget.FlowLayout;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.Collections;
import java.util.List;

/**
 * 标签选择弹框
 */
public class LabelPopWindow extends CenterPopupView {

    //标签的数据
    private List<BiaoqianBeab.DataBean> dataBiaoBIao;
    //标签的监听
    private BiaoqianInterface mBiaoqianInterface;
    //标签流行布局
    private TagMuilFlowLayout mTagMuilFlowLayout;
    private Context context;
    private ImageView chose;
    private RelativeLayout biao_rel;
    private LinearLayout linrel;
    private TextView xuanzetijiao;

    //标签的构造方法
    public LabelPopWindow(@NonNull Context context, List<BiaoqianBeab.DataBean> dataBiaoNU, BiaoqianInterface mBiaoqianInterfaceListenr) {
        super(context);
        this.context = context;
        // The list is stored by reference, so the select edits, the rollback in initData and the
        // sort on submit all change the caller's own list.
        this.dataBiaoBIao = dataBiaoNU;
        this.mBiaoqianInterface = mBiaoqianInterfaceListenr;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.acitivity_baioqain;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        chose = findViewById(R.id.chose);
        xuanzetijiao = findViewById(R.id.xuanzetijiao);
        biao_rel = findViewById(R.id.biao_rel);
        linrel = findViewById(R.id.linrel);
        // Setting a listener, even an empty one, makes linrel clickable, so taps on it are
        // consumed there.
        linrel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mTagMuilFlowLayout = findViewById(R.id.mTagMuilFlowLayout);
        //设置最多选中
        mTagMuilFlowLayout.setMaxSelectCount(2);
        biao_rel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel path: undo every uncommitted toggle before closing, so the list gets back
                // the counts and user_label values it had before the popup changed them.
                initData(dataBiaoBIao);
                dismiss();
            }
        });
        //关闭PopwindowView
        chose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                initData(dataBiaoBIao);
                dismiss();
            }
        });
        //标签提交
        xuanzetijiao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sorts the shared list in place by DataBean's natural ordering, then passes it to
                // the listener with false; the Xuni backups and change flags are left as they are.
                Collections.sort(dataBiaoBIao);
                mBiaoqianInterface.mBiaoianLinster(dataBiaoBIao, false);
                dismiss();
            }
        });
        LayoutInflater mInflater = LayoutInflater.from(context);
        mTagMuilFlowLayout.setDataBiao(dataBiaoBIao);
        mTagMuilFlowLayout.setAdapter(new TagAdapter<BiaoqianBeab.DataBean>(dataBiaoBIao) {
            @Override
            public View getView(FlowLayout parent, int position, BiaoqianBeab.DataBean dataBean) {
                TextView tv = (TextView) mInflater.inflate(R.layout.layout_biaoqian_view, mTagMuilFlowLayout, false);
                // A label with a positive count shows the count after its name, in black text at
                // positions 0 to 2 and grey after that; a zero or negative count shows only the
                // name, in grey.
                if (dataBean.getCount() > 0) {
                    if (position > 2) {
                        //这些是灰色字
                        tv.setTextColor(context.getResources().getColor(R.color.biaoqiancolor));
                    } else {
                        //这些是黑色字
                        tv.setTextColor(context.getResources().getColor(R.color.black));
                    }
                    tv.setText(dataBean.getLabel() + " " + dataBean.getCount());
                } else {
                    tv.setTextColor(context.getResources().getColor(R.color.biaoqiancolor));
                    tv.setText(dataBean.getLabel());
                }

                return tv;
            }

            /**
             * 选中
             * @param position
             * @param view
             */
            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                if (dataBiaoBIao != null && dataBiaoBIao.size() > 0) {
                    TextView tv = view.findViewById(R.id.textviw);
                    //这些是黑色字
                    tv.setTextColor(context.getResources().getColor(R.color.black));
                    // The change flag flips on every toggle. When it was false, the current count
                    // and user_label are first copied into the Xuni backups that initData
                    // restores. When it was true, it is just cleared and the backup is kept.
                    if (dataBiaoBIao.get(position).isChange()) {
                        //改变了
                        dataBiaoBIao.get(position).setChange(false);
                    } else {
                        dataBiaoBIao.get(position).setChange(true);
                        dataBiaoBIao.get(position).setCutXuni(dataBiaoBIao.get(position).getCount());
                        dataBiaoBIao.get(position).setUser_label_Xuni(dataBiaoBIao.get(position).getUser_label());
                    }
                    // A vote is added only when user_label is not already "1": count 4 with "0"
                    // becomes count 5 with "1", and the text shows the label followed by 5.
                    if (!dataBiaoBIao.get(position).getUser_label().equals("1")) {
                        dataBiaoBIao.get(position).setUser_label("1");
                        dataBiaoBIao.get(position).setCount(dataBiaoBIao.get(position).getCount() + 1);
                        tv.setText(dataBiaoBIao.get(position).getLabel() + " " + dataBiaoBIao.get(position).getCount());
                    }
                }
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                if (dataBiaoBIao != null && dataBiaoBIao.size() > 0) {
                    TextView tv = view.findViewById(R.id.textviw);
                    //这些是灰色字
                    tv.setTextColor(context.getResources().getColor(R.color.biaoqiancolor));
                    // This is the same flag toggle as in onSelected, so a select followed by an
                    // unselect leaves change false and initData skips that entry.
                    if (dataBiaoBIao.get(position).isChange()) {
                        //改变了
                        dataBiaoBIao.get(position).setChange(false);
                    } else {
                        dataBiaoBIao.get(position).setChange(true);
                        dataBiaoBIao.get(position).setCutXuni(dataBiaoBIao.get(position).getCount());
                        dataBiaoBIao.get(position).setUser_label_Xuni(dataBiaoBIao.get(position).getUser_label());

                    }
                    if (dataBiaoBIao.get(position).getUser_label().equals("1")) {
                        //表示点击是不选中的状态
                        dataBiaoBIao.get(position).setUser_label("0");
                        // Removing the vote never takes the count below zero: count 5 becomes 4
                        // and is shown, while count 1 or less becomes 0 and only the label is
                        // shown, as in getView's zero-count form.
                        if (dataBiaoBIao.get(position).getCount() - 1 > 0) {
                            dataBiaoBIao.get(position).setCount(dataBiaoBIao.get(position).getCount() - 1);
                            tv.setText(dataBiaoBIao.get(position).getLabel() + " " + dataBiaoBIao.get(position).getCount());
                        } else {
                            dataBiaoBIao.get(position).setCount(0);
                            tv.setText(dataBiaoBIao.get(position).getLabel());
                        }
                    }
                }
            }
        });
    }


    /**
     * 还原未提交的标签改动
     *
     * @param list
     * @return
     */
    public List<BiaoqianBeab.DataBean> initData(List<BiaoqianBeab.DataBean> list) {
        // Restores count and user_label from the Xuni backups for each entry whose change flag is
        // set, then clears the flag; a null or empty list comes back untouched. Example: count 5
        // with "0", once selected, is 6 with "1" and change true; initData puts it back to 5 with
        // "0".
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isChange()) {
                    list.get(i).setCount(list.get(i).getCutXuni());
                    list.get(i).setUser_label(list.get(i).getUser_label_Xuni());
                    list.get(i).setChange(false);
                }
            }
        }
        return list;
    }
}
