package cn.com.solvovex.moac.data.network.model;

/**
 * One page of the notices of a column.
 */
public class GetNoticeListRequest extends BaseRequest {

    private String code;
    private int page;
    private int num;

    public GetNoticeListRequest(String code, int page, int num) {
        this.code = code;
        this.page = page;
        this.num = num;
    }

    public String getCode() {
        return code;
    }

    public int getPage() {
        return page;
    }

    public int getNum() {
        return num;
    }
}
