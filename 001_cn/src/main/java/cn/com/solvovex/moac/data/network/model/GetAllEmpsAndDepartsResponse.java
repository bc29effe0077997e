/*
 * Groups members under their departments from one response that holds both lists.
 */
package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.data.db.model.Department;
import cn.com.solvovex.moac.data.db.model.Member;

import java.util.ArrayList;
import java.util.List;

public class GetAllEmpsAndDepartsResponse extends BaseResponse {
    private AllEmpList data;

    /**
     * Walks ksds in order and attaches, via setEmps, each member whose orgno equals the
     * department's, mutating that department; departments with no match or a null orgno are
     * dropped. For example departments A(1), B(2) with members x(1), y(3) give [A with x]. Either
     * list null yields an empty list.
     */
    public List<Department> getSortedList() {
        List<Department> sortedList = new ArrayList<>();
        if (data != null && data.grds != null && data.ksds != null) {
            for (Department department : data.ksds) {
                String orgno = department.getOrgno();
                List<Member> emps = new ArrayList<>();
                for (Member employee : data.grds) {
                    if (orgno != null && orgno.equals(employee.getOrgno())) {
                        emps.add(employee);
                    }
                }
                if (!emps.isEmpty()) {
                    department.setEmps(emps);
                    sortedList.add(department);
                }
            }
        }
        return sortedList;
    }

    public static class AllEmpList {
        private List<Member> grds;
        private List<Department> ksds;
    }
}
