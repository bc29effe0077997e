package cn.com.solvovex.moac.data.network.model;

/**
 * The url of a workflow item to handle.
 */
public class TodoWorkResponse extends BaseResponse {

    private String data;

    public String getData() {
        return data;
    }
}
