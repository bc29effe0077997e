package com.renvora.jngs.tongxunlu_keshirenyuan_xuanze;

import com.renvora.plat.dataopt.BaseSerializableData;

/**
 * Serializable record for one department member, filled from JSON by fromJson. Equality uses
 * UserId only, which lets ArrayList.contains find a person from an id-only stub.
 */
public class singlekeshirenyuan_Data extends BaseSerializableData {
    private static final long serialVersionUID = -1L;

    public String UserId = "";
    public String UserName = "";
    public String departmentname = "";
    public String departid = "";
    public String UserNo = "";
    public String departname = "";
    public String department_id = "";
    public String depid = "";


    @Override
    public boolean equals(Object obj) {
        {
            if (obj instanceof singlekeshirenyuan_Data) {
                singlekeshirenyuan_Data t = (singlekeshirenyuan_Data) obj;
                // Records with the same UserId count as equal even when their names or departments
                // differ.
                return this.UserId.equals(t.UserId);
            } else
                return super.equals(obj);
        }
    }
}
