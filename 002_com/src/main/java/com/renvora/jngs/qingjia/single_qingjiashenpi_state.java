/*
 * Holds one serializable record of string fields; id starts at "0" and every other field at an
 * empty string.
 */
package com.renvora.jngs.qingjia;

import com.renvora.plat.dataopt.BaseSerializableData;

public class single_qingjiashenpi_state extends BaseSerializableData {
    private static final long serialVersionUID = 3437927253267413673L;
    public String id="0";
    public String askleaveid="";
    public String roamremark="";
    public String roamstatus="";
    public String roamorder="";
    public String roamuser="";
    public String roamusername="";
    public String roamtime="";
}
