package com.renvora.workflow;

/**
 * 流程转发界面：即 com.renvora.plat.workflowbase.WorkFlowTaskForwardActivity
 */
public class WorkFlowTaskForwardActivity extends com.renvora.plat.workflowbase.WorkFlowTaskForwardActivity {
}
