// Stand-in for JMessage's MessageEvent (cn.jpush.im.android.api.event), written from the app's calls.
package cn.jpush.im.android.api.event;

/**
 * Event of an incoming message. The app only names the type (MainActivity.onEvent) and never
 * registers a receiver for it, so the stand-in sends none.
 */
public class MessageEvent {
}
