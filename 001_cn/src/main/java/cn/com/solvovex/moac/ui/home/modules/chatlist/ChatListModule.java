package cn.com.solvovex.moac.ui.home.modules.chatlist;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import cn.com.solvovex.moac.base.viewmodule.BaseViewModule;
import cn.com.solvovex.moac.im.enity.MessageInfo;
import cn.com.solvovex.moac.im.ui.activity.IMGroupActivity;
import cn.com.solvovex.moac.im.ui.activity.IMSingleActivity;
import cn.com.solvovex.moac.ui.message.MessageAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页聊天会话列表：点击进入聊天，新消息到达时刷新
 */
public class ChatListModule extends BaseViewModule<ChatListData, ChatListVH>
        implements IChatListView, MessageAdapter.OnItemClickListener {

    private MessageAdapter adapter = new MessageAdapter(new ArrayList<MessageInfo>());

    public ChatListModule(@NonNull ViewGroup parent) {
        super(parent);
    }

    @NonNull
    @Override
    protected ChatListVH createViewHolder(@NonNull ViewGroup parent) {
        return new ChatListVH(parent);
    }

    @Override
    protected void bindData(ChatListVH holder, ChatListData data) {
        holder.chatRv.setNestedScrollingEnabled(false);
        holder.chatRv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnItemClickListener(this);
        holder.chatRv.setAdapter(adapter);
        data.loadChatList();
    }

    @NonNull
    @Override
    protected ChatListData provideData() {
        return new ChatListData();
    }

    @Override
    public void onAttach() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessage(MessageInfo messageInfo) {
        data.loadChatList();
    }

    @Override
    public void loadChatListDone(List<MessageInfo> messageInfoList) {
        boolean empty = messageInfoList.isEmpty();
        holder.chatRv.setVisibility(empty ? View.GONE : View.VISIBLE);
        holder.nodataTv.setVisibility(empty ? View.VISIBLE : View.GONE);
        adapter.refresh(messageInfoList);
    }

    @Override
    public void onItemClick(View v, MessageInfo messageInfo) {
        String chatType = messageInfo.getChatType();
        Intent intent;
        if ("group".equals(chatType)) {
            intent = IMGroupActivity.getStartIntent(v.getContext());
            intent.putExtra("name", messageInfo.getGroupName());
            intent.putExtra("groupAvatar", messageInfo.getGroupAvatar());
        } else {
            intent = IMSingleActivity.getStartIntent(v.getContext());
            intent.putExtra("name", messageInfo.getTalkerName());
        }
        intent.putExtra("id", messageInfo.getTalkerId());
        intent.putExtra("talkerAvatar", messageInfo.getTalkerAvatar());
        intent.putExtra("fromAvatar", messageInfo.getAvatar());
        intent.putExtra("type", chatType);
        intent.putExtra("time", messageInfo.getTime());
        context.startActivity(intent);
    }

    @Override
    public void onItemDelete(View v, MessageInfo messageInfo) {
        data.deleteChat(messageInfo.getTalkerId());
    }
}
