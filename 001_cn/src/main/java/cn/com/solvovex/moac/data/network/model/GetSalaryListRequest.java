/*
 * Holds one int nf, set at construction, on top of BaseRequest.
 */
package cn.com.solvovex.moac.data.network.model;

public class GetSalaryListRequest extends BaseRequest {
    private int nf;

    public GetSalaryListRequest(int nf) {
        this.nf = nf;
    }
}
