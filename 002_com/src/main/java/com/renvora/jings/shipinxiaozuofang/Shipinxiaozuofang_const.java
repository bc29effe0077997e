/*
 * Holds app-wide mutable state as public static fields for the shipinxiaozuofang screens: the
 * chosen unit, two supervisors' ids and names, score and grade, and box counts and numbers kept as
 * strings. Any class can read or overwrite them.
 */
package com.renvora.jings.shipinxiaozuofang;

import com.renvora.xml.singleAddCheckUnits;

import java.util.Date;

/**
 * The String fields start as empty strings, qiyexinxi as an empty unit object, the two Date fields
 * as null and enablesubmit as false until someone assigns them.
 */
public class Shipinxiaozuofang_const {	
	/**
	 * 记录选择的企业信息
	 * */
	public static singleAddCheckUnits qiyexinxi=new singleAddCheckUnits();
	/**
	 * 记录监管人1的id
	 * */
	public static String jianguanren1_id="";
	/**
	 * 记录监管人2的id
	 * */
	public static String jianguanren2_id="";
	/**
	 * 记录监管人1的名字
	 * */
	public static String jianguanren1_name="";
	/**
	 * 记录监管人2的名字
	 * */
	public static String jianguanren2_name="";
	/**
	 * 信度分数
	 * */
	public static String fenshu="";
	/**
	 * 信度等级
	 * */
	public static String dengji="";
	/**
	 * 公减检查箱个数
	 * */
	public static String gongjianchaxinggeshu="";
	/**
	 * 关键箱个数
	 * */
	public static String guanjianxianggeshu="";
	/**
	 * 关键箱序号
	 * */
	public static String guanjianxiangxuhao="";
	/**
	 * 重点箱个数
	 * */
	public static String zhongdianxianggeshu="";
	/**
	 * 重点箱序号
	 * */
	public static String zhongdianxiangxuhao="";
	/**
	 * 普通箱个数
	 * */
	public static String putongxianggeshu="";
	/**
	 * 普通箱序号
	 * */
	public static String putongxiangxuhao="";
	/**
	 * The only int field; it starts at 0 and is set and read directly by callers.
	 */
	public static int panduan=0;
	/**
	 * 电梯开始运行时间
	 * */
	public static Date DianTiKaiShiTimer; 
	/**
	 * 电梯结束运行时间
	 * */
	public static Date DianTiJieSuTimer; 
	/**
	 * 是否允许提交
	 * */
	public static boolean enablesubmit;

}
