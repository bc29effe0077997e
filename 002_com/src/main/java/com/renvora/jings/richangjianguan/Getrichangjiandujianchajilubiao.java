/*
 * Sends a daily supervision inspection record as JSON to Const.JSON_INTERFACE_URL and reads back
 * the id of the stored record. PacketData copies the public fields into optData, and
 * ParsReturnData puts the result's id into dataMessage.
 */
package com.renvora.jings.richangjianguan;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

/**
 * 日常监督检查记录表提交接口
 */
public class Getrichangjiandujianchajilubiao extends JngsJsonBase {
	public static String optString = "";

	public String duixiangmingcheng;
	public String lianxirenxingming;
	public String xukezhengbianhao;
	public String xierudijici;
	public String beijiancharen;
	public String[] time;
	public String huida;
	public String ABCDneirong;
	public String fenshu;

	public Getrichangjiandujianchajilubiao() {
		// optString is read when the object is constructed, so it has to be set beforehand.
		super(optString);
		interfaceUrl = Const.JSON_INTERFACE_URL;
	}

	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();
		// ParsReturnData always returns false, so callers must read dataMessage: arg1 0 with the
		// id in obj, or arg1 1 with the raw reply in obj; when no reply was parsed, arg1 stays 0
		// and obj stays null.
		if (outJsonObject != null) {
			try {
				dataMessage = new Message();
				String id =outJsonObject.getJSONObject("result").get("id").toString();
				dataMessage.obj = id;
				dataMessage.arg1 = 0;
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
		try {
			optData.put("duixiangmingcheng", duixiangmingcheng);
			optData.put("lianxirenxingming", lianxirenxingming);
			optData.put("xukezhengbianhao", xukezhengbianhao);
			optData.put("xierudijici", xierudijici);
			optData.put("beijiancharen", beijiancharen);
			optData.put("time", time);

			optData.put("huida", huida);
			optData.put("ABCDneirong", ABCDneirong);
			optData.put("fenshu", fenshu);

		} catch (Exception e) { 
			e.printStackTrace();
		}
	}
}
