/*
 * Holds static fields that keep inspection values for the life of the process, shared by any code
 * that reads or writes them; strings start empty, panduan starts at 0, enablesubmit false and both
 * timers null until assigned.
 */
package com.renvora.jings.shipinxiaotandian;

import com.renvora.xml.singleAddCheckUnits;

import java.util.Date;

public class Shipinxiaotandian_const {
	/**
	 * Starts as an empty unit record rather than null.
	 */
	public static singleAddCheckUnits qiyexinxi = new singleAddCheckUnits();
	public static String jianguanren1_id = "";
	public static String jianguanren2_id = "";
	public static String jianguanren1_name = "";
	public static String jianguanren2_name = "";
	public static String fenshu = "";
	public static boolean enablesubmit;
	public static String dengji = "";
	public static String gongjianchaxinggeshu = "";
	public static String guanjianxianggeshu = "";
	public static String guanjianxiangxuhao = "";
	public static String zhongdianxianggeshu = "";
	public static String zhongdianxiangxuhao = "";
	public static String putongxianggeshu = "";
	public static String putongxiangxuhao = "";

	public static int panduan = 0;
	public static Date DianTiKaiShiTimer, DianTiJieSuTimer;
}
