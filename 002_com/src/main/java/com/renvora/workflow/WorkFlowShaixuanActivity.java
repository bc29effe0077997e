package com.renvora.workflow;

/**
 * 流程列表的筛选界面：即 com.renvora.jngs.qingjia.QingjiaShaixuanActivity
 */
public class WorkFlowShaixuanActivity extends com.renvora.jngs.qingjia.QingjiaShaixuanActivity {
}
