/*
 * Request carrying one empnoString value, set at construction and changeable through its setter.
 */
package cn.com.solvovex.moac.data.network.model;

public class TravelRequest extends BaseRequest {
    public TravelRequest(String empnoString) {
        this.empnoString = empnoString;
    }

    private String empnoString;

    public String getEmpnoString() {
        return empnoString;
    }

    public void setEmpnoString(String empnoString) {
        this.empnoString = empnoString;
    }
}
