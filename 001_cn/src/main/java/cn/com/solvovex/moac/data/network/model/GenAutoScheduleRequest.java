/*
 * Request carrying one date string, fixed at construction and with no getter.
 */
package cn.com.solvovex.moac.data.network.model;

public class GenAutoScheduleRequest extends BaseRequest {

    private String date;

    public GenAutoScheduleRequest(String date) {
        this.date = date;
    }
}
