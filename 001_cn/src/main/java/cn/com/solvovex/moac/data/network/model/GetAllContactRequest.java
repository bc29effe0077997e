package cn.com.solvovex.moac.data.network.model;

/**
 * One page of all contacts; ignoreOwnerCompany 1 leaves out the user's own unit.
 */
public class GetAllContactRequest extends BaseRequest {

    private int pageNo;
    private int pageSize;
    private int ignoreOwnerCompany;

    public GetAllContactRequest(int pageNo, int pageSize, int ignoreOwnerCompany) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.ignoreOwnerCompany = ignoreOwnerCompany;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getIgnoreOwnerCompany() {
        return ignoreOwnerCompany;
    }
}
