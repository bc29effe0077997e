/*
 * Plain serializable record for one function button, holding its type, title, image, dependency,
 * page index and a Bundle of parameters; all fields are public with defaults.
 */
package com.renvora.data2;

import android.os.Bundle;

import java.io.Serializable;

public class single_App_Info implements Serializable{
	private static final long serialVersionUID = 1974961899551722867L;
	public int ID = 0;
	public String itemclass = "";//类型，0-移动执法，1-移动办公，2-效能考核，3-执法资料
	public String itemText = "";//标题
	public int itemImage = 1;//按钮图片
	public String itemdepend = "";//依赖的资源
	public int pageindex = 0;
	public Bundle bundle = new Bundle();//按钮参数
	public int nSpecialFunc = 0;
	
}
