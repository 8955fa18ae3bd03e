// Stand-in for JMessage's MessageDirect (cn.jpush.im.android.api.enums), written from the app's calls.
package cn.jpush.im.android.api.enums;

/**
 * Whether a message of a conversation was sent by its owner or received.
 */
public enum MessageDirect {
    send,
    receive
}
