package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.data.db.model.Member;

import java.util.List;

/**
 * The members of one department.
 */
public class DepartmentContactListResponse extends BaseResponse {

    private List<Member> data;

    public List<Member> getData() {
        return data;
    }
}
