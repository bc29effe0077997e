/*
 * Holds process-wide static fields shared between screens: the selected company, two supervisors'
 * ids and names, score, grade and item count/number strings, and flags. Values persist across
 * activities until some code reassigns them.
 */
package com.renvora.jings.huazhuangpin;

import com.renvora.xml.singleAddCheckUnits;

import java.util.Date;

public class Huazhuangpin_const {
    public static singleAddCheckUnits qiyexinxi=new singleAddCheckUnits();
    public static String jianguanren1_id="";
    public static String jianguanren2_id="";
    public static String jianguanren1_name="";
    public static String jianguanren2_name="";

    public static  String fenshu="";
    public static String dengji="";
    public static String gongjianchaxinggeshu="";
    public static String guanjianxianggeshu="";
    public static String guanjianxiangxuhao="";
    public static String zhongdianxianggeshu="";
    public static String zhongdianxiangxuhao="";
    public static String putongxianggeshu="";
    public static String putongxiangxuhao="";

    public static int panduan=0;

    public static boolean enablesubmit=false;

    public static Date DianTiKaiShiTimer;
    public static Date DianTiJieSuTimer;
}
