/*
 * Exposes the DepTaskAbs rows held in data.ds.
 */
package cn.com.solvovex.moac.data.network.model;

import java.util.ArrayList;
import java.util.List;

public class QueryDepTaskListResponse extends BaseResponse {

    private DepTaskList data;

    /**
     * Never returns null: a missing data or ds yields a fresh empty ArrayList, so callers can
     * iterate without checks.
     */
    public List<DepTaskAbs> getList(){
        if (data != null && data.getList() != null){
            return data.getList();
        }
        return new ArrayList<>();
    }

    public static class DepTaskList{

        private List<DepTaskAbs> ds;

        private List<DepTaskAbs> getList() {
            return ds;
        }
    }
}
