/*
 * Keeps inspection-session state in public static fields, so every caller in the process reads and
 * writes one shared copy; nothing in this class resets them, so a value stays until other code
 * overwrites it.
 */
package com.renvora.jings.calculatemachinecheck;

import com.renvora.xml.singleAddCheckUnits;

import java.util.Date;

public class CalculatemedicalConst {
    /**
     * Null until assigned, so readers must check before using it.
     */
    public static Date DianTiKaiShiTimer=null;//电梯开始检查的时间
    public static Date DianTiJieSuTimer=null;//电梯结束检查的时间
    public static singleAddCheckUnits qiyexinxi=new singleAddCheckUnits();//企业信息
    public static String submitID;
    public static boolean enablesubmit=false;//可发送标志
    public static String jianguanren1_id="";
    public static String jianguanren2_id="";
    public static String jianguanren1_name="";
    public static String jianguanren2_name="";
    /**
     * Starts null, unlike the jianguanren fields, which start as empty strings.
     */
    public static String department_id;
    public static String departname;

    public static String fenshu="";//得分
    public static String dengji="";//等级

    public static String gongjianchaxinggeshu="";
    public static String guanjianxianggeshu="";
    public static String guanjianxiangxuhao="";
    public static String zhongdianxianggeshu="";
    public static String zhongdianxiangxuhao="";
    public static String putongxianggeshu="";
    public static String putongxiangxuhao="";



}
