/*
 * Static fields shared process-wide between screens; nothing shown assigns them, so they start as
 * null and false.
 */
package com.renvora.jings.richangjiandumedical;

import java.util.Date;

public class RiChangJianDuMedical_const {
    /** 电梯开始时间 */
    public static Date DianTiKaiShiTimer;
    /** 电梯结束时间 */
    public static Date DianTiJieSuTimer;
    /** 对提交按钮进行限制*/
    public static boolean enablesubmit;
}
