/*
 * Exposes the CarInfo rows held in the ds list inside data.
 */
package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.data.db.model.CarInfo;

import java.util.ArrayList;
import java.util.List;

public class QueryCarListResponse extends BaseResponse {

    private CarList data;

    /**
     * Never returns null: a missing data or ds yields a new empty ArrayList on each call.
     */
    public List<CarInfo> getList(){
        if (data != null && data.getList() != null){
            return data.getList();
        }
        return new ArrayList<>();
    }

    public static class CarList{

        private List<CarInfo> ds;

        private List<CarInfo> getList() {
            return ds;
        }
    }
}
