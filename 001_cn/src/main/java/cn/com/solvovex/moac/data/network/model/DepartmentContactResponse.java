package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.data.db.model.Department;

import java.util.List;

/**
 * The child departments of one department.
 */
public class DepartmentContactResponse extends BaseResponse {

    private List<Department> departmentList;

    public List<Department> getDepartmentList() {
        return departmentList;
    }
}
