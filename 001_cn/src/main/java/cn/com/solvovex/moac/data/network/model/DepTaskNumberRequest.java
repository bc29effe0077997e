/*
 * Request carrying only a grouping type on top of whatever BaseRequest defines; the value is fixed
 * at construction.
 */
package cn.com.solvovex.moac.data.network.model;

/**
 * 任务数量
 */
public class DepTaskNumberRequest extends BaseRequest {

    private String categoryType;// 分组类型

    public DepTaskNumberRequest(String categoryType) {
        this.categoryType = categoryType;
    }

    public String getCategoryType() {
        return categoryType;
    }
}
