// Stand-in for the CC live-class SDK's DWLiveException (com.bokecc.sdk.mobile.live.Exception), written from the app's calls.
package com.bokecc.sdk.mobile.live.Exception;

/**
 * Why a live login failed.
 */
public class DWLiveException extends Exception {
    public DWLiveException(String message) {
        super(message);
    }
}
