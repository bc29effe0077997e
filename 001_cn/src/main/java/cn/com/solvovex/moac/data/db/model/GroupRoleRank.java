/*
 * Four group role ranks, with a parser that turns a numeric role string into one of them.
 */
package cn.com.solvovex.moac.data.db.model;

import java.io.Serializable;

public enum GroupRoleRank implements Serializable {

    OUT, NORMAL, MANAGER, MANAGER_LAST;

    public static GroupRoleRank parseRole(String role) {
        try {
            // Null or non-numeric text throws and yields OUT; "0" gives NORMAL, "1" MANAGER, "2"
            // MANAGER_LAST, and "-1" or any other number OUT.
            switch (Integer.valueOf(role)) {
                case 0:
                    return NORMAL;
                case 1:
                    return MANAGER;
                case -1:
                    return OUT;
                case 2:
                    return MANAGER_LAST;
                default:
                    return OUT;
            }
        } catch (Exception e) {
            e.getMessage();
            return OUT;
        }
    }
}
