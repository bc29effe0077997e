/*
 * Builds a request for the statistics data interface and parses its reply. PacketData puts the
 * public keyword and id fields into optData, so set them before it runs. ParsReturnData turns the
 * reply's "result" array into a list of string maps in retRows and wraps that list in dataMessage;
 * these fields come from JngsJsonBase.
 */
package com.renvora.data2;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Jsonbanlizhinan extends JngsJsonBase{
	public ArrayList<HashMap<String,String>> retRows = new ArrayList<HashMap<String,String>>();
	public String keyword;
	public String id;
	public Jsonbanlizhinan(String opt) {
		super(opt);
		// Uses the URL constant from jngs.data.Const, not the field of the same name in
		// data2.Const.
		interfaceUrl = com.renvora.jngs.data.Const.JSON_DATA_INTERFACE_URL;
	}

	@Override
	public void PacketData() {
		try {
			optData.put("keyword",keyword);
			optData.put("id", id);
		} catch (JSONException e) {
			Log.e(LogTAG, e.getMessage());
		}
	}

	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;		
		JSONObject outJsonObject = null;
		outJsonObject = this.outJsonObject;		
		try {
			if (outJsonObject != null) {
				dataMessage = new Message();
				// Each element becomes one map, and optString reads every value as text, e.g.
				// {"id":3} gives "id" -> "3". Rows are appended to retRows, which this method
				// never clears. A missing "result" key throws, and the method returns false.
				JSONArray jaArray = outJsonObject.getJSONArray("result");
				for (int i = 0; i< jaArray.length(); i++){
					JSONObject js = jaArray.getJSONObject(i);
					HashMap<String,String> hashitem = new HashMap<String,String>();
					Iterator it= js.keys();
					//赋值
					for (int m = 0; m < js.length(); m++)
					{
						while (it.hasNext())
						{
							String strKey = it.next().toString();
							hashitem.put(strKey, js.optString(strKey));
						}
					}
					retRows.add(hashitem);
				}
				dataMessage = new Message();
				dataMessage.arg1 = 0;
				dataMessage.obj = retRows;
				return true;
			}
		}
		catch (Exception e) {
			bRet = false;
		}		
		return bRet;
	}
}
