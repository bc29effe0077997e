/*
 * Holds static fields that stay shared across the package for the life of the process: a submit
 * flag, start and end times, the company record, the ids and names of two supervisors, and score,
 * grade and item counts and serial numbers kept as strings.
 */
package com.renvora.jings.jizhongshigongshui;

import com.renvora.xml.singleAddCheckUnits;

import java.util.Date;

public class Jizhongshigongshui_const {
	public static boolean enablesubmit;
	public static Date DianTiKaiShiTimer;
	public static Date DianTiJieSuTimer;
	/**
	 * Starts as an empty instance, so reading it before assignment does not give null.
	 */
	public static singleAddCheckUnits qiyexinxi = new singleAddCheckUnits();
		
	//监管人1和监管人2 的id
	public static String jianguanren1_id = "";
	public static String jianguanren2_id = "";
	
	//监管人1和监管人2 的姓名name
	public static String jianguanren1_name = "";
	public static String jianguanren2_name = "";
	
	public static String fenshu = "";
	public static String dengji = "";
	public static String gongjianchaxinggeshu = "";
	public static String guanjianxianggeshu = "";
	public static String guanjianxiangxuhao = "";
	public static String zhongdianxianggeshu = "";
	public static String zhongdianxiangxuhao = "";
	public static String putongxianggeshu = "";
	public static String putongxiangxuhao = "";
	
	public static int panduan = 0;
	
}
