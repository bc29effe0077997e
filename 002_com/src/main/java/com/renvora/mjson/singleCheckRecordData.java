package com.renvora.mjson;

import com.renvora.plat.dataopt.BaseSerializableData;
import com.renvora.xml.singleUnitsByTask;

/**
 * 检查记录主体信息
 *
 */
public class singleCheckRecordData extends BaseSerializableData{

	/**
	 * Same serialVersionUID literal as the other record classes; changing it breaks reading
	 * records saved earlier.
	 */
	private static final long serialVersionUID = -706160378917649832L;
	//检查记录 主体序列化
	public String id = "";						//检查记录ID
	public String taskid = "";					//检查记录所属任务ID
	public String unitid = "";					//所属单位ID
	/**
	 * Start and end are kept as timestamp strings, not parsed dates.
	 */
	public String starttime = "";				//检查开始时间戳
	public String endtime = "";					//检查结束时间戳
	public String recordaddress = "";			//检查地点
	public String inspectorname1 = "";			//执法人员姓名1
	public String inspectornumber1 = "";		//执法人员证号1
	public String inspectorname2 = "";			//执法人员姓名2
	public String inspectornumber2 = "";		//执法人员证号2
	public String checkedname = "";				//被检查人姓名
	public String checkednameNumber = "";		//被检查人身份证号
	public String unitname = "";				//被检查单位名称
	public String unitaddress = "";				//被检查单位住所地
	public String code  = "";					//社会法人统一信用代码/注册号
	public String contactPhone1 = "";			//被检查单位 联系电话
	public String provename = "";				//见证人名字
	public String provenameNumber = "";			//见证人身份证号码
	public String proveaddress = "";			//见证人单位地址
	public String provecode = "";				//见证人 社会法人统一信用代码/注册号
	public String contactPhone2 = "";			//见证人 联系电话
	
	/**
	 * Fields ending in _sm hold explanations used when a party refuses or cannot sign, or refuses
	 * to receive the record.
	 */
	public String checkedmanison_sm = "";		//被检查单位负责人或主要负责人拒绝在检查记录上签字/盖章或无法签字/盖章说明
	public String identifymanison_sm = "";		//见证人拒绝在检查记录上签字/盖章或无法签字/盖章说明,
	public String tellmanison_sm = "";			//通知有关人拒绝接收检查记录说明,
	public String powerdo_sm = "";				//行使其他当事人权力
	public String check_shuoming = "";			//本次检查内容说明;
	
	
	public String check_content = "";			//本次检查内容
	/**
	 * Field name as it stands; nothing here sets or reads it.
	 */
	public String ct = "";
	public String qiangzhiString = "";			//强制处分
	public String zaichangstring = "";			//在场情况
	/**
	 * Not initialized, so it is null until assigned; the type must itself be serializable for this
	 * record to serialize.
	 */
	public singleUnitsByTask CheckedUnitInfo;	//被检查的单位
	
	

}
