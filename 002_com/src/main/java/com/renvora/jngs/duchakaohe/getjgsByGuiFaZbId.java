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
 * Requests rows for the getjgsByGuiFaZbId operation at Const.JSON_INTERFACE_URL. PacketData sends
 * kaohezbid together with the shared Const.nowjidu_id. ParsReturnData collects the reply's result
 * array into retRows and places that list directly on dataMessage.
 */
public class getjgsByGuiFaZbId extends JngsJsonBase {
	public static String optString = "getjgsByGuiFaZbId";
	public String kaohezbid = "";
	public String jiduid = "";
	public ArrayList<singlezhibiaoqiyexuanzedata> retRows=new ArrayList<singlezhibiaoqiyexuanzedata>();
	
	public getjgsByGuiFaZbId() {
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
			optData.put("kaohezbid", kaohezbid);
			// The value sent as "jiduid" is whatever Const.nowjidu_id holds when the request is
			// packed.
			optData.put("jiduid", Const.nowjidu_id);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
