/*
 * Returns the TaskInfo rows under data.ds, or a new empty ArrayList when data or ds is null.
 * TaskInfo is imported from the db.model package, so rows arrive in that model type.
 */
package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.data.db.model.TaskInfo;

import java.util.ArrayList;
import java.util.List;

public class GetTaskListCreatedByMeResponse extends BaseResponse {

    private TaskListCreatedByMe data;

    public List<TaskInfo> getList() {
        if (data != null && data.getList() != null) {
            return data.getList();
        } else
            return new ArrayList<>();
    }

    public static class TaskListCreatedByMe {
        private List<TaskInfo> ds;

        private List<TaskInfo> getList() {
            return ds;
        }

    }
}
