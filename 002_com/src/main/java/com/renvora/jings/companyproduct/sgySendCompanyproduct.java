/*
 * Builds the "PostScoreItem" request that posts the per-item results of a check sheet together
 * with unit, inspector, location and document fields. PacketData first turns arrrightContent into
 * a score array, then writes the single-valued fields and that array into optData. ParsReturnData
 * takes result.id from the reply into nRet and reports success only for a positive id.
 */
package com.renvora.jings.companyproduct;

import android.os.Message;
import android.util.Log;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.jngs.dataopt.JngsJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class sgySendCompanyproduct extends JngsJsonBase {
	/**
	 * Static and not final: a new value applies to every instance created afterwards.
	 */
	public static String optString = "PostScoreItem"; 
	
	public String lat = ""; //经纬度
	public String lng = ""; //经纬度
	
	public String itemid = "";
	/**
	 * No default, so null unless set; a null value drops its key from optData.
	 */
	public String unit_name; 
	public String unit_corperator; 
	public String unit_address; 
	public String unit_phone_num; 
	public String check_main_person_id;
	public String check_minor_person_id;
	/**
	 * Default title sent as "docname"; a caller may replace it before PacketData.
	 */
	public String docname = "备案企业产品标准实施情况监督检查表";
	public String navtitle = "";
	public String navcontent = "";
	public String navids = "";
	
	public String jianduyijian = "";
	public String checktype = ""; 
	public String level = ""; 
	/**
	 * Holds the last id read; it keeps its earlier value when the reply has no result.id.
	 */
	public int nRet = 0;
	public ArrayList<singleCheckItemJson> arrrightContent = new ArrayList<singleCheckItemJson>();

	
	public sgySendCompanyproduct(){
		super(optString);
	}

	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message(); 
		 if (outJsonObject!=null)
         {
             try
             {
                   JSONObject resultObj = outJsonObject.getJSONObject("result");
                   // getInt throws when "id" is absent or cannot be read as an int, and the catch
                   // then returns false.
                   nRet = resultObj.getInt("id");
                   
                   // An id of 0 or below counts as failure, e.g. id 0 returns false.
                   if(nRet>0){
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
			JSONArray jARRAY = new JSONArray();
			// One entry per item in list order; an empty list sends an empty array.
			for(int i=0;i<arrrightContent.size();i++){
				singleCheckItemJson sci = arrrightContent.get(i);
				// bSelectIndex is sent as its text form under "checkstate".
				String checkstate = String.valueOf(sci.bSelectIndex); 
				JSONObject jsonObject=new JSONObject();    
				jsonObject.put("score", sci.postscore);  
				jsonObject.put("checkstate", checkstate);   
				jsonObject.put("itemid", sci.itemId); 
				jARRAY.put(i,jsonObject);
			} 
			optData.put("unit_name", unit_name);
			optData.put("unit_corperator", unit_corperator);
			optData.put("unit_address", unit_address);
			optData.put("unit_phone_num", unit_phone_num); 
			optData.put("check_main_person_id", check_main_person_id); 
			optData.put("check_minor_person_id", check_minor_person_id); 
			
			optData.put("tableindex", itemid);
			optData.put("jianduyijian", jianduyijian);
			optData.put("lat", lat); 
			optData.put("lng", lng);  
			optData.put("docname", docname);  
			optData.put("checktype", checktype);  
			optData.put("level", level);  
			
			// The array is put as a nested JSON array.
			optData.put("checkscore", jARRAY);  
			// "shuoming" is always sent as an empty string.
			optData.put("shuoming", ""); 
        }
        catch (Exception err)
        {
            Log.e(LogTAG, err.getMessage());
        }
		
	}

}
