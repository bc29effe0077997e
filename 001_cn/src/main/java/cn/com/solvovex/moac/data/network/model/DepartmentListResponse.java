/*
 * Unwraps an organisation list nested under data.ds.
 */
package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.data.db.model.Department;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取机构列表Response
 */
public class DepartmentListResponse extends BaseResponse {

    private DepartmentList data;

    /**
     * Never returns null: a missing data object or list yields a new empty ArrayList each call,
     * otherwise the nested list itself.
     */
    public List<Department> getList() {
        if (data != null && data.getList() != null) {
            return data.getList();
        }
        return new ArrayList<>();
    }

    public static class DepartmentList {

        private List<Department> ds;

        private List<Department> getList() {
            return ds;
        }
    }
}
