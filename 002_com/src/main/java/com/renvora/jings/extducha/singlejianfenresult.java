/*
 * Serializable per-person result row from getRealDuChaJianFenData, with all fields starting as
 * empty strings.
 */
package com.renvora.jings.extducha;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singlejianfenresult extends BaseSerializableData {
	
	private static final long serialVersionUID = 1L;
	
	public String 	fenzhi						= "";
	public String 	kaohe_userid				= "";
	public String 	userno						= "";
}
