package cn.com.solvovex.moac.ui.message.msgactivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.GroupRoleRank;
import cn.com.solvovex.moac.data.db.model.Member;
import cn.com.solvovex.moac.im.adapter.ChatAdapter;
import cn.com.solvovex.moac.im.adapter.holder.ChatAcceptViewHolder;
import cn.com.solvovex.moac.im.enity.MessageHis;
import cn.com.solvovex.moac.im.enity.MessageInfo;
import cn.com.solvovex.moac.im.ui.activity.BaseIMActivity;
import cn.com.solvovex.moac.utils.AppConstants;
import cn.com.solvovex.moac.utils.FileUtils;
import cn.com.solvovex.moac.utils.MessageCenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The older one-to-one text chat (extras "id", "name"), sending through BaseIMActivity. The chat
 * the app opens is IMSingleActivity.
 */
public class ChatActivity extends BaseIMActivity implements ChatMvpView {

    @Inject
    ChatMvpPresenter<ChatMvpView> mPresenter;

    protected String id;
    protected String name;
    private RecyclerView rvChat;
    private EditText etContent;
    private List<MessageInfo> messageInfoList = new ArrayList<>();
    private ChatAdapter mChatAdapter;
    private MessageInfo pendingMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im);
        inject();
        mPresenter.onAttach(this);
        setUp();
    }

    protected void inject() {
        getActivityComponent().inject(this);
    }

    protected boolean isP2P() {
        return true;
    }

    @Override
    protected void setUp() {
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        ((TextView) findViewById(R.id.tv_title)).setText(name);
        findViewById(R.id.tv_info).setVisibility(View.GONE);
        findViewById(R.id.btn_more).setVisibility(View.GONE);
        findViewById(R.id.btn_voice).setVisibility(View.GONE);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etContent = findViewById(R.id.et_content);
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        rvChat = findViewById(R.id.rv_chat);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(true);
        rvChat.setLayoutManager(layoutManager);
        mChatAdapter = new ChatAdapter(messageInfoList, new RowClickListener(), new ChatAcceptViewHolder.OnClickableSpanItemClick() {
            @Override
            public void onMethodClick(String methodName, List<String> params) {
            }
        });
        rvChat.setAdapter(mChatAdapter);
        EventBus.getDefault().register(this);
        mPresenter.loadConversation(id);
        mPresenter.setAllMessageChecked(id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MvpApp.ChatUserID = id;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MvpApp.ChatUserID = null;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        mPresenter.onDetach();
        super.onDestroy();
    }

    private void sendText() {
        String text = etContent.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        etContent.setText("");
        String empno = MvpApp.instance.getCurrentUser().getEmpno().toLowerCase();
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setType(2);
        messageInfo.setMine(true);
        messageInfo.setTime(System.currentTimeMillis() + AppConstants.TIME_INTERVAL);
        messageInfo.setClhzkey(MvpApp.instance.getCurrentUser().getEmpno() + System.currentTimeMillis());
        messageInfo.setBelongId(empno);
        messageInfo.setFromId(empno);
        messageInfo.setUsername(MvpApp.instance.getCurrentUser().getUserName());
        messageInfo.setTalkerId(id.toLowerCase());
        messageInfo.setMessageType("text");
        messageInfo.setText(text);
        if (isP2P()) {
            messageInfo.setChatType("friend");
            messageInfo.setId(empno);
            messageInfo.setTalkerName(name);
        } else {
            messageInfo.setChatType("group");
            messageInfo.setId(id.toLowerCase());
            messageInfo.setGroupName(name);
        }
        mPresenter.saveMessageInfo(messageInfo);
        MessageHis messageHis = MessageCenter.getMessageHis(messageInfo);
        messageHis.setHasRead(1);
        mPresenter.saveMessageHis(messageHis);
        addMessage(messageInfo);
        if (isP2P()) {
            sendMessage(messageInfo, true, null);
        } else {
            // A group message goes to each member, so the members are fetched first.
            pendingMessage = messageInfo;
            mPresenter.getGroupMembers(id);
        }
    }

    private void addMessage(MessageInfo messageInfo) {
        messageInfoList.add(messageInfo);
        mChatAdapter.notifyDataSetChanged();
        rvChat.scrollToPosition(messageInfoList.size() - 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageInfo messageInfo) {
        if (id.equalsIgnoreCase(messageInfo.getTalkerId())) {
            addMessage(messageInfo);
            mPresenter.setAllMessageChecked(id);
        }
    }

    @Override
    public void loadConversationDone(List<MessageInfo> list) {
        Collections.reverse(list);
        messageInfoList.addAll(0, list);
        mChatAdapter.notifyDataSetChanged();
        rvChat.scrollToPosition(messageInfoList.size() - 1);
    }

    @Override
    public void fileDownloadSuccess(String filePath) {
        FileUtils.openFile(this, new File(filePath));
    }

    @Override
    public void getGroupMember(List<Member> memberList, String empno) {
        if (pendingMessage != null) {
            sendMessage(pendingMessage, false, memberList);
            pendingMessage = null;
        }
    }

    @Override
    public void onUploadVoiceDone(String voiceUrl, MessageInfo messageInfo) {
    }

    @Override
    public void onTransformImImgUrlDone(MessageInfo messageInfo) {
    }

    @Override
    public void onIdentityMineRankDone(GroupRoleRank groupRoleRank, int roleType) {
    }

    /**
     * Files open on a tap; the other rows have no action here.
     */
    private class RowClickListener implements ChatAdapter.onItemClickListener {
        @Override
        public void onHeaderClick(int position) {
        }

        @Override
        public void onImageClick(View view, int position) {
        }

        @Override
        public void onVoiceClick(ImageView imageView, int position) {
        }

        @Override
        public void onFileClick(View view, int position) {
            MessageInfo messageInfo = messageInfoList.get(position);
            mPresenter.downloadFile(messageInfo.getFileUrl(), FileUtils.getDownloadFileDir(ChatActivity.this), messageInfo.getFileName());
        }

        @Override
        public void onLinkClick(View view, int position) {
        }

        @Override
        public void onContactClick(View view, int position) {
        }

        @Override
        public void onLocationClick(View view, int position) {
        }

        @Override
        public void onLongClickItem(View view, int position) {
        }

        @Override
        public void onLongClickText(View view, int position) {
        }

        @Override
        public void onLongClickImage(View view, int position) {
        }

        @Override
        public void onLongClickFile(View view, int position) {
        }

        @Override
        public void onLongClickContact(View view, int position) {
        }

        @Override
        public void onLongClickLink(View view, int position) {
        }

        @Override
        public void onLongClickLocation(View view, int position) {
        }
    }
}
