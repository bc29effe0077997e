/*
 * Holds three mutable static values shared across the package: a submit flag that starts false and
 * two dates that start null.
 */
package com.renvora.jings.qixieshengchanqiye;

import java.util.Date;

public class QiXieShengChanQiYe_const {

    public static  boolean enablesubmit = false;

    public static Date DianTiKaiShiTimer = null;

    public static Date DianTiJieSuTimer = null;

}
