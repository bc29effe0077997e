/*
 * Paged request: two strings plus page and count ints, all set together in one constructor with no
 * getters.
 */
package cn.com.solvovex.moac.data.network.model;

public class GetDinnerAllowanceListRequest extends BaseRequest {

    private String ny;
    private String orgno;
    private int page;
    private int count;

    public GetDinnerAllowanceListRequest(String ny, String orgno, int page, int count) {
        this.ny = ny;
        this.orgno = orgno;
        this.page = page;
        this.count = count;
    }
}
