/*
 * Request with two optional strings; the empty constructor leaves both null, the other sets them
 * together.
 */
package cn.com.solvovex.moac.data.network.model;

public class GetAllEmpsAndDepartsListRequest extends BaseRequest {

    private String xm;
    private String ksmc;

    public GetAllEmpsAndDepartsListRequest() {
    }

    public GetAllEmpsAndDepartsListRequest(String xm, String ksmc) {
        this.xm = xm;
        this.ksmc = ksmc;
    }
}
