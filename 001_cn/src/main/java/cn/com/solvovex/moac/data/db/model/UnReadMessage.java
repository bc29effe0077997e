package cn.com.solvovex.moac.data.db.model;

/**
 * Entity for the unread_message table: one message of conversation id not yet read by the user
 * belongId (see MessageManager.toUnReadMessage).
 */
public class UnReadMessage {

    private Long msgId;
    private String id;
    private String belongId;
    private String fromid;
    private String username;
    private String avatar;
    private String type;
    private String content;
    private boolean mine;
    private long timestamp;

    public UnReadMessage() {
    }

    /**
     * Argument order matches UnReadMessageDao.readEntity's column order.
     */
    public UnReadMessage(Long msgId, String id, String belongId, String fromid, String username,
            String avatar, String type, String content, boolean mine, long timestamp) {
        this.msgId = msgId;
        this.id = id;
        this.belongId = belongId;
        this.fromid = fromid;
        this.username = username;
        this.avatar = avatar;
        this.type = type;
        this.content = content;
        this.mine = mine;
        this.timestamp = timestamp;
    }

    public Long getMsgId() {
        return msgId;
    }

    public void setMsgId(Long msgId) {
        this.msgId = msgId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBelongId() {
        return belongId;
    }

    public void setBelongId(String belongId) {
        this.belongId = belongId;
    }

    public String getFromid() {
        return fromid;
    }

    public void setFromid(String fromid) {
        this.fromid = fromid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean getMine() {
        return mine;
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
