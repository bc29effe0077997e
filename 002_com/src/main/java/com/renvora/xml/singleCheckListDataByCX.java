/*
 * Serializable record describing one violation. Its fields have no initializers, so any field that
 * is never assigned reads as null.
 */
package com.renvora.xml;

import com.renvora.plat.dataopt.BaseSerializableData;

/*
 * 违法行为信息结构
 */
public class singleCheckListDataByCX extends BaseSerializableData
{
	private static final long	serialVersionUID	= -706160378917649832L;

	public String	    id;			   					//违法行为ID号(POST检查内容时，填入此ID)
	public String		action_type;					//经营、使用、第三方
	public String	    detail;							//违法行为信息
	public String	    checked_group_id;				//检查组合Id
	public String 		checked_name;					//检查组合名称
	public String 		unlawid;
}
