/*
 * Holds one workflow application record as public string fields. GetTousuTypess fills each
 * instance with fromJson, and TousuListAdapter shows app_content, app_date and deadline and
 * derives a row's status label from is_jiaji, is_congfu and app_workstep. Most fields default to
 * an empty string, while app_comid starts at "4" and app_collectgid at "0".
 */
package com.renvora.marketjgl;

import com.renvora.plat.dataopt.BaseSerializableData;

public class ItemTousu extends BaseSerializableData {
    private static final long serialVersionUID = 3437927253267413673L;
    public String ID = "";
    public String app_userid = "";
    public String deadline = "";
    public String app_tcapid = "";
    public String app_parent = "";
    public String app_comid = "4";
    public String app_flowstep = "";
    public String app_workstep = "";
    public String app_workprevtarget = "";
    public String app_workprevtargetgroup = "";
    public String app_worktarget = "";
    public String app_worktargetgroup = "";
    public String app_date = "";
    public String app_lastupdate = "";
    public String app_order_date = "";
    public String app_order_date1 = "";
    public String app_status = "";
    public String app_tel = "";
    public String app_nsrremark = "";
    public String app_nsrremark1 = "";
    public String app_retremark = "";
    public String app_retremark1 = "";
    public String app_privateremark = "";
    public String app_sceneremark = "";
    public String app_isuploc = "";
    public String app_isassess = "";
    public String app_viewcount = "";
    public String dm = "";
    public String app_title = "";
    public String app_content = "";
    public String app_fromsgyid = "";
    public String app_collectgid = "0";
    /**
     * These four fields have no initializer and stay null unless fromJson sets them; the list
     * adapter calls equals on is_jiaji and is_congfu, so a null there throws.
     */
    public String is_jiaji;
    public String is_huifu;
    public String is_congfu;
    public String files;


}
