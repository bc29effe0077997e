/*
 * Serializable calendar day: year, month, week and day as empty strings by default, a Date left
 * null, and a current-week flag that starts false.
 */
package com.renvora.jngs.gongzuorizhi;

import com.renvora.plat.dataopt.BaseSerializableData;

import java.util.Date;

public class singledangqianshijianData extends BaseSerializableData{
	private static final long serialVersionUID = 2878005014587157160L;
	public String year="";
	public String month="";
	public String week="";
	public String day="";
	public Date date;
	public boolean isdangqianzhou= false;//只是记录日期是不是当前周。
}
