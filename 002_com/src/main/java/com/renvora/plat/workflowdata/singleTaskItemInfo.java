package com.renvora.plat.workflowdata;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singleTaskItemInfo extends BaseSerializableData {
	private static final long serialVersionUID = 1L;
	public String ID = "";
	public String app_itemid = "";
	public String appid = "";
	public String content = "";
	public String item_name = "";
	public String item_remark = "";
	public String item_requires = "";
	public String item_type = "";
	public String item_type_res = "";
	public String parent = "";
}
