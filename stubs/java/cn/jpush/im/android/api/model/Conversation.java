// Stand-in for JMessage's Conversation (cn.jpush.im.android.api.model), written from the app's calls.
package cn.jpush.im.android.api.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;

/**
 * A single conversation of one user (the owner) with another: its messages, oldest first, and
 * how many received ones are unread.
 */
public class Conversation {
    private final UserInfo owner;
    private final UserInfo target;
    private final List<Message> messages = new ArrayList<>();
    private int unReadMsgCnt;

    /** Made by JMessageClient only. */
    public Conversation(UserInfo owner, UserInfo target) {
        this.owner = owner;
        this.target = target;
    }

    /**
     * The logged-in user's conversation with username, made when there is none yet; null when
     * nobody is logged in.
     */
    public static Conversation createSingleConversation(String username) {
        return JMessageClient.openSingleConversation(username);
    }

    public String getTargetId() {
        return target.getUserName();
    }

    /** The other user's nickname, or the user name when there is no nickname. */
    public String getTitle() {
        String nickname = target.getNickname();
        return TextUtils.isEmpty(nickname) ? target.getUserName() : nickname;
    }

    public synchronized Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized int getUnReadMsgCnt() {
        return unReadMsgCnt;
    }

    public synchronized boolean resetUnreadCount() {
        unReadMsgCnt = 0;
        return true;
    }

    /** A copy of the messages, oldest first. */
    public synchronized List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    /** A text message from the owner to the other user; JMessageClient.sendMessage sends it. */
    public Message createSendTextMessage(String text) {
        return new Message(owner, target, new TextContent(text), MessageDirect.send, System.currentTimeMillis());
    }

    /** Adds a sent or received message; used by JMessageClient. */
    public synchronized void addMessage(Message message, boolean unread) {
        messages.add(message);
        if (unread) {
            unReadMsgCnt++;
        }
    }
}
