/*
 * Serializable row built by gethasDuChaJianData from each "result" element. Every field is a
 * string that starts empty rather than null.
 */
package com.renvora.jings.extducha;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singlerealjianfen extends BaseSerializableData {
	
	private static final long serialVersionUID = 1L;
	
	public String 	id						= "";
	public String 	itemid					= "";
	public String 	kaohe_jidu				= "";
	public String 	kaohe_userid			= "";
	public String 	kaohe_jiafenscore		= "";
	public String 	kaohe_creatorid			= "";
	public String 	kaohe_ct				= "";
	public String 	kaohe_beizhu			= "";
	public String 	jiafen_type	= "";
}
