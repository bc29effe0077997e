package cn.com.solvovex.moac.data.network.model;

/**
 * The members of a chat group.
 */
public class GetRoomMemberRequest extends BaseRequest {

    private String roomId;

    public GetRoomMemberRequest(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }
}
