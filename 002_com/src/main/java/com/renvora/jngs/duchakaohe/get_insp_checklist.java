/*
 * Request object for the get_insp_checklist operation at Const.JSON_INTERFACE_URL. PacketData
 * sends the inspid, jgsid and userid fields, so these must be set first. ParsReturnData converts
 * the reply's result array into rows in basezbdata and posts them in a Bundle on dataMessage; on
 * failure it posts the raw reply text instead.
 */
package com.renvora.jngs.duchakaohe;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.renvora.jings.renwuguanli.singlezhibiaoqiyexuanzedata;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *  得到考核中修订部分指标
 * 
 */
public class get_insp_checklist extends JngsJsonBase {
	public static String optString = "get_insp_checklist";

	public String inspid = "";
	/**
	 * This is sent as the "userid" parameter and is separate from strUserId, which always comes
	 * from Const.curUserInfo.
	 */
	public String userid = "";
	public String jgsid = "";
	public ArrayList<singlezhibiaoqiyexuanzedata> basezbdata=new ArrayList<singlezhibiaoqiyexuanzedata>();
	
	public get_insp_checklist() {
		super(optString);
		interfaceUrl = Const.JSON_INTERFACE_URL;
	}

	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();
		if (outJsonObject != null) {
			try {
				JSONArray jaArray = outJsonObject.getJSONArray("result");
				for (int i = 0; i < jaArray.length(); i++) {
					JSONObject js  =jaArray.getJSONObject(i);
					singlezhibiaoqiyexuanzedata snInfo=new singlezhibiaoqiyexuanzedata();
					snInfo.fromJson(js);
					basezbdata.add(snInfo);
				}
			    Bundle nBundle=new Bundle();
				nBundle.putSerializable("basezbdata", basezbdata);
				bRet = true;
				dataMessage.arg1 = 0;
				dataMessage.obj=nBundle;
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
			optData.put("inspid", inspid);
			optData.put("jgsid", jgsid);
			optData.put("userid", userid);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
