/*
 * Builds the request payload for the "sgypostxwlog" operation from a work log entry's fields and
 * turns the JSON reply into dataMessage, whose obj holds the returned result id (arg1 0) or
 * recvString (arg1 1) when parsing fails.
 */
package com.renvora.jngs.gongzuorizhi;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.dataopt.JngsJsonBase;

// 提交工作日志内容
public class neirongtijiao extends JngsJsonBase {
	static public String optString = "sgypostxwlog";

	public String logcontent = "";
	public String point = "";
	public String comid = "";
	public String lat;
	public String lng;
	public String publice;
	public String nominator = "";

	public neirongtijiao() {
		super(optString);
		interfaceUrl = Const.JSON_INTERFACE_URL;
		strUserId = Const.curUserInfo.UserId;
	}

	@Override
	public boolean ParsReturnData() {
		// When outJsonObject is null, this Message keeps its defaults: arg1 0 and a null obj.
		dataMessage = new Message();
		if (outJsonObject != null) {
			try {
				dataMessage = new Message();
				String  commit_id =  outJsonObject.getJSONObject("result").get("id").toString();
				dataMessage.obj = commit_id;
				dataMessage.arg1 = 0;
			} catch (Exception ex) {
				// 出现异常
				dataMessage.arg1 = 1;
				dataMessage.obj = recvString;
				Log.e(LogTAG, ex.getMessage());
			}
		}
		// Returns false on every path, so callers read the outcome from dataMessage.
		return false;
	}

	@Override
	public void PacketData() {
		try{
			// 填写自己的数据部分
			optData.put("logcontent",logcontent);
			optData.put("point",point);
			optData.put("comid",comid);
			// lat, lng and publice have no initial value and go in as null unless assigned before
			// packing.
			optData.put("lat",lat);
			optData.put("lng",lng);
			optData.put("publice",publice);
			optData.put("nominator",nominator);

		}  catch (Exception e) {
		e.printStackTrace();
	}

	}

}
