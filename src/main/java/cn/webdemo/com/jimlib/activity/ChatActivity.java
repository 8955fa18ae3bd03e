/*
 * Ties one JMessage single conversation to a message list and a send box. onCreate builds the
 * conversation and the views, onResume clears the unread count and reloads, and a successful send
 * clears the box and reloads again. mMessages is the adapter's only data, and refresh fills it
 * again in full from the conversation, so the list shows whatever the conversation holds at that
 * moment.
 */
package cn.webdemo.com.jimlib.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telnenix.master.R;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;
import cn.webdemo.com.jimlib.utils.ToastUtil;

/**
 * Single chat of the logged-in IM user with the user named by the extra TARGET_ID: the messages,
 * sent ones on the right, and a box to send a text. Opening it marks the conversation read. Without
 * an IM login (or a target) it shows a toast and closes.
 */
public class ChatActivity extends AppCompatActivity {
    /** Extra: the other user's IM user name (the app's user_uuid). */
    public static final String TARGET_ID = "targetId";

    /**
     * The conversation every method reads; it stays null only when onCreate ended early, which is
     * why onResume checks it.
     */
    private Conversation mConversation;
    /**
     * Final, so the adapter always reads this same list; refresh empties and refills it in place.
     */
    private final List<Message> mMessages = new ArrayList<>();
    private MessageAdapter mAdapter;
    private EditText mInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConversation = Conversation.createSingleConversation(getIntent().getStringExtra(TARGET_ID));
        // A null result ends the activity before setContentView, so mAdapter and mInput are never
        // set in that case.
        if (mConversation == null) {
            ToastUtil.shortToast(this, "聊天服务未登录");
            finish();
            return;
        }
        setContentView(R.layout.jim_activity_chat);
        TextView title = findViewById(R.id.jim_chat_title);
        title.setText(mConversation.getTitle());
        ListView listView = findViewById(R.id.jim_chat_messages);
        // The adapter is an inner class that reads mMessages directly, so no data is handed to it
        // here.
        mAdapter = new MessageAdapter();
        listView.setAdapter(mAdapter);
        mInput = findViewById(R.id.jim_chat_input);
        findViewById(R.id.jim_chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mConversation != null) {
            // onResume also runs on every return to the screen, so the unread count is cleared and
            // the list reloaded each time; the null check covers an onCreate that ended without a
            // conversation.
            mConversation.resetUnreadCount();
            refresh();
        }
    }

    private void sendText() {
        // Trimmed, so a text of only spaces counts as empty and nothing is sent; "  hi " is sent
        // as "hi".
        String text = mInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Message message = mConversation.createSendTextMessage(text);
        // The callback is set before sendMessage so that the result reaches it; the list is not
        // reloaded until the send completes, and on failure the text stays in the box for another
        // try.
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                // Code 0 means success; any other code puts the response message in a toast.
                if (responseCode == 0) {
                    mInput.setText("");
                    refresh();
                } else {
                    ToastUtil.shortToast(ChatActivity.this, "发送失败：" + responseMessage);
                }
            }
        });
        JMessageClient.sendMessage(message);
    }

    /**
     * Replaces the whole list rather than appending, so messages that arrived in the meantime show
     * up too.
     */
    private void refresh() {
        mMessages.clear();
        mMessages.addAll(mConversation.getAllMessage());
        mAdapter.notifyDataSetChanged();
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mMessages.size();
        }

        @Override
        public Object getItem(int position) {
            return mMessages.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable across a refresh.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so text, gravity and background are all set on every call;
            // skipping one would leave a recycled row's old value.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jim_item_message, parent, false);
            }
            Message message = mMessages.get(position);
            TextView text = convertView.findViewById(R.id.jim_message_text);
            text.setText(message.getContent() instanceof TextContent
                    ? ((TextContent) message.getContent()).getText() : "[非文本消息]");
            // Sent: right, light green; received: left, white.
            boolean sent = message.getDirect() == MessageDirect.send;
            // The cast needs the text view's parent in jim_item_message to be a FrameLayout,
            // because the gravity in these params is what moves the bubble left or right.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) text.getLayoutParams();
            params.gravity = sent ? Gravity.RIGHT : Gravity.LEFT;
            text.setLayoutParams(params);
            text.setBackgroundColor(sent ? 0xFFC8E6C9 : 0xFFFFFFFF);
            return convertView;
        }
    }
}
