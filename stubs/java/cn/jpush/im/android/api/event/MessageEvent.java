// Stand-in for JMessage's MessageEvent (cn.jpush.im.android.api.event), written from the app's calls.
package cn.jpush.im.android.api.event;

/**
 * Event of an incoming message, handed by JMessageClient to the registered receivers' onEvent.
 * The app reads nothing of it.
 */
public class MessageEvent {
}
