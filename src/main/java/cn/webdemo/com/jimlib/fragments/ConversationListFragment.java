package cn.webdemo.com.jimlib.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telnenix.master.R;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.webdemo.com.jimlib.activity.ChatActivity;

/**
 * IM conversation list of the logged-in user: the other user's name, the last message and the
 * unread count of each, latest first. A tap opens the single chat. Reloaded on every resume, so
 * coming back from a chat shows its new messages and cleared count.
 */
public class ConversationListFragment extends Fragment {
    private final List<Conversation> mConversations = new ArrayList<>();
    private ConversationAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jim_fragment_conversation_list, container, false);
        ListView listView = view.findViewById(R.id.jim_conversation_list);
        listView.setEmptyView(view.findViewById(R.id.jim_conversation_empty));
        mAdapter = new ConversationAdapter();
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra(ChatActivity.TARGET_ID, mConversations.get(position).getTargetId());
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mConversations.clear();
        mConversations.addAll(JMessageClient.getConversationList());
        mAdapter.notifyDataSetChanged();
    }

    private class ConversationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mConversations.size();
        }

        @Override
        public Object getItem(int position) {
            return mConversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jim_item_conversation, parent, false);
            }
            Conversation conversation = mConversations.get(position);
            TextView title = convertView.findViewById(R.id.jim_conversation_title);
            TextView last = convertView.findViewById(R.id.jim_conversation_last);
            TextView unread = convertView.findViewById(R.id.jim_conversation_unread);
            title.setText(conversation.getTitle());
            Message latest = conversation.getLatestMessage();
            last.setText(latest == null ? "" : ((TextContent) latest.getContent()).getText());
            int count = conversation.getUnReadMsgCnt();
            unread.setText("" + count);
            unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
