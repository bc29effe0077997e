package cn.com.solvovex.moac.data.network.model;

/**
 * Adds the user to a chat group just created.
 */
public class AddMeToRoomRequest extends BaseRequest {

    private String nickName;
    private String jid;
    private String roomName;

    public AddMeToRoomRequest(String nickName, String jid, String roomName) {
        this.nickName = nickName;
        this.jid = jid;
        this.roomName = roomName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getJid() {
        return jid;
    }

    public String getRoomName() {
        return roomName;
    }
}
