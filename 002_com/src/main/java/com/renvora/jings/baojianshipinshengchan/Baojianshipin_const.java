/*
 * Holds process-wide static fields that any class can read and overwrite; the strings start empty,
 * panduan at 0, the Date fields null and enablesubmit false.
 */
package com.renvora.jings.baojianshipinshengchan;

import com.renvora.xml.singleAddCheckUnits;

import java.util.Date;

public class Baojianshipin_const {

	
	/**
	 * Created when the class loads, so it starts as an empty object rather than null; assigning it
	 * replaces it for every reader.
	 */
	public static singleAddCheckUnits qiyexinxi = new singleAddCheckUnits();
	
	/**
	 * 监管人1ID
	 */
	public static String jianguanren1_id = "";
	/**
	 * 监管人2ID
	 */
	public static String jianguanren2_id = "";
	/**
	 * 监管人1姓名
	 */
	public static String jianguanren1_name = "";

	/**
	 * 监管人2姓名
	 */
	public static String jianguanren2_name = "";

	/**
	 * 分数
	 */
	public static String fenshu = "";

	/**
	 * 等级
	 */
	public static String dengji = "";
		
	/**
	 * 共检查项个数
	 */
	public static String gongjianchaxinggeshu = "";
	
	/**
	 * 关键项个数
	 */
	public static String guanjianxianggeshu = "";
	
	/**
	 * 关键项序号
	 */
	public static String guanjianxiangxuhao = "";
	
	/**
	 * 重点项个数
	 */
	public static String zhongdianxianggeshu = "";
	
	/**
	 * 重点项序号
	 */
	public static String zhongdianxiangxuhao = "";
	
	/**
	 * 普通项个数
	 */
	public static String putongxianggeshu = "";
	
	/**
	 * 普通项序号
	 */
	public static String putongxiangxuhao = "";
	
	public static int panduan = 0;
	
	 /**
     * 电梯开始检查的时间
     */
   	public static Date DianTiKaiShiTimer;
   	
   	/**
     * 电梯结束检查的时间
     */
   	public static Date DianTiJieSuTimer;
   	
   	/**
     * 是否可以提交
     */
 	public static boolean enablesubmit;
}
