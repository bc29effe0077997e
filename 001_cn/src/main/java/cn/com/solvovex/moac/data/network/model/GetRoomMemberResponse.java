package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.data.db.model.Member;

import java.util.List;

/**
 * The members of a chat group.
 */
public class GetRoomMemberResponse extends BaseResponse {

    private List<Member> memberList;

    public List<Member> getMemberList() {
        return memberList;
    }
}
