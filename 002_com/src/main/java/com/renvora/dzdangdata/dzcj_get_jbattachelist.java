/*
 * Requests the attachment list for one app id from the interface at
 * Const.JSON_INTERFACE_URL_FORSGY and parses the result array into singleRemoteJichaData records.
 * jbid must be set before PacketData runs, which sends it as appid. ParsReturnData reports in
 * dataMessage.arg1: 0 with the row list as obj, or 1 with the raw reply.
 */
package com.renvora.dzdangdata;

import android.os.Message;
import android.util.Log;

import com.renvora.plat.data.Const;
import com.renvora.plat.data.GlobalData;
import com.renvora.plat.dataopt.JsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class dzcj_get_jbattachelist extends JsonBase {

	public static String optString = "sgy_get_collect_info";
	public String jbid="";
	public ArrayList<singleRemoteJichaData> retRows = null;

	public dzcj_get_jbattachelist() {
		super(optString);
		interfaceUrl = Const.JSON_INTERFACE_URL_FORSGY;
		// retRows is created once here, so a second parse on the same instance appends to the rows
		// of the first.
		retRows = new  ArrayList<singleRemoteJichaData>();

	}

	/*************************************************************************************
	 * 功能：解析返回数据
	 *************************************************************************************/
	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();
        JSONObject outJsonObject =this.outJsonObject;

		try {
			// With no reply object, bRet stays false and dataMessage keeps a fresh Message's
			// defaults, arg1 0 and obj null.
			if (outJsonObject != null) {
					// getJSONArray throws when result is absent, which takes the arg1 1 path
					// below.
					JSONArray jaArray =this.outJsonObject.getJSONArray("result");
					for (int i = 0; i < jaArray.length(); i++) {
						JSONObject js = jaArray.getJSONObject(i);
						singleRemoteJichaData single_repair = new singleRemoteJichaData();
						single_repair.fromJson(js);
						retRows.add(single_repair);
					}
					bRet = true;
					dataMessage.arg1 = 0;
					dataMessage.obj = retRows;
				}
		} catch (Exception e) {
			dataMessage.arg1 = 1;
			dataMessage.obj = this.recvString;

			Log.e(LogTAG, e.getMessage());
		}
		return bRet;
	}

	/*************************************************************************************
	 * 功能：打包数据
	 *************************************************************************************/
	@Override
	public void PacketData() {
		try {
			optData.put("appid",jbid);

		} catch (Exception ex) {
		}

	}

	// 准备基本数据
	@Override
	public void prepareCustomData() {
		strUserId = GlobalData.getSharedData("userid").toString();
	}

}
