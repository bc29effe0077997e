package com.renvora.jings.ercigongshui;

import com.renvora.xml.singleAddCheckUnits;

/**
 * Holds static state shared across the ercigongshui screens for one inspection; it lasts for the
 * process, not for one activity.
 */
public class Ercigongshui_const {

    public static singleAddCheckUnits qiyexinxi = new singleAddCheckUnits();
    public static String jianguanren1_name = "";
    public static String jianguanren2_name = "";
    public static String dengji = "";

    public static String gongjianchaxinggeshu="";
    public static String zhongdianxianggeshu="";
    public static String zhongdianxiangxuhao="";
    public static String putongxianggeshu="";
    public static String putongxiangxuhao="";
    /**
     * panduan starts at 0.
     */
    public static int panduan=0;
}
