package cn.com.solvovex.moac.im.ui.activity.baseim;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.GroupRoleRank;
import cn.com.solvovex.moac.data.db.model.Member;
import cn.com.solvovex.moac.im.adapter.ChatAdapter;
import cn.com.solvovex.moac.im.adapter.holder.ChatAcceptViewHolder;
import cn.com.solvovex.moac.im.enity.FullImageInfo;
import cn.com.solvovex.moac.im.enity.MessageHis;
import cn.com.solvovex.moac.im.enity.MessageInfo;
import cn.com.solvovex.moac.im.ui.activity.FullImageActivity;
import cn.com.solvovex.moac.im.ui.activity.groupinfo.GroupInfoActivity;
import cn.com.solvovex.moac.im.ui.fragment.ChatFunctionFragment;
import cn.com.solvovex.moac.im.ui.location.BaiduActivity;
import cn.com.solvovex.moac.im.ui.sharecontact.ShareContactActivity;
import cn.com.solvovex.moac.im.util.ImplicitLinkHandler;
import cn.com.solvovex.moac.service.IMService;
import cn.com.solvovex.moac.service.model.GroupBroadcastEvent;
import cn.com.solvovex.moac.service.model.MessageSend;
import cn.com.solvovex.moac.service.model.ReconnectedEvent;
import cn.com.solvovex.moac.ui.base.ValidateTokenActivity;
import cn.com.solvovex.moac.ui.contact.personal.DetailActivity;
import cn.com.solvovex.moac.utils.AppConstants;
import cn.com.solvovex.moac.utils.FileUtils;
import cn.com.solvovex.moac.utils.MessageCenter;
import cn.com.solvovex.moac.utils.RegexUtils;
import cn.com.solvovex.moac.websocket.WsStatus;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The chat screen shared by one-to-one and group chats. It is started with the extras "id" (the
 * talker's empno or the group id), "name", "type" ("friend" or "group") and "time"; the message
 * list also accepts "talkerAvatar". Messages are stored first and then handed to IMService, whose
 * MessageSend and MessageInfo events update the list.
 */
public abstract class IMBaseActivity extends ValidateTokenActivity implements IMBaseMvpView,
        ChatAdapter.onItemClickListener, ChatAcceptViewHolder.OnClickableSpanItemClick,
        ChatFunctionFragment.OnChatFunctionListener {

    private static final int PAGE_SIZE = 20;
    private static final int REQUEST_TRANSIT = 0x31;
    private static final String OPERATION_OPEN = "open";
    private static final String OPERATION_STORE = "store";

    @Inject
    IMBaseMvpPresenter<IMBaseMvpView> mPresenter;

    protected String id;
    protected String name;
    protected String type;
    protected String talkerAvatar;

    private TextView tvBack, tvTitle, tvNetWorkHint;
    private SwipeRefreshLayout srlRefresh;
    private RecyclerView rvChat;
    private EditText etContent;
    private View flFunction;

    private List<MessageInfo> messageInfoList = new ArrayList<>();
    private ChatAdapter mChatAdapter;
    private boolean firstLoad = true;
    private MessageInfo transitMessage;
    private MediaPlayer mMediaPlayer;
    private MediaRecorder mRecorder;
    private File voiceFile;
    private long recordStart;
    private Button btnVoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im);
        inject();
        mPresenter.onAttach(this);
        setUp();
    }

    /**
     * Injects through the concrete screen's own component method.
     */
    protected abstract void inject();

    @Override
    protected void setUp() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        name = intent.getStringExtra("name");
        type = intent.getStringExtra("type");
        talkerAvatar = intent.getStringExtra("talkerAvatar");

        tvBack = findViewById(R.id.tv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvNetWorkHint = findViewById(R.id.tv_net_work_hint);
        srlRefresh = findViewById(R.id.srl_refresh);
        rvChat = findViewById(R.id.rv_chat);
        etContent = findViewById(R.id.et_content);
        flFunction = findViewById(R.id.fl_function);

        tvTitle.setText(name);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInfo();
            }
        });
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        btnVoice = findViewById(R.id.btn_voice);
        btnVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRecorder == null) {
                    startRecord();
                } else {
                    stopRecordAndSend();
                }
            }
        });
        findViewById(R.id.btn_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flFunction.setVisibility(flFunction.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_function, ChatFunctionFragment.newInstance(name))
                .commit();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(true);
        rvChat.setLayoutManager(layoutManager);
        mChatAdapter = new ChatAdapter(messageInfoList, this, this);
        rvChat.setAdapter(mChatAdapter);
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pages back from the earliest message on screen.
                long earliest = messageInfoList.isEmpty() ? 0 : messageInfoList.get(0).getTime();
                mPresenter.loadConversation(id.toLowerCase(), 0, PAGE_SIZE, earliest);
            }
        });

        tvNetWorkHint.setVisibility(MvpApp.instance.getImServiceStatus() == WsStatus.CONNECT_SUCCESS
                ? View.GONE : View.VISIBLE);

        mPresenter.loadConversation(id.toLowerCase(), 0, PAGE_SIZE, 0);
        if (isGroup()) {
            mPresenter.getGroupMembers(id, false, null, 0);
        }
        mPresenter.setAllMessageChecked(id.toLowerCase());
        mPresenter.getTotalUnread();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // IMService marks messages of this conversation read and shows no notification for them.
        MvpApp.ChatUserID = id.toLowerCase();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MvpApp.ChatUserID = null;
    }

    @Override
    protected void onDestroy() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        if (mRecorder != null) {
            mRecorder.release();
        }
        mPresenter.onDetach();
        super.onDestroy();
    }

    /**
     * Group chats open the group information once the user's rank is known; a one-to-one chat
     * opens the colleague's details.
     */
    protected void openInfo() {
        if (isGroup()) {
            mPresenter.identityMineRank(id, 0);
        } else {
            Intent intent = DetailActivity.getStartIntent(this);
            intent.putExtra("empNo", id);
            startActivity(intent);
        }
    }

    protected boolean isGroup() {
        return "group".equals(type);
    }

    private void sendText() {
        String text = etContent.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        etContent.setText("");
        MessageInfo messageInfo = newMessage("text");
        messageInfo.setText(text);
        messageInfo.setContent(text);
        send(messageInfo);
    }

    /**
     * A message from this user to the open conversation, in the form IMService and the message
     * list expect.
     */
    private MessageInfo newMessage(String messageType) {
        String empno = MvpApp.instance.getCurrentUser().getEmpno().toLowerCase();
        String avatar = MvpApp.instance.getCurrentUser().getAvatar();
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setType(2);
        messageInfo.setMine(true);
        messageInfo.setTime(System.currentTimeMillis() + AppConstants.TIME_INTERVAL);
        messageInfo.setClhzkey(MvpApp.instance.getCurrentUser().getEmpno() + System.currentTimeMillis());
        messageInfo.setBelongId(empno);
        messageInfo.setFromId(empno);
        messageInfo.setUsername(MvpApp.instance.getCurrentUser().getUserName());
        messageInfo.setAvatar(avatar == null ? "" : avatar);
        messageInfo.setTalkerId(id.toLowerCase());
        messageInfo.setChatType(isGroup() ? "group" : "friend");
        if (isGroup()) {
            messageInfo.setId(id.toLowerCase());
            messageInfo.setGroupName(name);
        } else {
            messageInfo.setId(empno);
            messageInfo.setTalkerName(name);
            messageInfo.setTalkerAvatar(talkerAvatar);
        }
        messageInfo.setMessageType(messageType);
        messageInfo.setSendStatus(MessageSend.SENDING);
        return messageInfo;
    }

    /**
     * Stores the message, shows it, then sends it: a group message only after the member list
     * confirms this user is still in the group.
     */
    private void send(MessageInfo messageInfo) {
        MessageCenter.generateContent(messageInfo);
        mPresenter.saveMessageInfo(messageInfo);
        MessageHis messageHis = MessageCenter.getMessageHis(messageInfo);
        messageHis.setHasRead(1);
        long hisId = mPresenter.saveMessageHis(messageHis);
        if (messageInfo.getTalkerId().equals(id.toLowerCase())) {
            addMessage(messageInfo);
        }
        if ("group".equals(messageInfo.getChatType())) {
            mPresenter.getGroupMembers(messageInfo.getTalkerId(), true, messageInfo, hisId);
        } else {
            IMService.pushMessage(this, MessageCenter.getSendData(messageInfo).toString());
        }
    }

    /**
     * A first tap starts recording a voice message, the second sends it.
     */
    private void startRecord() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            return;
        }
        voiceFile = new File(getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(voiceFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
            recordStart = System.currentTimeMillis();
            btnVoice.setText(R.string.im_voice_stop);
        } catch (Exception e) {
            mRecorder.release();
            mRecorder = null;
            onError(getString(R.string.im_record_failed));
        }
    }

    private void stopRecordAndSend() {
        long seconds = Math.max(1, (System.currentTimeMillis() - recordStart) / 1000);
        btnVoice.setText(R.string.im_voice);
        try {
            mRecorder.stop();
        } catch (Exception e) {
            onError(getString(R.string.im_record_failed));
            return;
        } finally {
            mRecorder.release();
            mRecorder = null;
        }
        MessageInfo messageInfo = newMessage("audio");
        messageInfo.setVoiceTime(seconds);
        // Sent once the recording is uploaded and its address known.
        mPresenter.transformChatVoiceToUrl(voiceFile, messageInfo);
    }

    private void addMessage(MessageInfo messageInfo) {
        messageInfoList.add(messageInfo);
        mChatAdapter.notifyDataSetChanged();
        rvChat.scrollToPosition(messageInfoList.size() - 1);
    }

    private int indexOf(String clhzkey) {
        if (clhzkey == null) {
            return -1;
        }
        for (int i = 0; i < messageInfoList.size(); i++) {
            if (clhzkey.equals(messageInfoList.get(i).getClhzkey())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onLoadConversation(List<MessageInfo> list) {
        srlRefresh.setRefreshing(false);
        // The store hands back the newest first.
        Collections.reverse(list);
        messageInfoList.addAll(0, list);
        mChatAdapter.notifyDataSetChanged();
        if (firstLoad) {
            firstLoad = false;
            rvChat.scrollToPosition(messageInfoList.size() - 1);
        }
    }

    @Override
    public void onGetSendGroupMembsersDone(List<Member> groupMembers, String mEmpno, MessageInfo messageInfo, long netMsgId) {
        boolean inGroup = false;
        if (groupMembers != null) {
            for (Member member : groupMembers) {
                if (member.getEmpno() != null && member.getEmpno().equalsIgnoreCase(mEmpno)) {
                    inGroup = true;
                    break;
                }
            }
        }
        if (inGroup) {
            IMService.pushMessage(this, MessageCenter.getSendData(messageInfo).toString());
        } else {
            mPresenter.updateSendStatus(messageInfo.getClhzkey(), MessageSend.FAILED, -1L);
            onMessageSend(new MessageSend(MessageSend.FAILED, messageInfo.getClhzkey()));
            onError(getString(R.string.im_not_in_group));
        }
    }

    @Override
    public void onGetNowGroupMembsersDone(List<Member> groupMembers, String mEmpno) {
        tvTitle.setText(name + "(" + groupMembers.size() + ")");
    }

    @Override
    public void onTransformMessageReceiver(MessageInfo messageInfo) {
        send(messageInfo);
    }

    @Override
    public void setCheckedFinish() {
        mPresenter.getTotalUnread();
    }

    @Override
    public void onIdentityRoleRankDone(final GroupRoleRank groupRoleRank, int type) {
        // Run on the UI thread whichever thread the presenter reports from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (groupRoleRank == GroupRoleRank.OUT) {
                    onError(getString(R.string.im_not_in_group));
                    return;
                }
                GroupInfoActivity.start(IMBaseActivity.this, id, name, groupRoleRank);
            }
        });
    }

    @Override
    public void onGetOnlineFileDone(String filePath) {
        FileUtils.openFile(this, new File(filePath));
    }

    @Override
    public void onGetZNXGFileUrlDone(String url) {
        hideLoading();
        mPresenter.getOnlineFile(url, FileUtils.getDownloadFileDir(this), FileUtils.getSaveFileName(url));
    }

    /**
     * A new message of this conversation, or a recalled one that replaces its row.
     */
    @Override
    public void handleMessage(MessageInfo message) {
        int index = indexOf(message.getClhzkey());
        if (index >= 0) {
            messageInfoList.set(index, message);
            mChatAdapter.notifyItemChanged(index);
        } else {
            addMessage(message);
        }
        mPresenter.setAllMessageChecked(id.toLowerCase());
    }

    @Override
    public void continueOperation(String fileUrl, String operationType, int position) {
        if (OPERATION_STORE.equals(operationType)) {
            mPresenter.storeImgOrFile(RegexUtils.getWjbh(fileUrl));
        } else {
            MessageInfo messageInfo = messageInfoList.get(position);
            mPresenter.getOnlineFile(fileUrl, FileUtils.getDownloadFileDir(this), messageInfo.getFileName());
        }
    }

    @Override
    public void updateBadge(int unRead) {
        tvBack.setText(unRead > 0 ? getString(R.string.im_back_count, unRead) : getString(R.string.im_back));
    }

    @Override
    public void doFuncSuccess(String url) {
        if (url != null && url.startsWith("http")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            showToast(url);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageInfo messageInfo) {
        if (id.equalsIgnoreCase(messageInfo.getTalkerId())) {
            handleMessage(messageInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageSend(MessageSend messageSend) {
        int index = indexOf(messageSend.getClhzkey());
        if (index >= 0) {
            messageInfoList.get(index).setSendStatus(messageSend.getStatus());
            mChatAdapter.notifyItemChanged(index);
            if (messageSend.getStatus() == MessageSend.FAILED) {
                showToast(getString(R.string.im_send_failed));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectStateChange(ReconnectedEvent event) {
        tvNetWorkHint.setVisibility(event.getType() == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * The open group was dismissed, or this user was removed from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupBroadcast(GroupBroadcastEvent event) {
        if (id.equalsIgnoreCase(event.getGroupId())) {
            showToast(getString(IMService.EMIT_DISMISS_GROUP.equals(event.getEmit())
                    ? R.string.im_group_dismissed : R.string.im_not_in_group));
            finish();
        }
    }

    @Override
    public void onPictureUpload(String url) {
        MessageInfo messageInfo = newMessage("img");
        messageInfo.setImageUrl(url);
        mPresenter.transformChatFileUrlToUrl(MvpApp.instance.getCurrentUser().getEmpno().toUpperCase(), messageInfo.getTalkerId(), messageInfo);
    }

    @Override
    public void onFileUpload(String url, File file) {
        MessageInfo messageInfo = newMessage("file");
        messageInfo.setFileUrl(url);
        messageInfo.setFileName(file.getName());
        messageInfo.setFileSize(FileUtils.getFileSizeFloat(file.getAbsolutePath()));
        mPresenter.transformChatFileUrlToUrl(MvpApp.instance.getCurrentUser().getEmpno().toUpperCase(), messageInfo.getTalkerId(), messageInfo);
    }

    @Override
    public void onContactPick(Intent data) {
        MessageInfo messageInfo = newMessage("contact");
        messageInfo.setContactName(data.getStringExtra("contactName"));
        messageInfo.setContactPhoneNumber(data.getStringExtra("contactPhoneNumber"));
        messageInfo.setContactAvatar(data.getStringExtra("contactAvatar"));
        messageInfo.setContactType(data.getStringExtra("contactType"));
        messageInfo.setContactNo(data.getStringExtra("contactNo"));
        send(messageInfo);
    }

    @Override
    public void onLocationPick(PoiInfo poiInfo) {
        MessageInfo messageInfo = newMessage("location");
        messageInfo.setLatitude(poiInfo.location.latitude);
        messageInfo.setLongitude(poiInfo.location.longitude);
        messageInfo.setLocationName(poiInfo.name);
        messageInfo.setLocationDigest(poiInfo.address);
        send(messageInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TRANSIT && resultCode == RESULT_OK && transitMessage != null) {
            MessageInfo messageInfo = MessageCenter.transformHisToInfo(MessageCenter.getMessageHis(transitMessage));
            messageInfo.setTime(System.currentTimeMillis() + AppConstants.TIME_INTERVAL);
            messageInfo.setClhzkey(MvpApp.instance.getCurrentUser().getEmpno() + System.currentTimeMillis());
            messageInfo.setHzkey(null);
            messageInfo.setMsgId(null);
            messageInfo.setSendStatus(MessageSend.SENDING);
            MessageCenter.generateMsgByTransit(true, data.getStringExtra("empNo").toLowerCase(),
                    data.getStringExtra("empName"), messageInfo);
            messageInfo.setTalkerAvatar(data.getStringExtra("avatar"));
            transitMessage = null;
            send(messageInfo);
            showToast(getString(R.string.im_forwarded));
        }
    }

    @Override
    public void onHeaderClick(int position) {
        Intent intent = DetailActivity.getStartIntent(this);
        intent.putExtra("empNo", messageInfoList.get(position).getFromId());
        startActivity(intent);
    }

    @Override
    public void onImageClick(View view, int position) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        FullImageInfo fullImageInfo = new FullImageInfo();
        fullImageInfo.setLocationX(location[0]);
        fullImageInfo.setLocationY(location[1]);
        fullImageInfo.setWidth(view.getWidth());
        fullImageInfo.setHeight(view.getHeight());
        fullImageInfo.setImageUrl(messageInfoList.get(position).getImageUrl());
        EventBus.getDefault().postSticky(fullImageInfo);
        startActivity(new Intent(this, FullImageActivity.class));
    }

    @Override
    public void onVoiceClick(ImageView imageView, int position) {
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
            }
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(messageInfoList.get(position).getVoiceUrl());
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            onError(getString(R.string.im_play_failed));
        }
    }

    @Override
    public void onFileClick(View view, int position) {
        mPresenter.checkFileExists(messageInfoList.get(position).getFileUrl(), OPERATION_OPEN, position);
    }

    @Override
    public void onLinkClick(View view, int position) {
        String url = messageInfoList.get(position).getLinkOriginUrl();
        if (!TextUtils.isEmpty(url)) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    @Override
    public void onContactClick(View view, int position) {
        MessageInfo messageInfo = messageInfoList.get(position);
        if ("app".equals(messageInfo.getContactType())) {
            Intent intent = DetailActivity.getStartIntent(this);
            intent.putExtra("empNo", messageInfo.getContactNo());
            startActivity(intent);
        } else {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + messageInfo.getContactPhoneNumber())));
        }
    }

    @Override
    public void onLocationClick(View view, int position) {
        MessageInfo messageInfo = messageInfoList.get(position);
        PoiInfo poiInfo = new PoiInfo();
        poiInfo.name = messageInfo.getLocationName();
        poiInfo.address = messageInfo.getLocationDigest();
        poiInfo.location = new LatLng(messageInfo.getLatitude(), messageInfo.getLongitude());
        Intent intent = new Intent(this, BaiduActivity.class);
        intent.putExtra("position", poiInfo);
        startActivity(intent);
    }

    @Override
    public void onLongClickItem(View view, int position) {
        showMessageMenu(position);
    }

    @Override
    public void onLongClickText(View view, int position) {
        showMessageMenu(position);
    }

    @Override
    public void onLongClickImage(View view, int position) {
        showMessageMenu(position);
    }

    @Override
    public void onLongClickFile(View view, int position) {
        showMessageMenu(position);
    }

    @Override
    public void onLongClickContact(View view, int position) {
        showMessageMenu(position);
    }

    @Override
    public void onLongClickLink(View view, int position) {
        showMessageMenu(position);
    }

    @Override
    public void onLongClickLocation(View view, int position) {
        showMessageMenu(position);
    }

    /**
     * Copy (text), save to my collection (picture, file), forward, and recall (own messages).
     */
    private void showMessageMenu(final int position) {
        final MessageInfo messageInfo = messageInfoList.get(position);
        final List<String> items = new ArrayList<>();
        final String messageType = messageInfo.getMessageType();
        if ("text".equals(messageType)) {
            items.add(getString(R.string.im_copy));
        }
        if ("img".equals(messageType) || "file".equals(messageType)) {
            items.add(getString(R.string.im_store));
        }
        if (!"system".equals(messageType) && !"cs".equals(messageType)) {
            items.add(getString(R.string.im_forward));
        }
        boolean mine = messageInfo.getFromId() != null
                && messageInfo.getFromId().equalsIgnoreCase(MvpApp.instance.getCurrentUser().getEmpno());
        if (mine && !"system".equals(messageType)) {
            items.add(getString(R.string.im_withdraw));
        }
        if (items.isEmpty()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String item = items.get(which);
                        if (item.equals(getString(R.string.im_copy))) {
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboard.setPrimaryClip(ClipData.newPlainText("text", messageInfo.getText()));
                        } else if (item.equals(getString(R.string.im_store))) {
                            String url = "img".equals(messageType) ? messageInfo.getImageUrl() : messageInfo.getFileUrl();
                            mPresenter.checkFileExists(url, OPERATION_STORE, position);
                        } else if (item.equals(getString(R.string.im_forward))) {
                            transitMessage = messageInfo;
                            Intent intent = new Intent(IMBaseActivity.this, ShareContactActivity.class);
                            intent.putExtra("from", "chat_transit");
                            startActivityForResult(intent, REQUEST_TRANSIT);
                        } else {
                            IMService.withDrawMessage(IMBaseActivity.this, messageInfo);
                        }
                    }
                })
                .show();
    }

    /**
     * Spans of a system message: IM actions, file download and collection go to the server; the
     * business links go to the functions ImplicitLinkHandler knows by name.
     */
    @Override
    public void onMethodClick(final String methodName, final List<String> params) {
        switch (methodName) {
            case FUNC_COMMON:
                mPresenter.doFuncByIm(params.get(0), params.size() > 1 ? params.get(1) : "");
                break;
            case DOWNLOAD_ZLF:
                mPresenter.getZNXGFileUrl(params.get(0));
                break;
            case COLLECTION_ZLF:
                mPresenter.storeImgOrFile(params.get(0));
                break;
            default:
                // inside the handler "params" names its own list
                final List<String> linkParams = params;
                ImplicitLinkHandler.BaseHandler handler = new ImplicitLinkHandler.BaseHandler(methodName) {
                    @Override
                    public ImplicitLinkHandler.BaseHandler proceed() {
                        functionName = methodName;
                        if (linkParams != null) {
                            this.params.addAll(linkParams);
                        }
                        return this;
                    }

                    @Override
                    public boolean match() {
                        return true;
                    }
                };
                if (!handler.proceed().handleClick(this)) {
                    showToast(getString(R.string.im_unsupported_link));
                }
                break;
        }
    }
}
