package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.data.db.model.Task;

import java.util.List;

/**
 * One page of tasks (data.ds).
 */
public class GetTaskResponse extends BaseResponse {

    private TaskPage data;

    public TaskPage getData() {
        return data;
    }

    public static class TaskPage {

        private List<Task> ds;

        public List<Task> getDs() {
            return ds;
        }
    }
}
