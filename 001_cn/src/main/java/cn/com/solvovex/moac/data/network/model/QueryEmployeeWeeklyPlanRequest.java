/*
 * Request for a paged query carrying nf, zc, orgno, empno, page and count, plus a load-more flag
 * set by the caller.
 */
package cn.com.solvovex.moac.data.network.model;

public class QueryEmployeeWeeklyPlanRequest extends BaseRequest {

    private int nf;
    private String zc;
    private String orgno;
    private String empno;
    private int page;
    private int count;
    /**
     * The constructor always replaces the false initializer with its argument. The flag is not
     * derived from page, so page 3 with false is accepted as given.
     */
    private boolean isLoadMore = false;

    public QueryEmployeeWeeklyPlanRequest(int nf, String zc, String orgno, String empno, int page, int count, boolean isLoadMore) {
        this.nf = nf;
        this.zc = zc;
        this.orgno = orgno;
        this.empno = empno;
        this.page = page;
        this.count = count;
        this.isLoadMore = isLoadMore;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }
}
