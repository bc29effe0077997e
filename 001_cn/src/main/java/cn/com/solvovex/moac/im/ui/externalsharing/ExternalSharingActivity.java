/*
 * Receives content that another app shares into this one, turns it into a chat message and sends
 * it to a contact or group. setUp converts the incoming intent extras into cookedBundle through
 * generateBundle and refuses types it cannot map. It builds the contact, department and group tabs
 * only once the IM connection is up. A pick in one of those tabs arrives as a ContactPickEvent,
 * and handleIncoming fills the shared messageInfo field, then either sends at once or uploads
 * first through the presenter. The upload and URL-conversion callbacks update messageInfo and end
 * in prepareToSend, which stores the message, hands it to IMService and closes the activity.
 */
package cn.com.solvovex.moac.im.ui.externalsharing;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.Member;
import cn.com.solvovex.moac.im.enity.MessageHis;
import cn.com.solvovex.moac.im.enity.MessageInfo;
import cn.com.solvovex.moac.service.IMService;
import cn.com.solvovex.moac.service.model.ReconnectedEvent;
import cn.com.solvovex.moac.ui.base.ValidateTokenActivity;
import cn.com.solvovex.moac.ui.contact.allcontact.AllContactFragment;
import cn.com.solvovex.moac.ui.contact.dapartment.DepartmentFragment;
import cn.com.solvovex.moac.ui.group.GroupFragment;
import cn.com.solvovex.moac.utils.AppConstants;
import cn.com.solvovex.moac.utils.FileUtils;
import cn.com.solvovex.moac.utils.MessageCenter;
import cn.com.solvovex.moac.utils.RegexUtils;
import cn.com.solvovex.moac.utils.ToastUtils;
import cn.com.solvovex.moac.websocket.WsStatus;

import com.androidnetworking.interfaces.UploadProgressListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ExternalSharingActivity extends ValidateTokenActivity implements ExternalSharingMvpView {
    private static final String TAG = "ExternalSharingActivity";
    @Inject
    ExternalSharingMvpPresenter<ExternalSharingMvpView> mPresenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tb_sharing)
    TabLayout tbSharing;
    @BindView(R.id.vp_sharing)
    ViewPager vpSharing;
    @BindView(R.id.tv_net_work_hint)
    TextView tvNetWorkHint;//网络状态

    ExternalSharingAdapter mAdapter;
    /**
     * Output of generateBundle. The same instance goes to all three tab fragments and is read
     * again by handleIncoming, so its linkType must be set before the tabs are built.
     */
    Bundle cookedBundle;//经过处理的bundle，用来传给子页面
    Bundle extras;

    /**
     * Message being built for the current share. handleIncoming creates it, and the upload and
     * conversion callbacks change it until prepareToSend sends it.
     */
    MessageInfo messageInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_external_sharing);
        // Injection must come before onAttach, because mPresenter is null until then. Binding must
        // come before setUp, which uses the toolbar, pager and hint views.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        Log.e(TAG, "setUp: ->11");
        IMService.start(this);
        extras = getIntent().getExtras();
        String mimeType = getIntent().getType();
        // This branch shows a toast and finishes the activity, since there is nothing to share.
        if (mimeType == null) {
            ToastUtils.shortErrorToast(this, R.string.UNSUPPORT_SHARE_TYPE);
            finish();
            return;
        }
        if (extras == null) {
            ToastUtils.shortErrorToast(this, R.string.UNSUPPORT_SHARE_TYPE);
            finish();
            return;
        }
        // generateBundle switches on this key, so the intent type is copied into the extras first.
        extras.putString("mimeType", mimeType);
        cookedBundle = generateBundle(extras);
        // A null result means generateBundle has already shown its own error toast, so this branch
        // only finishes.
        if (cookedBundle == null) {
            finish();
            return;
        }
        // linkType stays unset for an unmapped MIME type and for text/plain with neither text nor
        // stream, so those shares stop here.
        if (cookedBundle.getString("linkType") == null) {
            ToastUtils.shortErrorToast(this, R.string.UNSUPPORT_SHARE_TYPE);
            finish();
            return;
        }
        cookedBundle.putString("from", "FROM_SHARING");
        toolbar.setNavigationIcon(R.mipmap.icon_return);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvToolbarTitle.setText(R.string.title_sharing);

        // The hint starts visible and no tabs are built. If the connection is not yet up,
        // socketChanged builds the tabs later.
        tvNetWorkHint.setVisibility(View.VISIBLE);
        if (MvpApp.instance.getImServiceStatus() == WsStatus.CONNECT_SUCCESS) {//连接成功状态
            tvNetWorkHint.setVisibility(View.GONE);
            initUI();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void socketChanged(ReconnectedEvent event) {
        // Type 1 is treated as connected, and each such event rebuilds the pager with new
        // fragments. Any other type only shows the hint again.
        if (event.getType() == 1) {
            tvNetWorkHint.setVisibility(View.GONE);
            initUI();
        } else {
            tvNetWorkHint.setVisibility(View.VISIBLE);
        }
    }

    private void initUI() {
        // All three fragments share one bundle object. The tab titles below must stay in the same
        // order as this list (all, departments, groups).
        List<Fragment> fragments = new ArrayList<>();
        AllContactFragment allContactFragment = new AllContactFragment();
        allContactFragment.setArguments(cookedBundle);
        DepartmentFragment departmentFragment = new DepartmentFragment();
        departmentFragment.setArguments(cookedBundle);
        GroupFragment groupFragment = new GroupFragment();
        groupFragment.setArguments(cookedBundle);
        fragments.add(allContactFragment);
        fragments.add(departmentFragment);
        fragments.add(groupFragment);
        List<String> tabs = new ArrayList<>();
        tabs.add("所有");
        tabs.add("部门");
        tabs.add("群");
        mAdapter = new ExternalSharingAdapter(getSupportFragmentManager(), fragments, tabs);
        vpSharing.setAdapter(mAdapter);
        tbSharing.setupWithViewPager(vpSharing);
    }

    /**
     * Maps the intent extras to a linkType and its fields. Image types become LINK or IMAGE, the
     * listed document and archive types become FILE, text/plain becomes LINK, TEXT or FILE, and
     * any other type gives a bundle without linkType. Returns null, after an error toast, when
     * required link extras are missing or the file lies inside this app's data directory.
     */
    private Bundle generateBundle(Bundle bundle) {
        Bundle result = new Bundle();
        //根据mimeType生成传给子页面的参数，linkType为IMAGE、LINK、FILE或TEXT
        result.putString("mimeType", bundle.getString("mimeType"));
        // mimeType is non-null here because setUp returns earlier otherwise; a switch on a null
        // string would throw a NullPointerException.
        switch (bundle.getString("mimeType")) {
            case "image/*":
                //IMAGE类型，LINK
            case "image/jpg":
                //IMAGE类型，LINK
            case "image/jpeg":
                //IMAGE类型，LINK
            case "image/png":
                //IMAGE类型，LINK
            case "image/x-ms-bmp":
                //IMAGE类型，LINK
            case "image/x-adobe-dng":
                //IMAGE类型，LINK
                if (bundle.containsKey("url") && (bundle.getString("url") != null) && (!"".equals(bundle.getString("url")))) {//网抓
                    if (bundle.getString("android.intent.extra.SUBJECT") != null && bundle.getString("android.intent.extra.TEXT") != null && bundle.get("android.intent.extra.STREAM") != null) {//标题、内容网址、图片都得有
                        result.putString("linkTitle", bundle.getString("android.intent.extra.SUBJECT"));//linkTitle、linkDigest、linkPicUrl、linkOriginUrl
                        result.putString("linkDigest", bundle.getString("android.intent.extra.TEXT"));
                        // The stream extra is stored as its string form and is not resolved to a
                        // file path as in the IMAGE branch.
                        result.putString("linkPicUrl", bundle.get("android.intent.extra.STREAM").toString());
                        result.putString("linkType", "LINK");
                        result.putString("linkOriginUrl", bundle.getString("url"));//网址，原始链接
                    } else {
                        ToastUtils.shortErrorToast(this, R.string.UNSUPPORT_SHARE_TYPE);
                        return null;
                    }
                } else {
                    // Without a url extra, the stream URI is resolved to a local path, and
                    // handleIncoming uploads it as an IMAGE.
                    String imagePath = FileUtils.getFileAbsolutePath(this, (Uri) bundle.get("android.intent.extra.STREAM"));
                    // A file inside this app's own data directory is refused, for images and files
                    // alike.
                    if (isAppPrivateFile(imagePath)) {
                        ToastUtils.shortErrorToast(this, R.string.UNSUPPORT_SHARE_TYPE);
                        return null;
                    }
                    result.putString("linkPicUrl", imagePath);
                    result.putString("linkType", "IMAGE");
                }
                break;
            //FILE类型，将LINK中的linkFileUrl有值的push给下一页面
            case "application/pdf":
                //FILE类型，将LINK中的linkFileUrl有值的push给下一页面
            case "application/msword":
                //FILE类型，将LINK中的linkFileUrl有值的push给下一页面
            case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
                //FILE类型，将LINK中的linkFileUrl有值的push给下一页面
            case "application/vnd.ms-excel":
                //FILE类型，将LINK中的linkFileUrl有值的push给下一页面
            case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
                //FILE类型，将LINK中的linkFileUrl有值的push给下一页面
            case "application/vnd.ms-powerpoint":
                //FILE类型，将LINK中的linkFileUrl有值的push给下一页面
            case "application/vnd.openxmlformats-officedocument.presentationml.presentation":
                //FILE类型，将LINK中的linkFileUrl有值的push给下一页面
            case "application/zip":
                //FILE类型，将LINK中的linkFileUrl有值的push给下一页面
            case "application/rar":
                // Every listed document or archive type takes this path. The resolved path becomes
                // linkFileUrl, and handleIncoming uploads it later.
                String filePath = FileUtils.getFileAbsolutePath(this, (Uri) bundle.get("android.intent.extra.STREAM"));
                if (isAppPrivateFile(filePath)) {
                    ToastUtils.shortErrorToast(this, R.string.UNSUPPORT_SHARE_TYPE);
                    return null;
                }
                result.putString("linkType", "FILE");
                result.putString("linkFileUrl", filePath);
                break;
            case "text/plain":
                String string = bundle.getString("android.intent.extra.TEXT");
                // The scheme group is optional, so text containing only "://x" also counts as a
                // link.
                if (RegexUtils.matchString(string, "((https|http|ftp|rtsp|mms)?:\\/\\/)[^\\s]+")) {//有链接，LINK
                    String regex = "((https|http|ftp|rtsp|mms)?:\\/\\/)[^\\s]+";
                    Pattern p = Pattern.compile(regex);
                    Matcher m = p.matcher(string);
                    String linkUrl = "";
                    if (m.find()) {
                        linkUrl = m.group();
                    }

                    // replaceAll resets the matcher first, so the earlier find does not change
                    // what it replaces.
                    String textWithoutUrl = m.replaceAll("");

                    String title = bundle.getString("android.intent.extra.SUBJECT");
                    String digest = textWithoutUrl;
                    String originUrl = linkUrl;
                    String url = bundle.getString("file");
                    // A missing subject falls back to a fixed placeholder title.
                    result.putString("linkTitle", title == null ? "未知内容" : title);
                    result.putString("linkDigest", digest);
                    // The file extra, with all spaces removed, becomes the picture URL. A missing
                    // extra gives an empty string.
                    result.putString("linkPicUrl", url == null ? "" : url.replaceAll(" ", ""));
                    result.putString("linkOriginUrl", originUrl);
                    result.putString("linkType", "LINK");
                } else {//无链接
                    String text = bundle.getString("android.intent.extra.TEXT");
                    Object streamExtra = bundle.get("android.intent.extra.STREAM");
                    // toString is guarded because the stream extra may be absent.
                    String stream = streamExtra == null ? null : streamExtra.toString();
                    // Non-empty text wins over a stream. With neither, linkType stays unset and
                    // setUp refuses the share.
                    if (text != null && !"".equals(text)) {//如果分享的文字不为空，linkType为TEXT
                        result.putString("linkType", "TEXT");
                        result.putString("linkText", bundle.getString("android.intent.extra.TEXT"));//分享的文字
                    } else if (stream != null && !"".equals(stream)) {//如果分享的URI不为空，linkType为FILE
                        String streamPath = FileUtils.getFileAbsolutePath(this, (Uri) bundle.get("android.intent.extra.STREAM"));
                        if (isAppPrivateFile(streamPath)) {
                            ToastUtils.shortErrorToast(this, R.string.UNSUPPORT_SHARE_TYPE);
                            return null;
                        }
                        result.putString("linkType", "FILE");
                        result.putString("linkFileUrl", streamPath);
                    }
                }

                break;
            default:

        }
        return result;
    }

    /**
     * Canonicalises the path, which resolves ".." segments and symbolic links, and returns true
     * when it equals or lies under the app's data directory. With dataDir /data/data/app,
     * /data/data/app/files/a.png gives true but /data/data/app2/a.png gives false, because the
     * separator is added before the prefix check. A null path gives false, and an IOException
     * gives true, so the share is refused.
     */
    private boolean isAppPrivateFile(String path) {
        if (path == null) {
            return false;
        }
        try {
            String canonical = new File(path).getCanonicalPath();
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            return canonical.equals(dataDir) || canonical.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            return true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactPick(ContactPickEvent contactPickEvent) {
        handleIncoming(contactPickEvent);
    }


    /**
     * Relies on setUp having stored a linkType in cookedBundle. LINK and TEXT are sent
     * immediately, while IMAGE and FILE send nothing until an upload callback arrives.
     */
    public void handleIncoming(ContactPickEvent chatBundle) {
        //先上传文件，然后发消息
        showLoading();
        messageInfo = new MessageInfo();
        messageInfo.setType(2);
        // The timestamp is the current time shifted by AppConstants.TIME_INTERVAL.
        messageInfo.setTime(System.currentTimeMillis() + AppConstants.TIME_INTERVAL);
        // Concatenates the employee number and the millisecond time as text; for example, "E01"
        // and 1234 give "E011234".
        messageInfo.setClhzkey(MvpApp.instance.getCurrentUser().getEmpno() + System.currentTimeMillis());//消息标识
        String linType = cookedBundle.getString("linkType");
        String mimeType = cookedBundle.getString("mimeType");
        // For a friend, id is the sender and the talker is the contact. For a group, id and
        // talkerId are both the group id. Both branches lower-case the ids.
        if ("friend".equals(chatBundle.getChatType())) {
            messageInfo.setBelongId(MvpApp.instance.getCurrentUser().getEmpno().toLowerCase());
            messageInfo.setFromId(MvpApp.instance.getCurrentUser().getEmpno().toLowerCase());
            messageInfo.setId(MvpApp.instance.getCurrentUser().getEmpno().toLowerCase());
            messageInfo.setUsername(MvpApp.instance.getCurrentUser().getUserName());
            messageInfo.setTalkerId(chatBundle.gettId().toLowerCase());
            messageInfo.setTalkerName(chatBundle.gettName());
            messageInfo.setTalkerAvatar(chatBundle.gettAvatar());
            messageInfo.setAvatar(MvpApp.instance.getCurrentUser().getAvatar() == null ? "" : MvpApp.instance.getCurrentUser().getAvatar());
            messageInfo.setChatType("friend");
        } else if ("group".equals(chatBundle.getChatType())) {
            messageInfo.setBelongId(MvpApp.instance.getCurrentUser().getEmpno().toLowerCase());
            messageInfo.setFromId(MvpApp.instance.getCurrentUser().getEmpno().toLowerCase());
            messageInfo.setAvatar(MvpApp.instance.getCurrentUser().getAvatar() == null ? "" : MvpApp.instance.getCurrentUser().getAvatar());
            messageInfo.setUsername(MvpApp.instance.getCurrentUser().getUserName());
            messageInfo.setId(chatBundle.getgId().toLowerCase());
            messageInfo.setTalkerId(chatBundle.getgId().toLowerCase());
            messageInfo.setChatType("group");
            messageInfo.setGroupName(chatBundle.getgName());
        }
        messageInfo.setLinkMimeType(mimeType);
        // generateBundle only ever sets these four values, and setUp stops before this point when
        // none is set.
        switch (linType) {
            case "LINK":
                //setMessageType = link
                messageInfo.setMessageType("link");
                messageInfo.setLinkTitle(cookedBundle.getString("linkTitle"));
                messageInfo.setLinkDigest(cookedBundle.getString("linkDigest"));
                messageInfo.setLinkPicUrl(cookedBundle.getString("linkPicUrl"));
                messageInfo.setLinkOriginUrl(cookedBundle.getString("linkOriginUrl"));
                prepareToSend();
                break;
            case "TEXT":
                //setMessageType = text
                messageInfo.setText(cookedBundle.getString("linkText"));
                messageInfo.setMessageType("text");
                prepareToSend();
                break;
            case "IMAGE":
                //setMessageType = img
                messageInfo.setImageUrl(cookedBundle.getString("linkPicUrl"));
                messageInfo.setMessageType("img");
                //上传文件，后发送
                mPresenter.uploadImage(cookedBundle.getString("linkPicUrl"), uploadProgressListener);
                break;
            case "FILE":
                //setMessageType = file
                messageInfo.setMessageType("file");
                messageInfo.setFileUrl(cookedBundle.getString("linkFileUrl"));
                messageInfo.setFileName(FileUtils.getFileName(cookedBundle.getString("linkFileUrl")));
                // A failure to read the size is only logged, so the upload still starts without a
                // file size.
                try {
                    messageInfo.setFileSize(FileUtils.getFileSizeFloat(cookedBundle.getString("linkFileUrl")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //上传文件，后发送
                mPresenter.uploadFile(cookedBundle.getString("linkFileUrl"));
                break;
        }
    }

    /**
     * Passes the serialised message to IMService as intent extras: the operation name, the JSON
     * text and the target id. The sending itself happens in the service.
     */
    private void sendMessage(MessageInfo messageInfo, String targetId) {
        JSONObject message = MessageCenter.getSendData(messageInfo);
        Intent intent = new Intent(this, IMService.class);
        intent.putExtra("operation", "sendMessage");
        intent.putExtra("message", message.toString());
        intent.putExtra("targetId", targetId);
        startService(intent);
    }

    @Override
    public void loadMembersDone(List<Member> mMemberList) {
        if (mMemberList != null && mMemberList.size() > 0) {
            for (Member m : mMemberList) {
                if (m.getEmpno().toLowerCase().equals(MvpApp.instance.getCurrentUser().getEmpno().toLowerCase())) {//如果是自己就忽略了
                    continue;
                } else {
                    sendMessage(messageInfo, m.getEmpno().toLowerCase());
                }
            }
        }
        hideLoading();
        ToastUtils.shortSuccessToast(this, "发送成功");
        finish();
    }


    @Override
    public void uploadImageDone(String url) {
        //设置url,prepareToSend
        if (messageInfo.getMessageType().equals("img")) {
            messageInfo.setImageUrl(url);
            mPresenter.transformChatFileUrlToUrl(MvpApp.instance.getCurrentUser().getEmpno().toUpperCase(), messageInfo.getTalkerId(), messageInfo);
        } else if (messageInfo.getMessageType().equals("link")) {
            messageInfo.setLinkPicUrl(url);
            prepareToSend();
        }

    }

    @Override
    public void uploadFileDone(String url) {
        messageInfo.setFileUrl(url);
        //转化id、url
        mPresenter.transformChatFileUrlToUrl(MvpApp.instance.getCurrentUser().getEmpno().toUpperCase(), messageInfo.getTalkerId(), messageInfo);
    }

    @Override
    public void onTransFinish(MessageInfo trans2UrlMsg) {
        messageInfo = trans2UrlMsg;
        prepareToSend();
    }

    /**
     * Last step of every send path. It fills the content, stores the message and a history entry
     * marked as read, and sends to talkerId. It then closes the activity with a success toast.
     * generateContent runs before saving and sending, so both use the filled message.
     */
    private void prepareToSend() {
        MessageCenter.generateContent(messageInfo);
        mPresenter.saveMessageInfo(messageInfo);
        MessageHis messageHis = MessageCenter.getMessageHis(messageInfo);
        messageHis.setHasRead(1);
        mPresenter.saveMessageHis(messageHis);
        sendMessage(messageInfo, messageInfo.getTalkerId());
        hideLoading();
        ToastUtils.shortSuccessToast(this, "发送成功");
        finish();
    }

    /**
     * Upload progress is ignored; the listener only satisfies the uploadImage signature.
     */
    private UploadProgressListener uploadProgressListener = new UploadProgressListener() {
        @Override
        public void onProgress(long bytesUploaded, long totalBytes) {
        }
    };
}
