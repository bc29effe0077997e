/*
 * Serializable holder for a numeric id, defaulting to -2, and a message string.
 */
package com.renvora.jngs.activity;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singlefanhuidata extends BaseSerializableData {

	private static final long serialVersionUID = 1L;

	public int id = -2;
	public String msg = "";
}
