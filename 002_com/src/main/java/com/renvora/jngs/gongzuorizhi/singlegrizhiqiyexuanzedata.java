/*
 * Row data for the company picker; the adapter shows unit_name and ct_time_geshihua, and the
 * confirm button joins the unit_name of rows whose ischecked is true.
 */
package com.renvora.jngs.gongzuorizhi;

import com.renvora.plat.dataopt.BaseSerializableData;

public class singlegrizhiqiyexuanzedata extends BaseSerializableData
{
	public String id="";
	public String ct_time="";
	public String unit_name="";
	public String ct_time_geshihua="";
	public boolean ischecked=false;
	private static final long serialVersionUID = 1L;
}
