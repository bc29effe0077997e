package com.renvora.jngs.gongzuorizhi;

import com.renvora.plat.dataopt.BaseSerializableData;

/**
 * Serializable pair of strings, kday and type, both empty by default.
 */
public class singlegshenpizhuangtaidata extends BaseSerializableData {
	private static final long serialVersionUID = 1L;
	public String kday = "";
	public String type = "";
}
