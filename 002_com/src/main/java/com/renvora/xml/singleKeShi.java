/*
 * Serializable record of one supervision department. All fields are strings that start empty,
 * including ispublic, whose values are set outside this class.
 */
package com.renvora.xml;

import com.renvora.plat.dataopt.BaseSerializableData;

/**
 * 监督科室数据结构
 */
public class singleKeShi extends BaseSerializableData
{
	private static final long	serialVersionUID	= 3382626143603313549L;
	
	public  String id          	 = "";
	public  String style         = "";
	public  String name          = ""; 			//科室名称  
	public  String tel_num       = "";			//科室电话  
	public  String dm            = "";
	public  String ispublic      = ""; 			//所有科室都可以抽检
	
}
