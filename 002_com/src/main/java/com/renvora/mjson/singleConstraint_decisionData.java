package com.renvora.mjson;

import com.renvora.plat.dataopt.BaseSerializableData;

/**
 * 强制行政执行决定书
 *
 */
public class singleConstraint_decisionData extends BaseSerializableData{

	/**
	 * Unlike most records, these fields have no default and start as null, so callers must check
	 * for null before use.
	 */
	private static final long serialVersionUID = -706160378917649832L;
	//执行措施决定书 主体序列化
	public String id;						//ID
	public String taskid;				//任务ID
	public String unitid;				//单位ID
	public String unit_reg_code;		//单位许可证编号
	public String punishmentname;		//事由当事人
	public String punishmentaddress;	//当事人地址
	public String punishmentform1;		//申请事项
	public String punishmentform2;		//应当履行的义务
	public String punishmentway;		//采取措施
	public String punishmentlianxiren;	//联系人
	public String punishmentfuzhename;	//具体负责此项的行政执法人员姓名
	public String punishmentdianhua;	//联系电话
	public String punishmentlog;		//不服本决定
	public String punishmentcompany;	//法院
	public String punishmentposter1;
	public String punishmentposter2;
	public String punishmentcard;
	/**
	 * Times are held as strings as entered on the form.
	 */
	public String btn_setstarttime;		//开始时间
	public String btn_setleavetime;		//离开时间
	public String btn_setcaijuetime;	//裁决时间
	public String punishmentpostnumber;
	public String punishmentpeopleds;	//接收人手机号码
	public String punishmentsongdizhi;	//送达地址
	public String punishmentfayuanname;	//法院名称
	public String punishmentcompanynumber; //作出决定证件号码
	public String punishmentpoststyle;	//送达方式
	/**
	 * Separate from punishmentdianhua; both hold phone numbers.
	 */
	public String punishmentphone;	//联系电话
	
	
}
