/*
 * Serializable record of one user's account, contact, device and permission fields, each kept as a
 * string that defaults to empty rather than null. The splash screen reads it from a login result
 * Bundle under "userinfo" and caches its JSON form in shared data.
 */
package com.renvora.jngs.activity;

import com.renvora.plat.dataopt.BaseSerializableData;

public class fm_single_userinfo_old extends BaseSerializableData {

	private static final long serialVersionUID = 1245217556809176905L;
	public String id = "";
	public String style = "";
	public String account = "";
	public String pass = "";
	public String name = "";
	public String department_id = "";
	public String number = "";
	public String remark = "";

	public String dm = "";
	public String ct = "";
	public String shortphone = "";
	public String thirdphone = "";
	public String notifypriv = "";
	public String viewkqreport = "";
	public String email = "";
	public String orderuser = "";
	public String deviceid = "";
	public String simserialnumber = "";
	public String phoneserialnumber = "";
	public String deldatapriv = "";

	/**
	 * Copied after login into the global district id and into shared data under "pianqu_id".
	 */
	public String pianqu_id = "";
	public String relate_departmentids="";
}
