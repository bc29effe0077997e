/*
 * Request for the service-module list: PacketData adds "class" = "fwzx" to the outgoing data, and
 * ParsReturnData turns each element of the reply's "result" array into a singlezidingyidata. On
 * success dataMessage gets arg1 0 and the rows; on a parse error it gets arg1 1 and the raw reply
 * text.
 */
package com.renvora.jngs.zidingyimokuai;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getZidingyiData extends JngsJsonBase {

	public static String optString = "nsrGetAllNoteInfoJson";
	public ArrayList<singlezidingyidata> retRows = new ArrayList<singlezidingyidata>();

	public getZidingyiData() {
		super(optString);

	}

	@Override
	public void PacketData() {
		try {
			optData.put("class", "fwzx");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();

		JSONObject outJsonObject = this.outJsonObject;
		try {
			if (outJsonObject != null) {

				dataMessage = new Message();
				JSONArray jaArray = this.outJsonObject.getJSONArray("result");
				for (int i = 0; i < jaArray.length(); i++) {
					JSONObject js = jaArray.getJSONObject(i);

					singlezidingyidata snInfo = new singlezidingyidata();
					snInfo.fromJson(js);
					// Rows parsed before an error stay in retRows but are not sent, since the
					// catch replaces obj with the raw text.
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

}
