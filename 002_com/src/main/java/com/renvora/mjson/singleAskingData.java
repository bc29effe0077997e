package com.renvora.mjson;

import com.renvora.plat.dataopt.BaseSerializableData;

/**
 * 询问 主体
 *
 */
public class singleAskingData extends BaseSerializableData {

	/**
	 * Shares its serialVersionUID with other record classes; each class is still serialized
	 * separately by its own name.
	 */
	private static final long serialVersionUID = -706160378917649832L;
	//主体序列化
	public String id="";							//主体ID
	public String taskid="";						//任务ID
	public String unitid = "";						//询问对象(被检查单位)ID
	public String starttime = "";					//询问开始时间
	public String endtime	=""	;					//询问结束时间
	public String askingaddress = "";				//询问地址
	public String inspectorname1 = "";				//执法人员姓名1
	public String inspectorname2 = "";				//执法人员姓名2
	public String inspectornumber = "";				//执法证号码1
	public String inspectornumber2 = "";			//执法证号码2
	public String askedname = "";					//被询问人姓名
	public String askedminzhu = "";					//民族
	public String askedduty = "";					//职务
	public String askedsex = "";					//性别
	public String askedcontactPhone1 = "";			//办公电话
	public String askednumber = "";					//本人身份证号1
	public String unitname = "";					//被检查单位名称
	public String askedhomeaddress= "";				//户籍所在地址
	/**
	 * Defaults to "是" (yes), so a hearing is recorded as requested unless changed.
	 */
	public String is_haveheard = "是";				//是否听证
	public String askinghaveheard_sm = "";			//是否听证--说明
	/**
	 * Defaults to "否" (no), so recusal is recorded as not applicable unless changed.
	 */
	public String is_askinghiden	= "否";			//是否回避
	public String is_askinghiden_shuoming ="";		//是否回避--说明
	/**
	 * Page count kept as a string, starting at "1".
	 */
	public String strCheck_Count	= "1"; //页数
	
	
	/**
	 * azoneView fields hold the text of the opinion areas; razoneView fields hold the matching
	 * signatures.
	 */
	public String  azoneView7 = ""; 	//确认无误字段
	public String  azoneView6 = ""; 	//您是否涉及到应当回避的情形字段
	public String  azoneView5 = ""; 	//您是否申请听证字段
	public String  azoneView4 = ""; 	//您对询问有什么意见字段
	public String  azoneView3 = ""; 	//被询问人意见字段
	public String  azoneView2 = ""; 	//执法人员意见字段
	public String  azoneView1 = ""; 	//被检查单位负责人意见字段
	
	public String  razoneView1	= "" ;	//执法人员姓名1签名
	public String  razoneView2	= "" ;	//执法人员姓名2签名
	/**
	 * Both razoneView3 and razoneView4 carry the asked person's signature, one per signing place.
	 */
	public String  razoneView3	= "" ;	//被询问人签名
	public String  razoneView4	= "" ;	//被询问人签名
	public String  razoneView5 = ""; 	//被询问对象（被检查单位）代表人/法定代表人
	public String  razoneView6 = ""; 	//委托代理人(在场人，在有关人员配合下进行时)
	public String  razoneView7	= "" ;	//见证人/记录人
	
	
	
	
}
