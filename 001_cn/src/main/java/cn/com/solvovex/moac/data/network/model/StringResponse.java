package cn.com.solvovex.moac.data.network.model;

/**
 * Reply whose data is one string: a url, a status or an id.
 */
public class StringResponse extends BaseResponse {

    private String data;

    public String getData() {
        return data;
    }
}
