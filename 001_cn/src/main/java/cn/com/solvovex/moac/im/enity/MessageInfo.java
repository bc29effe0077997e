package cn.com.solvovex.moac.im.enity;

/**
 * Entity for the messageinfo table: the latest message of each conversation (message list); msgId
 * is the row key per MessageInfoDao.
 */
public class MessageInfo {

    private Long msgId;
    private int type;
    private String chatType;
    private String messageType;
    private int sendState;
    private long time;
    private String avatar;
    private String fromId;
    private String id;
    private String talkerId;
    private String talkerName;
    private String talkerAvatar;
    private boolean mine;
    private String username;
    private String groupName;
    private String groupAvatar;
    private String belongId;
    private String text;
    private String fileUrl;
    private String fileName;
    private float fileSize;
    private String filePath;
    private String voiceUrl;
    private long voiceTime;
    private String imageUrl;
    private String contactAvatar;
    private String contactName;
    private String contactPhoneNumber;
    private String contactType;
    private String contactNo;
    private String linkTitle;
    private String linkDigest;
    private String linkPicUrl;
    private String linkOriginUrl;
    private String linkMimeType;
    private String locationName;
    private double latitude;
    private double longitude;
    private String locationDigest;
    private String content;
    private int sendStatus;
    private String hzkey;
    private String clhzkey;

    private int unReadNumber;   // 未读条数，不存库，由消息列表查询时填入

    public MessageInfo() {
    }

    /**
     * Argument order matches MessageInfoDao.readEntity's column order.
     */
    public MessageInfo(Long msgId, int type, String chatType, String messageType, int sendState,
            long time, String avatar, String fromId, String id, String talkerId, String talkerName,
            String talkerAvatar, boolean mine, String username, String groupName,
            String groupAvatar, String belongId, String text, String fileUrl, String fileName,
            float fileSize, String filePath, String voiceUrl, long voiceTime, String imageUrl,
            String contactAvatar, String contactName, String contactPhoneNumber,
            String contactType, String contactNo, String linkTitle, String linkDigest,
            String linkPicUrl, String linkOriginUrl, String linkMimeType, String locationName,
            double latitude, double longitude, String locationDigest, String content,
            int sendStatus, String hzkey, String clhzkey) {
        this.msgId = msgId;
        this.type = type;
        this.chatType = chatType;
        this.messageType = messageType;
        this.sendState = sendState;
        this.time = time;
        this.avatar = avatar;
        this.fromId = fromId;
        this.id = id;
        this.talkerId = talkerId;
        this.talkerName = talkerName;
        this.talkerAvatar = talkerAvatar;
        this.mine = mine;
        this.username = username;
        this.groupName = groupName;
        this.groupAvatar = groupAvatar;
        this.belongId = belongId;
        this.text = text;
        this.fileUrl = fileUrl;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.filePath = filePath;
        this.voiceUrl = voiceUrl;
        this.voiceTime = voiceTime;
        this.imageUrl = imageUrl;
        this.contactAvatar = contactAvatar;
        this.contactName = contactName;
        this.contactPhoneNumber = contactPhoneNumber;
        this.contactType = contactType;
        this.contactNo = contactNo;
        this.linkTitle = linkTitle;
        this.linkDigest = linkDigest;
        this.linkPicUrl = linkPicUrl;
        this.linkOriginUrl = linkOriginUrl;
        this.linkMimeType = linkMimeType;
        this.locationName = locationName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.locationDigest = locationDigest;
        this.content = content;
        this.sendStatus = sendStatus;
        this.hzkey = hzkey;
        this.clhzkey = clhzkey;
    }

    public Long getMsgId() {
        return msgId;
    }

    public void setMsgId(Long msgId) {
        this.msgId = msgId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getChatType() {
        return chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTalkerId() {
        return talkerId;
    }

    public void setTalkerId(String talkerId) {
        this.talkerId = talkerId;
    }

    public String getTalkerName() {
        return talkerName;
    }

    public void setTalkerName(String talkerName) {
        this.talkerName = talkerName;
    }

    public String getTalkerAvatar() {
        return talkerAvatar;
    }

    public void setTalkerAvatar(String talkerAvatar) {
        this.talkerAvatar = talkerAvatar;
    }

    public boolean getMine() {
        return mine;
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public void setGroupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }

    public String getBelongId() {
        return belongId;
    }

    public void setBelongId(String belongId) {
        this.belongId = belongId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public float getFileSize() {
        return fileSize;
    }

    public void setFileSize(float fileSize) {
        this.fileSize = fileSize;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public long getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(long voiceTime) {
        this.voiceTime = voiceTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getContactAvatar() {
        return contactAvatar;
    }

    public void setContactAvatar(String contactAvatar) {
        this.contactAvatar = contactAvatar;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhoneNumber() {
        return contactPhoneNumber;
    }

    public void setContactPhoneNumber(String contactPhoneNumber) {
        this.contactPhoneNumber = contactPhoneNumber;
    }

    public String getContactType() {
        return contactType;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public String getLinkDigest() {
        return linkDigest;
    }

    public void setLinkDigest(String linkDigest) {
        this.linkDigest = linkDigest;
    }

    public String getLinkPicUrl() {
        return linkPicUrl;
    }

    public void setLinkPicUrl(String linkPicUrl) {
        this.linkPicUrl = linkPicUrl;
    }

    public String getLinkOriginUrl() {
        return linkOriginUrl;
    }

    public void setLinkOriginUrl(String linkOriginUrl) {
        this.linkOriginUrl = linkOriginUrl;
    }

    public String getLinkMimeType() {
        return linkMimeType;
    }

    public void setLinkMimeType(String linkMimeType) {
        this.linkMimeType = linkMimeType;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getLocationDigest() {
        return locationDigest;
    }

    public void setLocationDigest(String locationDigest) {
        this.locationDigest = locationDigest;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public String getHzkey() {
        return hzkey;
    }

    public void setHzkey(String hzkey) {
        this.hzkey = hzkey;
    }

    public String getClhzkey() {
        return clhzkey;
    }

    public void setClhzkey(String clhzkey) {
        this.clhzkey = clhzkey;
    }

    public int getUnReadNumber() {
        return unReadNumber;
    }

    public void setUnReadNumber(int unReadNumber) {
        this.unReadNumber = unReadNumber;
    }
}
