/*
 * Serializable record of one calendar reminder: string fields default to empty, while tixingdate
 * has no initializer and so stays null until it is set.
 */
package com.renvora.jngs.gongzuorizhi;

import com.renvora.plat.dataopt.BaseSerializableData;

import java.util.Date;

/**
 * 日历提醒
 */
public class singleRilitixingdata extends BaseSerializableData
{
	private static final long serialVersionUID = 1L;
	public String id = "";//数据索引id
	public String TixingShijian = "";//提醒时间
	public String Tixingneirong = "";//提醒内容
	public String changyongyu = "";
	public String changyongyuid = "";
	public String shichang = "";
	public String guanjianci = "";
	public String day = "";
	public String date_ = "";
	public String beizhu = "";
	public String files = "";
	public Date tixingdate;
	
	
}
