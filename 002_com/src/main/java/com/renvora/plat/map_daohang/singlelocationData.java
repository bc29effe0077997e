package com.renvora.plat.map_daohang;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singlelocationData extends BaseSerializableData {
	private static final long serialVersionUID = 1L;
	public String name = "";
	public String address = "";
	public String phone = "";
	public String remark = "";
	public String lng = "";
	public String lat = "";
}
