/*
 * Sends one rwbh value, set at construction and replaceable through setRwbh; the field is
 * package-visible rather than private.
 */
package cn.com.solvovex.moac.data.network.model;

public class GetTaskDetailRequest extends BaseRequest {
    String rwbh;

    public GetTaskDetailRequest(String rwbh) {
        this.rwbh = rwbh;
    }

    public String getRwbh() {
        return rwbh;
    }

    public void setRwbh(String rwbh) {
        this.rwbh = rwbh;
    }
}
