/*
 * Fetches the check items of one class id and folds the flat reply rows into one
 * singleCheckItemJson per item id. Each row adds its value_boolean key to two maps, pointing to
 * its unlaw_action and its scribleid, and the first row of an id also fills name and type. Set
 * classid and strSecondName before the exchange.
 */
package com.renvora.mjson;

import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.xml.JsonBase;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class getCheckItemsList extends JsonBase{
	public static String optString = "getcheckedregularitem";
	/**
	 * Never cleared between calls, so a second parse merges into, and appends to, the items
	 * already held.
	 */
	public ArrayList<singleCheckItemJson> retRows = null;
	public String classid = "";
	public String strSecondName = "";
	
	public getCheckItemsList()
	{
		super(optString);
		retRows = new ArrayList<singleCheckItemJson>();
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
				JSONObject js=jaArray.getJSONObject(i);
				singleCheckItemJson snInfo = new singleCheckItemJson();
				String tempid = js.getString("id");
				boolean bTongFlag = false;
				// Linear search of the items built so far; rows (id 7, key 1) and (id 7, key 0)
				// end as one item whose maps hold keys 1 and 0.
				for(int n = 0;n<retRows.size();n++){
					singleCheckItemJson snTempInfo = retRows.get(n);
					if(tempid.equals(snTempInfo.itemId)){
						bTongFlag = true;
						snInfo = snTempInfo;
						break;
					}
				}
				if(bTongFlag){
					String strKey = js.getString("value_boolean"); 	//键
					String strValue = js.getString("unlaw_action");
					String strValueId = js.getString("scribleid");
					
					// A repeated key for the same id overwrites the earlier entry.
					snInfo.arrCheckLawList.put(strKey, strValue);
					snInfo.arrCheckLawListId.put(strKey, strValueId);
				} else {
					snInfo.itemId = js.getString("id");
					snInfo.itemName = js.getString("checked_name");
					snInfo.itemIsLaw = js.getString("action_type");
					
					String strKey = js.getString("value_boolean"); 	//键
					String strValue = js.getString("unlaw_action");
					String strValueId = js.getString("scribleid");
					snInfo.arrCheckLawList = new HashMap<String,String>();
					snInfo.arrCheckLawListId = new HashMap<String,String>();
					snInfo.arrCheckLawList.put(strKey, strValue);
					snInfo.arrCheckLawListId.put(strKey, strValueId);
					snInfo.strSecondName = strSecondName;
					retRows.add(snInfo);
				}
				
			}
			// Any missing field aborts the parse and returns false, keeping the items already
			// added.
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
			this.optData.put("id", this.classid);
		}
		catch (Exception ex)
		{
			Log.e( LogTAG,ex.getMessage());
		}
	}

}
