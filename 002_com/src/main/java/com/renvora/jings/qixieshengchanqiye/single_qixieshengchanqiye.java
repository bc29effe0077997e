/*
 * Serializable record of one medical device manufacturer inspection. It holds unit details,
 * inspector names, date parts, scores, six result slots and key items. Every field is a String
 * that starts empty, except docname, which starts with the form's title.
 */
package com.renvora.jings.qixieshengchanqiye;

import com.renvora.plat.dataopt.BaseSerializableData;

/*
  医疗器械生产企业
 */
public class single_qixieshengchanqiye extends BaseSerializableData{
	/**
	 * A fixed serial version keeps instances saved by earlier builds readable while the field
	 * layout stays compatible.
	 */
	private static final long serialVersionUID = 1055934257976758249L;
	public String unit_id ="";
	public String check_address ="";
	public String unit_name ="";
	public String unit_address ="";
	public String unit_corperator ="";
	public String unit_phone_num ="";
	public String number ="";
	public String check_times ="";
	public String check_score ="";
	public String checker1 ="";
	public String checker2 ="";
	public String check_reply ="";
	/**
	 * Setqixieshengchandata sends this field, not checksuggest, as "checksuggest".
	 */
	public String checkersuggest ="";
	public String check_item1="";
	public String check_item2="";
	public String check_item3="";
	public String year="";
	public String month ="";
	public String day="";
	public String check_iteam="";
	public String a_key ="";
	public String a_key_iteam="";
	public String b_key="";
	public String c_key ="";
	public String b_key_iteam ="";
	public String result_1="";
	public String result_2 ="";
	public String result_3 ="";
	public String result_4 ="";
	public String result_5 ="";
	public String result_6 ="";
	public String checksuggest ="";
	public String states="";
	public String task_id="";
	public String value="";
	public String scoretotal="";
	/**
	 * Setqixieshengchandata sends this value as the rectification time ("zhenggaishijian").
	 */
	public String shijianStr="";
	public String docname = "医疗器械生产企业日常重点监督检查表";
}
