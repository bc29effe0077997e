/*
 * Holds static, shared state for one inspection session: the company, two supervisors' ids and
 * names, the score and grade, counts and index strings of key, important and ordinary sub-items, a
 * submit flag, a problem indicator and elevator check start and end times.
 */
package com.renvora.jings.shipinxiaoshou;

import com.renvora.xml.singleAddCheckUnits;

import java.util.Date;

public class Shipinxiaoshou_const {

	//出站检查企业信息.
	public static singleAddCheckUnits qiyexinxi = new singleAddCheckUnits();
	//检查人员信息.
	public static String jianguanren1_id = "";	//监管人1ID
	public static String jianguanren2_id = "";	//监管人2ID
	public static String jianguanren1_name = "";	//监管人1名字
	public static String jianguanren2_name = "";	//监管人2名字.

	public static String fenshu = "";			//现场检查得分.
	public static String dengji = "";			//现场检查评级.

	//公检查询项信息.
	public static String gongjianchaxinggeshu = "";
	public static String guanjianxianggeshu = "";
	public static String guanjianxiangxuhao = "";	//关键子项序号字符串.
	public static String zhongdianxianggeshu = "";
	public static String zhongdianxiangxuhao = "";	//重点子项序号字符串.
	public static String putongxianggeshu = "";
	public static String putongxiangxuhao = "";		//普通子项序号字符串.
	//判断语句.
	public static boolean enablesubmit;
	/**
	 * Starts at 0 and can be changed by any class that reads these shared fields.
	 */
	public static int panduan = 0; //判断哪个项目发现问题
	//记录电梯检查日志
	public static Date DianTiKaiShiTimer;	//检查开始时间
	public static Date DianTiJieSuTimer;	//检查结束时间
}
