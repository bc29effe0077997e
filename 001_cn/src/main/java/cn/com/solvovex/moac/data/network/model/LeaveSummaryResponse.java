/*
 * Unwraps the LeaveSummary list from data.ds. When data or ds is null, it returns a new empty
 * mutable list instead of null.
 */
package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.data.db.model.LeaveSummary;

import java.util.ArrayList;
import java.util.List;

public class LeaveSummaryResponse extends BaseResponse {

    private LeaveSummaryList data;

    public List<LeaveSummary> getList() {
        if (data == null || data.getList() == null) {
            return new ArrayList<>();
        }

        return data.getList();
    }


    public static class LeaveSummaryList {

        private List<LeaveSummary> ds;

        /**
         * Private, yet reachable from the enclosing getList because Java lets an outer class use
         * its nested class's private members.
         */
        private List<LeaveSummary> getList() {
            return ds;
        }

    }

}
