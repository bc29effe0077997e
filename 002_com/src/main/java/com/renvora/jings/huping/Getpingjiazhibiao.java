package com.renvora.jings.huping;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 获取互评的指标和等级：每行是一个指标的一个等级（itemid、zhibiao_name、level、levelname、score）
 */
public class Getpingjiazhibiao extends JngsJsonBase {
	public static String optString = "get_pingjia_zhibiao";
	public ArrayList<mr_pingjia_history> retRows = new ArrayList<mr_pingjia_history>();

	public Getpingjiazhibiao() {
		super(optString);
		interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
	}

	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();
		try {
			JSONArray jaArray = outJsonObject.getJSONArray("result");
			for (int i = 0; i < jaArray.length(); i++) {
				mr_pingjia_history row = new mr_pingjia_history();
				row.fromJson(jaArray.getJSONObject(i));
				retRows.add(row);
			}
			bRet = true;
			dataMessage.arg1 = 0;
			dataMessage.obj = retRows;
		} catch (Exception e) {
			dataMessage.arg1 = 1;
			dataMessage.obj = recvString;
			Log.e(LogTAG, "" + e.getMessage());
		}
		return bRet;
	}
}
