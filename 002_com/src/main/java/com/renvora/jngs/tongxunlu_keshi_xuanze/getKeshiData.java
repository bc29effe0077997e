/*
 * Fetches a list from a JSON interface under operation "get_department_infos" and parses the reply
 * into singlekeshi_Data rows. JngsJsonBase drives the request. ParsReturnData fills dataMessage
 * with arg1 0 and the list, or with arg1 1 and the raw reply when parsing fails.
 */
package com.renvora.jngs.tongxunlu_keshi_xuanze;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getKeshiData extends JngsJsonBase {
	public static String optString = "get_department_infos";
	public String departmentId = "";

	public ArrayList<singlekeshi_Data> retRows = new ArrayList<>();

	public getKeshiData() {
		// 第一个参数标示该json对应的操作
		super(optString);
		// 赋值用户信息
		strUserId = Const.curUserInfo.UserId;
		interfaceUrl = "http://" + Const.host("203.0.113.30") + ":9000/interface/jsoninterface.ashx";
	}

	@Override
	public boolean ParsReturnData() {
		// Returns false only when no JSON object was received, in which case no list is attached
		// to the message.
		boolean bRet = false;
		dataMessage = new Message();
		JSONObject outJsonObject = this.outJsonObject;
		try {
			if (outJsonObject != null) {
				JSONArray jaArray = this.outJsonObject.getJSONArray("result");
				// Each element of the "result" array becomes one row through fromJson.
				for (int j = 0; j < jaArray.length(); j++) {
					JSONObject js = jaArray.getJSONObject(j);
					singlekeshi_Data fanhuidata = new singlekeshi_Data();
					fanhuidata.fromJson(js);
					retRows.add(fanhuidata);
				}

				dataMessage.arg1 = 0;
				dataMessage.obj = retRows;
				bRet = true;
			}

		} catch (Exception e) {
			// Any JSON error, such as a missing "result" array, is reported through arg1 1 with
			// the raw received text, and the method still returns true.
			dataMessage.arg1 = 1;
			dataMessage.obj = recvString;
			Log.e(LogTAG, e.getMessage());
			bRet = true;
		}
		return bRet;
	}

	@Override
	public void PacketData() {
		// Sets the user id again when packing, in case the current user changed after the
		// constructor ran.
		strUserId = Const.curUserInfo.UserId;
	}

}
