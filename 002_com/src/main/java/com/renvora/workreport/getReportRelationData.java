/*
 * Requests relation data by sending relationdata as a JSON object together with indexdata. Each
 * element of the reply's result array becomes a singleTaskItemDataInfo holding only app_itemid and
 * app_content.
 */
package com.renvora.workreport;

import android.os.Message;
import android.util.Log;

import com.renvora.plat.workflowbase.WorkFlowJsonBase;
import com.renvora.plat.workflowdata.singleItemRelationData;
import com.renvora.plat.workflowdata.singleTaskItemDataInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getReportRelationData extends WorkFlowJsonBase {

	public static String optString = "get_report_relation_data";
	public getReportRelationData() {
		super(optString);
	}
	/**
	 * Must be set before PacketData runs, because PacketData calls its toJsonObject.
	 */
	public singleItemRelationData relationdata;
	public String indexdata = ""; 
	//单个记录详情数据
	public ArrayList<singleTaskItemDataInfo> retData = new ArrayList<singleTaskItemDataInfo>();
	@Override
	public boolean ParsReturnData()
	{
		boolean bRet = false;
		this.dataMessage = new Message();
		if(this.outJsonObject!=null)
		{
 try{
	 
	 JSONArray ja = this.outJsonObject.optJSONArray("result");
	 int iLen = ja.length();
	 for(int i = 0 ;i < iLen ; i ++)
	 {
		JSONObject jo = ja.getJSONObject(i);
		singleTaskItemDataInfo stid = new singleTaskItemDataInfo();
		// optString turns a missing key into an empty string instead of failing the parse.
		stid.app_itemid = jo.optString("app_itemid");
		stid.app_content = jo.optString("app_content");
		retData.add(stid);
	 }
	
	 // Success is reported through the shared exit, with bRet true and arg1 set explicitly to 0.
	 bRet = true;
	 this.dataMessage.arg1 = 0;
	 this.dataMessage.obj = this.retData;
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
			optData.put("relationdata", this.relationdata.toJsonObject());
			optData.put("indexdata", indexdata);
		}
		catch(Exception ex)
		{
			Log.e(this.LogTAG, ex.getMessage());
		}
		
	}

}
