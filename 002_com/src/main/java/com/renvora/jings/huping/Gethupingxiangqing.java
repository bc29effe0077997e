/*
 * Requests the evaluation details for one month and turns each element of the result array into a
 * hupingxiangqing kept in retRows. The caller sets month before the request is packed. Success
 * leaves arg1 0 and retRows in dataMessage.obj, while an exception during parsing leaves arg1 1
 * and the raw recvString instead.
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
 * 获取互评详情
 * 
 * 
 * 
 */
public class Gethupingxiangqing extends JngsJsonBase {

	public ArrayList<hupingxiangqing> retRows = new ArrayList<hupingxiangqing>();
	public static String optString = "get_pingjia_history";

	public Gethupingxiangqing() {
		super(optString);
		interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
		strUserId = Const.curUserInfo.UserId;
	}

	public String month = "";

	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();
		JSONObject jsonObject = outJsonObject;
		try {
			// A null reply skips parsing and returns false with a fresh message whose fields are
			// unset.
			if (jsonObject != null) {
				dataMessage = new Message();
				JSONArray jaArray = outJsonObject.getJSONArray("result");
				for (int i = 0; i < jaArray.length(); i++) {
					JSONObject js = jaArray.getJSONObject(i);
					hupingxiangqing snInfo = new hupingxiangqing();
					snInfo.fromJson(js);
					retRows.add(snInfo);
				}
				bRet = true;
				dataMessage.arg1 = 0;
				dataMessage.obj = retRows;
			}
		} catch (Exception e) {
			dataMessage.arg1 = 1;
			dataMessage.obj = recvString;
			Log.e(LogTAG, e.getMessage());
		}

		return bRet;
	}

	@Override
	public void PacketData() {
		try {
			// month is sent as given, with no format check.
			optData.put("month", month);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
