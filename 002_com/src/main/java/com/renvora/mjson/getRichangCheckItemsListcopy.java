/*
 * Requests score items for the check type in itemid, but builds rows only when panduan equals
 * "dianle". The outcome is also left in dataMessage: arg1 0 with retRows in obj on success, arg1 1
 * after an exception.
 */
package com.renvora.mjson;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getRichangCheckItemsListcopy extends JngsJsonBase{
	public static String optString = "GetScoreItem";
	public ArrayList<singleCheckItemJson> retRows = null;
	public String classid = "";
	public String itemid = "";
	public String strSecondName = "";
	
	
	/**
	 * Decides whether reply rows are turned into items; assign it before ParsReturnData runs.
	 */
	public String panduan = "";
	
	public getRichangCheckItemsListcopy()
	{
		super(optString);
		retRows = new ArrayList<singleCheckItemJson>();
	}
	
	public boolean ParsReturnData()
	{
		boolean bRet=false;
		// Replaced on every call; a null outJsonObject returns false with this Message still at
		// arg1 0 and obj null.
		this.dataMessage = new Message();
		
		try
		{
			JSONObject outJsonObject = this.outJsonObject;
			if(outJsonObject == null)
				return bRet;
			JSONArray jaArray = this.outJsonObject.getJSONArray("result");
			// For any panduan other than "dianle" the "result" array must still exist, yet retRows
			// is left untouched and the call reports success.
			if(panduan.equals("dianle")){
				for (int i = 0; i < jaArray.length(); i++)
				{
					JSONObject js=jaArray.getJSONObject(i);
					singleCheckItemJson snInfo = new singleCheckItemJson();
					snInfo.itemId = js.getString("Id");
					snInfo.sortby= js.getString("sortby");
					snInfo.checkmemo= js.getString("checkmemo");
					snInfo.checkitem= js.getString("checkitem");
					snInfo.lowlimit= js.getString("lowlimit");
					snInfo.upperlimit= js.getString("upperlimit");
					snInfo.checktype= js.getString("checktype");
					snInfo.levels= js.getString("levels");
					snInfo.ismust= js.getString("ismust");
					snInfo.checkname= js.getString("checkname");
					snInfo.defaultscore_ok= js.getString("defaultscore_ok");
					snInfo.defaultscore_no= js.getString("defaultscore_no");
					retRows.add(snInfo);
				}
			} else if(panduan.equals("dianle2")){
			} 
			dataMessage.arg1 = 0;
			dataMessage.obj = retRows;
			
			bRet=true;
		}
		catch(Exception ex)
		{
			dataMessage.arg1 = 1;
			Log.e( LogTAG,ex.getMessage());
		}
		return bRet;
	}
	
	public void PacketData()
	{
		try {
			this.optData.put("checktype", this.itemid);
		}
		catch (Exception ex)
		{
			Log.e( LogTAG,ex.getMessage());
		}
	}

}
