/*
 * Adds a DepTaskNumber payload to BaseResponse, returned as stored and possibly null.
 */
package cn.com.solvovex.moac.data.network.model;

public class QueryDepTaskNumberResponse extends BaseResponse {

    private DepTaskNumber data;

    public DepTaskNumber getData() {
        return data;
    }
}
