/*
 * Unwraps dinner-allowance records nested under data.ds, like the other list responses.
 */
package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.data.db.model.DinnerAllowance;

import java.util.ArrayList;
import java.util.List;

public class GetDinnerAllowanceListResponse extends BaseResponse {

    private DinnerAllowanceList data;

    /**
     * Never null: a missing data object or list gives a fresh empty list, otherwise the nested
     * list itself.
     */
    public List<DinnerAllowance> getList() {
        if (data != null && data.getList() != null) {
            return data.getList();
        }
        return new ArrayList<>();
    }

    public static class DinnerAllowanceList {

        private List<DinnerAllowance> ds;

        private List<DinnerAllowance> getList() {
            return ds;
        }
    }
}
