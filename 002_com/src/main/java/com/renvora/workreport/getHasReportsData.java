/*
 * Builds the request for one application's report records and parses the reply. PacketData sends
 * only the application id. ParsReturnData reads the reply's result object: each key becomes a
 * record's tran_code, and the array under that key holds the record's items.
 */
package com.renvora.workreport;

import android.os.Message;
import android.util.Log;

import com.renvora.plat.workflowbase.WorkFlowJsonBase;
import com.renvora.plat.workflowdata.singleTaskItemInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getHasReportsData extends WorkFlowJsonBase
{
	public static String optString = "GetReportDetail";
	public getHasReportsData()
	{
		 super(optString);
	}
	
	public String app_tcapid = "0";
	public String app_workstep = "";
	public String tcap_group = "1";
	public String starttimestring ="";
	public String endtimestring = "";
	public String tasktitleString_unused_guard = null;
	public String tasktitlestring = "";
	
	//单个记录详情数据
	public ArrayList<singleHasReportsItemData> retData = new ArrayList<singleHasReportsItemData>();

	@Override
	public boolean ParsReturnData()
	{
		boolean bRet = false;
		// A new Message starts with arg1 0, which the screens read as success; only the failure
		// paths set it to 1.
		this.dataMessage = new Message();
		if(this.outJsonObject!=null)
		{
 try{
	 JSONObject ja = this.outJsonObject.optJSONObject("result");
	 JSONArray sbja = ja.names();
	 for(int i=0;i<sbja.length();i++){
		 String strName = sbja.getString(i); 
		 singleHasReportsItemData hasreportData = new singleHasReportsItemData();
		 hasreportData.tran_code = strName;
		 hasreportData.arrItemData = new ArrayList<singleTaskItemInfo>();
		 
			 JSONArray sbrecordja = ja.getJSONArray(strName);
			 for(int j=0;j<sbrecordja.length();j++){
				 JSONObject subJObject=sbrecordja.getJSONObject(j);
				 singleTaskItemInfo oneDataItem = new singleTaskItemInfo();
				 // getString throws when a field is missing, so one incomplete item fails the
				 // whole parse.
				 oneDataItem.item_name = subJObject.getString("item_name");
				 oneDataItem.content = subJObject.getString("app_content");
				 oneDataItem.item_type = subJObject.getString("item_type");
				 oneDataItem.item_type_res = subJObject.getString("item_type_res");
				 hasreportData.arrItemData.add(oneDataItem);
			 }
			 // retData is not cleared here, and WorkReportsActivity uses a fresh instance for each
			 // load.
			 retData.add(hasreportData);
	 }
	 
	 return true;

 }
 catch(Exception ex)
 {
	 this.dataMessage.arg1 = 1;
	 Log.e(this.LogTAG, ex.getMessage());
 }
		}
		else this.dataMessage.arg1 = 1;
		
		return bRet;
	}

	@Override
	public void PacketData()
	{
		try
		{
			optData.put("appid", this.app_tcapid);
		}
		catch(Exception ex)
		{
			Log.e(this.LogTAG, ex.getMessage());
		}
		
	}

}
