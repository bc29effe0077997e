/*
 * Holds one internal message: sender and receiver ids, nid, title, content, assets, send date,
 * read flag and dm. All are strings defaulting to empty, except id, which starts at 0.
 */
package com.renvora.jngs.dataopt;

import com.renvora.plat.dataopt.BaseSerializableData;

public class single_innerdoc_info extends BaseSerializableData

{
	private static final long serialVersionUID = -7148455712939421648L;
	public String id="0";
	public String fromuserid="";
	public String touserid="";
	public String nid="";
	public String title="";
	public String content="";
	public String assets="";
	public String senddate="";
	public String isread="";
	public String dm="";

}
