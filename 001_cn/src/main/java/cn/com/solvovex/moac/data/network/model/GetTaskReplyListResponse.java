/*
 * Exposes the TaskReply rows under data.ds, falling back to a new empty ArrayList when data or ds
 * is null, so callers never get null from getList().
 */
package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.data.db.model.TaskReply;

import java.util.ArrayList;
import java.util.List;

public class GetTaskReplyListResponse extends BaseResponse {

    private TaskReplyList data;

    public List<TaskReply> getList() {
        if (data != null && data.getList() != null) {
            return data.getList();
        } else
            return new ArrayList<>();
    }

    public static class TaskReplyList {
        private List<TaskReply> ds;

        private List<TaskReply> getList() {
            return ds;
        }
    }

}
