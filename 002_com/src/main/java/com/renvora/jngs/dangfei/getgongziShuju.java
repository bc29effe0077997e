/*
 * Requests one month's salary detail ("sgy_getsalary") and turns it into display lines.
 * ParsReturnData reads column names from "fields" and looks each one up in the first record of
 * "datas" to build a "name:value" line. It returns the lines and the month in a Bundle, with the
 * caller's group position in arg2. For example, fields [{"fieldname":"base"}] and datas
 * [{"base":"100"}] give one line, "base:100".
 */
package com.renvora.jngs.dangfei;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.plat.dataopt.JsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getgongziShuju extends JsonBase {
	public static String optString = "sgy_getsalary";
	public String months;
	public String username;
	public String checkstatus;
	public String creatorid;
	ArrayList<singlegongzi_data> retRows = new ArrayList<singlegongzi_data>();
	public int position;

	public getgongziShuju() {
		super(optString);
		interfaceUrl = Const.HUOQUXINXI;
	}

	@Override
	public boolean ParsReturnData() {
		dataMessage = new Message();
		if (outJsonObject != null) {
			try {
				ArrayList<singlegongzi_data> datas = new ArrayList<singlegongzi_data>();
				JSONObject jsons = outJsonObject.getJSONObject("result");
				JSONArray jaArray_fields = jsons.getJSONArray("fields");
				for (int j = 0; j < jaArray_fields.length(); j++) {
					singlegongzi_data snInfo = new singlegongzi_data();
					JSONObject fields = jaArray_fields.getJSONObject(j);
					snInfo.fieldname = fields.optString("fieldname");
					// retRows holds only column names and is never cleared, so a second parse on
					// the same instance would repeat columns.
					retRows.add(snInfo);
				}

				JSONArray jaArray = jsons.getJSONArray("datas");
				// Only the first record is used; an empty "datas" array throws and leads to arg1 =
				// 1.
				JSONObject js = jaArray.getJSONObject(0);
				for (int j = 0; j < retRows.size(); j++) {
					singlegongzi_data snInfo = new singlegongzi_data();
					// A column missing from the record gives an empty value, so the line still
					// appears as "name:".
					String gName = js.optString(retRows.get(j).fieldname);
					snInfo.gName = retRows.get(j).fieldname + ":" + gName;
					datas.add(snInfo);
				}
				Bundle bundle = new Bundle();
				bundle.putSerializable("months", months);
				bundle.putSerializable("datas", datas);
				dataMessage.arg1 = 0;
				dataMessage.arg2 = position;
				dataMessage.obj = bundle;
				return true;
			} catch (Exception e) {
				// On failure arg2 and obj stay unset, and the activity shows its empty-month
				// toast.
				dataMessage.arg1 = 1;
				Log.e(LogTAG, e.getMessage());
			}
		}
		return false;
	}

	@Override
	public void PacketData() {
		try {
			// The user id is read when the request is packed, not when the object is built.
			strUserId = Const.curUserInfo.UserId;
			optData.put("months", months);
		} catch (Exception e) {
			Log.e(LogTAG, e.getMessage());
		}
	}

	@Override
	public void prepareCustomData() {
	}

}
