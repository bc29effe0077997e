/*
 * Response whose data object wraps a ds array of AttendanceSummary; getList never returns null and
 * gives a new empty list when data or ds is missing.
 */
package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.data.db.model.AttendanceSummary;

import java.util.ArrayList;
import java.util.List;

public class AttendanceSummaryResponse extends BaseResponse {


    private AttendanceSummaryList data;

    public List<AttendanceSummary> getList() {
        if (data!=null && data.getList()!=null){
            return data.getList();
        }
        return new ArrayList<>();
    }

    public static class AttendanceSummaryList {
        private List<AttendanceSummary> ds;

        private List<AttendanceSummary> getList() {
            return ds;
        }

    }


}
