/*
 * Static state shared across the process: a singleAddCheckUnits entry, department fields, score
 * strings and two timestamps. Each caller reads and writes the same values.
 */
package com.renvora.jings.zhongyaoyinpian;

import com.renvora.xml.singleAddCheckUnits;

import java.util.Date;

public class ZhongyaoYinPin_const
{
	public static singleAddCheckUnits putongqiyexinxi = new singleAddCheckUnits();

	public static String gongjiancahxiang = ""; //公监察项
	public static String defen = "";

	public static String department_id = "";
	public static String departmentname = "";
	public static String departname = "";
	/**
	 * Defaults to false; the Date fields below default to null until assigned.
	 */
	public static boolean enablesubmit;
	public static Date DianTiKaiShiTimer;// 电梯开始运行时间
	public static Date DianTiJieSuTimer;// 电梯结束运行时间
	public static String zhongdianxiang = "";
	public static String zhuyaoxiang = "";
	public static String yibanxiang = "";

}
