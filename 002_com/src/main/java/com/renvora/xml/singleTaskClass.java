/*
 * Serializable group entry that can hold its check items.
 */
package com.renvora.xml;

import com.renvora.jings.richangjianguan.singleCheckItemJson;

import java.io.Serializable;
import java.util.ArrayList;

/*
 * 分组名称信息对象
 */
public class singleTaskClass implements Serializable 
{
	public String								id							= "";				//主键ID
	public String								group_name					= "";				//分组名称
	public String								group_id					= "";				//所属分组ID
	public String								sub_name					= "";				//分组内容
	/**
	 * Starts as null rather than as an empty list, so a list must be assigned before items can be
	 * added.
	 */
	public ArrayList<singleCheckItemJson>				arrCheckList				= null;
	public int                                     select                       = 0;
}
