package cn.com.solvovex.moac.data.network.model;

/**
 * The html content of one notice.
 */
public class GetNoticeContentResponse extends BaseResponse {

    private String data;

    public String getData() {
        return data;
    }
}
