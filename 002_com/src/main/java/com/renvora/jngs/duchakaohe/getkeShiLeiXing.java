/*
 * Sends the getkeShiLeiXing request for the current user and turns the "result" array of the reply
 * into singlezhibiaoqiyexuanzedata rows. PacketData must run before the request goes out so that
 * strUserId is set. ParsReturnData then fills basezbdata and dataMessage for whoever handles the
 * reply.
 */
package com.renvora.jngs.duchakaohe;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.renwuguanli.singlezhibiaoqiyexuanzedata;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getkeShiLeiXing extends JngsJsonBase {

	public static String optString = "getkeShiLeiXing";// 接口名
	/**
	 * Rows are appended on every parse and never cleared here, so reusing one instance accumulates
	 * rows from several replies.
	 */
	public ArrayList<singlezhibiaoqiyexuanzedata> basezbdata = new ArrayList<singlezhibiaoqiyexuanzedata>();

	public getkeShiLeiXing() {
		super(optString);
		interfaceUrl = Const.JSON_INTERFACE_URL;
	}

	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();
		if (this.outJsonObject != null) {
			try {
				JSONArray jaArray = this.outJsonObject.getJSONArray("result");
				for (int i = 0; i < jaArray.length(); i++) {
					JSONObject js = jaArray.getJSONObject(i);
					singlezhibiaoqiyexuanzedata snInfo = new singlezhibiaoqiyexuanzedata();
					snInfo.fromJson(js);
					basezbdata.add(snInfo);
					// Overwritten for each row, so Const.style ends up holding the style of the
					// last row in the array.
					Const.style =snInfo.style;
				}

				bRet = true;
				dataMessage.arg1 = 0;
				dataMessage.obj = basezbdata;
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
		// Sets the user id that the base class sends with the request.
		strUserId = Const.curUserInfo.UserId;
	}

}
