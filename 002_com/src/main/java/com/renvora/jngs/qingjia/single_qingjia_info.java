/*
 * Holds one serializable record of string fields, each defaulting to an empty string except
 * sgy_lng and sgy_lat.
 */
package com.renvora.jngs.qingjia;

import com.renvora.plat.dataopt.BaseSerializableData;

public class single_qingjia_info extends BaseSerializableData {
    private static final long serialVersionUID = 3437927253267413673L;
    public String id = "";
    public String UserName = "";
    public String leavetype = "";
    public String leavetypename = "";
    public String createtime = "";
    public String leavestart = "";
    public String leaveend = "";
    public String leavestartdate = "";
    public String leaveenddate = "";
    public String leavereason = "";
    public String remark = "";
    public String roamusers = "";
    public String roamusersname = "";
    public String currentuser = "";
    public String currentstatus = "";
    public String roamstatus = "";
    /**
     * The coordinates start at "0" rather than "", so parsing them as numbers succeeds even when
     * no value was set.
     */
    public String sgy_lng = "0";
    public String sgy_lat = "0";
}
