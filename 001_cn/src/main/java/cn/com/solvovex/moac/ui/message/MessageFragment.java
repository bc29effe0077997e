/*
 * Drives the message tab: a toolbar, a network-state hint and the conversation list shown through
 * MessageAdapter. onCreateView binds the views, injects and attaches the presenter, and registers
 * with EventBus; onDestroyView reverses the registration and the attach. The list is requested
 * from the presenter on resume, on each new-message event and when a sync finishes. The presenter
 * answers through loadMessageDone, which also posts the total unread count as a badge event.
 * Tapping a row opens a group or single chat screen, and delete asks the presenter to remove that
 * conversation for the current user.
 */
package cn.com.solvovex.moac.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.im.enity.MessageInfo;
import cn.com.solvovex.moac.im.ui.activity.IMGroupActivity;
import cn.com.solvovex.moac.im.ui.activity.IMSingleActivity;
import cn.com.solvovex.moac.service.model.BadgeUpdateEvent;
import cn.com.solvovex.moac.service.model.ReconnectedEvent;
import cn.com.solvovex.moac.service.model.SyncMessageEvent;
import cn.com.solvovex.moac.ui.base.BaseTabFragment;
import cn.com.solvovex.moac.ui.custom.SwipeItemLayout;
import cn.com.solvovex.moac.ui.group.GroupActivity;
import cn.com.solvovex.moac.ui.notice.NoticeActivity;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息界面
 */

public class MessageFragment extends BaseTabFragment implements MessageMvpView, MessageAdapter.OnItemClickListener {
    public static final String TAG = "MessageFragment";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_net_work_hint)
    TextView tvNetWorkHint;

    @Inject
    MessageMvpPresenter<MessageMvpView> mPresenter;

    @BindView(R.id.rv_common)
    RecyclerView rvCommon;

    private MessageAdapter mMessageAdapter;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);

        // Views are bound and the presenter is injected and attached before EventBus registration.
        // The sticky MessageInfo subscription can be delivered during register and calls
        // mPresenter at once, so everything it needs must already exist.
        setUnBinder(ButterKnife.bind(this, view));
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);

        EventBus.getDefault().register(this);//注册eventbus
        setUp(view);
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void setUp(View view) {
        rvCommon.setLayoutManager(new LinearLayoutManager(getContext()));

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        rvCommon.setItemAnimator(itemAnimator);
        rvCommon.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
    }

    /**
     * Sticky, so a MessageInfo posted before this fragment registered still triggers a reload
     * right after registration. Only the signal is used; the event's contents are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onNewMessage(MessageInfo messageInfo) {
        mPresenter.getAllChatMessage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncStateChanged(SyncMessageEvent event) {
        if (mMessageAdapter == null) {
            return;//还为初始化,不做处理
        } else {
            // Only these two sync types have any effect; any other value leaves the title, list
            // and listener unchanged. The finishing branch reloads through the presenter and
            // restores this fragment as the listener that the loading branch removed.
            if (event.getSyncType() == 4369) {
                tvTitle.setText(R.string.label_loading_message);
                mMessageAdapter.setOnItemClickListener(null);//loading的时候不要弹框进行聊天
            } else if (event.getSyncType() == 4370) {
                tvTitle.setText(R.string.main_message);
                mPresenter.getAllChatMessage();
                mMessageAdapter.setOnItemClickListener(MessageFragment.this);
            }
        }
    }


    @OnClick(R.id.ll_notice)
    public void notice(View view) {
        startActivity(new Intent(getBaseActivity(), NoticeActivity.class));
    }


    @OnClick(R.id.ll_group)
    public void group(View view) {
        startActivity(new Intent(getBaseActivity(), GroupActivity.class));
    }


    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getAllChatMessage();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before onDetach keeps event handlers from calling the presenter after it
        // has been detached.
        EventBus.getDefault().unregister(this);//解除eventbus注册
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void onItemClick(View v, MessageInfo messageInfo) {
        String chatType = messageInfo.getChatType();
        Intent intent;
        // A group chat passes the group name and avatar, and any other chat passes the talker
        // name. Both kinds carry the talker id, avatars, chat type and time.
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

        startActivity(intent);
    }

    @Override
    public void onItemDelete(View v, MessageInfo messageInfo) {
        // The current user's employee number is lower-cased and sent with the talker id. A null
        // current user or employee number would throw here.
        mPresenter.deleteItem(MvpApp.instance.getCurrentUser().getEmpno().toLowerCase(), messageInfo.getTalkerId());
    }

    @Override
    public void loadMessageDone(List<MessageInfo> messageInfoList) {
        /**
         * 设置未读消息数，消息tab的未读数
         */
        int unreadCount = 0;
        // Adds up unread counts across all conversations, for example 2 and 5 give 7, and posts
        // the total before the list is displayed.
        for (MessageInfo chatMessageEntity : messageInfoList) {
            unreadCount += chatMessageEntity.getUnReadNumber();
        }
        EventBus.getDefault().post(new BadgeUpdateEvent(unreadCount, "3701T1"));
        // An adapter is created only when the RecyclerView has none, which is the first result for
        // this view. Later results go through refresh, which copies them into the list the adapter
        // was first created with.
        if (rvCommon.getAdapter() == null) {
            if (mMessageAdapter != null) {
                mMessageAdapter = null;
            }
            mMessageAdapter = new MessageAdapter(messageInfoList);
            mMessageAdapter.setOnItemClickListener(this);
            rvCommon.setAdapter(mMessageAdapter);
        } else {
            mMessageAdapter.refresh(messageInfoList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectStateChange(ReconnectedEvent event) {
        // Event type 2 shows the network hint, and every other type hides it.
        if (event.getType() == 2) {
            tvNetWorkHint.setVisibility(View.VISIBLE);
        } else {
            tvNetWorkHint.setVisibility(View.GONE);
        }
    }
}
