/*
 * Requests one page of the evaluation history for the current user and turns each element of the
 * result array into a pingfenjilu added to retRows. On success dataMessage carries arg1 0 and
 * retRows in obj. With no reply it carries arg1 1 and the still-empty list.
 */
package com.renvora.jings.huping;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取互评历史列表
 * 
 * 
 * 
 */
public class Gethuping extends JngsJsonBase {

	public ArrayList<pingfenjilu> retRows = new ArrayList<pingfenjilu>();
	public static String optString = "get_pingjia_hislist";

	public Gethuping() {
		super(optString);
		interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
		// The user id is read from Const.curUserInfo when the object is built, so it must be set
		// before construction.
		strUserId = Const.curUserInfo.UserId;
	}

	
	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();

		if (outJsonObject != null) {
			try {
				JSONArray jaArray = outJsonObject.optJSONArray("result");
				for (int i = 0; i < jaArray.length(); i++) {
					JSONObject subjs = jaArray.getJSONObject(i);
					pingfenjilu scjg = new pingfenjilu();
					scjg.fromJson(subjs);
					retRows.add(scjg);
				}
				dataMessage.arg1 = 0;
				dataMessage.obj = retRows;
				bRet = true;
			} catch (Exception e) {
				Log.e(LogTAG, e.getMessage());
			}

		} else {
			dataMessage.arg1 = 1;
			dataMessage.obj = retRows;
		}
		return bRet;
	}

	@Override
	public void PacketData() {
		try {
			// currentPage must be set by the caller before the request is packed.
			optData.put("page", currentPage);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
