package com.renvora.plat.data;

/**
 * 平台包名下的共享数据：即 com.renvora.jngs.data.GlobalData
 */
public class GlobalData extends com.renvora.jngs.data.GlobalData {
}
