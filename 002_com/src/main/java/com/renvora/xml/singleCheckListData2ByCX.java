/*
 * Serializable record holding the details of one inspection item. Every field starts as an empty
 * string, so an unset value serializes as "" and never as null.
 */
package com.renvora.xml;

import com.renvora.plat.dataopt.BaseSerializableData;

/*
 * 执法检查项目明细
 */
public class singleCheckListData2ByCX extends BaseSerializableData
{

	public String    	id				= "";
	public String    	check_item_id	= "";
	public String    	unlaw_action	= "";
	public String    	undo_regular	= "";
	public String    	under_require	= "";
	public String    	punish_content	= "";
	public String    	post_date		= "";
	public String    	dm				= "";
	public String    	unlawid			= "";

}
