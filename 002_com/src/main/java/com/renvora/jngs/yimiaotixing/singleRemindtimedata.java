/*
 * Serializable holder pairing an id with a time string, both starting empty rather than null.
 */
package com.renvora.jngs.yimiaotixing;

import com.renvora.plat.dataopt.BaseSerializableData;

/**
 * 提醒时间
 */
public class singleRemindtimedata extends BaseSerializableData {
	private static final long serialVersionUID = 1L;
	public String id="";
	public String time="";
}
