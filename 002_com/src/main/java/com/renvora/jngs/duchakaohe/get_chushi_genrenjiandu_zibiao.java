/*
 * Request object for the get_chushi_genrenjiandu_zibiao operation at Const.JSON_INTERFACE_URL.
 * PacketData writes the jidu field and the current user's department into optData. ParsReturnData
 * turns the reply's result array into rows in basezbdata and hands them on in a Bundle on
 * dataMessage. jidu must be set before PacketData runs.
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
 * 初始化个人进度
 * 
 */
public class get_chushi_genrenjiandu_zibiao extends JngsJsonBase {
	public static String optString = "get_chushi_genrenjiandu_zibiao";

	public String gettype = "0";
	public String guolv = "1";
	public String jgsid = "";
	public String jidu = "";
	public String chushiid = "";
	/**
	 * Filled by ParsReturnData, and the same list object is stored in the Bundle under
	 * "basezbdata".
	 */
	public ArrayList<singlezhibiaoqiyexuanzedata> basezbdata=new ArrayList<singlezhibiaoqiyexuanzedata>();
	
	public get_chushi_genrenjiandu_zibiao() {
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
		// Const.curUserInfo must be set, because both the user id and department_id are read from
		// it.
		strUserId = Const.curUserInfo.UserId;
		try {
			// jidu is sent under the key "jiduid".
			optData.put("jiduid", jidu);
			optData.put("department_id", Const.curUserInfo.department_id);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
