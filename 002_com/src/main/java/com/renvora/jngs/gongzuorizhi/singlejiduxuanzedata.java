/*
 * Serializable quarter-selection record of six string fields, all empty by default; jiduint is
 * stored as a String.
 */
package com.renvora.jngs.gongzuorizhi;

import com.renvora.plat.dataopt.BaseSerializableData;

/**
 * 季度选择
 */
public class singlejiduxuanzedata extends BaseSerializableData
{
	private static final long serialVersionUID = 1L;
	
	public String id="";
	public String changyongyu="";
	public String deparmemnt_id="";
	public String nian="";
	public String jidu="";
	public String jiduint="";
	
}
