package com.renvora.xml;

import java.io.Serializable;

/*
 * 随机抽取单位信息对象
 */
public class singleAddCheckUnits implements Serializable 
{
	
	/**
	 * All fields default to "" rather than null, so readers can compare strings without a null
	 * check.
	 */
	public String	id						= "";				//监督科室ID
	public String	task_id					= "";
	public String	unit_name				= "";				//单位名称
	public String	unit_corperator			= "";				//法人
	public String	unit_address			= "";				//生产地址
	public String	moni_keshi_id			= "";				//抽检科室ID（司局）
	public String	unit_reg_code			= "";				//经营许可证编码
	public String	unit_company_code		= "";				//社会统一信用代码
	public String	unit_may_code			= "";				//经营范围代码
	public String	unit_phone_num			= "";				//联系电话
	public String	ct_time					= "";				//创建时间
	public String	genrenkpiid				= "";				//个人KPI ID
	public String	kaoheunitid				= "";				//自选单位ID
	/**
	 * genrenzhibiao belongs with genrenkpiid and holds the weight value for that KPI.
	 */
	public String	genrenzhibiao			= "";				//个人KPI的权重值
	/*
	 * 是否属于KPI科室
	 */
	public String hasinkpi = "";
	
}
