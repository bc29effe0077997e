/*
 * Sends a new task record with its unit details to the server and reads back the task id the
 * server assigned. Every field defaults to an empty string, so PacketData sends the full key set
 * even when a caller fills only a few. Callers set the fields, run the request, then read
 * strRetTaskId when it returns true.
 */
package com.renvora.xml;

import java.util.ArrayList;

import org.json.JSONObject;

public class sgyAddTaskMon extends JsonBase {

	public static String optString = "AddTaskList";
	public ArrayList<singleTaskInfo> retRows = null;
	
	public String taskid="";
	public String tasknumber="";
	public String task_source_id="";
	public String task_special="";
	public String task_content="";
	public String task_create_ct="";
	public String task_createor_id="";
	public String task_status="";
	public String task_finalreciever="";
	public String task_creator_leader="";
	public String task_creator_sleader="";
	public String task_reject_remark="";
	public String task_reback_remark="";
	public String task_tabe_require="";
	public String task_complete_date="";
	public String class_sub_id="";
	
	public String unit_name ="";
	public String unit_corperator ="";
	public String unit_address="";
	public String moni_keshi_id="";
	public String unit_reg_code="";
	public String unit_company_code="";
	public String unit_may_code="";
	public String unit_phone_num="";
	public String set_type="";
	public String str_units = "";

	/**
	 * Set only on success; keeps its previous value, empty at first, when the server returns no
	 * usable id.
	 */
	public String strRetTaskId = "";
	public String isfenjie ="";
	public String isfinal ="";
	public sgyAddTaskMon() {
		super(optString);
		retRows = new ArrayList<singleTaskInfo>();
	}


	@Override
	public boolean ParsReturnData() {
		
		boolean bRet = false;

		// No dataMessage is created here, so on success the handler gets a message only if
		// dataMessage was set earlier.
		if(outJsonObject!=null)
		{
			try
			{
				
				// A reply without a result object throws here; the method logs it and returns
				// false.
				JSONObject js =  outJsonObject.getJSONObject("result");
				// optInt yields 0 for a missing or non-numeric id, which counts as failure; an id
				// of 1234 gives strRetTaskId "1234" and true.
				int iid = js.optInt("id");
				if(iid == 0){
					bRet = false;
				}
				else{
					strRetTaskId = Integer.toString(iid);
					bRet = true;
				}
			}
			
			catch(Exception ex)
			{
				android.util.Log.e( LogTAG, ex.getMessage() );
			}
		}
		return bRet;
	}

	@Override
	public void PacketData() {
		try
		{

			// Both identifying fields are sent alongside the task data: taskid and unit_reg_code
			// go first, then the task fields, then the unit fields.
			optData.put("taskid", taskid);
			optData.put("task_finalreciever", task_finalreciever);
			optData.put("unit_reg_code", unit_reg_code);
			optData.put("isfenjie", isfenjie);
			optData.put("isfinal", isfinal);
			optData.put("tasknumber", tasknumber);
			optData.put("task_source_id", task_source_id);
			optData.put("task_special", task_special);
			optData.put("task_content", task_content);
			optData.put("task_create_ct", task_create_ct);
			optData.put("task_createor_id", task_createor_id);
			optData.put("task_status", task_status);

			optData.put("task_creator_leader", task_creator_leader);
			optData.put("task_creator_sleader", task_creator_sleader);
			optData.put("task_reject_remark", task_reject_remark);
			optData.put("task_reback_remark", task_reback_remark);
			optData.put("task_tabe_require", task_tabe_require);
			optData.put("task_complete_date", task_complete_date);

			optData.put("class_sub_id", class_sub_id);

			
			optData.put("unit_name", unit_name);
			optData.put("unit_corperator", unit_corperator);
			optData.put("unit_address", unit_address);
			optData.put("moni_keshi_id", moni_keshi_id);
			optData.put("unit_company_code", unit_company_code);

			optData.put("unit_may_code", unit_may_code);
			optData.put("unit_phone_num", unit_phone_num);
			optData.put("set_type", set_type);
			optData.put("str_units", str_units);
		}
		catch(Exception ex)
		{
			android.util.Log.e(LogTAG, ex.getMessage());
		}
		
	}

}
