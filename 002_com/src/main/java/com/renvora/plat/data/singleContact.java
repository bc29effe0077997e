package com.renvora.plat.data;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singleContact extends BaseSerializableData {
	private static final long serialVersionUID = 1L;
	public String id = "";
	public String name = "";
	public boolean bselect_flag = false;
	public String zhifa_number = "";	//执法证号
}
