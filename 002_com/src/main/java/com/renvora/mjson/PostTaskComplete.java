/*
 * Reports one task's check as complete: PacketData sends taskid as task_id, and ParsReturnData
 * judges the reply.
 */
package com.renvora.mjson;

import android.util.Log;

import com.renvora.xml.JsonBase;

import org.json.JSONObject;

public class PostTaskComplete extends JsonBase {
	public static String optString = "posttaskcheckcomplete";
	public String taskid = "";
	
	public PostTaskComplete()
	{
		super(optString);
	}
	
	public boolean ParsReturnData()
	{
		boolean bRet=false;
		if(outJsonObject == null)
			return bRet;
		try
		{
			// Returns true only when "result" is a JSON object with at least one key; a missing
			// key, another type or {} gives false.
			JSONObject jaArray = this.outJsonObject.getJSONObject("result");
			if(jaArray.length() > 0)
			{
				bRet = true;
			}
		}
		catch(Exception ex)
		{
			Log.e( LogTAG,ex.getMessage());
		}
		return bRet;
	}
	
	public void PacketData()
	{
		try {
			this.optData.put("task_id", taskid);
		}
		catch (Exception ex)
		{
			Log.e( LogTAG,ex.getMessage());
		}
	}

}
