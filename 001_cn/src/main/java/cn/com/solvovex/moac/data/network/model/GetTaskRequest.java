package cn.com.solvovex.moac.data.network.model;

/**
 * One page of the tasks of one kind (see AppConstants.TASK_TYPE_*).
 */
public class GetTaskRequest extends BaseRequest {

    private String type;
    private int page;
    private int num;

    public GetTaskRequest(String type, int page, int num) {
        this.type = type;
        this.page = page;
        this.num = num;
    }

    public String getType() {
        return type;
    }

    public int getPage() {
        return page;
    }

    public int getNum() {
        return num;
    }
}
