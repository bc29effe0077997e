/*
 * Builds a "getjixiaocheckunit" request: PacketData puts the status, type, indicator ids,
 * department id and page into optData. ParsReturnData turns each element of the reply's "result"
 * array into a singleUnitsByTask and appends it to retRows.
 */
package com.renvora.jings.renwuguanli;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.xml.JsonBase;
import com.renvora.xml.singleUnitsByTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class get_renwuzhibiaoqiyedata extends JsonBase {
	public ArrayList<singleUnitsByTask> retRows = null;
	public static String optString = "getjixiaocheckunit";
	public String status = "1";// 状态
	public String gettype = "0";
	public  String gerenzbid = "";
	public  String cszbid = "";
	public  String jgsid = "";
	public String strCurrentPage;


	public get_renwuzhibiaoqiyedata() {
		super(optString);
		strUserId = Const.curUserInfo.UserId;
		interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
		retRows = new ArrayList<singleUnitsByTask>();
	}

	@Override
	public void PacketData() {
		// The user id is read again when packing, so it reflects the user logged in at send time.
		strUserId = Const.curUserInfo.UserId;
		try {

			optData.put("status", status);
			optData.put("gettype", gettype);
			optData.put("gerenzbid", gerenzbid);
			optData.put("cszbid", cszbid);
			optData.put("jgsid", jgsid);
			optData.put("currentpage", strCurrentPage);

		} catch (Exception jsone) {
			Log.e(LogTAG, jsone.getMessage());
		}
	}
	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();
		JSONObject outJsonObject = super.outJsonObject;
		try {
			if (outJsonObject != null) {
				// With no reply object, the method returns false. An exception partway leaves the
				// rows parsed so far in retRows and also returns false. retRows is never cleared,
				// so rows from repeated calls on one instance add up.
				JSONArray jaArray = outJsonObject.getJSONArray("result");
				for (int i = 0; i < jaArray.length(); i++) {

					JSONObject js = jaArray.getJSONObject(i);
					singleUnitsByTask snInfo = new singleUnitsByTask();
					snInfo.fromJson(js);
					retRows.add(snInfo);
				}
				bRet = true;
			}
		} catch (Exception e) {
			Log.e(LogTAG, e.getMessage());
		}
		return bRet;
	}
}
