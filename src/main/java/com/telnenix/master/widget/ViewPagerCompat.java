/*
 * Watches touches before ViewPager handles them: records the x of each press and, on release while
 * the last page is showing, compares it with the release x. It only observes, passing every event
 * on to ViewPager afterwards.
 */
package com.telnenix.master.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.telnenix.master.utils.interfaceIml.OptimizationSlipIml;

/**
 * Question pager: tells its listener (onclickIntBack(1)) when the user drags on past the last
 * page.
 */
public class ViewPagerCompat extends ViewPager {

    private OptimizationSlipIml mListener;
    private float mDownX;

    public ViewPagerCompat(Context context) {
        super(context);
    }

    public ViewPagerCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OptimizationSlipIml listener) {
        mListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                // 最后一页继续左滑
                if (mListener != null && getAdapter() != null
                        && getCurrentItem() == getAdapter().getCount() - 1
                        && mDownX - ev.getX() > getWidth() / 6f) {
                    mListener.onclickIntBack(1);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
