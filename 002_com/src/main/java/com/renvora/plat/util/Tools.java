package com.renvora.plat.util;

/**
 * 平台包名下的工具类：即 com.renvora.jings.richangjianguan.Tools
 */
public class Tools extends com.renvora.jings.richangjianguan.Tools {

    /** 没有文件名（未选图片）时没有文件，如同存储卡未装上时 */
    public static java.io.File getImageFileByName(String strFileName) {
        return strFileName == null ? null : com.renvora.jings.richangjianguan.Tools.getImageFileByName(strFileName);
    }
}
