/*
 * Holds static state for a company inspection that any class can read and write without an
 * instance. The strings start empty, the two dates start null, the submit flag starts false, and
 * qiyexinxi starts as a new unit object.
 */
package com.renvora.jings.companyproduct;

import com.renvora.xml.singleAddCheckUnits;

import java.util.Date;

public class CompanyProduct_const {
	/**
	 * Both Date fields start null, so code that reads them must handle null until they are
	 * assigned.
	 */
	public static Date DianTiKaiShiTimer;
	public static Date DianTiJieSuTimer;
	// 被检查单位
	public static singleAddCheckUnits qiyexinxi = new singleAddCheckUnits();

	public static boolean enablesubmit;

	// //////////////////////////////////////////////////////////////////////
	// 保存人员信息
	// 解码前人员1
	public static String jianguanren1_id = "";
	// 解码前人员2
	public static String jianguanren2_id = "";
	// 第一个输入栏用户真实名称
	public static String jianguanren1_name = "";
	// 第二个输入栏用户真实名称
	public static String jianguanren2_name = "";
	// 得分
	public static String fenshu = "";
	// 输入栏内容
	// 单位登记信息
	public static String dengji = "";
	public static String gongjianchaxinggeshu = "";
	// 关键项个数
	public static String guanjianxianggeshu = "";
	// 关键项序号
	public static String guanjianxiangxuhao = "";
	// 重点项个数
	public static String zhongdianxianggeshu = "";
	// 重点项序号
	public static String zhongdianxiangxuhao = "";
	// 普通项个数
	public static String putongxianggeshu = "";
	// 普通项序号
	public static String putongxiangxuhao = "";

}
