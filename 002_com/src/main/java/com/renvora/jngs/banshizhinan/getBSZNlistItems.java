/*
 * Builds and reads the "nsr_get_allnotes_list" request. The constructor sets the user id and
 * endpoint, and PacketData adds class "bszn", aid and title. ParsReturnData turns the "result"
 * array into single_BSZN_data rows and puts them in a Message for the handler.
 */
package com.renvora.jngs.banshizhinan;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getBSZNlistItems extends JngsJsonBase {
	public static String optString = "nsr_get_allnotes_list";
	public String class_type = "";
	public String aid = "0";
	public String policy_type = "";
	public String title = "";
	public ArrayList<single_BSZN_data> retRows;

	public getBSZNlistItems() {
		super(optString);
		strUserId = Const.curUserInfo.UserId;
		interfaceUrl = Const.HUOQUXINXI;
		retRows = new ArrayList<single_BSZN_data>();
	}

	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();
		// With no response object, false is returned and the fresh Message keeps arg1 at 0 and obj
		// at null.
		if (outJsonObject != null) {
			try {
				dataMessage = new Message();
				JSONArray jaArray = outJsonObject.getJSONArray("result");
				for (int i = 0; i < jaArray.length(); i++) {
					JSONObject js = jaArray.getJSONObject(i);
					single_BSZN_data snInfo = new single_BSZN_data();
					snInfo.fromJson(js);
					// retRows is only appended to, so rows pile up if the same instance parses
					// twice.
					retRows.add(snInfo);
				}
				bRet = true;
				dataMessage.arg1 = 0;
				dataMessage.obj = retRows;

			} catch (Exception e) {
				// Any failure sets arg1 to 1 and sends the raw received text instead of rows.
				dataMessage.arg1 = 1;
				dataMessage.obj = recvString;
				Log.e(LogTAG, e.getMessage());
			}
		}
		return bRet;
	}

	@Override
	public void PacketData() {
		try {
			// class_type and policy_type are never sent, because the class is fixed to "bszn".
			optData.put("class", "bszn");
			optData.put("aid", aid);
			optData.put("title", title);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
