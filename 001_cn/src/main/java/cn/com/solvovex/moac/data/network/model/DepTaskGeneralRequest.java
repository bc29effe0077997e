/*
 * Request carrying a single rwbh value, set by its constructor.
 */
package cn.com.solvovex.moac.data.network.model;

public class DepTaskGeneralRequest extends BaseRequest {
    private String rwbh;

    public DepTaskGeneralRequest(String rwbh) {
        this.rwbh = rwbh;
    }
}
