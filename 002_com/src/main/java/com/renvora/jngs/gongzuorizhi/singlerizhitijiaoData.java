/*
 * Serializable log submission holding logcontent, point and company_id strings, all empty by
 * default.
 */
package com.renvora.jngs.gongzuorizhi;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singlerizhitijiaoData extends BaseSerializableData
{
	private static final long serialVersionUID = 2878005014587157160L;
	public String logcontent="";//日志内容
	public String point= "";
	public String company_id="";
}
