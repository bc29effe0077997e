/*
 * Carries page, count, kssj and jssj. The constructor takes (page, count, kssj, jssj), so the two
 * Strings come last and are easy to swap.
 */
package cn.com.solvovex.moac.data.network.model;

public class GetTaskListCreatedByMeRequest extends BaseRequest {
    private String kssj;
    private String jssj;
    private int page;
    private int count;

    public GetTaskListCreatedByMeRequest(int page, int count, String kssj, String jssj) {
        this.kssj = kssj;
        this.jssj = jssj;
        this.page = page;
        this.count = count;
    }
}
