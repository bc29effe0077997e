package com.renvora.plat.data;

/**
 * 平台包名下的签到记录：即 com.renvora.jngs.dataopt.singleSignInfo
 */
public class singleSignInfo extends com.renvora.jngs.dataopt.singleSignInfo {
}
