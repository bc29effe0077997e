package com.renvora.plat.dataopt;

/**
 * 平台包名下的企业预警：即 com.renvora.dzdangdata.singleComponyWarning
 */
public class singleComponyWarning extends com.renvora.dzdangdata.singleComponyWarning {
}
