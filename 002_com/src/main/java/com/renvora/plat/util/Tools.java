package com.renvora.plat.util;

/**
 * 平台包名下的工具类：即 com.renvora.jings.richangjianguan.Tools
 */
public class Tools extends com.renvora.jings.richangjianguan.Tools {
}
