/*
 * Static state shared across the process for a zhongyaoyinpian check: one singleAddCheckUnits
 * entry, department fields, score strings and two timestamps that every caller reads and writes.
 */
package com.renvora.jings.zhongyaoyinpian;

import com.renvora.xml.singleAddCheckUnits;

import java.util.Date;

public class Zhongyaoyinpian_const
{
	public static singleAddCheckUnits zhongyaoyinpian = new singleAddCheckUnits();

	public static String gongjiancahxiang = ""; //公监察项
	public static String defen = "";

	public static String department_id = "";
	public static String departname = "";
	/**
	 * Defaults to false; both Dates stay null until set.
	 */
	public static boolean enablesubmit;
	public static Date DianTiKaiShiTimer;// 电梯开始运行时间
	public static Date DianTiJieSuTimer;// 电梯结束运行时间
	public static String zhongdianxiang = "";
	public static String zhuyaoxiang = "";
	public static String yibanxiang = "";

}
