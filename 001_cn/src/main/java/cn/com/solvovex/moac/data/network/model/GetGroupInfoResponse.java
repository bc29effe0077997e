package cn.com.solvovex.moac.data.network.model;

/**
 * A chat group: its id, name and owner's empno.
 */
public class GetGroupInfoResponse extends BaseResponse {

    private GroupInfo data;

    public GroupInfo getData() {
        return data;
    }

    public static class GroupInfo {
        private String roomId;
        private String roomName;
        private String owner;

        public String getRoomId() {
            return roomId;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getOwner() {
            return owner;
        }
    }
}
