/*
 * Requests item records under the operation name get_extduchaxiangmu and turns the reply into
 * singlejianfendata rows. PacketData fills the request with the current user id and keshiid.
 * ParsReturnData reads the reply's "result" array, appends each row to basezbdata, and passes the
 * list in dataMessage inside a Bundle under the key "basezbdata".
 */
package com.renvora.jings.extducha;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getKaoZhiDuChaData extends JngsJsonBase {

	public static String optString = "get_extduchaxiangmu";
	/**
	 * Sent as "keshiid". Unless it is set before the request is packed, the default "0" goes out.
	 */
	public String keshiid = "0";
	public ArrayList<singlejianfendata> basezbdata = new ArrayList<singlejianfendata>();// 基础数据

	public getKaoZhiDuChaData() {
		super(optString);
		interfaceUrl = Const.JSON_INTERFACE_URL;
	}
	
	@Override
	public boolean ParsReturnData() {

		boolean bRet = false;
		// Replaced on each parse. If the reply object is null, it keeps arg1 0 and obj null while
		// the method returns false.
		dataMessage = new Message();

		JSONObject outJsonObject = this.outJsonObject;
		try {
			if (outJsonObject != null) {
				JSONArray jsonArray_basezbdata = this.outJsonObject.getJSONArray("result");
				for (int i = 0; i < jsonArray_basezbdata.length(); i++) {
					JSONObject js = jsonArray_basezbdata.getJSONObject(i);
					singlejianfendata snInfo = new singlejianfendata();
					snInfo.fromJson(js);
					// Rows are appended and basezbdata is never cleared here, so parsing twice on
					// one instance keeps the earlier rows too.
					basezbdata.add(snInfo);
				}
				
				Bundle nBundle = new Bundle();
				nBundle.putSerializable("basezbdata", basezbdata);
				
				bRet = true;
				dataMessage.arg1 = 0;
				dataMessage.obj = nBundle;
			}
		} catch (Exception e) {
			dataMessage.arg1 = 1;
			dataMessage.obj = this.recvString;
			Log.e(LogTAG, e.getMessage());
		}
		return bRet;
	}

	@Override
	public void PacketData() {
		this.strUserId = Const.curUserInfo.UserId;
		try {
			this.optData.put("keshiid", keshiid);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
