// Stand-in for JMessage's Message (cn.jpush.im.android.api.model), written from the app's calls.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.api.BasicCallback;

/**
 * One message of a single conversation, as its owner sees it (sent or received).
 */
public class Message {
    private final UserInfo fromUser;
    private final UserInfo targetUser;
    private final MessageContent content;
    private final MessageDirect direct;
    private final long createTime;
    private BasicCallback onSendCompleteCallback;

    /** Made by Conversation.createSendTextMessage and JMessageClient only. */
    public Message(UserInfo fromUser, UserInfo targetUser, MessageContent content, MessageDirect direct, long createTime) {
        this.fromUser = fromUser;
        this.targetUser = targetUser;
        this.content = content;
        this.direct = direct;
        this.createTime = createTime;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public String getTargetID() {
        return targetUser.getUserName();
    }

    public MessageContent getContent() {
        return content;
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public long getCreateTime() {
        return createTime;
    }

    /** Told the result of JMessageClient.sendMessage for this message. */
    public synchronized void setOnSendCompleteCallback(BasicCallback callback) {
        this.onSendCompleteCallback = callback;
    }

    public synchronized BasicCallback getOnSendCompleteCallback() {
        return onSendCompleteCallback;
    }
}
