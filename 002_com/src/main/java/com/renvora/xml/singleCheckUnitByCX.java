/*
 * Serializable record of one unit chosen for a planned inspection, with its registration and
 * contact details. Every field defaults to an empty string.
 */
package com.renvora.xml;

import java.io.Serializable;

/*
 * 选中单位安排计划
 */
public class singleCheckUnitByCX implements Serializable
{
	public String						id			   				= "";			//单位记录id
	public String						unit_name		   			= "";			//单位名称
	public String						unit_corperator 			= ""; 			//法人

	public String						unit_address 				= "";			//生产地址
	public String						moni_keshi_id 				= ""; 
	public String						unit_reg_code 				= "";  			//经营许可证编码
	public String						unit_company_code 			= ""; 			//社会统一信用代码
	public String						unit_may_code 				= ""; 			//经营范围代码
	public String						unit_phone_num 				= ""; 			//联系电话
	

	/**
	 * These ids pair with check_main_person and check_minor_person below, which hold the matching
	 * names.
	 */
	public String	check_main_person_id		= "";
	public String	check_minor_person_id		= "";
	
	public String	check_main_person		= "";		//计划表由于客户端要显示,所以需要一个中文名称
	public String	check_minor_person		= "";

}
