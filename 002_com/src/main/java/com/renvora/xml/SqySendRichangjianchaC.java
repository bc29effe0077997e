/*
 * Builds a score-posting request for one inspection item and reads back the id the server gives
 * the saved record. PacketData adds the unit details, check type, level and a one-entry checkscore
 * array; ParsReturnData treats a positive result.id as success.
 */
package com.renvora.xml;

import android.os.Message;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public class SqySendRichangjianchaC extends JsonBase {
	
	public static String optString = "PostScoreItem";
	public String unit_name;
	public String unit_corperator;
	public String unit_address;
	public String unit_phone_num;
	public String check_main_person_id;
	public String check_minor_person_id;
	public String lat="";
	public String lng="";
	public String itemid = "";
	public String navtitle = "";
	public String navcontent = "";
	public String navids = "";
	public String jianduyijian = "";
	public String checktype = "";
	public String level = "A";
	public String postscore="";
	public int nRet=0;
	public SqySendRichangjianchaC()
	{
		super(optString);
	}
	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		// An empty Message (arg1 0, obj null) is left here for RunData to send to the handler.
		dataMessage = new Message();
		if (outJsonObject!=null)
		{
			try
			{
				JSONObject js = outJsonObject.getJSONObject("result");
				nRet = js.getInt("id");
	        	// For example {"result":{"id":57}} sets nRet to 57 and returns true; an id of 0
	        	// returns false, and a missing key is logged and returns false.
	        	if (nRet>0)
	            	bRet = true;
			}catch(Exception ex)
		    {
		    	Log.e( LogTAG, ex.getMessage() );
		    }
		}
		return bRet;
		
	}
	@Override
	public void PacketData() {
		
		
		
		try
		{
			JSONArray jARRAY=new JSONArray();
			// Runs once, so checkscore holds a single entry with fixed score "100", checkstate "0"
			// and the current itemid, which is also sent as tableindex.
			for(int i=0;i<1;i++){
				JSONObject jsonObject = new JSONObject();  
				String score="100";
				String checkstate="0";
				jsonObject.put("score", score);
				jsonObject.put("checkstate", checkstate);
				jsonObject.put("itemid", itemid);
				jARRAY.put(i, jsonObject);
			}
			// Unit fields have no default; any left null is removed from optData by
			// JSONObject.put, so that key is not sent.
			optData.put("unit_name", unit_name);
			optData.put("unit_corperator", unit_corperator);
			optData.put("unit_address", unit_address);
			optData.put("unit_phone_num", unit_phone_num);
			optData.put("check_main_person_id", check_main_person_id);
			optData.put("check_minor_person_id", check_minor_person_id);
			optData.put("tableindex", itemid);
			optData.put("lat", lat);
			optData.put("lng", lng);
			optData.put("postscore", postscore);
			optData.put("checktype", checktype);
			optData.put("level", level);
			
			optData.put("checkscore", jARRAY);
			optData.put("shuoming", "");
		}
		
		catch(Exception ex)
		{
			Log.e( LogTAG, ex.getMessage() );
		}
	}

}
