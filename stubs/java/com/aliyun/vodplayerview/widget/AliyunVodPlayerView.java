// Stand-in for the Aliyun player UI module's AliyunVodPlayerView (com.aliyun.vodplayerview.widget), written from the app's calls.
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.vodplayer.media.AliyunVidSts;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;

/**
 * Plain player area. No video is fetched or decoded: setVidSts checks that the source names a
 * video and carries its credentials, then the player is prepared and tells OnPreparedListener;
 * start and pause run a play clock that getCurrentPosition reads, a tap plays or pauses, and the
 * area shows the state in words. setBuyTrue(true) stops playing until it is cleared; onDestroy
 * stops and tells OnStoppedListener. There are no qualities to switch and no network watch, so
 * those listeners are kept but not called.
 */
public class AliyunVodPlayerView extends RelativeLayout {

    /** Colour theme of the controls. */
    public enum Theme {
        Red
    }

    /** Told when the network state should pause or cache the video. */
    public interface OnNetWorkListtener {
        void onNetWorkLisstener(boolean isPause);

        void onNetWork2Lisstener(boolean isCatch);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private TextView stateView;
    private IAliyunVodPlayer.OnPreparedListener onPreparedListener;
    private IAliyunVodPlayer.OnChangeQualityListener onChangeQualityListener;
    private IAliyunVodPlayer.OnStoppedListener onStoppedListener;
    private OnNetWorkListtener onNetWorkListtener;
    private AliyunVidSts vidSts;
    private boolean prepared;
    private boolean playing;
    private boolean buyTrue;
    private boolean playOnResume;
    /** Play time before the current run, and when the current run began (elapsed real time). */
    private long playedMs;
    private long runStartMs;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        stateView = new TextView(context);
        stateView.setTextColor(Color.WHITE);
        stateView.setGravity(Gravity.CENTER);
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playing) {
                    pause();
                } else {
                    start();
                }
            }
        });
        // Keys reach the player only through the screen's onKeyDown call, never by focus.
        setFocusable(false);
        showState();
    }

    public void setTheme(Theme theme) {
        // Red theme: the state words take the theme colour.
        stateView.setTextColor(Color.rgb(0xF0, 0x50, 0x50));
    }

    /** Nothing is downloaded, so there is nothing to cache. */
    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize) {
    }

    /** There is no media end to loop at. */
    public void setCirclePlay(boolean circlePlay) {
    }

    /** There is no native player to log. */
    public void enableNativeLog() {
    }

    public void setOnPreparedListener(IAliyunVodPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnChangeQualityListener(IAliyunVodPlayer.OnChangeQualityListener listener) {
        onChangeQualityListener = listener;
    }

    public void setOnStoppedListener(IAliyunVodPlayer.OnStoppedListener listener) {
        onStoppedListener = listener;
    }

    public void setOnNetWorkListtener(OnNetWorkListtener listener) {
        onNetWorkListtener = listener;
    }

    /**
     * Takes a new source: the play clock restarts at 0. A source with a video id, key id, key
     * secret and security token is prepared and OnPreparedListener is told on the main thread; any
     * other is refused and shown as such.
     */
    public void setVidSts(AliyunVidSts sts) {
        playing = false;
        playedMs = 0;
        if (sts == null || TextUtils.isEmpty(sts.getVid()) || TextUtils.isEmpty(sts.getAcId())
                || TextUtils.isEmpty(sts.getAkSceret()) || TextUtils.isEmpty(sts.getSecurityToken())) {
            vidSts = null;
            prepared = false;
            showState();
            return;
        }
        vidSts = sts;
        prepared = true;
        showState();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (prepared && onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
            }
        });
    }

    /** Plays when prepared and not held by setBuyTrue. */
    public void start() {
        if (!prepared || buyTrue || playing) {
            return;
        }
        playing = true;
        runStartMs = SystemClock.elapsedRealtime();
        showState();
    }

    public void pause() {
        if (playing) {
            playedMs += SystemClock.elapsedRealtime() - runStartMs;
            playing = false;
        }
        showState();
    }

    /** Play time so far, in milliseconds. */
    public long getCurrentPosition() {
        return playing ? playedMs + SystemClock.elapsedRealtime() - runStartMs : playedMs;
    }

    /** True holds the video paused and start does nothing until false is set. */
    public void setBuyTrue(boolean buyTrue) {
        this.buyTrue = buyTrue;
        if (buyTrue) {
            pause();
        } else {
            showState();
        }
    }

    public void onResume() {
        if (playOnResume) {
            playOnResume = false;
            start();
        }
    }

    public void onStop() {
        playOnResume = playing;
        pause();
    }

    public void onDestroy() {
        boolean wasPrepared = prepared;
        pause();
        prepared = false;
        vidSts = null;
        main.removeCallbacksAndMessages(null);
        if (wasPrepared && onStoppedListener != null) {
            onStoppedListener.onStopped();
        }
    }

    /** The player takes no keys (no full-screen mode): true lets the screen handle the key. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    private void showState() {
        String state;
        if (vidSts == null) {
            state = "暂无可播放的视频";
        } else if (buyTrue) {
            state = "试看结束，购买后继续观看";
        } else if (playing) {
            state = "播放中 " + vidSts.getVid() + " (" + vidSts.getQuality() + ")";
        } else {
            state = "已暂停 " + vidSts.getVid() + "，点击播放";
        }
        stateView.setText(state);
    }
}
