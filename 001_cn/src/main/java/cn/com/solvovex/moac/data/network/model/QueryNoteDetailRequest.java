/*
 * Request carrying a single rjid string, set once at construction.
 */
package cn.com.solvovex.moac.data.network.model;

public class QueryNoteDetailRequest extends BaseRequest {

    public QueryNoteDetailRequest(String rjid) {
        this.rjid = rjid;
    }

    private String rjid;

}
