package cn.com.solvovex.moac.data.db.model;

/**
 * A chat group.
 */
public class GroupModel {

    private String roomId;
    private String roomName;

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }
}
