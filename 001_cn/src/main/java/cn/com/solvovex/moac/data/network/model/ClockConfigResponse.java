package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.data.db.model.ClockConfig;

/**
 * Where the user may clock in: the unit's position and the allowed distance.
 */
public class ClockConfigResponse extends BaseResponse {

    private ClockConfig data;

    public ClockConfig getData() {
        return data;
    }
}
