package com.renvora.plat.data;

/**
 * 平台包名下的请假记录：即 com.renvora.jngs.dataopt.singleAskLeaveInfo
 */
public class singleAskLeaveInfo extends com.renvora.jngs.dataopt.singleAskLeaveInfo {
}
