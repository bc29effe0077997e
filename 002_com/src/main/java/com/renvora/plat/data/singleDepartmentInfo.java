package com.renvora.plat.data;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singleDepartmentInfo extends BaseSerializableData {
	private static final long serialVersionUID = 1L;
	public String id = "";
	public String name = "";
	public String contactcount = "";
	// 已选中的联系人
	public java.util.ArrayList<singleContact> AllContact;
	public boolean bSelected = false;
	public boolean bPartSelected = false;
	public String xuanzhong = "";

	public singleDepartmentInfo() {
	}

	public singleDepartmentInfo(String id, String name, java.util.ArrayList<singleContact> contacts) {
		this.id = id;
		this.name = name;
		this.AllContact = contacts;
	}
}
