/*
 * Request carrying one organisation number, set once in the constructor.
 */
package cn.com.solvovex.moac.data.network.model;

public class GetEmpByOrgNoRequest extends BaseRequest {

    private String orgno;

    public GetEmpByOrgNoRequest(String orgno) {
        this.orgno = orgno;
    }
}
