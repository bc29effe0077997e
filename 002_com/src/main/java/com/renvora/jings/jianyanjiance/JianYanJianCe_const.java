/*
 * Holds static, process-wide state shared across screens: a submit flag, two Date values and one
 * shared record object.
 */
package com.renvora.jings.jianyanjiance;

import com.renvora.xml.singleAddCheckUnits;

import java.util.Date;

public class JianYanJianCe_const {
	public static boolean enablesubmit = false;
	public static Date DianTiKaiShiTimer;
	public static Date DianTiJieSuTimer;
	public static singleAddCheckUnits jianyanjiance = new singleAddCheckUnits();//全局变量 存储检验检测信息
}
