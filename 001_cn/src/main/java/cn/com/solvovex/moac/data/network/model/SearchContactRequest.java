/*
 * Request carrying a search condition and an ordering integer, both final and readable through
 * getters.
 */
package cn.com.solvovex.moac.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchContactRequest extends BaseRequest {

    public SearchContactRequest(String condition, int orderInt) {
        this.condition = condition;
        this.orderInt = orderInt;
    }

    @Expose
    @SerializedName("condition")
    private final String condition;
    @Expose
    @SerializedName("orderint")
    private final int orderInt;

    public String getCondition() {
        return condition;
    }

    public int getOrderInt() {
        return orderInt;
    }
}
