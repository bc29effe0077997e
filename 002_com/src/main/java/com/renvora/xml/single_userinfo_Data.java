package com.renvora.xml;

import com.renvora.plat.dataopt.BaseSerializableData;

/**
 * Serializable user record. id and the flag fields notifypriv, viewkqreport and deldatapriv start
 * as "0", while the account and profile fields start as null. serialVersionUID is fixed at -1.
 */
public class single_userinfo_Data extends BaseSerializableData {
	private static final long serialVersionUID = -1L;

	public String id = "0";
	public String notifypriv = "0"; //1表示不需要上传位置信息
	public String viewkqreport = "0"; //1表示需要考勤管理权利0 表示不需要
	public String deldatapriv = "0";
	public String account;
	public String pass;
	public String dm;
	public String name;
	public String department_id;
	public String ct;
	public String pianqu_id;
	public String style;
	public String remark;
	public String relate_departmentids;// 用户管理的科室，逗号分隔

}
