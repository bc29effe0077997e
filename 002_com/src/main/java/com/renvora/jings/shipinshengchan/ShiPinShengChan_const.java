/*
 * Holds inspection data as static fields that any class can read or overwrite, and the values last
 * as long as the process. The fields cover the company record, inspector identities, scoring, item
 * counts and index lists, timing and a submit switch.
 */
package com.renvora.jings.shipinshengchan;

import com.renvora.xml.singleAddCheckUnits;

import java.util.Date;

public class ShiPinShengChan_const {
    //保存企业信息
    public static singleAddCheckUnits qiyexinxi = new singleAddCheckUnits();
    //保存检查人员信息
    public static String jianguanren1_id = "";
    public static String jianguanren2_id = "";

    public static String jianguanren1_name = "";
    public static String jianguanren2_name = "";
    public static String fenshu = "";
    public static String dengji ="";
    //上传检查数量
    public static String gongjianchaxinggeshu = "";

    public static String guanjianxianggeshu="";
    public static String guanjianxiangxuhao="";

    public static String zhongdianxianggeshu="";
    public static String zhongdianxiangxuhao="";

    public static String putongxianggeshu="";
    public static String putongxiangxuhao="";

    public static int panduan = 0;

    //监察日期
    public static Date DianTiKaiShiTimer = null;
    public static Date DianTiJieSuTimer = null;
    /**
     * Starts false until other code enables submitting.
     */
    public static boolean enablesubmit = false;
}
