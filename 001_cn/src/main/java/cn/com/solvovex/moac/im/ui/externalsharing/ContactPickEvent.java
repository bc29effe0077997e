/*
 * Plain mutable holder for the chat target a user picks while sharing. ExternalSharingActivity
 * receives it on the event bus and reads the t-fields for a one-to-one chat or the g-fields for a
 * group, depending on chatType.
 */
package cn.com.solvovex.moac.im.ui.externalsharing;

public class ContactPickEvent {
    /**
     * handleIncoming compares this with "friend" and "group". Any other value leaves the talker
     * fields of the message unset.
     */
    String chatType;
    //如果是单聊，tId为好友的id，tName为好友的名字，tAvatar为好友头像。如果是群聊，gId为群id，gName为群名。
    String tId;
    String gId;
    String tName;
    String tAvatar;
    String gName;

    public String getChatType() {
        return chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public String gettId() {
        return tId;
    }

    public void settId(String tId) {
        this.tId = tId;
    }

    public String getgId() {
        return gId;
    }

    public void setgId(String gId) {
        this.gId = gId;
    }

    public String gettName() {
        return tName;
    }

    public void settName(String tName) {
        this.tName = tName;
    }

    public String gettAvatar() {
        return tAvatar;
    }

    public void settAvatar(String tAvatar) {
        this.tAvatar = tAvatar;
    }

    public String getgName() {
        return gName;
    }

    public void setgName(String gName) {
        this.gName = gName;
    }
}
