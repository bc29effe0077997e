package com.renvora.plat.dataopt;

/**
 * 平台包名下的滚动图片请求：即 com.renvora.shichangjianguan_new.GZGetRollingPics
 */
public class sgyGetRollingPics extends com.renvora.shichangjianguan_new.GZGetRollingPics {
}
