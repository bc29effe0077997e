/*
 * Requests per-person results under the operation get_extDuChaJianFenRenYuan for one period and
 * item, and parses each reply row into a singlejianfenresult. PacketData sends the user id, with
 * strJiDuId as "jidu" and strKaoHeItemId as "itemid". ParsReturnData collects the "result" array
 * into basezbdata and hands it back in dataMessage as a Bundle under "basezbdata".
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

public class getRealDuChaJianFenData extends JngsJsonBase {

	public static String optString = "get_extDuChaJianFenRenYuan";
	public String keshiid = "0";
	public String strJiDuId = "";// 季度id
	public String strKaoHeItemId = "";// 考核项id
	public ArrayList<singlejianfenresult> basezbdata = new ArrayList<>();// 基础数据

	public getRealDuChaJianFenData() {
		super(optString);
		interfaceUrl = Const.JSON_INTERFACE_URL;
	}

	@Override
	public boolean ParsReturnData() {

		boolean bRet = false;
		// A null reply leaves arg1 0 and obj null while the method returns false, so arg1 0 alone
		// does not mean rows were parsed.
		dataMessage = new Message();

		JSONObject outJsonObject = this.outJsonObject;
		try {
			if (outJsonObject != null) {
				JSONArray jsonArray_basezbdata = this.outJsonObject.getJSONArray("result");
				for (int i = 0; i < jsonArray_basezbdata.length(); i++) {
					JSONObject js = jsonArray_basezbdata.getJSONObject(i);
					singlejianfenresult snInfo = new singlejianfenresult();
					snInfo.fromJson(js);
					// Appends without clearing, so reusing one instance accumulates rows across
					// parses.
					basezbdata.add(snInfo);
				}
				
				Bundle nBundle = new Bundle();
				nBundle.putSerializable("basezbdata", basezbdata);
				
				bRet = true;
				dataMessage.arg1 = 0;
				dataMessage.obj = nBundle;
			}
		} catch (Exception e) {
			// Failure path: arg1 1 and the raw reply text in obj, with the exception message
			// logged.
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
			// Both values go out as empty strings unless the fields are set first.
			this.optData.put("jidu", strJiDuId);
			this.optData.put("itemid", strKaoHeItemId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
