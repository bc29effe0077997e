/*
 * Request naming one organisation number; Gson's SerializedName maps the field orgNo to the JSON
 * key orgno.
 */
package cn.com.solvovex.moac.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DepartmentContactListRequest extends BaseRequest {

    @Expose
    @SerializedName("orgno")
    private String orgNo;

    public DepartmentContactListRequest(String orgNo) {
        this.orgNo = orgNo;
    }

    public String getOrgNo() {
        return orgNo;
    }

    /**
     * Unlike DepartmentContactRequest, the number can be changed after construction.
     */
    public void setOrgNo(String orgNo) {
        this.orgNo = orgNo;
    }

}
