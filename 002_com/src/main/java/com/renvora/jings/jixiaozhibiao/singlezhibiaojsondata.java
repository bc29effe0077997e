/*
 * Serializable name/value pair for one indicator entry; the submit screen uses name as a row
 * label, and both fields start empty.
 */
package com.renvora.jings.jixiaozhibiao;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singlezhibiaojsondata extends BaseSerializableData{
	
    private static final long serialVersionUID = 1L;
	public String name;
	public String value;
	
	
	public singlezhibiaojsondata()
	{
		name="";
		value="";
	}
}
