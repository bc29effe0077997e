package com.renvora.xml;

import com.renvora.plat.dataopt.BaseSerializableData;

/**
 * Serializable user record whose fields are all strings; id and the three permission flags start
 * at "0" rather than null.
 */
public class single_userinfo_old extends BaseSerializableData {
	private static final long serialVersionUID = -1L;
	public String id = "0"; // 用户ID
	public String account; // 用户账号
	public String name; // 用户名字
	public String pass; // 用户密码
	public String dm; // 代码
	public String style; // 用户类型
	public String remark; // 用户备注名
	public String pianqu_id; // 用户所在片区ID
	public String notifypriv = "0"; // 推送通知权限
	public String viewkqreport = "0"; // 查看考勤统计权限
	public String deldatapriv = "0"; // 删除数据权限
	public String department_id; // 隶属部门
	public String relate_departmentids; // 可见部门工作记录ID
	public String ct;
}
