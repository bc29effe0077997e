package com.renvora.plat.workflowdata;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singleTaskItemDataInfo extends BaseSerializableData {
	private static final long serialVersionUID = 1L;
	public String app_attachfilename = "";
	public String app_content = "";
	public String app_itemid = "";
	public String app_parent = "";
	public String appid = "";
	public String item_id = "";
	public String item_type = "";
}
