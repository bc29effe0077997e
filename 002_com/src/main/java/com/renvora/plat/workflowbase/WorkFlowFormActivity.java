package com.renvora.plat.workflowbase;

import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.plat.data.Const;
import com.renvora.plat.workflowdata.singleDepartmentData;
import com.renvora.plat.workflowdata.singleItemRelationData;
import com.renvora.plat.workflowdata.singleItemResData;
import com.renvora.plat.workflowdata.singleRemoteAttacheData;
import com.renvora.plat.workflowdata.singleTaskItemDataInfo;
import com.renvora.plat.workflowdata.singleTaskItemInfo;
import com.renvora.plat.workflowdata.single_tcap_application;
import com.renvora.shichangjianguan_new.R;
import com.renvora.workflow.new_workflow_renwu;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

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
	// 表单项之间的关联
	public ArrayList<singleItemRelationData> relationItemInfos = new ArrayList<singleItemRelationData>();
	// 表单项编号 -> 显示该项的控件
	public HashMap<String, View> hmViews = new HashMap<String, View>();
	// 可选的办理部门
	public ArrayList<singleDepartmentData> arrayOrgDatas = new ArrayList<singleDepartmentData>();
	public spiner_singledepartmentselect_adapter singledepartmentselectAdapter;
	// 放置各表单项的容器
	public LinearLayout lay_data_continer;
	// 表单是否可以编辑
	public boolean isCanEdit = true;
	// 非0时初始化表单前清空已填写的数据
	public int DisplayItemValue = 0;
	// 更新任务、提交新任务的结果由子类处理（未设置时用默认的处理）
	public Handler UpdateTaskHandler;
	public Handler submitTaskItemsHandler;
	// 表单项编号 -> 附件
	public HashMap<String, ArrayList<singleRemoteAttacheData>> hmAttacheDatas = new HashMap<String, ArrayList<singleRemoteAttacheData>>();
	public LayoutInflater inflater;
	// 表单内容的滚动区
	public ScrollView lay_scroll;
	// 为 false 时停止正在上传的附件
	public static boolean isFileUploadf = true;

	/**
	 * 取回的办理部门列表由它处理（子类可换成自己的，须在 getWorkFlowData 之前设置）
	 */
	public Handler getDepartmentHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.arg1 == 0) {
				arrayOrgDatas.clear();
				ArrayList<singleDepartmentData> tmparray = (ArrayList<singleDepartmentData>) msg.obj;
				if (tmparray != null) {
					arrayOrgDatas.addAll(tmparray);
				}
				if (singledepartmentselectAdapter != null) {
					singledepartmentselectAdapter.notifyDataSetChanged();
				}
				setDepartmentSelected();
			}
		}
	};

	/**
	 * 在部门列表中选中表单的办理部门
	 */
	protected void setDepartmentSelected() {
		if (singledepartmentselectAdapter == null) {
			return;
		}
		singledepartmentselectAdapter.itmCheckIDs.clear();
		singledepartmentselectAdapter.itmCheckIDs.add(tcap_application.app_worktargetgroup);
		singledepartmentselectAdapter.notifyDataSetChanged();
	}

	/**
	 * 取当前位置（系统最近一次定位），经纬度"lng,lat"记入表单的坐标 app_retremark
	 */
	protected void startLocation() {
		try {
			LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
			Location best = null;
			for (String provider : lm.getProviders(true)) {
				Location loc = lm.getLastKnownLocation(provider);
				if (loc != null && (best == null || loc.getTime() > best.getTime())) {
					best = loc;
				}
			}
			if (best != null) {
				tcap_application.app_retremark = best.getLongitude() + "," + best.getLatitude();
			}
		} catch (SecurityException e) {
			Tools.ShowToast(this, "没有定位权限，未记录位置");
		}
	}

	/**
	 * 准备表单的基本信息
	 */
	public void prepareBaseInfo() {
		if (tcap_application == null) {
			tcap_application = new single_tcap_application();
			// 新建的表单从流程的第一步开始
			tcap_application.app_workstep = tcap_application.app_flowstep;
		}
		singledepartmentselectAdapter = new spiner_singledepartmentselect_adapter(this, arrayOrgDatas);
		inflater = getLayoutInflater();
		lay_data_continer = (LinearLayout) findViewById(R.id.lay_data_continer);
		tcap_application_id = baseBundle.getString(EXT_APPID);
		if (tcap_application_id == null) {
			tcap_application_id = "";
		}
	}

	protected void getWorkFlowData() {
		getWorkFlowData("", strTaskCode);
	}

	/**
	 * 取回表单：类型 tcaps_id 的表单项和资源，已有表单（tcap_application_id）还取回填写的数据
	 *
	 * @param workFlowGroup 流程分组
	 * @param taskCode      任务编码
	 */
	protected void getWorkFlowData(String workFlowGroup, String taskCode) {
		get_department_infos departments = new get_department_infos();
		departments.dataHandler = getDepartmentHandler;
		departments.RunDataAsync();
		get_workflow_info info = new get_workflow_info();
		info.tcap_application_id = tcap_application_id == null || tcap_application_id.equals("") ? "0"
				: tcap_application_id;
		info.tcaps_id = tcaps_id;
		info.strWorkFlow_Group = workFlowGroup;
		info.strTaskCode = taskCode;
		info.dataHandler = workFlowDataHandler;
		info.RunDataAsync();
	}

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
		if (workFlowDataBundle.get(get_workflow_info.EXT_TCAP_RELATION) != null) {
			relationItemInfos = (ArrayList<singleItemRelationData>) workFlowDataBundle.get(get_workflow_info.EXT_TCAP_RELATION);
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
	 * 上传第 index 个附件，由带附件上传的子类实现
	 */
	protected void uploadFile(int index) {
	}

	/**
	 * 把各表单项控件中填写的内容收集到 hmtaskItemDataInfos，必填项为空时提示并返回 false
	 */
	protected boolean prepareAndCheckData() {
		for (singleTaskItemInfo itemInfo : taskItemInfos) {
			View view = hmViews.get(itemInfo.ID);
			if (!(view instanceof TextView)) {
				continue;
			}
			String value = ((TextView) view).getText().toString().trim();
			if (value.length() == 0 && "1".equals(itemInfo.item_requires)) {
				Tools.ShowToast(this, "请填写" + itemInfo.item_name);
				return false;
			}
			singleTaskItemDataInfo data = new singleTaskItemDataInfo();
			data.appid = tcap_application_id;
			data.app_itemid = itemInfo.ID;
			data.item_type = itemInfo.item_type;
			data.app_content = value;
			ArrayList<singleTaskItemDataInfo> datas = new ArrayList<singleTaskItemDataInfo>();
			datas.add(data);
			hmtaskItemDataInfos.put(itemInfo.ID, datas);
		}
		return true;
	}

	/**
	 * 为一个表单项生成显示控件：名称和填写框（已填写的内容），填写框记入 hmViews
	 */
	protected View makeViewByItemInfo(singleTaskItemInfo itemInfo) {
		LinearLayout itemLayout = new LinearLayout(this);
		itemLayout.setOrientation(LinearLayout.VERTICAL);
		TextView name = new TextView(this);
		name.setText(itemInfo.item_name);
		itemLayout.addView(name);
		final EditText value = new EditText(this);
		value.setId(R.id.item_value);
		value.setTag(itemInfo);
		value.setEnabled(isCanEdit);
		ArrayList<singleTaskItemDataInfo> datas = hmtaskItemDataInfos.get(itemInfo.ID);
		if (datas != null && datas.size() > 0) {
			value.setText(datas.get(0).app_content);
		}
		value.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				updateTextNumItemData(s.toString(), (singleTaskItemInfo) value.getTag());
			}
		});
		itemLayout.addView(value);
		hmViews.put(itemInfo.ID, value);
		return itemLayout;
	}

	/**
	 * 记下一个表单项填写的内容
	 */
	protected void updateTextNumItemData(String text, singleTaskItemInfo itemInfo) {
		ArrayList<singleTaskItemDataInfo> datas = hmtaskItemDataInfos.get(itemInfo.ID);
		if (datas == null) {
			datas = new ArrayList<singleTaskItemDataInfo>();
			hmtaskItemDataInfos.put(itemInfo.ID, datas);
		}
		if (datas.size() == 0) {
			singleTaskItemDataInfo data = new singleTaskItemDataInfo();
			data.appid = tcap_application_id;
			data.app_itemid = itemInfo.ID;
			data.item_type = itemInfo.item_type;
			datas.add(data);
		}
		datas.get(0).app_content = text;
	}

	/**
	 * 用取回的数据初始化表单界面：各表单项依次放入 lay_data_continer（子类可另行填写控件）
	 */
	protected void initWorkFlowForm() {
		if (tcap_application != null) {
			app_title = tcap_application.app_title;
			app_content = tcap_application.app_content;
		}
		if (lay_data_continer == null) {
			lay_data_continer = (LinearLayout) findViewById(R.id.lay_data_continer);
		}
		if (lay_data_continer != null) {
			lay_data_continer.removeAllViews();
			hmViews.clear();
			for (singleTaskItemInfo itemInfo : taskItemInfos) {
				lay_data_continer.addView(makeViewByItemInfo(itemInfo));
			}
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
		task.dataHandler = UpdateTaskHandler != null ? UpdateTaskHandler : submitHandler;
		task.RunDataAsync();
	}

	/**
	 * 新建流程任务
	 */
	protected void createWorkFlowTask() {
		SubmitWorkFlowData();
	}

	/**
	 * 提交表单：基本信息和各表单项填写的内容（已有表单时 appid 为其编号）
	 */
	protected void SubmitWorkFlowData() {
		new_workflow_renwu task = new new_workflow_renwu();
		for (singleTaskItemInfo itemInfo : taskItemInfos) {
			ArrayList<singleTaskItemDataInfo> datas = hmtaskItemDataInfos.get(itemInfo.ID);
			HashMap<String, String> item = new HashMap<String, String>();
			item.put("app_itemid", itemInfo.ID);
			item.put("item_name", itemInfo.item_name);
			item.put("item_type", itemInfo.item_type);
			item.put("item_type_res", itemInfo.item_type_res);
			item.put("app_content", datas != null && datas.size() > 0 ? datas.get(0).app_content : "");
			task.items.put(new JSONObject(item));
		}
		task.appid = tcap_application_id;
		task.app_tcapid = tcaps_id;
		task.app_title = app_title;
		task.app_content = app_content;
		task.app_workstep = tcap_application.app_workstep;
		task.app_worktarget = tcap_application.app_worktarget;
		task.app_worktargetgroup = tcap_application.app_worktargetgroup;
		task.app_order_date = tcap_application.app_order_date;
		task.dataHandler = submitTaskItemsHandler != null ? submitTaskItemsHandler : submitHandler;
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
