/*
 * Immutable paging request: the constructor fixes page, num and orderInt, and toMap sends them as
 * page, num and orderint, turning the int into text, so orderInt 2 becomes orderint="2".
 */
package cn.com.solvovex.moac.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllContactRequest extends BaseRequest {

    @SerializedName("page")
    @Expose
    private final String page;
    @SerializedName("num")
    @Expose
    private final String num;
    @SerializedName("orderint")
    @Expose
    private final int orderInt;


    public AllContactRequest(String page, String num, int orderInt) {
        this.page = page;
        this.num = num;
        this.orderInt = orderInt;
    }

    public String getPage() {
        return page;
    }

    public String getNum() {
        return num;
    }

    public int getOrderInt() {
        return orderInt;
    }
}
