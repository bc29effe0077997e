/*
 * Request carrying kssj, jssj, a page number, a page size and a loadMore flag. Of these, only
 * loadMore can be read back, through isLoadMore.
 */
package cn.com.solvovex.moac.data.network.model;

public class QueryNoteListRequest extends BaseRequest {

    public QueryNoteListRequest(String kssj, String jssj, int page, int count, boolean loadMore) {
        this.kssj = kssj;
        this.jssj = jssj;
        this.page = page;
        this.count = count;
        this.loadMore = loadMore;
    }

    private String kssj;
    private String jssj;
    private int page;
    private int count;
    private boolean loadMore;

    public boolean isLoadMore() {
        return loadMore;
    }
}
