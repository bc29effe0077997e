/*
 * Requests score items for the check type held in itemid and copies twelve string fields of each
 * reply row into a singleCheckItemJson. Besides the boolean result, ParsReturnData leaves the
 * outcome in dataMessage: arg1 0 with the row list in obj, or arg1 1 after an exception. classid
 * and strSecondName are not sent.
 */
package com.renvora.mjson;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getRichangCheckItemsList extends JngsJsonBase{
	public static String optString = "GetScoreItem";
	public ArrayList<singleCheckItemJson> retRows = null;
	public String classid = "";
	public String itemid = "";
	public String strSecondName = "";
	
	public getRichangCheckItemsList()
	{
		super(optString);
		retRows = new ArrayList<singleCheckItemJson>();
	}
	
	public boolean ParsReturnData()
	{
		boolean bRet=false;
		// A fresh Message on every call; if outJsonObject is null it keeps arg1 0 and obj null
		// while the method returns false.
		this.dataMessage = new Message();
		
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
			dataMessage.arg1 = 0;
			// obj holds the same list as retRows, so later changes to retRows show through it; the
			// list is never cleared, so repeated calls accumulate rows.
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
