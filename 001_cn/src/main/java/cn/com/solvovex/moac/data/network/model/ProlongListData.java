/*
 * Holds the ds list of VacationItemResponse rows that ProlongAndRevokeListResponse.getList reads.
 */
package cn.com.solvovex.moac.data.network.model;

import java.util.List;

public class ProlongListData {

    /**
     * May stay null; the getter returns it as is.
     */
    private List<VacationItemResponse> ds;

    public List<VacationItemResponse> getDs() {
        return ds;
    }

    public void setDs(List<VacationItemResponse> ds) {
        this.ds = ds;
    }

    @Override
    public String toString() {
        return "ProlongAndRevokeListResponse{" +
                "ds=" + ds +
                '}';
    }
}
