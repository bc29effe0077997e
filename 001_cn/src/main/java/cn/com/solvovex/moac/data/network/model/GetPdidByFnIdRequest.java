/*
 * Carries a single fnid value, set only through the constructor, on top of BaseRequest.
 */
package cn.com.solvovex.moac.data.network.model;

public class GetPdidByFnIdRequest extends BaseRequest {
    private String fnid;

    public GetPdidByFnIdRequest(String fnid) {
        this.fnid = fnid;
    }
}
