/*
 * Exposes the DriverInfo rows held in the ds list inside data.
 */
package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.data.db.model.DriverInfo;

import java.util.ArrayList;
import java.util.List;

public class QueryDriverListResponse extends BaseResponse {

    private DriverList data;

    /**
     * Never returns null: a missing data or ds yields a new empty ArrayList on each call.
     */
    public List<DriverInfo> getList(){
        if (data != null && data.getList() != null){
            return data.getList();
        }
        return new ArrayList<>();
    }

    public static class DriverList{

        private List<DriverInfo> ds;

        private List<DriverInfo> getList() {
            return ds;
        }
    }
}
