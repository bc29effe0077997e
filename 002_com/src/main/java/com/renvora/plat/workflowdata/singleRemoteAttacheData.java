package com.renvora.plat.workflowdata;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singleRemoteAttacheData extends BaseSerializableData {
	private static final long serialVersionUID = 1L;
	public String id = "";
	public String uid = "";
	public String appid = "";
	public String app_itemid = "";
	public String item_type = "";
	public String attachfilename = "";
	public String customname = "";
	public String filesize = "";
	public String hasfilesize = "";
	public String fullStringPath = "";
}
