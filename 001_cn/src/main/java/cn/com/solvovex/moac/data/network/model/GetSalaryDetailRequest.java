/*
 * Sends one wgid value, fixed at construction, on top of BaseRequest.
 */
package cn.com.solvovex.moac.data.network.model;

public class GetSalaryDetailRequest extends BaseRequest {
    private String wgid;

    public GetSalaryDetailRequest(String wgid) {
        this.wgid = wgid;
    }
}
