package com.renvora.plat.workflowdata;

/**
 * 平台包名下的企业信息：即 com.renvora.dzdangdata.singleComponyInfo
 */
public class singleComponyInfo extends com.renvora.dzdangdata.singleComponyInfo {
}
