/*
 * Requests the current user's salary months ("sgy_getsalarymonth"). ParsReturnData builds one
 * singleriqi_data per "result" entry through fromJson and sends the list with arg1 0; a parse
 * failure sends arg1 1 with no rows.
 */
package com.renvora.jngs.dangfei;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.plat.dataopt.JsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getgongziinfos extends JsonBase {
	public static String optString = "sgy_getsalarymonth";
	/**
	 * This field is never sent; PacketData sets only the user id.
	 */
	public singleriqi_data months;
	public String username;
	public String checkstatus;
	public String creatorid;

	private ArrayList<singleriqi_data> retRows = new ArrayList<singleriqi_data>();

	public getgongziinfos() {
		super(optString);
		interfaceUrl = Const.HUOQUXINXI;
	}

	@Override
	public boolean ParsReturnData() {
		// With no response object, false is returned and the Message stays at arg1 0 with obj
		// null.
		dataMessage = new Message();
		if (outJsonObject != null) {
			try {
				JSONArray jaArray = outJsonObject.getJSONArray("result");
				for (int i = 0; i < jaArray.length(); i++) {
					JSONObject js = jaArray.getJSONObject(i);
					singleriqi_data snInfo = new singleriqi_data();
					snInfo.fromJson(js);
					retRows.add(snInfo);
				}
				dataMessage.arg1 = 0;
				dataMessage.obj = retRows;
				return true;
			} catch (Exception e) {
				dataMessage.arg1 = 1;
				Log.e(LogTAG, e.getMessage());
			}
		}
		return false;
	}

	@Override
	public void PacketData() {
		strUserId = Const.curUserInfo.UserId;
	}

	@Override
	public void prepareCustomData() {
	}

}
