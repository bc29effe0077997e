/*
 * Carries page, count and rwid; the constructor takes rwid last, after page and count.
 */
package cn.com.solvovex.moac.data.network.model;

public class GetTaskReplyListRequest extends BaseRequest{
    private String rwid;
    private int page;
    private int count;

    public GetTaskReplyListRequest(int page, int count, String rwid) {
        this.rwid = rwid;
        this.page = page;
        this.count = count;
    }
}
