/*
 * Serializable module entry filled from JSON; every field defaults to an empty string, which the
 * adapter treats as having no picture.
 */
package com.renvora.jngs.zidingyimokuai;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singlezidingyidata extends BaseSerializableData {
	private static final long serialVersionUID = 1L;
	public String id = "";
	public String title = "";
	public String picurl = "";
	public String contenturl = "";

}
