package cn.com.solvovex.moac.data.network.model;

/**
 * The chat groups of a user.
 */
public class GetGroupByUserNoRequest extends BaseRequest {

    private String userNo;

    public GetGroupByUserNoRequest(String userNo) {
        this.userNo = userNo;
    }

    public String getUserNo() {
        return userNo;
    }
}
