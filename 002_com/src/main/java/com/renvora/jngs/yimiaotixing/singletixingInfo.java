/*
 * Serializable reminder record whose three string fields start empty rather than null, so a fresh
 * instance never holds null strings.
 */
package com.renvora.jngs.yimiaotixing;

import com.renvora.plat.dataopt.BaseSerializableData;

/**
 * 疫苗提醒对象
 */
public class singletixingInfo extends BaseSerializableData {
	private static final long serialVersionUID = 2900364079008632592L;
	
	public String id = "";//疫苗接种信息表ID
	public String vaccinename = "";//疫苗名
	public String remindertime = "";//提醒时间
}
