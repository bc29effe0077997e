package com.renvora.plat.workflowbase;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.plat.data.Const;
import com.renvora.plat.workflowdata.singleItemResData;
import com.renvora.plat.workflowdata.singleRemoteAttacheData;
import com.renvora.plat.workflowdata.singleTaskItemDataInfo;
import com.renvora.plat.workflowdata.singleTaskItemInfo;
import com.renvora.plat.workflowdata.single_tcap_application;
import com.renvora.workflow.new_workflow_renwu;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 流程表单界面基类：按编号取回表单（基本信息、表单项和填写的数据），新建或更新流程任务
 */
public class WorkFlowFormActivity extends AbstractCwdtActivity {
	// 启动参数：表单编号、当前表单
	public static String EXT_APPID = "EXT_APPID";
	public static String EXT_CURRENT_APPLICATION = "EXT_CURRENT_APPLICATION";

	public single_tcap_application tcap_application;
	public String tcap_application_id = "";
	// 表单类型
	public String tcaps_id = "0";
	public String app_title = "";
	public String app_content = "";
	public String strTaskCode = "";
	// 取回的全部表单数据
	public Bundle workFlowDataBundle;
	public ArrayList<singleTaskItemInfo> taskItemInfos = new ArrayList<singleTaskItemInfo>();
	// 表单项编号 -> 填写的数据
	public HashMap<String, ArrayList<singleTaskItemDataInfo>> hmtaskItemDataInfos = new HashMap<String, ArrayList<singleTaskItemDataInfo>>();
	// 表单项类型 -> 可选的资源
	public HashMap<String, ArrayList<singleItemResData>> hmResDatas = new HashMap<String, ArrayList<singleItemResData>>();
	// 表单项编号 -> 附件
	public HashMap<String, ArrayList<singleRemoteAttacheData>> hmAttacheDatas = new HashMap<String, ArrayList<singleRemoteAttacheData>>();

	/**
	 * 准备表单的基本信息
	 */
	public void prepareBaseInfo() {
		if (tcap_application == null) {
			tcap_application = new single_tcap_application();
		}
		tcap_application_id = baseBundle.getString(EXT_APPID);
		if (tcap_application_id == null) {
			tcap_application_id = "";
		}
	}

	/**
	 * 取回表单数据；新建的表单直接初始化
	 */
	protected void getWorkFlowData() {
		if (tcap_application_id == null || tcap_application_id.equals("") || tcap_application_id.equals("0")) {
			initWorkFlowForm();
			return;
		}
		get_workflow_info info = new get_workflow_info();
		info.tcap_application_id = tcap_application_id;
		info.tcaps_id = tcaps_id;
		info.dataHandler = workFlowDataHandler;
		info.RunDataAsync();
	}

	@SuppressWarnings("unchecked")
	private Handler workFlowDataHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.arg1 == 0 && msg.obj instanceof Bundle) {
				workFlowDataBundle = (Bundle) msg.obj;
				initWorkFlowHisData();
			} else {
				Tools.ShowToast(WorkFlowFormActivity.this, "获取表单数据失败");
			}
			initWorkFlowForm();
		}
	};

	/**
	 * 从取回的数据中取出表单的各部分，没有的部分保持为空
	 */
	@SuppressWarnings("unchecked")
	protected void initWorkFlowHisData() {
		if (workFlowDataBundle.get(get_workflow_info.EXT_APPBASEINFO) != null) {
			tcap_application = (single_tcap_application) workFlowDataBundle.get(get_workflow_info.EXT_APPBASEINFO);
		}
		if (workFlowDataBundle.get(get_workflow_info.EXT_TCAP_ITEMS) != null) {
			taskItemInfos = (ArrayList<singleTaskItemInfo>) workFlowDataBundle.get(get_workflow_info.EXT_TCAP_ITEMS);
		}
		if (workFlowDataBundle.get(get_workflow_info.EXT_TCAPDATAS) != null) {
			hmtaskItemDataInfos = (HashMap<String, ArrayList<singleTaskItemDataInfo>>) workFlowDataBundle.get(get_workflow_info.EXT_TCAPDATAS);
		}
		if (workFlowDataBundle.get(get_workflow_info.EXT_TCAP_RES) != null) {
			hmResDatas = (HashMap<String, ArrayList<singleItemResData>>) workFlowDataBundle.get(get_workflow_info.EXT_TCAP_RES);
		}
		if (workFlowDataBundle.get(get_workflow_info.EXT_TCAPATTACHES) != null) {
			hmAttacheDatas = (HashMap<String, ArrayList<singleRemoteAttacheData>>) workFlowDataBundle.get(get_workflow_info.EXT_TCAPATTACHES);
		}
	}

	/**
	 * 文本控件显示其表单项（标签中的 singleTaskItemInfo）填写的内容
	 */
	protected void initFormWithTextView(View view) {
		singleTaskItemInfo taskItemInfo = (singleTaskItemInfo) view.getTag();
		ArrayList<singleTaskItemDataInfo> datas = hmtaskItemDataInfos.get(taskItemInfo.ID);
		if (view instanceof TextView && datas != null && datas.size() > 0) {
			((TextView) view).setText(datas.get(0).app_content);
		}
	}

	/**
	 * 附件管理界面中显示的按钮（控件编号），默认不指定
	 */
	protected ArrayList<Integer> getAttacheManagerShowBtns() {
		return new ArrayList<Integer>();
	}

	/**
	 * 用取回的数据初始化表单界面（由子类填写控件）
	 */
	protected void initWorkFlowForm() {
		if (tcap_application != null) {
			app_title = tcap_application.app_title;
			app_content = tcap_application.app_content;
		}
	}

	/**
	 * 按当前表单更新流程任务（办理步骤、办理人等）
	 */
	protected void updateWorkFlowTask() {
		update_workflow_task task = new update_workflow_task();
		task.app_id = tcap_application.ID;
		task.app_tcapid = tcap_application.app_tcapid;
		task.app_title = tcap_application.app_title;
		task.app_content = tcap_application.app_content;
		task.app_workstep = tcap_application.app_workstep;
		task.app_worktarget = tcap_application.app_worktarget;
		task.app_worktargetgroup = tcap_application.app_worktargetgroup;
		task.app_order_date = tcap_application.app_order_date;
		task.dataHandler = submitHandler;
		task.RunDataAsync();
	}

	/**
	 * 提交新建的表单
	 */
	protected void SubmitWorkFlowData() {
		new_workflow_renwu task = new new_workflow_renwu();
		task.app_tcapid = tcaps_id;
		task.app_title = app_title;
		task.app_content = app_content;
		task.app_workstep = tcap_application.app_workstep;
		task.app_worktarget = tcap_application.app_worktarget;
		task.app_worktargetgroup = tcap_application.app_worktargetgroup;
		task.app_order_date = tcap_application.app_order_date;
		task.dataHandler = submitHandler;
		task.RunDataAsync();
	}

	private Handler submitHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.arg1 == 0) {
				Tools.ShowToast(WorkFlowFormActivity.this, "提交成功");
				finish();
			} else {
				Tools.ShowToast(WorkFlowFormActivity.this, "提交失败，请重试");
			}
		}
	};
}
