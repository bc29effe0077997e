/*
 * Request carrying one rjid value, which can be read back through getRjid.
 */
package cn.com.solvovex.moac.data.network.model;

public class DeleteNoteRequest extends BaseRequest {
    private String rjid;

    public DeleteNoteRequest(String rjid) {
        this.rjid = rjid;
    }

    public String getRjid() {
        return rjid;
    }
}
