/*
 * One display row of a month's detail: gName holds "field:value", and fieldname is used only
 * during parsing.
 */
package com.renvora.jngs.dangfei;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singlegongzi_data extends BaseSerializableData {
	private static final long serialVersionUID = 6427175112091236403L;
	public String id = "";
	public String gName = "";
	public String fieldname = "";
}
