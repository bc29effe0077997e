/*
 * Holds static state for an ordinary inspection, readable and writable from any class: timing,
 * department, submit permission, company details and check-item texts.
 */
package com.renvora.jings.putongzhiji;

import com.renvora.xml.singleAddCheckUnits;

import java.util.Date;

public class PuTongZhiJi_const {
	/**
	 * 常量
	 * 属性
	 */
	public static Date DianTiKaiShiTimer;//开始时间
	public static  Date DianTiJieSuTimer;//结束时间
	public static  String departname;//部门名称
	public static  boolean enablesubmit;//是否可以提交
	/**
	 * Created when the class loads, so it is non-null until something reassigns it.
	 */
	public static   singleAddCheckUnits  putongqiyexinxi =new  singleAddCheckUnits();//普通企业信息
	public  static String gongjiancahxiang="";
	public static String defen="";//得分
	public static String department_id="";//部门ID
	public static String departmentname="";//部门名称
	public static String zhongdianxiang="";//重点检查事项
	public static String zhuyaoxiang="";//主要检查内容
	public static String yibanxiang="";//一般检查事项
	
}
