/*
 * Holds static state shared by the package: two Date values and a submit flag.
 */
package com.renvora.jings.calculatemachinecheck;

import java.util.Date;

/**
 * 检查结果的公共参数
 */
public class CalculateMachineCheck_const {

	public static Date DianTiKaiShiTimer;
	public static Date DianTiJieSuTimer;

	public static boolean enablesubmit = false; // 能否提交

}
