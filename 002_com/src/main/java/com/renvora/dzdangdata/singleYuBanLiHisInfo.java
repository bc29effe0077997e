/*
 * Serializable history row for a pre-handling application, with remarks, work step, ids, phone,
 * booking date and an assessment flag.
 */
package com.renvora.dzdangdata;

import java.io.Serializable;

public class singleYuBanLiHisInfo implements Serializable {
    private static final long serialVersionUID = 982828221437993528L;
    public String strAppName = "";
    public String app_date = "";
    public String app_lastupdate = "";
    public String app_retremark = "";
    public String app_nsrremark = "";
    public String app_workstep = "";
    public String app_tcapid = "";
    public String app_hasappid = "";
    public String app_tel = "";
    public String app_order_date = "";//预约日期
    public String app_retremark1 = "";
    public String app_isassess = "";
    /**
     * The only field without an initializer, so it stays null while the rest default to "".
     */
    public String app_privateremark ;
}
