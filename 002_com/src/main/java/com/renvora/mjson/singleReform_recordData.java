package com.renvora.mjson;

import com.renvora.plat.dataopt.BaseSerializableData;

/**
 * 单个责令整改通知书
 *
 */
public class singleReform_recordData extends BaseSerializableData{

	/**
	 * All fields start as null; nothing is defaulted here.
	 */
	private static final long serialVersionUID = -706160378917649832L;
	//主体序列化
	public String id;							//记录ID
	public String taskid; 						//所属任务ID
	public String unitid; 						//所属单位ID
	public String poster1; 						//送达代表人
	public String poster2; 						//送达代表人
	public String tvunlawactionreform; 			//违法行为: 
	public String tvprohibitreform;				//违反的法律：
	public String tvpunishbyreason; 			//从轻、减轻的理由：

	public String tvaciontshuomingreform;		//执法主体来电送达声明; 
												//邮寄送达
												//直接送达
												//留置送达
	public String tvsendaddress; 				//送达地址：
	
	public String is_daowei;					//是否到位
	public String tvreformunitname;				//执法机关名称
	/**
	 * Delivery type is stored as a string "0" to "2": mail, direct or left-at-address delivery, in
	 * that order.
	 */
	public String tvsendtype; 					// 0-2表示，【邮寄送达、直接送达、留置送达】
	public String tvreformtime; 				//执法单位展期：
	public String tvcourtname; 					//法院名称
	public String tvreform_shuoming; 			//法院说明
	
}
