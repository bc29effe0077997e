package com.renvora.tongxunlu;

import com.renvora.plat.dataopt.BaseSerializableData;

public class single_fenjuinfo_data extends BaseSerializableData {
	private static final long serialVersionUID = 1L;
	public String areaname = "";
	public String address = "";
	public String addrinfo = "";
	public String contactus = "";
	public String lng = "";
	public String lat = "";
}
