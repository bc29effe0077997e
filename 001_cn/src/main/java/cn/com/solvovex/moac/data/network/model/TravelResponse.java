package cn.com.solvovex.moac.data.network.model;

import java.util.List;

/**
 * The business trips that a travel reimbursement can be claimed for.
 */
public class TravelResponse extends BaseResponse {
    private List<TravelsResponse.TravelsData> data;

    public List<TravelsResponse.TravelsData> getData() {
        return data;
    }
}
