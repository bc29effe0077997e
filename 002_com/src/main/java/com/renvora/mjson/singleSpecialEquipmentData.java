package com.renvora.mjson;

import com.renvora.plat.dataopt.BaseSerializableData;

/**
 * 单个特种设备处理
 *
 */
public class singleSpecialEquipmentData extends BaseSerializableData{

	/**
	 * Uses -1 as its serialVersionUID, unlike the other records.
	 */
	private static final long serialVersionUID = -1;
	//主体序列化
	public String id;						//记录ID
	public String taskid; 					//所属任务ID
	public String unitid; 					//所属单位ID
	public String punishmentname; 			//当事人名称
	public String question;					//对以上问题的整改说明: 
	public String punishmentlog; 			//整改期限：
	public String cuoshi;						//下一步的监管措施：
	public String punishmentyiju;				//依据：
	public String	punishmentposter1;			//送达代表人
	public String punishmentposter2;			//送达代表人
	public String	punishmentpoststyle;		//送达方式
	public String	punishmentsongdizhi;		//送达地址
	public	String endtime;					//展期时间
	public String punishmenttiaokuan;			//特种设备安全法条款
	public String caijuetime;					//作出该决定的日期
	
}
