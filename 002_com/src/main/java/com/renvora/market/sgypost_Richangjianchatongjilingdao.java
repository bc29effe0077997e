/*
 * Fetches summary counts under "getIllegalScoreItemLeader", filtered by unit name and table index.
 * PacketData sends only those two fields. ParsReturnData maps each "result" entry to a
 * singleUnitsByTask that holds just a count and a label, appends it to retRows, and reports
 * through dataMessage with arg1 0 on success or 1 on error.
 */
package com.renvora.market;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.xml.JsonBase;
import com.renvora.xml.singleUnitsByTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class sgypost_Richangjianchatongjilingdao extends JsonBase {
	
	public static String		optString	= "getIllegalScoreItemLeader";


	public ArrayList<singleUnitsByTask> retRows       = null;
	public singleUnitsByTask           single_data    = null;
    public String currentpage= "";
    public String tableindex = "";
    public String unitname = "";
    public int nRet = 0;
    public sgypost_Richangjianchatongjilingdao() {
		super(optString);
		interfaceUrl = Const.JSON_INTERFACE_URL;
		retRows = new ArrayList<singleUnitsByTask>();
	}

	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();
		JSONObject json = outJsonObject;
		// A null reply returns false without setting arg1 or obj.
		if (json == null) return false;
		try
		{
			JSONArray jArray = outJsonObject.getJSONArray("result");
			for (int i = 0; i < jArray.length(); i++)
			{
                JSONObject joJsonObject = jArray.getJSONObject(i);
                single_data = new singleUnitsByTask();
                // Each row's "counts" becomes count_sum and its "Column1" becomes wentiString.
                // Both keys must exist, or getString throws and parsing stops with arg1 set to 1.
                single_data.count_sum = joJsonObject.getString("counts");
                single_data.wentiString = joJsonObject.getString("Column1");
                 retRows.add(single_data);
			}
			bRet = true;
			dataMessage.arg1 = 0;
			dataMessage.obj = retRows;
		} catch (Exception ex) {
			dataMessage.arg1 = 1;
			dataMessage.obj = retRows;
			Log.e(LogTAG, ex.getMessage());
		}
		return bRet;
	}


	public void PacketData()
	{
		try
		{
            optData.put("unitname", unitname);
            optData.put("tableindex", tableindex);
		} catch (Exception ex) {
			Log.e(LogTAG, ex.getMessage());
		}
	}
}
