/*
 * Package-wide mutable state held in public static fields, kept for the life of the process and
 * shared by every reader. The string fields start as empty strings, the Date fields as null, the
 * flag as false and the int as 0.
 */
package com.renvora.jings.youeryuanweisheng;

import com.renvora.xml.singleAddCheckUnits;

import java.util.Date;

public class Youeryuanweisheng_const {
	/**
	 * Created when the class loads, so readers get a non-null unit before anything assigns one.
	 */
	public static singleAddCheckUnits qiyexinxi = new singleAddCheckUnits();
	public static String jianguanren1_id = "";
	public static String jianguanren2_id = "";
	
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
	
	public static boolean enablesubmit = false;
	public static Date DianTiKaiShiTimer;
	public static Date DianTiJieSuTimer;

	public static int panduan = 0;
}
