/*
 * Holds shared static state for this inspection module that any class can read or write, with no
 * synchronisation. Strings start empty, the unit record starts as a fresh instance, and the flag
 * and counter start at their Java defaults.
 */
package com.renvora.jings.xiaoduchanpinjingying;

import com.renvora.xml.singleAddCheckUnits;

import java.util.Date;

public class Xiaoduchanpinjingying_const {
	
	// 当前执行到哪个模块了
	public static int panduan = 0;

	// 记录企业信息
	public static singleAddCheckUnits qiyexinxi = new singleAddCheckUnits();
	
	// 记录当前的监管人的id以及name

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
	
	
	// 定义电梯开始检查以及检查结束的时间
	public static Date DianTiKaiShiTimer; 
	public static Date DianTiJieSuTimer;
	
	//判断是否可以提交按钮
	public static boolean enablesubmit;
}
