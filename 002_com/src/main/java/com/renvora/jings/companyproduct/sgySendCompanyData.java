/*
 * Builds the request for operation "printScore_9" and reads back a document link from the reply.
 * The caller sets the public fields, then PacketData copies them into the inherited optData under
 * fixed keys. It also turns the comma-separated device name and number strings into a list of
 * name/code pairs. ParsReturnData reads result.urldoc from the inherited outJsonObject into urldoc
 * and succeeds only when that value is non-empty.
 */
package com.renvora.jings.companyproduct;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.xml.JsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class sgySendCompanyData extends JsonBase {
	/**
	 * Passed to the base constructor. Because it is static and not final, a new value applies to
	 * every instance created afterwards.
	 */
	public static String optString = "printScore_9";
	public String submitid = "";
	/**
	 * Sent under the key "tableindex", not "itemid".
	 */
	public String itemid = ""; 
	public String time = ""; 
	
	/**
	 * These four have no default, so they stay null unless set; org.json's put with a null value
	 * drops the key from optData instead of sending it.
	 */
	public String unit_name; 
	public String unit_corperator; 
	public String unit_address; 
	public String unit_phone_num; 
	
	
	public String jianduyijian = "";
	public String illegalAction = "";
	/**
	 * Not sent; ParsReturnData fills it from the reply.
	 */
	public String urldoc = ""; 
	public String lianxiren = "";
	public String checktype = ""; 
	public String starttime = "";
	public String endtime = ""; 
	public String zhiwu = "";
	public String unittype = ""; 

	
	/**
	 * Split on commas together with devicelistnum: "a,b" with "1" gives
	 * [{devicename:a,devicecode:1},{devicename:b,devicecode:""}].
	 */
	public String devicelistname = "";
	public String devicelistnum = "";
	public ArrayList<singleCheckItemJson> arrrightContent = new ArrayList<singleCheckItemJson>();

	
	public sgySendCompanyData(){
		super(optString);
	}

	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		// A fresh Message is made on each parse, so nothing from an earlier reply is carried over.
		dataMessage = new Message(); 
		 if (outJsonObject!=null)
         {
             try
             {
            	 //urldoc
                   JSONObject resultObj = outJsonObject.getJSONObject("result");
                   // getJSONObject and getString throw when "result" or "urldoc" is missing; the
                   // catch then leaves bRet false.
                   urldoc = resultObj.getString("urldoc");  
                   if(!urldoc.equals("")){
                       bRet = true;
                   }
             }
             catch (Exception err)
             {
                 Log.e(LogTAG, err.getMessage());
             }
         }
		return bRet;
	}

	@Override
	public void PacketData() {
		try
        {
			optData.put("unit_name", unit_name);
			optData.put("unit_corperator", unit_corperator);
			optData.put("unit_address", unit_address);
			optData.put("unit_phone_num", unit_phone_num); 

			optData.put("tableindex", itemid);
			optData.put("time", time); 
			optData.put("submitid", submitid); 
			optData.put("jianduyijian", jianduyijian);
			optData.put("checktype", checktype); 
			optData.put("starttime", starttime);
			optData.put("endtime", endtime); 
			optData.put("zhiwu", zhiwu);
			optData.put("unittype", unittype); 
			optData.put("lianxiren", lianxiren);  
			optData.put("illegalAction", illegalAction);
			
			//设备名称和编号以逗号分隔存储
			String[] ArrValues = this.devicelistname.split(",");
			if(ArrValues!=null){
				// Names and numbers pair up by position; a name without a matching number gets an
				// empty device code.
				String[] ArrNumbers = this.devicelistnum.split(",");
				JSONArray jARRAY = new JSONArray();
				for(int i=0;i<ArrValues.length;i++){
					// Entries of arrrightContent beyond its size are taken as null.
					singleCheckItemJson json = i < arrrightContent.size() ? arrrightContent.get(i) : null;
					 
					JSONObject jsonObject=new JSONObject();    
					jsonObject.put("devicename", ArrValues[i]);  
					jsonObject.put("devicecode", i < ArrNumbers.length ? ArrNumbers[i] : ""); 
					// Indexes run from 0 upward, so put(i, …) appends in order.
					jARRAY.put(i,jsonObject);
				} 
				// The array is stored as its JSON text, a string value, not as a nested array.
				optData.put("devicelist", jARRAY.toString());
			}   
        }
        catch (Exception err)
        {
            // An exception stops packing part way, and keys already put remain in optData.
            Log.e(LogTAG, err.getMessage());
        }
		
	}

}
