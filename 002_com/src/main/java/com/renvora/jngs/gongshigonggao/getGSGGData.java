/*
 * Fetches the announcement list from Const.HUOQUXINXI with the nsr_get_allnotes_list operation.
 * PacketData adds class "gsgg" to the request data, and ParsReturnData turns the "result" array
 * into singleGSGGdata rows. The dataMessage it fills has the arg1/obj shape that
 * GSGGMainActivity's handler reads: 0 with the row list, or 1 with the raw reply.
 */
package com.renvora.jngs.gongshigonggao;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getGSGGData extends JngsJsonBase {

	public ArrayList<singleGSGGdata> retRows;

	public static String optString = "nsr_get_allnotes_list";

	public String class_type = "";
	public String policy_type = "";

	public getGSGGData() {
		super(optString);
		interfaceUrl = Const.HUOQUXINXI;
		retRows = new ArrayList<singleGSGGdata>();
	}

	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();
		if (outJsonObject != null) {
			try {

				dataMessage = new Message();
				JSONArray jaArray = this.outJsonObject.getJSONArray("result");
				for (int i = 0; i < jaArray.length(); i++) {
					JSONObject js = jaArray.getJSONObject(i);
					singleGSGGdata snInfo = new singleGSGGdata();
					snInfo.fromJson(js);
					retRows.add(snInfo);
				}

				bRet = true;
				dataMessage.arg1 = 0;
				dataMessage.obj = retRows;
			} catch (Exception e) {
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
			optData.put("class", "gsgg");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
