/*
 * Serializable row model shared by the group list and the member list, holding string fields that
 * default to empty. Two instances compare equal when their id values match.
 */
package com.renvora.jngs.tongxunlu_zidingyifenzu;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singleoffice_Data extends BaseSerializableData {


    private static final long serialVersionUID = -1;


    public String id = "";
    public String name = "";
    public String type = "";
    public String userid = "";
    public String groupid = "";



    @Override
    public boolean equals(Object obj) {
        if (obj instanceof singleoffice_Data) {
            singleoffice_Data t = (singleoffice_Data) obj;
            // Rows match on id alone, so rows with different names and the same id count as equal.
            return (this.id.equals(t.id));
        }
        return super.equals(obj);
    }
}
