/*
 * Holds one news list item; each field starts as an empty string, which the adapter relies on when
 * it compares picurl with an empty string.
 */
package com.renvora.jngs.minshengxinwen;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singleXinwendata extends BaseSerializableData{
	
	private static final long serialVersionUID = 1L;
	public String id;
	public String title;
	public String listname;
	public String contenturl;
	public String ct;
	public String picurl;
	
	public singleXinwendata()
	{	
		id="";
		title="";
		listname="";
		contenturl="";
		ct="";
		picurl="";
		
	}
}
