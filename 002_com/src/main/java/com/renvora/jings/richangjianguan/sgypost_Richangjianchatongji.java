/*
 * Fetches scored check records for one unit from the data interface and turns the reply into rows
 * carried by a handler message. The constructor sets the operation name and endpoint, PacketData
 * adds unitname and tableindex to the request, and ParsReturnData then reads the reply that the
 * base class stored in outJsonObject.
 */
package com.renvora.jings.richangjianguan;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.xml.JsonBase;
import com.renvora.xml.singleUnitsByTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class sgypost_Richangjianchatongji extends JsonBase {
	/**
	 * Never cleared, so each parse on the same instance appends to the rows from earlier parses.
	 */
	public ArrayList<singleUnitsByTask> retRows = null;
	public singleUnitsByTask single_data = null;
	public static String optString = "getIllegalScoreItem";
	public String currentpage = "";
	public String tableindex = "";
	public String unitname = "";
	public int nRet = 0;

	public sgypost_Richangjianchatongji() {
		super(optString);
		interfaceUrl = com.renvora.data2.Const.BASE_URL + "/interface/datainterface.aspx";
		retRows = new ArrayList<singleUnitsByTask>();
	}

	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();
		JSONObject outJsonObject = this.outJsonObject;
		try {
			// With no reply, bRet stays false and the message keeps its default arg1 of 0 with a
			// null obj.
			if (outJsonObject != null) {

				JSONArray jArray = outJsonObject.getJSONArray("result");
				for (int i = 0; i < jArray.length(); i++) {
					JSONObject joJsonObject = jArray.getJSONObject(i);
					single_data = new singleUnitsByTask();
					single_data.score = joJsonObject.getString("score");
					single_data.wentiString = joJsonObject.getString("checkname");
					single_data.ct_time = joJsonObject.getString("ct_time");
					retRows.add(single_data);
				}
				bRet = true;
				dataMessage.arg1 = 0;
				dataMessage.obj = retRows;
			}
		} catch (Exception e) {
			dataMessage.arg1 = 1;
			dataMessage.obj = retRows;
			Log.e(LogTAG, e.getMessage());
		}
		return bRet;
	}

	@Override
	public void PacketData() {
		try {
			optData.put("unitname", unitname);
			optData.put("tableindex", tableindex);
		} catch (Exception e) {
			Log.e(LogTAG, e.getMessage());
		}
	}

}
