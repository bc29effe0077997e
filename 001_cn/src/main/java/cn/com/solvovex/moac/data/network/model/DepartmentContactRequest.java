/*
 * Immutable request carrying one organisation number, written under the JSON key orgno through
 * Gson's SerializedName; the final field cannot change after construction.
 */
package cn.com.solvovex.moac.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DepartmentContactRequest extends BaseRequest {

    @Expose
    @SerializedName("orgno")
    private final String orgNo;

    public DepartmentContactRequest(String orgNo) {
        this.orgNo = orgNo;
    }

    public String getOrgNo() {
        return orgNo;
    }
}
