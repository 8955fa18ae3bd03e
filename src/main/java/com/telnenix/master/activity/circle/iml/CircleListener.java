/*
 * Callback interface whose only method receives a status value as a string.
 */
package com.telnenix.master.activity.circle.iml;

public interface CircleListener {
    void mCollectStatus(String s);
}
