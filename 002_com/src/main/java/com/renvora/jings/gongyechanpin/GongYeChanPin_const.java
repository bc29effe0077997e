/*
 * Holds static state shared between screens: two dates, a unit record whose fields prefill the
 * result form, and a submit flag.
 */
package com.renvora.jings.gongyechanpin;

import com.renvora.xml.singleAddCheckUnits;

import java.util.Date;

public class GongYeChanPin_const
{
    public static Date DianTiKaiShiTimer = null;
    public static Date DianTiJieSuTimer = null;

    public static singleAddCheckUnits gongyechanpin=new singleAddCheckUnits();

    public static boolean enablesubmit;
}
