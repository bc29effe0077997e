/*
 * One month group; months keys the child map and the detail request.
 */
package com.renvora.jngs.dangfei;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singleriqi_data extends BaseSerializableData {

	public int iId;

	public String iName;//父级目录名称

	public String months;// 月份
}
