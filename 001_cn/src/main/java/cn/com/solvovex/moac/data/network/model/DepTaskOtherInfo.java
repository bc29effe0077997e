/*
 * Extra task details: parent task id, title and deadline, a weight, and watchers held as
 * DepTaskMember entries.
 */
package cn.com.solvovex.moac.data.network.model;

import java.util.List;

public class DepTaskOtherInfo {

    private String parentTaskId;// 父任务id
    private String parentTaskTitle;// 父任务名称
    private String parentTaskDeadLine;// 父任务截止时间
    private String creator;// 创建人
    private String taskWeight;// 分值
    /**
     * Returned as is by getWatchers with no empty-list fallback, so it is null when never set.
     */
    private List<DepTaskMember> watchers;

    public String getParentTaskId() {
        return parentTaskId;
    }

    public String getParentTaskTitle() {
        return parentTaskTitle;
    }

    public String getParentTaskDeadLine() {
        return parentTaskDeadLine;
    }

    public String getTaskWeight() {
        return taskWeight;
    }

    public List<DepTaskMember> getWatchers() {
        return watchers;
    }
}
