/*
 * Holds three date strings fixed at construction. There are no getters, so only reflection can
 * read them.
 */
package cn.com.solvovex.moac.data.network.model;

public class QStatusAndScheduleListRequest extends BaseRequest {

    private String startDate;
    private String endDate;
    private String mainDate;

    public QStatusAndScheduleListRequest(String startDate, String endDate, String mainDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.mainDate = mainDate;
    }

}
