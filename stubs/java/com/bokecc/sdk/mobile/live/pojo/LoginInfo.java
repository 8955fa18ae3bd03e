// Stand-in for the CC live-class SDK's LoginInfo (com.bokecc.sdk.mobile.live.pojo), written from the app's calls.
package com.bokecc.sdk.mobile.live.pojo;

/**
 * What a viewer logs into a live room with: room id, account (user) id, viewer name and token.
 * The token is taken as given: no live service checks it here.
 */
public class LoginInfo {
    private String roomId;
    private String userId;
    private String viewerName;
    private String viewerToken;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getViewerName() {
        return viewerName;
    }

    public void setViewerName(String viewerName) {
        this.viewerName = viewerName;
    }

    public void setViewerToken(String viewerToken) {
        this.viewerToken = viewerToken;
    }
}
