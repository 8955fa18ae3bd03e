// Stand-in for the CC live-class SDK's RoomInfo (com.bokecc.sdk.mobile.live.pojo), written from the app's calls.
package com.bokecc.sdk.mobile.live.pojo;

/**
 * The live room a login entered.
 */
public class RoomInfo {
    private final String id;

    public RoomInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
