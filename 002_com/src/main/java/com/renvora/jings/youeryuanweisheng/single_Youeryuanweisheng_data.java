/*
 * Holds one inspection form as serializable string fields, each defaulting to "". Because of those
 * defaults, setYoueryuanweisheng_data.PacketData can put every field into its JSON without meeting
 * a null unless a caller assigns one.
 */
package com.renvora.jings.youeryuanweisheng;

import com.renvora.plat.dataopt.BaseSerializableData;

public class single_Youeryuanweisheng_data extends BaseSerializableData {
	/**
	 * Keep this value fixed so that previously serialized records still deserialize after
	 * compatible field changes.
	 */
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
	/**
	 * result_1 to result_6 are sent under keys with the same names.
	 */
	public String result_1 = "";
    public String result_2 = "";
    public String result_3 = "";
    public String result_4 = "";
    public String result_5 = "";
    public String result_6 = "";
	public String checksuggest = "";
	public String states = "";
	public String task_id = "";
	/**
	 * This default matches the docname that setYoueryuanweisheng_data sends.
	 */
	public String docname = "食品销售日常检查监督结果记录表";
}
