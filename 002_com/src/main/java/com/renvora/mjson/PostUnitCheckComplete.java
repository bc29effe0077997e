/*
 * Reports one unit's check within a task as complete: PacketData sends unitid and taskid, and
 * ParsReturnData judges the reply, so set both fields before the exchange.
 */
package com.renvora.mjson;

import android.util.Log;

import com.renvora.xml.JsonBase;

import org.json.JSONObject;

public class PostUnitCheckComplete extends JsonBase {
	public static String optString = "postrealcheckcomplete";
	public String unitid = "";
	public String taskid = "";
	
	public PostUnitCheckComplete()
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
			// Returns true only when "result" is a JSON object with at least one key; anything
			// else gives false.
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
			this.optData.put("unit_id", unitid);
			this.optData.put("task_id", taskid);
		}
		catch (Exception ex)
		{
			Log.e( LogTAG,ex.getMessage());
		}
	}

	
	
}
