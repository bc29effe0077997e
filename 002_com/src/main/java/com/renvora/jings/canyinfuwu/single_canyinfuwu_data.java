/*
 * Holds the values of one daily catering inspection result form as serializable strings, which
 * setcanyinfuwu_data copies key by key into its request. Every field starts as an empty string, so
 * a form sent without edits carries empty values rather than nulls.
 */
package com.renvora.jings.canyinfuwu;

import com.renvora.plat.dataopt.BaseSerializableData;

public class single_canyinfuwu_data extends BaseSerializableData{
	/**
	 * A fixed serial version keeps saved or passed instances readable after compatible field
	 * changes.
	 */
	private static final long serialVersionUID = 1055934257976758249L;


	public String unit_name="";	               //	单位名称 
	public String unit_address="";
	public String unit_corperator="";	         //	法定代表人 
	public String unit_phone_num="";	         //	联系方式 
	public String number="";	         //	备案编号 
	public String check_times="";	             //	检查次数 
	public String check_score="";	                 // 检查分数 
	public String  checker1="";	         //第一检察员 
	public String  checker2="";	         //第二检查员
	public String  check_reply="";	              // 经营单位负责人是否理解并接受 
	public String  year="";	            //	年   
	public String  month="";	               //	月   
	public String  day="";	            //	日   
	public String check_iteam="";	                // 检查项目
	public String  a_key="";	                // A类项目-关键项目数量： 
	public String a_key_iteam="";
	public String  b_key="";	              // B类项目-次要项目数量： 
	public String b_key_iteam="";
	public String result_1="";	           //	1、食品安全管理制度是否和实际相符 
	public String result_2="";	             //	2、食品安全管理人员是否落实到位 
	public String result_3="";	                //	3、厨师证、健康证及培训情况
	public String result_4="";	              //	4、采购、验收及领用制度是否落实到位 
	public String result_5="";	                //	5、是否存在从无合法经营资质的供货商购入食品 
	public String result_6="";	             //	6、菜单是否食材齐全 
	public String checksuggest="";	       //	检查提交意见 
	
	/**
	 * setcanyinfuwu_data does not send this field; it sends its own local docname string instead.
	 */
	public String docname = "餐饮服务日常监督检查结果记录表";  // 表名 
	public String states="";
	/**
	 * task_id is sent with the record, but states is not, because the request always puts an empty
	 * states.
	 */
	public String task_id="";
}
