/*
 * Holds one food-sales inspection record as plain string fields for setXiaocanyin_data to copy
 * into its request. Every field starts as an empty string, so packing an untouched record sends
 * empty values and leaves no keys out.
 */
package com.renvora.jings.xiaocanyin;

import com.renvora.plat.dataopt.BaseSerializableData;

public class single_Xiaocanyin_data extends BaseSerializableData {

	private static final long serialVersionUID = 1055934257976758249L;
	
	public String unit_id = "";
	public String check_address = "";
	public String unit_name = "";
	public String unit_address = "";
	public String unit_corperator = "";
	public String unit_phone_num = "";
	public String number = "";
	public String check_times = "";
	public String check_score = "";
	public String checker1 = "";
	public String checker2 = ""; 
	public String check_reply = ""; 
	public String year = "";
	public String month = "";
	public String day = "";
	public String check_iteam = "";
	public String a_key = "";
	public String a_key_iteam = "";
	public String b_key = "";
	public String b_key_iteam = "";
	public String result_1 = "";
	public String result_2 = ""; 
	public String result_3 = ""; 
	public String result_4 = ""; 
	public String result_5 = ""; 
	public String result_6 = ""; 
	public String checksuggest = "";
	public String states ="";	
	public String task_id ="";
	/**
	 * setXiaocanyin_data sends its own constant title, not this field.
	 */
	public String docname = "食品销售日常检查监督结果记录表"; 
}
