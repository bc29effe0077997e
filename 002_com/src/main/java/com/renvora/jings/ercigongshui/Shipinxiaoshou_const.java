/*
 * Static fields holding process-wide mutable state that any code can read or write, which keeps
 * its values until the process ends or code resets them.
 */
package com.renvora.jings.ercigongshui;

import com.renvora.xml.singleAddCheckUnits;

import java.util.Date;

public class Shipinxiaoshou_const {

	/**
	 * Both Date fields start null, the String fields start empty and panduan starts at 0, so
	 * readers must handle these defaults before any assignment.
	 */
	public  static Date DianTiJieSuTimer = null; public static Date DianTiKaiShiTimer = null;
	public static boolean enablesubmit;// 是否可以提交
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
	public static int panduan = 0;
}
