/*
 * Holds one inspection record as public string fields, which sgySendRichangBeiAnQiYeData reads
 * into its request. Fields up to task_id and docname start as empty strings. jianyanjigou through
 * zhenggaijieguo start as null.
 */
package com.renvora.jings.companyproduct;

import com.renvora.plat.dataopt.BaseSerializableData;

//备案企业产品标准实施情况检查的数据
public class single_companyproduct_data  extends BaseSerializableData{
	/**
	 * A fixed serialVersionUID keeps stored serialized records readable while this value is left
	 * unchanged.
	 */
	private static final long serialVersionUID = 1055934257976758249L;
	public String unit_id = "";
	public String check_address = "";
	public  String unit_name=""; 
	public  String unit_zzjgdm = ""; 
	public  String unit_address="";
	public String unit_person="";
	public String unit_mail="";
	public String unit_phone_num="";
	public String unit_code="";
	
	/**
	 * Sent as beian_1–3; shengming1–3 are sent as shengming_1–3.
	 */
	public String dengji1 = "";
	public String dengji2= "";
	public String dengji3= "";
	public String shengming1= "";
	public String shengming2= "";
	public String shengming3= "";
	
	public  String unit_corperator = "";//法定代表人
	public String devicename = ""; //设备开头的用，号分开。
	
	public String unit_person_tec=""; 
	public String unit_person_qua=""; 
	
	public String unit_reg_code="";
	public String dianziyouxiang="";
	public String youbian ="";
	public String biaozhunwenben="";
	public String jianyan="";
	public String yaoqiu="";
	public String cunzaiwenti="";
	
	public String fadingdaibiaoren= "";
	public String checker1= "";
	public String chenker2= "";
	
	public String year= "";
	public String month= "";
	public String day= "";
	public String states= "";
	/**
	 * Sent as "submitid" in the request.
	 */
	public String task_id= "";
	/**
	 * No default; a null left here drops the matching key from the request.
	 */
	public String jianyanjigou;
	public String jianyanjigoudizhi;
	public String lianxidianhua;
	public String shouquanxingming;
	public String jishufuzerenxingming;
	public String zhiliangfuzerenxingming;
	public String riqi;
	public String jiliangrenzhengzhengshu;
	public String jielun;
	public String zhenggaiyijian;
	public String zhenggaijieguo;
	public String docname = "备案企业产品标准实施情况监督检查表";
}
