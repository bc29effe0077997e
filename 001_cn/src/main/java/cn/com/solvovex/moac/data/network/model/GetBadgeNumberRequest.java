/*
 * Request naming an app id and an optional tab id.
 */
package cn.com.solvovex.moac.data.network.model;

public class GetBadgeNumberRequest extends BaseRequest {

    /**
     * The no-argument constructor keeps this default; the others replace it, even with null.
     */
    private String appid = "GAU";
    private String tabid;

    public GetBadgeNumberRequest() {
    }

    public GetBadgeNumberRequest(String appid) {
        this.appid = appid;
    }

    public GetBadgeNumberRequest(String appid, String tabid) {
        this.appid = appid;
        this.tabid = tabid;
    }
}
