// Stand-in for JMessage's BasicCallback (cn.jpush.im.api, IM service), written from the app's calls.
package cn.jpush.im.api;

/**
 * Told the result of an IM call: 0 and "Success", or an error code and its message.
 */
public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
