// Stand-in for the CC live-class SDK's Viewer (com.bokecc.sdk.mobile.live.pojo), written from the app's calls.
package com.bokecc.sdk.mobile.live.pojo;

/**
 * The logged-in viewer.
 */
public class Viewer {
    private final String name;

    public Viewer(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
