/*
 * Builds the "nsr_post_suggest" request from phone and suggest and reads the created record's id
 * from the reply.
 */
package com.renvora.jngs.activity;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.plat.dataopt.JsonBase;

import org.json.JSONException;

public class SetopinionItems extends JsonBase {
	public static String optString = "nsr_post_suggest";
	public String phone;
	public String suggest;

	public SetopinionItems() {
		super(optString);
		interfaceUrl = Const.HUOQUXINXI;
	}

	@Override
	public boolean ParsReturnData() {
		// On success arg1 is 0 and obj holds result.id; a missing field sets arg1 to 1. With no
		// response object the method returns false and arg1 keeps Message's default 0.
		boolean bRet = false;
		dataMessage = new Message();

		if (null != outJsonObject) {
			try {
				String retData = outJsonObject.getJSONObject("result").getString("id");
				bRet = true;
				dataMessage.arg1 = 0;
				dataMessage.obj = retData;
			} catch (Exception e) {
				dataMessage.arg1 = 1;
				Log.e(LogTAG, e.getMessage());
			}
		}
		return bRet;
	}

	@Override
	public void PacketData() {
		try {
			optData.put("phone", phone);
			optData.put("suggest", suggest);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void prepareCustomData() {
	}
}
