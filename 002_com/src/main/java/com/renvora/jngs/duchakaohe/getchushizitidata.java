/*
 * Requests rows for the operation named gethaszitidata at Const.JSON_INTERFACE_URL; the name
 * differs from the class name. PacketData sends gettype and zbid. ParsReturnData fills retRows
 * from the reply's result array. Unlike the Bundle-based requests, it puts the list itself on
 * dataMessage.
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

/**
 * 获取指标的子指标数据
 * 
 */
public class getchushizitidata extends JngsJsonBase {
	/**
	 * This is the name given to the base class, not the class name.
	 */
	public static String optString = "gethaszitidata";

	public String gettype = "0";

	public String zbid = "";
	public ArrayList<singlezhibiaoqiyexuanzedata> retRows=new ArrayList<singlezhibiaoqiyexuanzedata>();
	
	public getchushizitidata() {
		super(optString);
		interfaceUrl = Const.JSON_INTERFACE_URL;
	}

	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();
		if (outJsonObject != null) {
			try {
				dataMessage = new Message();
				JSONArray wmsqueryinfoArray = outJsonObject
						.getJSONArray("result");
				for (int i = 0; i < wmsqueryinfoArray.length(); i++) {
					JSONObject wmsObject = wmsqueryinfoArray.getJSONObject(i);
					singlezhibiaoqiyexuanzedata wmsqueryinfo = new singlezhibiaoqiyexuanzedata();
					wmsqueryinfo.fromJson(wmsObject);
					retRows.add(wmsqueryinfo);				
					
				}
				bRet = true;
				dataMessage.arg1 = 0;
				dataMessage.obj = retRows;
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
		strUserId = Const.curUserInfo.UserId;
		try {
			// gettype defaults to "0" and is sent unless the caller changes it first.
			optData.put("gettype", gettype);
			optData.put("zbid", zbid);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
