/*
 * Request holding sjid and cph, both fixed at construction and without getters.
 */
package cn.com.solvovex.moac.data.network.model;

public class QueryCarListRequest extends BaseRequest {

    private String sjid;
    private String cph;

    public QueryCarListRequest(String sjid, String cph) {
        this.sjid = sjid;
        this.cph = cph;
    }
}
