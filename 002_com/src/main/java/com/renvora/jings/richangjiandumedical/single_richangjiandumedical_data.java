/*
 * Holds one medical-institution key-inspection record as plain public string fields, serializable
 * through BaseSerializableData. Every field starts as an empty string, so readers get "" rather
 * than null unless something assigns null. Numbered fields come in parallel runs that share an
 * index: item, yes, no and score run from 0 to 22, and item_bug and bug run from 0 to 10.
 */
package com.renvora.jings.richangjiandumedical;

import com.renvora.plat.dataopt.BaseSerializableData;

/**
 * 医疗机构重点检查项目详细信息
 * 
 */
public class single_richangjiandumedical_data extends BaseSerializableData {

	/**
	 * Fixed explicitly, so adding or removing fields does not change the serialization identifier;
	 * streams written before a field change still match this class by identifier.
	 */
	private static final long serialVersionUID = 1055934257976758249L;

	public String unit_name = "";
	public String unit_address = "";
	public String linker = "";
	public String phone = "";
	/**
	 * Entry k here lines up with yes k, no k and score k, so adding a row needs all four fields
	 * with the same index.
	 */
	public String item0 = "";
	public String item1 = "";
	public String item2 = "";
	public String item3 = "";
	public String item4 = "";
	public String item5 = "";
	public String item6 = "";
	public String item7 = "";
	public String item8 = "";
	public String item9 = "";
	public String item10 = "";
	public String item11 = "";
	public String item12 = "";
	public String item13 = "";
	public String item14 = "";
	public String item15 = "";
	public String item16 = "";
	public String item17 = "";
	public String item18 = "";
	public String item19 = "";
	public String item20 = "";
	public String item21 = "";
	public String item22 = "";

	public String yes0 = "";
	public String yes1 = "";
	public String yes2 = "";
	public String yes3 = "";
	public String yes4 = "";
	public String yes5 = "";
	public String yes6 = "";
	public String yes7 = "";
	public String yes8 = "";
	public String yes9 = "";
	public String yes10 = "";
	public String yes11 = "";
	public String yes12 = "";
	public String yes13 = "";
	public String yes14 = "";
	public String yes15 = "";
	public String yes16 = "";
	public String yes17 = "";
	public String yes18 = "";
	public String yes19 = "";
	public String yes20 = "";
	public String yes21 = "";
	public String yes22 = "";

	public String no0 = "";
	public String no1 = "";
	public String no2 = "";
	public String no3 = "";
	public String no4 = "";
	public String no5 = "";
	public String no6 = "";
	public String no7 = "";
	public String no8 = "";
	public String no9 = "";
	public String no10 = "";
	public String no11 = "";
	public String no12 = "";
	public String no13 = "";
	public String no14 = "";
	public String no15 = "";
	public String no16 = "";
	public String no17 = "";
	public String no18 = "";
	public String no19 = "";
	public String no20 = "";
	public String no21 = "";
	public String no22= "";
	public String score0 = "";
	public String score1 = "";
	public String score2 = "";
	public String score3 = "";
	public String score4 = "";
	public String score5 = "";
	public String score6 = "";
	public String score7 = "";
	public String score8 = "";
	public String score9 = "";
	public String score10 = "";
	public String score11 = "";
	public String score12 = "";
	public String score13 = "";
	public String score14 = "";
	public String score15 = "";
	public String score16 = "";
	public String score17 = "";
	public String score18 = "";
	public String score19 = "";
	public String score20 = "";
	public String score21 = "";
	public String score22= "";
	
	public String value = "";
	public String scoretotal = "";
	/**
	 * A separate run of 11 pairs, indices 0 to 10, shorter than the 23-entry item run above.
	 */
	public String item_bug0 = "";
	public String item_bug1 = "";
	public String item_bug2 = "";
	public String item_bug3 = "";
	public String item_bug4 = "";
	public String item_bug5 = "";
	public String item_bug6 = "";
	public String item_bug7 = "";
	public String item_bug8 = "";
	public String item_bug9 = "";
	public String item_bug10 = "";

	public String bug0 = "";
	public String bug1 = "";
	public String bug2 = "";
	public String bug3 = "";
	public String bug4 = "";
	public String bug5 = "";
	public String bug6 = "";
	public String bug7 = "";
	public String bug8 = "";
	public String bug9 = "";
	public String bug10 = "";

	/**
	 * These have the same names as the a_key, b_key and c_key that setyiliaojigoudata sends as
	 * error1 to error3, though that class reads them from single_yiliaojigou_data, not from this
	 * one.
	 */
	public String a_key = "";
	public String b_key = "";
	public String c_key = "";

	public String check_item = "";
	public String check_item1 = "";
	public String check_item2 = "";
	public String check_item3 = "";

	/**
	 * The year2, month2 and day2 fields are separate strings, not one date value.
	 */
	public String year2 = "";
	public String month2 = "";
	public String day2 = "";

	public String checker_unite2 = "";

	public String checksuggest = "";

	/**
	 * Same text as the docname that setyiliaojigoudata sends.
	 */
	public String docname = "医疗机构重点检查项目记录表";

	public String shijianStr = "";

}
