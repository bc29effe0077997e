/*
 * Serializable record of one randomly selected unit. It holds the unit's registration and contact
 * details plus inspection-form values that apply to particular business types. Every field starts
 * as an empty string, so an unset value serializes as "" rather than null.
 */
package com.renvora.xml;

import java.io.Serializable;

/*
 * 随机抽取单位信息对象
 */
public class singleAddCheckUnits1 implements Serializable 
{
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
	
	
	
	//以下是不同企业类型有不同属性
	
	public  String	qymc = ""; 				//企业名称
	/**
	 * From qymc down, the fields share their names with the fields that sgySendRichangdayin2 sends
	 * as print request keys.
	 */
	public  String	zcm = ""; 				//注册名
	public  String	jycs = ""; 				//经营场所
	public  String	kfdz = ""; 				//库房地址
	public  String	fddbr = ""; 			//法定代表人
	public  String	pnumber = ""; 			//联系电话
	public  String	checkdate = ""; 		//检查日期
	public  String	jingying_type = ""; 	//经营条件和经营范围（类型）         
	public  String	yiju_type = ""; 		//依据和合理（类型）                 
	public  String	jiandujiancha = ""; 	//监督检查情况                     
	public  String	xianqizhenggai = ""; 	//限期整改情况                     
	public  String	jyqyfzr = ""; 			//经营企业负责人意见                 
	public  String	xuke_type = ""; 		//符合许可（类型）                 
	public  String	beian_type = ""; 		//备案查询（类型）                 
	public  String	group_leader = ""; 		//检查组组长                      
	public  String	group_member = ""; 		//检查组组员                  
	public  String	key_term = ""; 			//重点条款项目                     
	public  String	general_term = ""; 		//一般条款项目                     
	public  String	heli_term = ""; 		//冷链条款项目                     
	/**
	 * Like the other fields, it starts empty. Its name matches the not_scale key in the
	 * pharmaceutical print request.
	 */
	public  String not_scale = "";
	
}
