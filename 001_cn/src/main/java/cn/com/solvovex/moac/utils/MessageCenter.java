/*
 * Converts chat messages between three forms: a share Intent's extras, the JSON exchanged with
 * XmppService and the server, and the MessageInfo/MessageHis models used in the app. Incoming JSON
 * is parsed by transformData, which decodes each message type's bracketed content string. Outgoing
 * messages go through generateContent, which writes that content string and a preview text, and
 * then through getSendData, which wraps it with the current user's identity and the recipient.
 * handleIncoming chains these steps for shared images and files, and generateMsgByTransit fills
 * the sender and recipient fields of a message being forwarded. Identity fields come from the
 * current user in MvpApp.instance, with its empno lower-cased.
 */
package cn.com.solvovex.moac.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.im.enity.MessageHis;
import cn.com.solvovex.moac.im.enity.MessageInfo;
import cn.com.solvovex.moac.service.XmppService;

import com.google.gson.Gson;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageCenter {

    private static final String TAG = "MessageCenter";

    /**
     * Builds a message from shared content and hands it to XmppService as a "sendMessage"
     * operation for targetId; it returns without sending when mimeType is absent or is not one of
     * the listed types.
     */
    public static void handleIncoming(Bundle extras, Activity activity, String targetId) {
        for (String key : extras.keySet()) {
            Log.e(TAG, "handleIncomeAction: " + key + " => " + extras.get(key) + ";");
        }
        MessageInfo msgData = new MessageInfo();
        String mimeType = extras.getString("mimeType");
        // The string switch below would throw on null, so a missing mimeType ends the call here.
        if (mimeType == null) {
            return;
        }
        switch (mimeType) {
            //如果是图片
            case "image/*":
            case "image/jpg":
            case "image/jpeg":
            case "image/png":
            case "image/x-ms-bmp":
            case "image/x-adobe-dng":
                // An image share with a non-empty "url" extra becomes a link message whose picture
                // is the stream; a missing or empty "url" makes it a plain image. Both branches
                // expect EXTRA_STREAM to be present, since toString() is called on it directly.
                if (extras.containsKey("url")) {
                    if (extras.getString("url") == null || "".equals(extras.getString("url"))) {
                        msgData.setLinkMimeType(mimeType);
                        msgData.setImageUrl((extras.get(Intent.EXTRA_STREAM).toString()));
                        msgData.setMessageType("img");
                    } else {
                        //如果是链接
                        msgData.setLinkMimeType(mimeType);
                        msgData.setMessageType("link");
                        msgData.setLinkTitle(extras.getString(Intent.EXTRA_SUBJECT));
                        msgData.setLinkDigest(extras.getString(Intent.EXTRA_TEXT));
                        msgData.setLinkPicUrl((extras.get(Intent.EXTRA_STREAM)).toString());
                        msgData.setLinkOriginUrl(extras.getString("url"));
                    }
                } else {
                    msgData.setLinkMimeType(mimeType);
                    msgData.setImageUrl((extras.get(Intent.EXTRA_STREAM)).toString());
                    msgData.setMessageType("img");
                }
                break;
            //如果是文件
            case "application/pdf":
            case "application/msword":
            case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
            case "application/vnd.ms-excel":
            case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
            case "application/vnd.ms-powerpoint":
            case "application/vnd.openxmlformats-officedocument.presentationml.presentation":
            case "text/plain":
                msgData.setLinkMimeType(mimeType);
                msgData.setMessageType("file");
                // The stream is cast to Uri and resolved by FileUtils to a path on the device, so
                // the file URL here is a local path.
                msgData.setFileUrl(FileUtils.getFileAbsolutePath(activity, (Uri) extras.get(Intent.EXTRA_STREAM)));
                break;
            default:
                return;
        }
        msgData.setFromId(MvpApp.instance.getCurrentUser().getEmpno().toLowerCase());
        msgData.setId(MvpApp.instance.getCurrentUser().getEmpno().toLowerCase());
        // Chat type and talker are not set here, so getSendData sends whatever
        // MessageInfo defaults to for those fields.
        generateContent(msgData);
        // getSendData reads the content field that generateContent has just written for link, img
        // and file messages, so the two calls must stay in this order.
        JSONObject object = getSendData(msgData);
        // The JSON travels as a string extra; startService is asynchronous, so this method returns
        // before the message is actually sent.
        Intent startIntent = new Intent(activity, XmppService.class);
        startIntent.putExtra("operation", "sendMessage");
        startIntent.putExtra("message", object.toString());
        startIntent.putExtra("targetId", targetId);
        activity.startService(startIntent);
    }
    /**
     * Parses one server message: object holds "hzkey" and a "data" object with sender, talker,
     * chat type, "messagetype" and "content". It returns null when messagetype is not handled, a
     * required key is missing or a number in the content does not parse, because every exception
     * is caught below. fromId is stored lower-cased as the owning account.
     */
    public static MessageInfo transformData(JSONObject object, String fromId) {
        try {
            JSONObject data = object.getJSONObject("data");
            MessageInfo info = new MessageInfo();
            info.setHzkey(object.getString("hzkey"));
            info.setTime(data.getLong("timestamp"));
            info.setId(data.getString("id"));
            info.setTalkerName(data.getString("name"));
            // "cid" is optional: a message without it keeps the default clhzkey instead of failing
            // the whole parse.
            try {
                info.setClhzkey(data.getString("cid"));
            }
            catch (Exception e){
                Log.d(TAG,"no value cid for this message");
            }
            String hhtx = data.getString("hhtx");
            // Relative avatar paths are joined to the upload server, e.g. "head/1.png" becomes
            // ApiEndPoint.UPLOAD_URL + "/head/1.png"; values starting with "http" are kept as
            // given, and an empty hhtx leaves talkerAvatar unset.
            if(!TextUtils.isEmpty(hhtx)){
                if(hhtx.startsWith("http")){
                    info.setTalkerAvatar(hhtx);
                }else{
                    info.setTalkerAvatar(ApiEndPoint.UPLOAD_URL + "/" + data.getString("hhtx"));
                }
            }
            info.setTalkerId(data.getString("id"));
            info.setFromId(data.getString("fromid"));
            info.setUsername(data.getString("username"));
            String avatar = data.getString("avatar");
            if (avatar != null && !"".equals(avatar)) {
                if(avatar.startsWith("http")){
                    info.setAvatar(data.getString("avatar"));
                }else {
                    info.setAvatar(ApiEndPoint.UPLOAD_URL + "/" + avatar);
                }
            }
            // In group chats "name" is the group's name, so it is stored as groupName as well as
            // talkerName.
            info.setChatType(data.getString("type"));
            if ("group".equals(data.getString("type"))) {
                info.setGroupName(data.getString("name"));
            }
            // The comparison is case-sensitive against the lower-cased empno, so "fromid" must
            // arrive in lower case to be recognised as the user's own message (type 2, mine)
            // rather than another person's (type 1).
            if (data.getString("fromid").equals(MvpApp.instance.getCurrentUser().getEmpno().toLowerCase())) {
                info.setType(2);
                info.setMine(true);
            } else {
                info.setType(1);
                info.setMine(false);
            }
            info.setBelongId(fromId.toLowerCase());
            String content = data.getString("content");
            // Each case reads content in the format generateContent writes for the same type and
            // sets text to that type's preview; segment indexes follow the same order, e.g.
            // link[url][title][digest][pic].
            switch (data.getString("messagetype")) {
                case "file":
                    info.setMessageType("file");
                    info.setFileUrl(FileUtils.getLittleBracketContent(content));
                    info.setFileName(FileUtils.getReceiveFileName(content));
                    // "fsize" must be numeric; otherwise parseFloat throws and the whole message
                    // parses to null.
                    info.setFileSize(Float.parseFloat(data.getString("fsize")));
                    info.setContent(content);
                    info.setText("[文件]" + FileUtils.getReceiveFileName(content));
                    break;
                case "text":
                    info.setMessageType("text");
                    // Emoji markers are shortened for display: "hi face[smile]" becomes "hi
                    // [smile]".
                    if (content.contains("face[")) {
                        content = content.replace("face[", "[");
                        info.setText(content);
                    } else {
                        info.setText(content);
                    }
                    break;
                case "link":
                    info.setMessageType("link");
                    String[] linkStr = Utils.getMessageSegments(content);
                    info.setLinkOriginUrl(linkStr[0]);
                    info.setLinkTitle(linkStr[1]);
                    info.setLinkDigest(linkStr[2]);
                    info.setLinkPicUrl(linkStr[3]);
                    info.setText("[链接]" + info.getLinkTitle());
                    break;
                case "img":
                    info.setMessageType("img");
                    info.setImageUrl(FileUtils.getBracketContent(content));
                    info.setText("[图片消息]");
                    break;
                case "audio":
                    info.setMessageType("audio");
                    String[] voiceStr = Utils.getMessageSegments(content);
                    info.setVoiceUrl(voiceStr[0]);
                    // The second segment must parse as a long, or the message is dropped as null.
                    info.setVoiceTime(Long.parseLong(voiceStr[1]));
                    info.setText("[语音消息]");
                    break;
                case "location":
                    info.setMessageType("location");
                    String[] locationStr = Utils.getMessageSegments(content);
                    info.setLatitude(Double.parseDouble(locationStr[0]));
                    info.setLongitude(Double.parseDouble(locationStr[1]));
                    info.setLocationName(locationStr[2]);
                    info.setLocationDigest(locationStr[3]);
                    info.setText("[位置]" + info.getLocationName());
                    break;

                case "contact":
                    info.setMessageType("contact");
                    String[] conStr = Utils.getMessageSegments(content);
                    // When the segments cannot be read, the message is returned with its type set
                    // but with no text or contact fields.
                    if (conStr == null) {
                        return info;
                    }
                    String contactNo = conStr[3];
                    // A non-empty fourth segment (contactNo) marks an in-app contact; an empty one
                    // marks a phone contact.
                    if (contactNo != null && !"".equals(contactNo)) {
                        info.setContactType("app");
                    } else {
                        info.setContactType("phone");
                    }
                    info.setText("[联系人]" + conStr[0]);
                    info.setContactName(conStr[0]);
                    info.setContactPhoneNumber(conStr[1]);
                    info.setContactAvatar(conStr[2]);
                    info.setContactNo(contactNo);
                    break;
                case "cs":
                    info.setMessageType("cs");
                    info.setText("[抄送信息]");
                    info.setContent(content);
                    break;
                case "system":
                    info.setMessageType("system");
                    info.setText("[系统消息]");
                    info.setContent(content);
                    break;
                // Unknown message types are dropped, so callers must handle a null result.
                default:
                    return null;
            }
            return info;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isSystemMessage(String unsubscribe) {
        String regex = "(a\\((\\w)*\\()([^\\)])*(\\)\\))(\\[[^\\]]*\\])";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(unsubscribe);
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    /**
     * Copies a MessageInfo into a MessageHis by a Gson round trip: fields are matched by
     * serialized name, so a field present in only one class is dropped or left at its default.
     * Every copy gets hasRead set to 0.
     */
    public static MessageHis getMessageHis(MessageInfo msgData) {
        Gson gson = new Gson();
        String str = gson.toJson(msgData);
        MessageHis msgHis = gson.fromJson(str, MessageHis.class);
        msgHis.setHasRead(0);
        return msgHis;
    }

    /**
     * Builds the outgoing JSON: "mine" holds the message type, the content and the current user's
     * name, avatar and id (taken from MvpApp, not from msgData); "to" holds the recipient;
     * "messagehead" and "clhzkey" sit alongside them. The message type must be non-null, since the
     * string switch throws otherwise and only JSONException is caught; on JSONException the partly
     * filled object is returned.
     */
    public static JSONObject getSendData(MessageInfo msgData) {
        JSONObject msg = new JSONObject();
        JSONObject to = new JSONObject();
        JSONObject mine = new JSONObject();
        try {
            mine.put("messagetype", msgData.getMessageType());
            mine.put("username", MvpApp.instance.getCurrentUser().getUserName());
            mine.put("avatar", MvpApp.instance.getCurrentUser().getAvatar());
            mine.put("id", MvpApp.instance.getCurrentUser().getEmpno().toLowerCase());
            mine.put("mine", true);
            switch (msgData.getMessageType()) {
                case "file":
                    mine.put("fsize", msgData.getFileSize());
                    mine.put("content", msgData.getContent());
                    break;
                case "text":
                    // Text messages send their display text converted by
                    // Utils.getSendTextWithEmotion rather than the content field; cs and system
                    // messages get no content key at all.
                    mine.put("content", Utils.getSendTextWithEmotion(msgData.getText()));
                    break;
                case "link":
                case "img":
                case "audio":
                case "contact":
                case "location":
                    mine.put("content", msgData.getContent());
                    break;
            }

            // Any chat type other than "friend", including null, is sent as a group message, with
            // the group name used for both "groupname" and "name".
            if ("friend".equals(msgData.getChatType())) {
                to.put("name", msgData.getTalkerName());
                to.put("avatar", msgData.getTalkerAvatar());
                msg.put("messagehead", "friend_dh");
            } else {
                to.put("groupname", msgData.getGroupName());
                to.put("name", msgData.getGroupName());
                msg.put("messagehead", "group_dh");
            }
            to.put("id", msgData.getTalkerId());
            to.put("type", msgData.getChatType());
            to.put("historyTime", msgData.getTime());
            msg.put("mine", mine);
            msg.put("to", to);
            msg.put("clhzkey", msgData.getClhzkey());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * Inverse of getMessageHis: the same Gson round trip from MessageHis back to MessageInfo.
     */
    public static MessageInfo transformHisToInfo(MessageHis msgHis) {
        Gson gson = new Gson();
        String str = gson.toJson(msgHis);
        MessageInfo msgInfo = gson.fromJson(str, MessageInfo.class);
        return msgInfo;
    }

    /**
     * Writes both the preview text and the wire content for link, file, img, audio, location and
     * contact messages; text, cs and system messages are left unchanged. Example: a link titled T
     * gets text "[链接]T" and content "link[url][T][digest][pic]". Fields are concatenated as they
     * are, so a null field appears as "null", and a null message type throws.
     */
    public static void generateContent(MessageInfo msgData) {
        switch (msgData.getMessageType()) {
            case "link":
                msgData.setText("[链接]" + msgData.getLinkTitle());
                msgData.setContent("link[" + msgData.getLinkOriginUrl() + "][" + msgData.getLinkTitle() + "][" + msgData.getLinkDigest() + "][" + msgData.getLinkPicUrl() + "]");
                break;
            case "file":
                msgData.setText("[文件]" + msgData.getFileName());
                // The URL goes in parentheses and the name in brackets, the form that
                // transformData reads back for file messages.
                msgData.setContent("file(" + msgData.getFileUrl() + ")[" + msgData.getFileName() + "]");
                break;
            case "img":
                msgData.setText("[图片消息]");
                msgData.setContent("img[" + msgData.getImageUrl() + "]");
                break;
            case "audio":
                msgData.setText("[语音消息]");
                msgData.setContent("audio[" + msgData.getVoiceUrl() + "][" + msgData.getVoiceTime() + "]");
                break;
            case "location":
                msgData.setText("[位置]" + msgData.getLocationName());
                msgData.setContent("location[" + msgData.getLatitude() + "][" + msgData.getLongitude() + "][" + msgData.getLocationName() + "][" + msgData.getLocationDigest() + "]");
                break;
            case "contact":
                msgData.setText("[联系人]" + msgData.getContactName());
                msgData.setContent("contact[" + msgData.getContactName() + "][" + msgData.getContactPhoneNumber() + "][" + msgData.getContactAvatar() + "][" + msgData.getContactNo() + "]");
                break;
        }
    }

    /**
     * Readies msgData, changed in place and returned, for forwarding to targetId as the current
     * user's own message (type 2). For a friend, id is the user's empno and sessionName becomes
     * the talker's name; for a group, id is targetId and sessionName becomes the group name. A
     * null avatar is stored as "".
     */
    public static MessageInfo generateMsgByTransit(boolean isFriend, String targetId, String sessionName, MessageInfo msgData) {
        msgData.setType(2);
        if(isFriend){
            msgData.setChatType("friend");
            msgData.setId(MvpApp.instance.getCurrentUser().getEmpno().toLowerCase());
            msgData.setFromId(MvpApp.instance.getCurrentUser().getEmpno().toLowerCase());
            msgData.setBelongId(MvpApp.instance.getCurrentUser().getEmpno().toLowerCase());
            msgData.setUsername(MvpApp.instance.getCurrentUser().getUserName());
            msgData.setAvatar(MvpApp.instance.getCurrentUser().getAvatar()==null?"":MvpApp.instance.getCurrentUser().getAvatar());
            msgData.setTalkerId(targetId);
            msgData.setTalkerName(sessionName);
            msgData.setGroupName(null);
        }else{
            msgData.setChatType("group");
            msgData.setFromId(MvpApp.instance.getCurrentUser().getEmpno().toLowerCase());
            msgData.setBelongId(MvpApp.instance.getCurrentUser().getEmpno().toLowerCase());
            msgData.setUsername(MvpApp.instance.getCurrentUser().getUserName());
            msgData.setAvatar(MvpApp.instance.getCurrentUser().getAvatar()==null?"":MvpApp.instance.getCurrentUser().getAvatar());
            msgData.setId(targetId);
            msgData.setTalkerId(targetId);
            msgData.setTalkerName(null);
            msgData.setGroupName(sessionName);
        }
        return msgData;
    }

}
