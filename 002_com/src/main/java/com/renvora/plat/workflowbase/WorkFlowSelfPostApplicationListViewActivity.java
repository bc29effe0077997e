package com.renvora.plat.workflowbase;

import com.renvora.gongwenqianpi.get_workflow_selfpost;

/**
 * 我发布的任务列表
 */
public class WorkFlowSelfPostApplicationListViewActivity extends WorkFlowApplicationListViewActivity {

	@Override
	protected void getApplications() {
		get_workflow_selfpost gwa = new get_workflow_selfpost();
		gwa.currentPage = strCurrentPage;
		gwa.dataHandler = dataHandler;
		gwa.RunDataAsync();
	}
}
