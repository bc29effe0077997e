package com.renvora.plat.workflowdata;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singleDepartmentData extends BaseSerializableData {
	private static final long serialVersionUID = 1L;
	public String id = "";
	public String name = "";
}
