package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.data.db.model.Work;

import java.util.List;

/**
 * The user's work list (claimed or not yet claimed).
 */
public class WorkListResponse extends BaseResponse {

    private List<Work> data;

    public List<Work> getData() {
        return data;
    }
}
