/*
 * Unwraps the LeaveDetail list from the ds field of a nested data object. When either level is
 * null, it hands back an empty list.
 */
package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.data.db.model.LeaveDetail;

import java.util.ArrayList;
import java.util.List;

public class LeaveDetailsResponse extends BaseResponse {

    private LeaveDetailsList data;

    /**
     * With data or ds null, each call builds a new ArrayList, so items added to that returned list
     * are not kept.
     */
    public List<LeaveDetail> getList() {
        if (data == null || data.getList() == null) {
            return new ArrayList<>();
        }

        return data.getList();
    }


    public static class LeaveDetailsList {

        private List<LeaveDetail> ds;

        private List<LeaveDetail> getList() {
            return ds;
        }

    }

}
