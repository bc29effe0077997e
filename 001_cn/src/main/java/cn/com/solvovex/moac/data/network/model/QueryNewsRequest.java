/*
 * Request body carrying a page number and a page size for a news query.
 */
package cn.com.solvovex.moac.data.network.model;

public class QueryNewsRequest extends BaseRequest {

    public QueryNewsRequest(int page, int count) {
        this.page = page;
        this.count = count;
    }

    private int page;
    private int count;
}
