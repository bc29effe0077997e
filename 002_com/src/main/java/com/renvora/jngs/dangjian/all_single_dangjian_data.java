/*
 * Serializable record whose public fields are all strings that start empty rather than null, so a
 * field that is never set still reads as "" and can be compared without a null check.
 */
package com.renvora.jngs.dangjian;

import com.renvora.plat.dataopt.BaseSerializableData;

public class all_single_dangjian_data extends BaseSerializableData
{
	/**
	 * A fixed serialVersionUID keeps serialized copies readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 3437927253267413673L;
	public String Row =  "";	
	public String id ="";
	public String msgtype ="";
	public String uid ="";
	public String displaytype ="";
	public String title ="";
	public String content ="";
	public String contenturl ="";
	public String msgclass ="";
	public String ct ="";
	public String area_id = "";
	public String type = "";
	public String OrgId = "";
	public String name = "";
	public String dm = "";
	public String ParentId = "";
	public String isnode = "";
	public String picurl = "";
	public String videourl = "";
	public String dianzanshu = "";
	public String iszan = "";
}
