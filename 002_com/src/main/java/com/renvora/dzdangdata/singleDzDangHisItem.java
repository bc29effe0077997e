/*
 * Serializable history row for one application: its name, dates, return remark, work step and
 * related ids, all defaulting to "".
 */
package com.renvora.dzdangdata;

import java.io.Serializable;

public class singleDzDangHisItem implements Serializable  {
    private static final long serialVersionUID = 982828221437993528L;
    public String strAppName = "";
    public String app_date = "";
    public String app_lastupdate = "";
    public String app_retremark = "";
    public String app_workstep = "";
    public String app_tcapid = "";
    public String app_hasappid = "";
}
