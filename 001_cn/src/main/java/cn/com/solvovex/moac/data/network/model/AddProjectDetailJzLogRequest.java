/*
 * Request with three private string fields set by the constructor or the setters; being private
 * does not hide them from BaseRequest.toMap, because Gson reads fields by reflection and keys them
 * by their Java names.
 */
package cn.com.solvovex.moac.data.network.model;

public class AddProjectDetailJzLogRequest extends BaseRequest {

    private String xmbh;
    private String rznr;
    private String fsrq;

    public AddProjectDetailJzLogRequest(String xmbh, String rznr, String fsrq) {
        this.xmbh = xmbh;
        this.rznr = rznr;
        this.fsrq = fsrq;
    }

    public String getXmbh() {
        return xmbh;
    }

    public void setXmbh(String xmbh) {
        this.xmbh = xmbh;
    }

    public String getRznr() {
        return rznr;
    }

    public void setRznr(String rznr) {
        this.rznr = rznr;
    }

    public String getFsrq() {
        return fsrq;
    }

    public void setFsrq(String fsrq) {
        this.fsrq = fsrq;
    }
}
