package cn.com.solvovex.moac.data.network.model;

/**
 * One page of a list that is filtered by a tab's cxfw, as the meeting and project lists send it.
 */
public class DataPageRequest extends BaseRequest {
    private String cxfw;
    private String page;
    private String num;

    public DataPageRequest(String cxfw, int page, int num) {
        this.cxfw = cxfw;
        this.page = String.valueOf(page);
        this.num = String.valueOf(num);
    }
}
