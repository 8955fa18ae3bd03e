// Stand-in for the CC live-class SDK's DWLive (com.bokecc.sdk.mobile.live, live service), written from the app's calls.
package com.bokecc.sdk.mobile.live;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;

/**
 * Live-room login. No live service is reached: startLogin checks that the login names a room and
 * an account, keeps the room and viewer for the player screen (LivePlayActivity) and tells the
 * listener on the main thread.
 */
public class DWLive {
    private static final DWLive INSTANCE = new DWLive();
    private DWLiveLoginListener loginListener;
    private LoginInfo loginInfo;
    private RoomInfo roomInfo;
    private Viewer viewer;

    public static DWLive getInstance() {
        return INSTANCE;
    }

    public synchronized void setDWLiveLoginParams(DWLiveLoginListener listener, LoginInfo info) {
        this.loginListener = listener;
        this.loginInfo = info;
    }

    public void startLogin() {
        final DWLiveLoginListener listener;
        final LoginInfo info;
        synchronized (this) {
            listener = loginListener;
            info = loginInfo;
            if (info != null && !TextUtils.isEmpty(info.getRoomId()) && !TextUtils.isEmpty(info.getUserId())) {
                roomInfo = new RoomInfo(info.getRoomId());
                viewer = new Viewer(info.getViewerName());
            } else {
                roomInfo = null;
                viewer = null;
            }
        }
        if (listener == null) {
            return;
        }
        final RoomInfo room = getRoomInfo();
        final Viewer loggedIn = getViewer();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (room == null) {
                    listener.onException(new DWLiveException("room id and user id are required"));
                } else {
                    listener.onLogin(new TemplateInfo(), loggedIn, room, new PublishInfo());
                }
            }
        });
    }

    /** The room of the last login that went through, or null. */
    public synchronized RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public synchronized Viewer getViewer() {
        return viewer;
    }
}
