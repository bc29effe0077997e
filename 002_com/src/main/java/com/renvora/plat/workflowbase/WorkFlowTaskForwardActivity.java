/*
 * Lets the user forward an existing task application, received in the launch extras, to a chosen
 * department and set of users. onCreate runs PrepareComponents before reading baseBundle. InitOpt
 * then binds the views, shows the title and content read-only and starts the department fetch.
 * Picking a department fetches that department's users, and the multi-select user adapter reports
 * checks through userSelectHandler, which rebuilds the target ID string. OK copies the form into
 * curTcap_application and posts it; on success the screen returns result code 5 to its caller and
 * closes.
 */
package com.renvora.plat.workflowbase;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.renvora.plat.data.Const;
import com.renvora.plat.dataopt.fm_single_userinfo_Data;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.workflowdata.singleDepartmentData;
import com.renvora.plat.workflowdata.singleTcapData;
import com.renvora.plat.workflowdata.single_tcap_application;
import com.renvora.workflow.WrokFlowProcessApplicationActivity;
import com.renvora.yxplatform.R;

import java.util.ArrayList;

public class WorkFlowTaskForwardActivity extends AbstractCwdtActivity{

	
	/**
	 * Result extra key; postTaskHandler puts 1 under it when the forward succeeds.
	 */
	public static String EXT_FORWARD_STATUS="EXT_FORWARD_STATUS";
	/**
	 * Extra key under which the launcher passes the single_tcap_application to forward.
	 */
	public static String EXT_CURRENT_APPLICATION="EXT_CURRENT_APPLICATION";
	
	public ArrayList<singleTcapData> tcapDatas=new ArrayList<singleTcapData>();
	/**
	 * The application being forwarded. onCreate replaces it with the extra, the selection handlers
	 * and the OK button change it, and then postforwardtask copies fields out of it.
	 */
	public single_tcap_application curTcap_application=new single_tcap_application();  
	/**
	 * Backing lists shared with the two spinner adapters. The handlers clear and refill them in
	 * place and then notify the adapters, so reassigning these fields would detach them from the
	 * adapters.
	 */
	public ArrayList<singleDepartmentData> arrayOrgDatas=new ArrayList<singleDepartmentData>();
	public ArrayList<fm_single_userinfo_Data> arrayUserDatas=new ArrayList<fm_single_userinfo_Data>();
	
	
	
	 
	public Button btn_ok;
	public Button btn_cancel;
	
	public LinearLayout lay_buttom;
	 
	
	public Spinner sp_app_targetgroup;
	public Spinner sp_app_worktarget;
	
	public EditText edt_tcap_title;
	public EditText edt_tcap_content;
	
	
	
		
	public spiner_mutiselect_user_adapter spmutiselectuseradapter;
	public spiner_singledepartmentselect_adapter singledepartmentselectAdapter;
		 
	
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
	  	 super.onCreate(savedInstanceState);
	  	 setContentView(R.layout.activity_work_flow_task_forward);
	  	 
	  	 PrepareComponents();
	  	 SetAppTitle(baseBundle.getString(APP_TITLE));
	  	 
	  	 
	  	 // baseBundle.get returns null when the extra is missing, which the check below handles.
	  	 // If the extra has another type, the cast throws and the error is swallowed, so the empty
	  	 // default from the field initializer stays and the screen continues with blank data.
	  	 try
	  	 {
	  		 curTcap_application=(single_tcap_application) baseBundle.get(EXT_CURRENT_APPLICATION); 
	  	 }catch(Exception err)
	  	 {}
	  	 if(curTcap_application==null)
	  	 {
	  		 Tools.ShowToast("请指定要转发的任务");
	  		 // finish does not end this method, so the return is needed to keep InitOpt from
	  		 // dereferencing the null application.
	  		 finish();
	  		 return;
	  	 }
	  
	  	 InitOpt();
	 }
	 
	 private void InitOpt()
	 {
		 btn_ok=(Button) getView(R.id.btn_ok);
		 btn_cancel=(Button) getView(R.id.btn_cancel);
		 		 
		 sp_app_targetgroup=(Spinner) getView(R.id.sp_app_targetgroup);
		 sp_app_worktarget=(Spinner) getView(R.id.sp_app_worktarget);
		 
		 edt_tcap_title=(EditText) getView(R.id.edt_tcap_title);
		 // Title and content are display-only, so the OK button copies back exactly the text
		 // loaded from the application.
		 edt_tcap_title.setEnabled(false);
		 edt_tcap_content=(EditText) getView(R.id.edt_tcap_content);
		 edt_tcap_content.setEnabled(false);
		 
		 edt_tcap_title.setText(curTcap_application.app_title);
		 edt_tcap_content.setText(curTcap_application.app_content);
		 
		 // The top-right button is styled and then hidden; its click handler below opens the list
		 // of the user's own posted tasks.
		 btn_TopRightButton.setText("我的");
		 btn_TopRightButton.setTextColor(Color.parseColor("#ffffff"));
		 btn_TopRightButton.setTextSize(18);
		 btn_TopRightButton.setBackgroundDrawable(null); 
		 btn_TopRightButton.setVisibility(View.GONE);
		 
		 singledepartmentselectAdapter=new spiner_singledepartmentselect_adapter(this,arrayOrgDatas);
		 sp_app_targetgroup.setAdapter(singledepartmentselectAdapter);
		 sp_app_targetgroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Selecting a department resets the user list by fetching that department's users;
				// the previously chosen user IDs in app_worktarget are cleared.
				curTcap_application.app_worktargetgroup=arrayOrgDatas.get(position).id;
				curTcap_application.app_worktarget="";
				spmutiselectuseradapter.itmCheckIDs.clear();
				getUserInfos();
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				// With no department selected the group is blanked, but any previously built
				// worktarget string is left as it is.
				curTcap_application.app_worktargetgroup="";				
			}
		});
		 spmutiselectuseradapter=new spiner_mutiselect_user_adapter(this,arrayUserDatas);
		 // Checkbox changes in the user spinner arrive here as messages on this Handler.
		 spmutiselectuseradapter.dataSelectHandler=userSelectHandler;
		 sp_app_worktarget.setAdapter(spmutiselectuseradapter);
		 
		 
		 
		 //控件操作部分
		 btn_ok.setOnClickListener(new View.OnClickListener()
		 {

			@Override
			public void onClick(View v) {
				curTcap_application.app_title=edt_tcap_title.getText().toString();
				curTcap_application.app_content=edt_tcap_content.getText().toString();
				// Const.curUserInfo must already be non-null here or this line throws.
				curTcap_application.app_userid=Const.curUserInfo.UserId;
				postforwardtask();		
			}
			 
		 });
		 
		 btn_cancel.setOnClickListener(new View.OnClickListener()
		 {

			@Override
			public void onClick(View v) {
				finish();
			}
			 
		 });
		 
		 
		 btn_TopRightButton.setOnClickListener(new View.OnClickListener()
		 {

			@Override
			public void onClick(View v) {
				Intent it=new Intent(WorkFlowTaskForwardActivity.this, WorkFlowSelfPostApplicationListViewActivity.class);
				it.putExtra(APP_TITLE, "我发布的任务");
				it.putExtra(WorkFlowApplicationListViewActivity.EXT_WOKFLOW_INFO_VIEWCLASS, WrokFlowProcessApplicationActivity.class.getName());
				startActivity(it); 
				
			}
			 
		 });
		 
		 // The department spinner stays empty until departmentDataHandler fills arrayOrgDatas from
		 // this request.
		 getDepartmentInfos();
	 }
	 
	private void getUserInfos() {
		get_users_infos get_users_infos=new get_users_infos();
		get_users_infos.dataHandler=userDataHandler;
		get_users_infos.department_id=curTcap_application.app_worktargetgroup;
		get_users_infos.RunDataAsync();
		
	}

	 
	 /**
	  * Rebuilds app_worktarget from scratch on each message: IDs "7" and "12" become "7,12," with
	  * a trailing comma. A missing "itemselected" entry leaves the string untouched, and any cast
	  * failure is swallowed.
	  */
	 private Handler userSelectHandler=new Handler()
	 {
		public void handleMessage(android.os.Message msg) {
			try
			{
				ArrayList<String> selectedlist=(ArrayList<String>) ((Bundle)msg.obj).get("itemselected");
				if(selectedlist!=null)
				{
					curTcap_application.app_worktarget="";
					for(String strID:selectedlist)
					{
						curTcap_application.app_worktarget+=strID+",";
					} 
				}
			}catch(Exception err)
			{
				
			}
			super.handleMessage(msg);
		}
	 };
	 
	 private Handler departmentDataHandler=new Handler()
	 {
		public void handleMessage(Message msg) {
			// arg1 0 replaces the department list with the result, and a null result leaves it
			// empty. arg1 1 keeps the current list and gives no feedback.
			switch(msg.arg1)
			{
			case 0:
				arrayOrgDatas.clear();
				ArrayList<singleDepartmentData> tmparray=(ArrayList<singleDepartmentData>) msg.obj;
				if(tmparray!=null) 
					arrayOrgDatas.addAll(tmparray);
				singledepartmentselectAdapter.notifyDataSetChanged();
						
				break;
			case 1:
				break;
			}
			super.handleMessage(msg);
		}
	 };
	 
	 private Handler userDataHandler=new Handler()
	 {
		public void handleMessage(Message msg) {
			// arg1 0 replaces the user list; any other value keeps the old list and shows a retry
			// toast.
			if(msg.arg1==0)
			{
				arrayUserDatas.clear();
				ArrayList<fm_single_userinfo_Data> tmplist=(ArrayList<fm_single_userinfo_Data>) msg.obj;
				arrayUserDatas.addAll(tmplist);
				spmutiselectuseradapter.notifyDataSetChanged();
			}else
			{
				Tools.ShowToast("部门用户获取失败请重试！");
			}
		}
	 };
	 
	 private void getDepartmentInfos()
	 {
			get_department_infos gdi=new get_department_infos();
			gdi.dataHandler=departmentDataHandler;
			gdi.RunDataAsync();
	 }
	 
	 private void postforwardtask()
	 {
		 // Only these seven fields are sent; app_userid, set by the OK button, is not copied into
		 // the request.
		 forward_workflow_task nwft=new forward_workflow_task();
		nwft.app_id=curTcap_application.ID;
		nwft.app_tcapid=curTcap_application.app_tcapid;
		nwft.app_title=curTcap_application.app_title;
		nwft.app_content=curTcap_application.app_content;
		nwft.app_worktarget=curTcap_application.app_worktarget;
		nwft.app_workstep=curTcap_application.app_workstep;
		nwft.app_worktargetgroup=curTcap_application.app_worktargetgroup;
		nwft.dataHandler=postTaskHandler;
		nwft.RunDataAsync(); 
		
	 }
	 
	 private Handler postTaskHandler=new Handler()
	 {
		public void handleMessage(Message msg) {
			if(msg.arg1==0)
			{
				Tools.ShowToast("任务转派成功");
				Intent data=new Intent();
				data.putExtra(EXT_FORWARD_STATUS, 1);
				// On success the caller gets result code 5 with EXT_FORWARD_STATUS 1. On failure
				// the screen stays open so the user can retry.
				setResult(5, data);
				finish();
			}else
			{
				Tools.ShowToast("任务转派失败，请重试！");
			}
		} 
	 };
	 
}
