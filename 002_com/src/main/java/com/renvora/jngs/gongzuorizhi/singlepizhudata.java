/*
 * Serializable review annotation holding id, info and UserName strings, all empty by default.
 */
package com.renvora.jngs.gongzuorizhi;

import com.renvora.plat.dataopt.BaseSerializableData;

/**
 * 审核批注
 *
 */
public class singlepizhudata extends BaseSerializableData
{
	private static final long serialVersionUID = 1L;
	
	public String id = "";
	public String info = "";
	public String UserName = "";
}
