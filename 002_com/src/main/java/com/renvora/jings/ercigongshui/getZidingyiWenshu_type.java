package com.renvora.jings.ercigongshui;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import org.json.JSONObject;

/**
 * 取某类检查（tcap_group）可打印的自定义文书类型；成功时 dataMessage.arg1 为 0，obj 为文书类型 ID
 */
public class getZidingyiWenshu_type extends JngsJsonBase {
	public static String optString = "get_zidingyi_wenshu_type";
	public String tcap_group = "";

	public getZidingyiWenshu_type() {
		super(optString);
	}

	@Override
	public void PacketData() {
		try {
			optData.put("tcap_group", tcap_group);
		} catch (Exception e) {
			Log.e(LogTAG, e.getMessage());
		}
	}

	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();
		try {
			JSONObject result = outJsonObject.getJSONObject("result");
			singzidingyiwenshudata data = new singzidingyiwenshudata();
			data.fromJson(result);
			dataMessage.arg1 = 0;
			dataMessage.obj = data.ID;
			bRet = true;
		} catch (Exception e) {
			dataMessage.arg1 = 1;
			dataMessage.obj = recvString;
			Log.e(LogTAG, e.getMessage());
		}
		return bRet;
	}
}
