/*
 * Serializable grid item holding an image, text, class name, item and group ids, and a list of
 * sub-document records.
 */
package com.renvora.jings.richangjianguan;

import com.renvora.plat.dataopt.BaseSerializableData;

import java.util.ArrayList;

public class singzidingyigridviewdata extends BaseSerializableData{
	/**
	 * 日常监管的扩展模块
	 */
	private static final long serialVersionUID = 1L;
	public String itemImage = "";
	public String itemText = "";

	public String classname = "";
	public String itemid = "";
	public String fenzuid = "";
	public String fenzuname = "";

	/**
	 * Package-private and created empty, so code outside this package cannot reach it.
	 */
	ArrayList<singzidingwenshudata> wenshudata = new ArrayList<singzidingwenshudata>();
}
