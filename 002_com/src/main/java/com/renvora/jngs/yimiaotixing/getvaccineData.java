/*
 * Fetches one child's vaccine records. PacketData adds childid to the request, and ParsReturnData
 * reads result.zsdata into singleYimiaostate rows. Success leaves arg1 0 with the list in obj; any
 * exception leaves arg1 1 with the raw reply.
 */
package com.renvora.jngs.yimiaotixing;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取疫苗
 */
public class getvaccineData extends JngsJsonBase{
	static public String optString = "get_vaccine_infos";
	
	public String childid;
	public ArrayList<singleYimiaostate> retRows;

	public getvaccineData() {
		super(optString);
        this.interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
		retRows = new ArrayList<singleYimiaostate>();
	}
	
	@Override
	public void PacketData() {
		try{
			optData.put("childid", childid);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();
		JSONObject outJsonObject = this.outJsonObject;
		try{
			if(outJsonObject != null){
				dataMessage = new Message();			
				// optJSONObject and optJSONArray return null for a missing key. An absent result
				// or zsdata therefore throws a NullPointerException here, and the catch turns it
				// into arg1 1.
				JSONArray selfusing = outJsonObject.optJSONObject("result").optJSONArray("zsdata");
				for(int i = 0; i < selfusing.length();i++){
					JSONObject js = selfusing.getJSONObject(i);
					
					singleYimiaostate snInfo = new singleYimiaostate();
					snInfo.fromJson(js);
					retRows.add(snInfo);	
				}
				bRet = true;
				dataMessage.arg1 = 0;
				dataMessage.obj = retRows;
			}
		}catch(Exception e){
			dataMessage.arg1 = 1;
			dataMessage.obj = this.recvString;
			Log.e(this.LogTAG, e.getMessage());
		}
		return bRet;
	}	
}
