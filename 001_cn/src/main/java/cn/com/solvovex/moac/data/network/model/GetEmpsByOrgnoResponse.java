/*
 * Unwraps employees nested under data.ds into a plain list.
 */
package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.data.db.model.Employee;

import java.util.ArrayList;
import java.util.List;

/**
 * Get employee list from server
 */
public class GetEmpsByOrgnoResponse extends BaseResponse {

    private EmployeeList data;

    public List<Employee> getList() {
        // Never returns null; if data or its list is missing a new empty list is built each call,
        // so changes made to it are not kept.
        if (data != null && data.getList() != null) {
            return data.getList();
        }
        return new ArrayList<>();
    }

    public static class EmployeeList {

        private List<Employee> ds;

        private List<Employee> getList() {
            return ds;
        }
    }
}
