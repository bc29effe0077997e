/*
 * Holds one 中药饮片 production daily supervision record as a flat set of public String fields that
 * other code fills in and reads directly. Every field starts as an empty string, so a field that
 * was never assigned reads as "" rather than null. Only docname starts with text. The class adds
 * no methods; its behaviour comes from BaseSerializableData.
 */
package com.renvora.jings.zhongyaoyinpian;

import com.renvora.plat.dataopt.BaseSerializableData;

/**
 * 中药饮片生产日常监督管理记录表
 *
 */

public class single_zhongyaoyinpian_data extends BaseSerializableData{
	/**
	 * Java serialization compares this fixed value when reading a stored instance back, so
	 * changing it makes copies saved under the old value unreadable.
	 */
	private static final long serialVersionUID = 1055934257976758249L;
	/**
	 * Empty-string defaults mean code can call equals or length on any of these fields without a
	 * null check, as long as nothing assigns null.
	 */
	public String unit_name="";
	public String unit_address="";
	/**
	 * Three separate flags rather than one coded value, so more than one can be set at a time.
	 */
	public String unittype1="";
	public String unittype2="";
	public String unittype3="";
	/**
	 * Five numbered flags plus the free-text unitpoint_else that follows.
	 */
	public String unitpoint1="";
	public String unitpoint2="";
	public String unitpoint3="";
	public String unitpoint4="";
	public String unitpoint5="";
	public String unitpoint_else="";
	/**
	 * Paired with checker_unite2 further down; the two are separate fields and nothing here keeps
	 * them in step.
	 */
	public String checker_unite="";
	public String check_type1="";
	public String check_type2="";
	/**
	 * Three numbered flags plus check_bas_else for free text.
	 */
	public String check_bas1="";
	public String check_bas2="";
	public String check_bas3="";
	public String check_bas_else="";
	/**
	 * Only the first date has a year field; monthtwo and daytwo carry no year of their own.
	 */
	public String yearone="";
	public String monthone="";
	public String dayone="";
	public String monthtwo="";
	public String daytwo="";
	public String linker="";
	/**
	 * item, yes, no and score each run from 0 to 42, 43 fields per group, so a given suffix such
	 * as 7 exists in all four groups.
	 */
	public String item0="";
	public String item1="";
	public String item2="";
	public String item3="";
	public String item4="";
	public String item5="";
	public String item6="";
	public String item7="";
	public String item8="";
	public String item9="";
	public String item10="";
	public String item11="";
	public String item12="";
	public String item13="";
	public String item14="";
	public String item15="";
	public String item16="";
	public String item17="";
	public String item18="";
	public String item19="";
	public String item20="";
	public String item21="";
	public String item22="";
	public String item23="";
	public String item24="";
	public String item25="";
	public String item26="";
	public String item27="";
	public String item28="";
	public String item29="";
	public String item30="";
	public String item31="";
	public String item32="";
	public String item33="";
	public String item34="";
	public String item35="";
	public String item36="";
	public String item37="";
	public String item38="";
	public String item39="";
	public String item40="";
	public String item41="";
	public String item42="";
	/**
	 * Same 0 to 42 numbering as the item fields.
	 */
	public String yes0="";
	public String yes1="";
	public String yes2="";
	public String yes3="";
	public String yes4="";
	public String yes5="";
	public String yes6="";
	public String yes7="";
	public String yes8="";
	public String yes9="";
	public String yes10="";
	public String yes11="";
	public String yes12="";
	public String yes13="";
	public String yes14="";
	public String yes15="";
	public String yes16="";
	public String yes17="";
	public String yes18="";
	public String yes19="";
	public String yes20="";
	public String yes21="";
	public String yes22="";
	public String yes23="";
	public String yes24="";
	public String yes25="";
	public String yes26="";
	public String yes27="";
	public String yes28="";
	public String yes29="";
	public String yes30="";
	public String yes31="";
	public String yes32="";
	public String yes33="";
	public String yes34="";
	public String yes35="";
	public String yes36="";
	public String yes37="";
	public String yes38="";
	public String yes39="";
	public String yes40="";
	public String yes41="";
	public String yes42="";
	/**
	 * Same 0 to 42 numbering as the item and yes fields.
	 */
	public String no0="";
	public String no1="";
	public String no2="";
	public String no3="";
	public String no4="";
	public String no5="";
	public String no6="";
	public String no7="";
	public String no8="";
	public String no9="";
	public String no10="";
	public String no11="";
	public String no12="";
	public String no13="";
	public String no14="";
	public String no15="";
	public String no16="";
	public String no17="";
	public String no18="";
	public String no19="";
	public String no20="";
	public String no21="";
	public String no22="";
	public String no23="";
	public String no24="";
	public String no25="";
	public String no26="";
	public String no27="";
	public String no28="";
	public String no29="";
	public String no30="";
	public String no31="";
	public String no32="";
	public String no33="";
	public String no34="";
	public String no35="";
	public String no36="";
	public String no37="";
	public String no38="";
	public String no39="";
	public String no40="";
	public String no41="";
	public String no42="";
	/**
	 * Scores are kept as text; code that adds them up must parse each one and cope with "" for an
	 * unscored entry.
	 */
	public String score0="";
	public String score1="";
	public String score2="";
	public String score3="";
	public String score4="";
	public String score5="";
	public String score6="";
	public String score7="";
	public String score8="";
	public String score9="";
	public String score10="";
	public String score11="";
	public String score12="";
	public String score13="";
	public String score14="";
	public String score15="";
	public String score16="";
	public String score17="";
	public String score18="";
	public String score19="";
	public String score20="";
	public String score21="";
	public String score22="";
	public String score23="";
	public String score24="";
	public String score25="";
	public String score26="";
	public String score27="";
	public String score28="";
	public String score29="";
	public String score30="";
	public String score31="";
	public String score32="";
	public String score33="";
	public String score34="";
	public String score35="";
	public String score36="";
	public String score37="";
	public String score38="";
	public String score39="";
	public String score40="";
	public String score41="";
	public String score42="";
	/**
	 * score_else, value and scoretotal are plain strings; nothing in this class computes
	 * scoretotal from the numbered scores.
	 */
	public String score_else="";
	public String value="";
	public String scoretotal="";
	/**
	 * item_bug and bug each run from 0 to 10, 11 fields per group, so the same suffix exists in
	 * both.
	 */
	public String item_bug0="";
	public String item_bug1="";
	public String item_bug2="";
	public String item_bug3="";
	public String item_bug4="";
	public String item_bug5="";
	public String item_bug6="";
	public String item_bug7="";
	public String item_bug8="";
	public String item_bug9="";
	public String item_bug10="";
	public String bug0="";
	public String bug1="";
	public String bug2="";
	public String bug3="";
	public String bug4="";
	public String bug5="";
	public String bug6="";
	public String bug7="";
	public String bug8="";
	public String bug9="";
	public String bug10="";
	/**
	 * Three separate strings with no relation enforced between them.
	 */
	public String a_key="";
	public String b_key="";
	public String c_key="";
	/**
	 * Numbered from 1, unlike the 0-based item fields above.
	 */
	public String check_item1="";
	public String check_item2="";
	public String check_item3="";
	/**
	 * A second date with its own year, month and day.
	 */
	public String year2="";
	public String month2="";
	public String day2="";
	/**
	 * Independent of checker_unite; setting one does not change the other.
	 */
	public String checker_unite2="";
	public String checksuggest="";
	/**
	 * Starts as "", so code reading it must treat an empty value as its own case.
	 */
	public String states="";
	/**
	 * Empty until assigned.
	 */
	public String task_id=""; //任务ID
    /**
     * The only field with a non-empty default, so every new instance already carries this title.
     */
    public String docname = "中药饮片生产日常监督检记录";
}
