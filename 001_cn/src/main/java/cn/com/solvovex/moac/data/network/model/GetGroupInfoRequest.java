package cn.com.solvovex.moac.data.network.model;

/**
 * The information of a chat group.
 */
public class GetGroupInfoRequest extends BaseRequest {

    private String roomId;

    public GetGroupInfoRequest(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }
}
