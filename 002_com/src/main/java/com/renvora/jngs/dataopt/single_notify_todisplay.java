/*
 * Holds one notification to show: id, title, content and display mode, with the id defaulting to
 * 1.
 */
package com.renvora.jngs.dataopt;

import com.renvora.plat.dataopt.BaseSerializableData;

public class single_notify_todisplay extends BaseSerializableData {
	private static final long serialVersionUID = 8667344914386499932L;
	public String NotifyID="1";
	public String NotifyTitle="";
	public String NotifyContent="";
	public String NotifyStartModel="";//显示模式
	
}
