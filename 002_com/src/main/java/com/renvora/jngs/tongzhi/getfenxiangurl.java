package com.renvora.jngs.tongzhi;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import org.json.JSONObject;

/**
 * 取通知的分享地址：result.url，失败时 arg1 为 1
 */
public class getfenxiangurl extends JngsJsonBase {
	public static String optString = "get_notice_shareurl";
	public String noticeid = "";

	public getfenxiangurl() {
		super(optString);
		interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
	}

	@Override
	public void PacketData() {
		try {
			optData.put("noticeid", noticeid);
		} catch (Exception e) {
			Log.e(LogTAG, "" + e.getMessage());
		}
	}

	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();
		try {
			JSONObject result = outJsonObject.getJSONObject("result");
			dataMessage.arg1 = 0;
			dataMessage.obj = result.getString("url");
			bRet = true;
		} catch (Exception e) {
			dataMessage.arg1 = 1;
			dataMessage.obj = recvString;
			Log.e(LogTAG, "" + e.getMessage());
		}
		return bRet;
	}
}
