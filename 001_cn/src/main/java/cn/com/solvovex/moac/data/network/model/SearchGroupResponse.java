package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.data.db.model.GroupModel;

import java.util.List;

/**
 * Chat groups found by name.
 */
public class SearchGroupResponse extends BaseResponse {

    private List<GroupModel> modelList;

    public List<GroupModel> getModelList() {
        return modelList;
    }
}
