/*
 * Wraps a ProlongListData payload and exposes its VacationItemResponse rows through a getList that
 * never returns null.
 */
package cn.com.solvovex.moac.data.network.model;

import java.util.ArrayList;
import java.util.List;

public class ProlongAndRevokeListResponse extends BaseResponse {

    private ProlongListData data;

    public ProlongListData getData() {
        return data;
    }

    public void setData(ProlongListData data) {
        this.data = data;
    }

    /**
     * Falls back to a fresh empty ArrayList when data or ds is null, so items added to that
     * fallback list are not kept.
     */
    public List<VacationItemResponse> getList(){
        if (data != null && data.getDs() != null){
            return data.getDs();
        }
        return new ArrayList<>();
    }

    @Override
    public String toString() {
        return "ProlongAndRevokeListResponse{" +
                "data=" + data +
                '}';
    }
}
