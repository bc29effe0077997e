/*
 * Holds process-wide static inspection state: a unit object, string fields that start empty, a
 * submit flag that starts false, an int that starts at 0, and two Date fields that start null. Any
 * code in the process can read or change these values, and they persist across screens until the
 * process ends.
 */
package com.renvora.jings.xiaocanyin;

import com.renvora.xml.singleAddCheckUnits;

import java.util.Date;

public class Xiaocanyin_const {
    public static singleAddCheckUnits qiyexinxi = new singleAddCheckUnits();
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
    public static boolean enablesubmit=false;
    public static int panduan=0;
    public static Date DianTiKaiShiTimer;    //电梯开始使用时间
    public static Date DianTiJieSuTimer;    //电梯结束使用时间
}
