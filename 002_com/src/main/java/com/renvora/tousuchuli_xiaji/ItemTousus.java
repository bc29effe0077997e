/*
 * Holds one complaint workflow row as public string fields. The GetShangjiTousu requests fill an
 * instance by calling fromJson with one element of their result array, and the type is
 * serializable through BaseSerializableData. Fields default to empty strings except app_comid and
 * app_collectgid, which start at fixed values, and files, which starts null.
 */
package com.renvora.tousuchuli_xiaji;

import com.renvora.plat.dataopt.BaseSerializableData;

public class ItemTousus extends BaseSerializableData{
	/**
	 * Changing this value makes previously serialized instances fail Java deserialization with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 3437927253267413673L;
	public String ID = "";

	public String app_userid = "";
	
	public String app_tcapid = "";
	
	public String deadline = "";
	
	public String app_parent = "";
	
	public String app_comid = "4";
	public String app_flowstep = "";
	public String app_workstep = "";
	public String app_workprevtarget = "";
	public String app_workprevtargetgroup = "";
	public String app_worktargetgroup = "";
	public String app_worktarget = "";
	public String app_date = "";
	public String app_lastupdate = "";
	public String app_order_date = "";
	public String app_order_date1 = "";
	public String app_status = "";
	public String app_tel = "";
	public String app_nsrremark = "";
	public String app_nsrremark1  = "";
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

	public String is_congfu = "";
	public String is_jiaji = "";
	public String files;
	
}
