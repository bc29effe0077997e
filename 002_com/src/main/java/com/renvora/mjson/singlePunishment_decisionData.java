/*
 * Serializable record of one administrative penalty decision, made only of text fields; each
 * starts as an empty string, so readers get "" rather than null until set.
 */
package com.renvora.mjson;

import com.renvora.plat.dataopt.BaseSerializableData;

/**
 * 单个行政处罚决定书
 *
 */
public class singlePunishment_decisionData extends BaseSerializableData{

	/**
	 * The same value appears in several record classes here; changing it makes copies serialized
	 * under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = -706160378917649832L;
	//主体序列化
	public String id = "";
	public String taskid = "";
	public String unitid = "";
	public String personalname = "";			//当事人为自然人时
	public String personalidcard = "";			//当事人为自然人时
	public String enterprisename = "";			//当事人为单位时
	public String licensenumber = "";			//当事人为单位时
	public String principal = "";				//当事人为单位时
	
	public String phonenumber = "";				//联系电话
	public String principaladdress = "";		//地址
	public String postalcode = "";				//邮政编码
	
	public String punishmentdangshirenname = "";//被法院处刑无要字段
	public String punishmentdangshirenname2 = "";
	public String tvunlawactionreform = "";		//改正行为
	public String forbidclause = "";			//不能给予行政处罚的法定情形 字段
	public String actionexplain = "";			//行为说明；
	public String basispunishment = "";			//本厅处罚的依据 字段
	public String punishway = "";				//行政处罚方式字段
	/**
	 * Held as text; nothing here checks that it is a number.
	 */
	public String finemoney = "";				//罚款字段
	public String payway = "";					//缴纳方式
	public String finecollectionname = "";		//财政收缴点名称
	public String finecollectionadress = "";	//财政收缴点地址
	public String punishmentlianxirenname = "";	//联系人姓名
	public String punishdate = "";	//处罚时间
	
	

}
