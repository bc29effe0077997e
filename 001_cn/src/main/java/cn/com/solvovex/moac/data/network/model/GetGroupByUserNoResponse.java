package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.data.db.model.GroupModel;

import java.util.List;

/**
 * The chat groups of a user.
 */
public class GetGroupByUserNoResponse extends BaseResponse {

    private List<GroupModel> data;

    public List<GroupModel> getData() {
        return data;
    }
}
