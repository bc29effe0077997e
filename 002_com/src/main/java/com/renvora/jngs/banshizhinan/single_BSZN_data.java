/*
 * A serializable record for one guide item. Empty-string defaults let the adapter test picurl
 * without a null check.
 */
package com.renvora.jngs.banshizhinan;

import com.renvora.plat.dataopt.BaseSerializableData;

public class single_BSZN_data extends BaseSerializableData {
	private static final long serialVersionUID = 1055934257976758249L;
	public String aid = ""; 
	public String id = ""; 
	public String title = "";
	public String listname = ""; 
	public String contenturl = "";
	public String ct = ""; 
	public String picurl = ""; 
}
