/*
 * Keeps app-wide mutable static values shared by the screens of this package: a unit record, check
 * start and end times, a submit flag, ids and names of two officers, score and grade strings, and
 * counts and serial numbers of check items.
 */
package com.renvora.jings.xuexiaoweisheng;

import com.renvora.xml.singleAddCheckUnits;

import java.util.Date;

public class Xuexiaoweisheng_const {
	/**
	 * Created once when the class loads; every reader shares this single instance, so changes made
	 * through it are seen everywhere.
	 */
	public  static  singleAddCheckUnits qiyexinxi=new singleAddCheckUnits();
	public static Date DianTiKaiShiTimer;//开始检查时间
	public static Date DianTiJieSuTimer;//结束检查时间
	public static boolean enablesubmit;//记录是否可填报
	public static String jianguanren1_id ="";
	public static String jianguanren2_id ="";
	public static String jianguanren1_name ="";
	public static String jianguanren2_name ="";
	public static String fenshu = "";
	public static String dengji = "";
	/**
	 * Plain int flag, starting at 0 until some code assigns it.
	 */
	public static int panduan = 0;//是否显示多目标操作
	/*检查表记*/
	public static String gongjianchaxinggeshu = "";//现场问题个数
	public static String guanjianxianggeshu = ""; //多目标检查关键项个数
	public static String guanjianxiangxuhao = ""; //不合格的关键项序号
	public static String zhongdianxianggeshu = "";//多目标检查重点项
	public static String zhongdianxiangxuhao = "";//多目标检查重点项序号
	public static String putongxianggeshu = "";  //不合格普通项个数
	public static String putongxiangxuhao = "";  //不合格普通项序号
}
