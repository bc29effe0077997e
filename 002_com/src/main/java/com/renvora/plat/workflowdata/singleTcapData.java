package com.renvora.plat.workflowdata;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singleTcapData extends BaseSerializableData {
	private static final long serialVersionUID = 1L;
	public String ID = "";
	public String tcap_name = "";
}
