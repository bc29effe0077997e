/*
 * Requests the item list of one report, sending trancode as taskcode, and fills retData with one
 * singleTaskItemInfo per element of the reply's result array.
 */
package com.renvora.workreport;

import android.os.Message;
import android.util.Log;

import com.renvora.plat.workflowbase.WorkFlowJsonBase;
import com.renvora.plat.workflowdata.singleTaskItemInfo;

import java.util.ArrayList;

import org.json.JSONArray;

public class getHasReportsInfoData extends WorkFlowJsonBase
{
	public static String optString = "GetReportList";
	public getHasReportsInfoData()
	{
		 super(optString);
	}
	
	public String trancode = "0";
	
	
	//单个记录详情数据
	public ArrayList<singleTaskItemInfo> retData = new ArrayList<singleTaskItemInfo>();

	@Override
	public boolean ParsReturnData()
	{
		boolean bRet = false;
		this.dataMessage = new Message();
		if(this.outJsonObject!=null)
		{
 try{
	 // optJSONArray gives null when result is absent or not an array, so the length call then
	 // throws and the catch sets arg1 to 1.
	 JSONArray ja = this.outJsonObject.optJSONArray("result");
	 int i = ja.length();
	
	 this.dataMessage.arg1 = 0;
	 for (int j =0 ;j< i;j++)
	 {
		 singleTaskItemInfo sta = new singleTaskItemInfo();
		 sta.fromJson(ja.optJSONObject(j));
		 retData.add(sta);
	 }
	 // On success, the list itself travels in the message's obj.
	 this.dataMessage.obj = this.retData;
	 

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
			optData.put("taskcode", this.trancode);
		}
		catch(Exception ex)
		{
			Log.e(this.LogTAG, ex.getMessage());
		}
		
	}

}
