package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.data.db.model.MemberCollect;

import java.util.List;

/**
 * The contacts of the user's own unit.
 */
public class ContactTdwResponse extends BaseResponse {

    private List<MemberCollect> data;

    public List<MemberCollect> getData() {
        return data;
    }
}
