/*
 * Holds process-wide static fields that any class can read and write: two timestamps, a company
 * record, two supervisors' ids and names, score and grade text, item counts and sequence text, a
 * panduan number and the submit-enable switch. Strings start empty, dates null, panduan 0.
 */
package com.renvora.jings.canyinfuwu;

import com.renvora.xml.singleAddCheckUnits;

import java.util.Date;

public class CanYinFuWu_const {

    public static Date DianTiKaiShiTimer;

    public static Date DianTiJieSuTimer;

    public static singleAddCheckUnits qiyexinxi = new singleAddCheckUnits();
    public static String jianguanren1_id = "";
    public static String jianguanren2_id = "";
    public static String jianguanren1_name = "";
    public static String jianguanren2_name = "";
    public static String fenshu = "";
    public static String dengji = "";

    public static String gongjianchaxinggeshu="";
    public static String guanjianxianggeshu="";
    public static String guanjianxiangxuhao="";
    public static String zhongdianxianggeshu="";
    public static String zhongdianxiangxuhao="";
    public static String putongxianggeshu="";
    public static String putongxiangxuhao="";
    public static int panduan=0;

    //判断提交按钮是否灰色化
    public static boolean enablesubmit;
}
