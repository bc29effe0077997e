package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.data.db.model.MemberCollect;

import java.util.List;

/**
 * The user's subordinates and superiors.
 */
public class ContactWdxsResponse extends BaseResponse {

    private List<MemberCollect> data;

    public List<MemberCollect> getData() {
        return data;
    }
}
