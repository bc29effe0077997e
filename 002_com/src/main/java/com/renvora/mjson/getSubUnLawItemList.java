/*
 * Fetches the violation details for one item id and description id, sent as itemid and scribid,
 * and turns each reply row into a singleUnLawDetails. Some reply keys land in fields with other
 * names: undo_regular in prohibit_item and under_require in punish_by.
 */
package com.renvora.mjson;

import android.util.Log;

import com.renvora.xml.JsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getSubUnLawItemList extends JsonBase{
	public static String optString = "getactiondescrible";
	/**
	 * Never cleared, so rows from repeated parses pile up.
	 */
	public ArrayList<singleUnLawDetails> retRows = null;
	public String itemid = "";
	public String descib = "";
	public getSubUnLawItemList()
	{
		super(optString);
		retRows = new ArrayList<singleUnLawDetails>();
	}
	
	public boolean ParsReturnData()
	{
		boolean bRet=false;
		if(outJsonObject == null)
			return bRet;
		try
		{
			// Rows parsed before a bad row are kept in retRows, but bRet returns false if any
			// row fails.
			JSONArray jaArray = this.outJsonObject.getJSONArray("result");
			for (int i = 0; i < jaArray.length(); i++)
			{
				JSONObject js = jaArray.getJSONObject(i);
				singleUnLawDetails snInfo = new singleUnLawDetails();
				snInfo.check_action_id = js.getString("id");
				snInfo.unlaw_action = js.getString("unlaw_action");
				
				snInfo.prohibit_item = js.getString("undo_regular");
				snInfo.punish_by = js.getString("under_require");
				snInfo.punish_content = js.getString("punish_content");
				snInfo.zhenggai = js.getString("zhenggai");
				snInfo.qiangzhi = js.getString("qiangzhi");
				snInfo.chufa = js.getString("chufa");
				snInfo.powerway = js.getString("powerway");
				
				retRows.add(snInfo);
				
				// bRet only becomes true inside the loop, so an empty "result" array returns
				// false.
				bRet = true;
			}
		}
		catch(Exception ex)
		{
			bRet = false;
			Log.e( LogTAG,ex.getMessage());
		}
		return bRet;
	}
	
	public void PacketData()
	{
		try {
			this.optData.put("itemid", this.itemid);
			this.optData.put("scribid", this.descib);
		}
		catch (Exception ex)
		{
			Log.e( LogTAG,ex.getMessage());
		}
	}

}
