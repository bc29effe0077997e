/*
 * Serializable holder for one area record with id, parent, areaname and remark, each defaulting to
 * an empty string.
 */
package com.renvora.jngs.dataopt;

import com.renvora.plat.dataopt.BaseSerializableData;

public class fm_single_area extends BaseSerializableData {
    public String id="";
    public String parent="";
    public String areaname="";
    public String remark="";
    private static final long serialVersionUID = -1742040745937089362L;
}
