package com.renvora.plat.workflowdata;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singleItemResData extends BaseSerializableData {
	private static final long serialVersionUID = 1L;
	public String id = "";
	public String appid = "";
	public String app_itemid = "";
	public String item_name = "";
	public String item_type = "";
}
