package com.renvora.plat.data;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singleRollingPicItem extends BaseSerializableData {
	private static final long serialVersionUID = 1L;
	public String id = "";
	public String navtitle = "";
	public String picpath = "";
}
