// Stand-in for JMessage's MessageContent (cn.jpush.im.android.api.content), written from the app's calls.
package cn.jpush.im.android.api.content;

/**
 * What a message carries. Only text exists here (TextContent).
 */
public abstract class MessageContent {
}
