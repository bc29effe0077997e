package com.renvora.plat.workflowbase;

/**
 * 平台包名下的流程接口请求基类：即 com.renvora.marketjgl.WorkFlowJsonBase
 */
public class WorkFlowJsonBase extends com.renvora.marketjgl.WorkFlowJsonBase {
	public WorkFlowJsonBase(String sOtpString) {
		super(sOtpString);
	}
}
