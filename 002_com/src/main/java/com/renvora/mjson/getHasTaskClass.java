/*
 * Requests the task classes of one task and turns each reply row into a singleTaskClass holding
 * id, group name, a derived group id and sub name.
 */
package com.renvora.mjson;

import android.util.Log;

import com.renvora.xml.JsonBase;
import com.renvora.xml.singleTaskClass;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getHasTaskClass extends JsonBase{
	public static String optString = "GetTaskClass";
	public ArrayList<singleTaskClass> retRows = null;
	/**
	 * Sent as it stands, so "-1" goes out if the caller never assigns a task.
	 */
	public String taskid = "-1";
	
	public getHasTaskClass()
	{
		super(optString);
		retRows = new ArrayList<singleTaskClass>();
	}
	
	public boolean ParsReturnData()
	{
		boolean bRet=false;
		try
		{
			JSONObject outJsonObject = this.outJsonObject;
			if(outJsonObject == null)
				return bRet;
			JSONArray jaArray = this.outJsonObject.getJSONArray("result");
			for (int i = 0; i < jaArray.length(); i++)
			{
				JSONObject js = jaArray.getJSONObject(i);
				singleTaskClass snInfo = new singleTaskClass();
				snInfo.id = js.getString("id");
				snInfo.group_name = js.getString("GROUP_NAME");
				// The group id comes from exact text match: the three named groups map to "1", "2"
				// and "3", and any other name, even one differing by a space, falls to "4".
				if(snInfo.group_name.equals("工商业务"))
				{
					snInfo.group_id = "1";
				}
				else if(snInfo.group_name.equals("食药业务"))
				{
					snInfo.group_id = "2";
				}
				else if(snInfo.group_name.equals("质监业务"))
				{
					snInfo.group_id = "3";
				}
				else{
					snInfo.group_id = "4";
				}
				snInfo.sub_name = js.getString("SUB_NAME");
				retRows.add(snInfo);
			}
			bRet=true;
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
			// Only the first page is ever requested.
			this.optData.put("currentpage", "1");
			this.optData.put("taskid", this.taskid);
		}
		catch (Exception ex)
		{
			Log.e( LogTAG,ex.getMessage());
		}
	}

}
