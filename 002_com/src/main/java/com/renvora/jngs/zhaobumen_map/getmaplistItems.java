/*
 * Builds and parses the "getareasmaplist" request: PacketData sends aid, and ParsReturnData turns
 * the "result" array into single_area_data rows.
 */
package com.renvora.jngs.zhaobumen_map;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.plat.dataopt.JsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class getmaplistItems extends JsonBase {

	public static String optString="getareasmaplist";
	public ArrayList<single_area_data> retRows = null;
	/**
	 * "0" is sent unless a caller sets another id before the request is packed.
	 */
	public String aid = "0";

	public getmaplistItems() {
		super(optString);
		interfaceUrl = Const.HUOQUXINXI;
		retRows = new ArrayList<single_area_data>();
	}

	@Override
	public void PacketData() {
		try {
			optData.put("aid", aid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean ParsReturnData() {
		// Returns false when there is no response or any parse step throws. Rows parsed before a
		// failure stay in retRows, and rows from earlier calls are never cleared.
		boolean bRet = false;
		dataMessage = new Message();
		JSONObject outJsonObject = this.outJsonObject;
		try {
			if (outJsonObject != null) {
				JSONArray jaArray = this.outJsonObject.getJSONArray("result");
				for (int i = 0; i < jaArray.length(); i++) {
					JSONObject js = jaArray.getJSONObject(i);
					single_area_data snInfo = new single_area_data();
					snInfo.fromJson(js);
					retRows.add(snInfo);
				}
				bRet = true;

				// On success the message carries arg1 0 and the accumulated list as obj.
				dataMessage.arg1 = 0;
				dataMessage.obj = retRows;

			}

		} catch (Exception e) {
			Log.e(LogTAG, e.getMessage());
		}
		return bRet;
	}

	@Override
	public void prepareCustomData() {

	}

}
