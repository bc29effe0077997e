/*
 * Serializable record of one unit within an inspection task. It combines the unit's registration
 * and contact details, its product and licence data, and the current check's scores, document
 * paths and inspectors. It also carries the task's assignment and KPI state. Most fields are
 * strings that start empty, so unset values serialize as "" instead of null; the exceptions are
 * noted on their fields.
 */
package com.renvora.xml;

import com.renvora.plat.data.singleContact;
import com.renvora.plat.dataopt.BaseSerializableData;

import java.util.ArrayList;

/*
 * 执法检查单位信息
 */
public class singleUnitsByTask extends BaseSerializableData
{
	private static final long	serialVersionUID	= 11L;
	/**
	 * Unlike the fields below, task_name has no initializer and stays null until assigned.
	 */
	public String						task_name;
	public String						id			   									= "";				//单位记录id
	public String						task_id											= "";				//任务id号		
	public String						unit_name		   								= "";				//单位名称
	public String						unit_corperator 								= ""; 				//法人
                                                                                                
	public String						unit_address 									= "";				//生产地址
	public String						moni_keshi_id 									= ""; 
	public String						unit_reg_code 									= "";  				//经营许可证编码
	public String						unit_company_code 								= ""; 				//社会统一信用代码
	public String						unit_may_code 									= ""; 				//经营范围代码
	public String						unit_phone_num 									= ""; 				//联系电话
	public String						unit_phone_num2 								= ""; 				//联系电话	
	public String	check_main_person_id											= "";
	public String	check_minor_person_id											= "";	
	
	public String         jingyingfanwei=""; //经营范围

	public String		keshi_name				  	                                = "";
	/**
	 * Starts as "0" rather than empty, so an unset value still parses as the number zero.
	 */
	public String						zhucezijinString 								= "0"; 				// 注册资金万元
	public String						devicetype 										= ""; 				// 设备类别
	public String			pr_name 			 											= ""; 				// 设备名称
																															
	public String			produceaddress 			 										= ""; 				// 生产地址
	public String			devicename		 											= ""; 				// 企业名称
	public String			principal 			 											= ""; 				// 管理者代表
																															
	public String			nextdate 			 											= ""; 				// 下次检查日期

	public String			model		 													= ""; 				// 规格型号
	public String			license		 													= ""; 				// 生产许可证编号
																															
	public String			permittype		 												= ""; 				// 生产类别
	public String			permittypename		 											= ""; 				// 生产类别																										
																																					
	/**
	 * An int rather than a string, and 0 until it is set.
	 */
	public int						select		   									        = 0;				//项目是否选中
	public String					ct_time				  							        = ""; 				//选择本次日期
	/**
	 * Scores and the grade are kept as text, so any arithmetic happens wherever they are read.
	 */
	public String					totalscore				  							    = ""; 				//本次检查打分总分
	public String					checker				  							        = ""; 				//本次检查组长
	public String					checker2				  						        = ""; 				//本次检查组长
	public String					htmlurl				  						            = ""; 				//列表第一排网页信息	
	public String					htmlurls				  						        = ""; 				//列表第一排网页信息
	
	public String					grade				  							        = ""; 				//本次检查结果等级
	public String					score				  							        = ""; 				//本次检查打分总分
	public String					urldoc				  							        = ""; 				//上传的pdf地址
	/**
	 * docurls and urldocs are separate fields with separate values, both starting empty.
	 */
	public String					docurls				  							        = ""; 				//上传的pdf地址合计
	public String					urldocs				  							        = ""; 				//上传的pdf地址合计
	
	/**
	 * Both contacts and the spectormore list are created along with the record. Callers can
	 * therefore read their fields or add to the list without a null check.
	 */
	public singleContact moniter1  = new singleContact(); //随机监督员信息(上次)
	public singleContact moniter2  = new singleContact(); //随机监督员信息
	public ArrayList<singleContact> spectormore = new ArrayList<singleContact>();


	public	String			IsHasOutDate 			= "";
	public String			HasUnitId 				= "";				//本地添加数据，继续执法

	public String    strStartTimer			= "";
	public String    count_sum			= "";
	/**
	 * Starts as "0" rather than empty.
	 */
	public String    strCheckedComplete			= "0";					 //检查是否完成了（本地控件)
	public String    wentiString			= "";
	
	//moni_chushi_id:抽检处室
	//state:执法状态：【-1:未检查；0:待上传执法；1:待上传结果；2:已完成；3:已审核；】
	//real_check_id:上次检查人ID
	//check_status:随机数生成状态(0:待随机；1:已随机；)
	//jgszbid:监管组长
	//jgsuid:随机的监督员ID
	//ssjgsid:实时监督员（表示 最终选定的组长ID）
	//sscsid:实时抽检处室ID值（表示 最终选定的抽检处室ID）
	//genrenkpiid:个人KPI ID
	public String    jgszbid			= "";
	public String    jgsuid				= "";
	public String    ssjgsid			= "";
	public String    sscsid				= "";
	public String    moni_chushi_id		= "";
	public String    state				= "";
	public String    real_check_id		= "";
	public String    check_status		= "";
	public String    cszbid				= "";
	public String    gerenzbid			= "";
	public String    beizhu				= "";

	/**
	 * gerenkpiid and genrenkpiid are two separate fields, each holding its own value and both
	 * starting empty.
	 */
	public String    gerenkpiid			= "";
	public String    genrenkpiid		= "";
	public String    kaoheunitid		= "";
	public String    genrenzhibiao		= "";
}
