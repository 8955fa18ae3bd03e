// Stand-in for JMessage's TextContent (cn.jpush.im.android.api.content), written from the app's calls.
package cn.jpush.im.android.api.content;

/**
 * A text message's content.
 */
public class TextContent extends MessageContent {
    private final String text;

    public TextContent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
