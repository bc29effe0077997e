/*
 * Sends the four public fields as the "set_workaskleave_status" operation to the JSON data
 * interface, then reports the outcome in a Message. On success arg1 is 0 and arg2 holds the
 * returned result id; in any other case arg1 is 1.
 */
package com.renvora.jngs.qingjia;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

public class set_shenheyijian_infos extends JngsJsonBase {
	public String askleaveid;
	public String roamstatus;
	public String roamremark;
	public String touser;
	public static String optString = "set_workaskleave_status";

	public set_shenheyijian_infos() {
		super(optString);
		interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
	}
	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();
		if (outJsonObject == null)
			dataMessage.arg1 = 1;
		else {
			try {
				// A missing "result" object or an empty or non-numeric id throws here. The catch
				// then sets arg1 = 1 and bRet stays false.
				String id = outJsonObject.optJSONObject("result").optString("id");
				dataMessage.arg1 = 0;
				dataMessage.arg2 = Integer.parseInt(id);
				bRet = true;
			} catch (Exception ex) {
				dataMessage.arg1 = 1;
			}
		}
		return bRet;
	}
	@Override
	public void PacketData() {
		try {
			optData.put("askleaveid", askleaveid);
			optData.put("roamstatus", roamstatus);
			optData.put("roamremark", roamremark);
			optData.put("touser", touser);
		} catch (Exception ex) {
			Log.e(LogTAG, ex.getMessage());
		}
	}
}
