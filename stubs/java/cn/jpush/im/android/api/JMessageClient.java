// Stand-in for JMessage's JMessageClient (cn.jpush.im.android.api, IM service), written from the app's calls.
package cn.jpush.im.android.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

/**
 * IM client whose service lives in this process's memory: accounts with their passwords, user
 * info and avatars, the logged-in user, each user's conversations with their messages and unread
 * counts. A sent message is also put, unread, into the other user's conversation with the sender.
 * Callbacks come on the main thread. Codes: 0 success, 801003 unknown user, 801004 wrong password,
 * 898001 user name taken, 871300 nobody logged in, 871301 missing argument.
 */
public class JMessageClient {
    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, UserInfo> users = new HashMap<>();
    /** Each user's conversations, by the other user's name. */
    private static final Map<String, LinkedHashMap<String, Conversation>> conversations = new HashMap<>();
    private static UserInfo myInfo;
    /** Told of each message that reaches the logged-in user, through their onEvent(MessageEvent). */
    private static final List<Object> receivers = new ArrayList<>();

    public static void register(String username, String password, RegisterOptionalUserInfo info, BasicCallback callback) {
        int code;
        String message;
        synchronized (JMessageClient.class) {
            if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                code = 871301;
                message = "invalid parameters";
            } else if (passwords.containsKey(username)) {
                code = 898001;
                message = "user exist";
            } else {
                passwords.put(username, password);
                user(username).setNickname(info == null ? null : info.getNickname());
                code = 0;
                message = "Success";
            }
        }
        answer(callback, code, message);
    }

    public static void login(String username, String password, BasicCallback callback) {
        int code;
        String message;
        synchronized (JMessageClient.class) {
            String kept = username == null ? null : passwords.get(username);
            if (kept == null) {
                code = 801003;
                message = "user not exist";
            } else if (!kept.equals(password)) {
                code = 801004;
                message = "invalid password";
            } else {
                myInfo = user(username);
                code = 0;
                message = "Success";
            }
        }
        answer(callback, code, message);
    }

    public static void updateUserAvatar(File avatar, BasicCallback callback) {
        int code;
        String message;
        synchronized (JMessageClient.class) {
            if (myInfo == null) {
                code = 871300;
                message = "user not login";
            } else if (avatar == null || !avatar.isFile()) {
                code = 871301;
                message = "invalid parameters";
            } else {
                myInfo.setAvatarFile(avatar);
                code = 0;
                message = "Success";
            }
        }
        answer(callback, code, message);
    }

    /** Unread received messages over all conversations of the logged-in user; 0 when logged out. */
    public static synchronized int getAllUnReadMsgCount() {
        int count = 0;
        if (myInfo != null) {
            for (Conversation conversation : ownConversations(myInfo.getUserName()).values()) {
                count += conversation.getUnReadMsgCnt();
            }
        }
        return count;
    }

    /** The logged-in user's conversations, latest message first; empty when logged out. */
    public static synchronized List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>();
        if (myInfo == null) {
            return list;
        }
        list.addAll(ownConversations(myInfo.getUserName()).values());
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(latestTime(b), latestTime(a));
            }
        });
        return list;
    }

    /**
     * Puts a message made by Conversation.createSendTextMessage into the sender's conversation and,
     * unread, into the receiver's conversation with the sender. The sender is the logged-in user,
     * or another registered user writing from elsewhere; when the receiver is the logged-in user,
     * the event receivers are told.
     */
    public static void sendMessage(Message message) {
        int code;
        String text;
        boolean reachesMe = false;
        synchronized (JMessageClient.class) {
            UserInfo from = message.getFromUser();
            if (myInfo == null || (from != myInfo && !passwords.containsKey(from.getUserName()))) {
                code = 871300;
                text = "user not login";
            } else {
                UserInfo target = user(message.getTargetID());
                conversation(from, target).addMessage(message, false);
                if (target != from) {
                    Message received = new Message(from, target, message.getContent(), MessageDirect.receive, message.getCreateTime());
                    conversation(target, from).addMessage(received, true);
                    reachesMe = target == myInfo;
                }
                code = 0;
                text = "Success";
            }
        }
        answer(message.getOnSendCompleteCallback(), code, text);
        if (reachesMe) {
            tellReceivers();
        }
    }

    /** The receiver's onEvent(MessageEvent) is called on the main thread for each message that reaches the logged-in user. */
    public static synchronized void registerEventReceiver(Object receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static synchronized void unregisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    private static void tellReceivers() {
        final List<Object> told;
        synchronized (JMessageClient.class) {
            told = new ArrayList<>(receivers);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (Object receiver : told) {
                    try {
                        receiver.getClass().getMethod("onEvent", MessageEvent.class).invoke(receiver, new MessageEvent());
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        });
    }

    /** Used by Conversation.createSingleConversation. */
    public static synchronized Conversation openSingleConversation(String username) {
        if (myInfo == null || TextUtils.isEmpty(username)) {
            return null;
        }
        return conversation(myInfo, user(username));
    }

    private static UserInfo user(String username) {
        UserInfo info = users.get(username);
        if (info == null) {
            info = new UserInfo(username);
            users.put(username, info);
        }
        return info;
    }

    private static LinkedHashMap<String, Conversation> ownConversations(String owner) {
        LinkedHashMap<String, Conversation> own = conversations.get(owner);
        if (own == null) {
            own = new LinkedHashMap<>();
            conversations.put(owner, own);
        }
        return own;
    }

    private static Conversation conversation(UserInfo owner, UserInfo target) {
        LinkedHashMap<String, Conversation> own = ownConversations(owner.getUserName());
        Conversation conversation = own.get(target.getUserName());
        if (conversation == null) {
            conversation = new Conversation(owner, target);
            own.put(target.getUserName(), conversation);
        }
        return conversation;
    }

    private static long latestTime(Conversation conversation) {
        Message latest = conversation.getLatestMessage();
        return latest == null ? 0 : latest.getCreateTime();
    }

    private static void answer(final BasicCallback callback, final int code, final String message) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, message);
            }
        });
    }
}
