package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.data.db.model.MaintainInfo;

/**
 * The user's contact information.
 */
public class GetMaintainInfoResponse extends BaseResponse {

    private MaintainInfo data;

    public MaintainInfo getData() {
        return data;
    }
}
