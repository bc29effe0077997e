package com.renvora.jngs.yiersansiwu;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Request that loads one item's details under operation "getiteminfo"; on success arg1 is 0 and
 * obj is the singlexiangmu_data.
 */
public class get_xiangmuxiangqing extends JngsJsonBase {

	public static String optString = "getiteminfo";

	public String xmid = "";

	public get_xiangmuxiangqing() {
		super(optString);
	}

	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();
		if (this.outJsonObject != null) {
			try {
				// The item may come as an object or as a one-row list.
				JSONObject result = outJsonObject.optJSONObject("result");
				if (result == null) {
					JSONArray ja = outJsonObject.getJSONArray("result");
					result = ja.getJSONObject(0);
				}
				singlexiangmu_data data = new singlexiangmu_data();
				data.fromJson(result);
				bRet = true;
				dataMessage.arg1 = 0;
				dataMessage.obj = data;
			} catch (Exception e) {
				dataMessage.arg1 = 1;
				dataMessage.obj = this.recvString;
				Log.e(this.LogTAG, "" + e.getMessage());
			}
		}
		return bRet;
	}

	@Override
	public void PacketData() {
		try {
			this.optData.put("xmid", xmid);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
