/*
 * Request holding one final empNo value, fixed in the constructor and sent under the JSON key
 * empno.
 */
package cn.com.solvovex.moac.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactDetailRequest extends BaseRequest {
    @Expose
    @SerializedName("empno")
    private final String empNo;

    public ContactDetailRequest(String empNo) {
        this.empNo = empNo;
    }

    public String getEmpNo() {
        return empNo;
    }
}
