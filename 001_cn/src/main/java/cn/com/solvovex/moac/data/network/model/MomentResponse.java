package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.im.enity.Moment;

import java.util.List;

/**
 * One page of moments.
 */
public class MomentResponse extends BaseResponse {

    private List<Moment> momentList;

    public List<Moment> getMomentList() {
        return momentList;
    }
}
