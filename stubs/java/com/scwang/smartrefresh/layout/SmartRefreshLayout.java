// Stand-in for SmartRefreshLayout 1.1.x's com.scwang.smartrefresh.layout.SmartRefreshLayout (library not served).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view. Pulling down while the content is at its top starts a refresh, pulling up
 * while it is at its bottom starts loading more; a strip with a text shows until the owner calls
 * finishRefresh / finishLoadMore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private int state = IDLE;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private float downY;
    private final float pullDistance;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        pullDistance = 60 * density;
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        setWillNotDraw(false);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (state != IDLE || !enableRefresh) {
            return false;
        }
        // Posted, so a listener set right after this call is the one told.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (state == IDLE && enableRefresh) {
                    startRefresh();
                }
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (state == REFRESHING) {
            setState(IDLE);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (state == LOADING) {
            setState(IDLE);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        return finishLoadMore(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View content = getChildCount() > 0 ? getChildAt(0) : null;
                if (state != IDLE || content == null) {
                    break;
                }
                // Fires as soon as the finger passes pullDistance while the content stays put;
                // SmartRefreshLayout drags content and header along, starts only on release past
                // the trigger height, and by default also loads more once a list scrolls to its
                // end.
                if (dy > pullDistance && enableRefresh && !content.canScrollVertically(-1)) {
                    startRefresh();
                } else if (dy < -pullDistance && enableLoadMore && !noMoreData && !content.canScrollVertically(1)) {
                    startLoadMore();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    // With no listener nobody would finish, so nothing starts.
    private void startRefresh() {
        if (refreshListener != null) {
            noMoreData = false;
            setState(REFRESHING);
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (loadMoreListener != null) {
            setState(LOADING);
            loadMoreListener.onLoadMore(this);
        }
    }

    private void setState(int state) {
        this.state = state;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (state == IDLE) {
            return;
        }
        // A strip at the top while refreshing, at the bottom while loading more.
        float height = 36 * getResources().getDisplayMetrics().density;
        float top = state == REFRESHING ? 0 : getHeight() - height;
        paint.setColor(0xEEF2F2F2);
        canvas.drawRect(0, top, getWidth(), top + height, paint);
        paint.setColor(0xFF555555);
        float baseline = top + height / 2 - (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(state == REFRESHING ? "正在刷新..." : "正在加载...", getWidth() / 2f, baseline, paint);
    }

    /**
     * Layout params of the content view.
     */
    public static class LayoutParams extends FrameLayout.LayoutParams {

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
