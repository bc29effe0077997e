/*
 * Holds the values of one inspection record form as strings and is serializable through
 * BaseSerializableData. setputongzhiji_data keeps one instance in its putongzhiji field and copies
 * a subset of these fields into its request. The unit type, point, date-part, key and check_item
 * fields are not read there.
 */
package com.renvora.jings.putongzhiji;

import com.renvora.plat.dataopt.BaseSerializableData;

public class single_putongzhiji_data extends BaseSerializableData{
	/**
	 * Fixed stream version for Java serialization; changing it stops previously serialized
	 * instances from being read back.
	 */
	private static final long serialVersionUID = 1055934257976758249L;
	public String unit_name;
	public String unit_address;
	public String unittype1;//生产厂商
	public String unittype2;//经营单位
	public String unittype3;//输液类
	public String unittype4;//冻干粉针
	public String unittype5;
	public String unittype6;
	public String unittype7;
	public String unittype8;
	public String unittype9;
	public String unittype10;
	public String unittype_else;//其他类型
	public String nigongsizai;
	public String zhenggaishijian;
	public String unitpoint1;//人员机构
	public String unitpoint2;//文件管理
	public String unitpoint3;//厂房设施
	public String unitpoint4;//物料购进
	public String unitpoint5;//生产管理
	public String unitpoint_else;//其他问题
	/**
	 * The constructor does not set this field, so it stays null until assigned. The same holds for
	 * jianchafanwei, jianchafanweiqita, error1 to error3, jianduyijian, jianchayiju,
	 * jianchayijuqita, jianchahuanjie, jianchahuanjieqita and jianchafangshi.
	 */
	public String jiancharenyuanzhiwu;
	public String checker_unite;
	public String jianchafanwei;//检查范围
	public String jianchafanweiqita;//检查范围其他
	public String check_type1 ;//检查类型
	public String check_type2 ;//检查类型
	public String check_bas1;//检查依据
	public String check_bas2;//检查依据
	public String check_bas3;//检查依据
	public String check_bas_else;//检查依据其他
	public String yearone;//开始时间
	public String monthone;//开始时间
	public String dayone;//开始时间	
	public String monthtwo; //结束时间
	public String daytwo;//结束时间
	public String linker;//联系人
	public String a_key; //企业相关表彰
	public String b_key; //企业相关表彰
	public String c_key; //企业相关表彰
	public String error1; 
	public String error2; 
	public String error3; 
	public String check_item;
	public String check_item1;
	public String check_item2;
	public String check_item3;	
	public String year2;//检查时间
	public String month2;//检查时间
	public String day2;//检查时间	
	public String checker_unite2;//检查人姓名
	public String jianduyijian;//监督意见
	public String jianchayiju;//检查依据
	public String jianchahuanjie;//检查环节
	public String jianchahuanjieqita;//检查环节其他
	public String jianchafangshi;//检查方式
	public String jianchayijuqita;//检查依据其他
	public String checksuggest;//复核意见
	public String states;
	public String task_id;
	public String startdate;
	public String enddate;
	/**
	 * setputongzhiji_data sends its own docname, not this one.
	 */
	public String docname="普通制剂生产日常监督检记录";
	
	/**
	 * Setting most fields to "" lets setputongzhiji_data send them as empty values instead of
	 * having put drop them as null.
	 */
	public single_putongzhiji_data(){
		super();
		unit_name="";
		unit_address="";
		unittype1="";
		unittype2="";
		unittype3="";
		unittype4="";
		unittype5="";
		unittype6="";
		unittype7="";
		unittype8="";
		unittype9="";
		unittype10="";
		unittype_else="";
		nigongsizai="";
		zhenggaishijian="";
		unitpoint1="";
		unitpoint2="";
		unitpoint3="";
		unitpoint4="";
		unitpoint5="";
		unitpoint_else="";
		checker_unite="";
		check_type1 ="";
		check_type2 ="";
		check_bas1="";
		check_bas2="";
		check_bas3="";
		check_bas_else="";
		yearone="";
		monthone= "";
		dayone="";
		monthtwo="";
		daytwo="";
		linker="";
		a_key="";
		b_key="";
		c_key="";
		check_item="";
		check_item1="";
		check_item2="";
		check_item3="";
		year2= "";
		month2="";
		day2="";
		checker_unite2="";
		checksuggest="";
		states="";
		task_id="";
		startdate="";
		enddate="";
	}
}
