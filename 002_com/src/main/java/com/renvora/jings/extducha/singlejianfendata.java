/*
 * Serializable record for one item returned by getKaoZhiDuChaData and listed by jianfenAdapter.
 * Every field defaults to an empty string.
 */
package com.renvora.jings.extducha;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singlejianfendata extends BaseSerializableData {
	
	private static final long serialVersionUID = 1L;
	
	public String 	id						= "";
	public String 	item_name					= "";
	public String 	item_content				= "";
	public String 	item_scr					= "";
	public String 	item_queren_depart          = "";
	public String 	jiafen_type          = "";
	public String 	zhixing_keshi          = "";

}
