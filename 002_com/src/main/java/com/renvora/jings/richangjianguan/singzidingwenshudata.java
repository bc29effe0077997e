/*
 * Serializable record that holds only an id and a name, both empty by default.
 */
package com.renvora.jings.richangjianguan;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singzidingwenshudata extends BaseSerializableData {
	/**
	 * 自定义文书的子文书
	 */
	private static final long serialVersionUID = 1L;
	public String id = "";
	public String name = "";
}
