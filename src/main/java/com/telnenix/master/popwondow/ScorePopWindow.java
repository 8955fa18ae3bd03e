/*
 * Shows a centered score summary for one HandinhandBean: its subject and child names, a rate, and
 * the total, answered, right and wrong counts, each wrapped in a fixed Chinese phrase. All text is
 * set once in onCreate from the bean given to the constructor. The bean must be non-null by then,
 * and later changes to it are not shown unless onCreate runs again.
 */
package com.telnenix.master.popwondow;

import android.content.Context;
import android.widget.TextView;

import com.telnenix.master.R;
import com.telnenix.master.bean.HandinhandBean;
import com.lxj.xpopup.core.CenterPopupView;

public class ScorePopWindow extends CenterPopupView {
    private HandinhandBean mHandinhandBean;
    private TextView subtitle, childtitle, scoretxt, score, total, done, rightcount, wrongcount;

    public ScorePopWindow(Context context, HandinhandBean mHandinhandBean) {
        super(context);
        this.mHandinhandBean = mHandinhandBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_score_item;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        subtitle = (TextView) findViewById(R.id.subtitle);
        childtitle = (TextView) findViewById(R.id.childtitle);
        scoretxt = (TextView) findViewById(R.id.scoretxt);
        score = (TextView) findViewById(R.id.score);
        total = (TextView) findViewById(R.id.total);
        done = (TextView) findViewById(R.id.done);
        rightcount = (TextView) findViewById(R.id.rightcount);
        wrongcount = (TextView) findViewById(R.id.wrongcount);
        subtitle.setText(mHandinhandBean.getSubName());
        childtitle.setText(mHandinhandBean.getChildName());


        // Type 0 labels the value as a correct rate and any other type as an error rate, but the
        // same getErroRate value is shown under both labels.
        if (mHandinhandBean.getType() == 0) {
            scoretxt.setText("正确率");
        } else {
            scoretxt.setText("错误率");
        }
        score.setText(mHandinhandBean.getErroRate());
        total.setText("共计 " + mHandinhandBean.getTotal() + " 题");
        done.setText("已答 " + mHandinhandBean.getDone() + " 题");
        rightcount.setText("答对 " + mHandinhandBean.getRightCount() + " 题");
        wrongcount.setText("答错 " + mHandinhandBean.getWrongCount() + " 题");
    }
}
