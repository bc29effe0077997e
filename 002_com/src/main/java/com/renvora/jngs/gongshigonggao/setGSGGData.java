/*
 * Sends the nsr_updateReadCount operation with an announcement id to Const.HUOQUXINXI. PacketData
 * puts the id into the request data. Any "result" array in the reply is parsed into singleGSGGdata
 * rows, with arg1 set to 0 and the rows in obj, or arg1 set to 1 and the raw reply in obj on a
 * parse error.
 */
package com.renvora.jngs.gongshigonggao;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class setGSGGData extends JngsJsonBase {

	public ArrayList<singleGSGGdata> retRows;
	/**
	 * Must be set before RunDataAsync. If it is not, the request carries an empty id.
	 */
	public String id= "";
	public static String optString = "nsr_updateReadCount";

	public setGSGGData() {
		super(optString);
		interfaceUrl = Const.HUOQUXINXI;
		retRows = new ArrayList<singleGSGGdata>();
	}

	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();
		if (outJsonObject != null) {
			try {

				dataMessage = new Message();
				JSONArray jaArray = this.outJsonObject.getJSONArray("result");
				for (int i = 0; i < jaArray.length(); i++) {
					JSONObject js = jaArray.getJSONObject(i);
					singleGSGGdata snInfo = new singleGSGGdata();
					snInfo.fromJson(js);
					retRows.add(snInfo);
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
		 try {
			optData.put("id", id);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
