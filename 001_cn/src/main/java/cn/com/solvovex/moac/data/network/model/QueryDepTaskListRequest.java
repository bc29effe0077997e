/*
 * Page request for a task list filtered by task type and category type, carrying page and num.
 */
package cn.com.solvovex.moac.data.network.model;

public class QueryDepTaskListRequest extends BaseRequest {

    private String taskType;
    private String categoryType;
    private int page;
    private int num;

    public QueryDepTaskListRequest(String taskType, String categoryType, int page, int num) {
        this.taskType = taskType;
        this.categoryType = categoryType;
        this.page = page;
        this.num = num;
    }

    /**
     * True for page 2 and above, so page 1, 0 or a negative page all count as a first load.
     */
    public boolean isLoadMore(){
        return page>1;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public int getPage() {
        return page;
    }
}
