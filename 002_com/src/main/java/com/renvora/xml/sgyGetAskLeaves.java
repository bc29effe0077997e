/*
 * Posts the type field to Const.JSON_INTERFACE_URL_FORSGY and turns the response's result array
 * into singleAskLeaveInfo rows appended to retRows. It extends JngsJsonBase rather than JsonBase,
 * but it follows the same pattern: PacketData fills optData, and ParsReturnData reads
 * outJsonObject.
 */
package com.renvora.xml;

import com.renvora.jngs.data.Const;

import android.util.Log;

import com.renvora.jngs.dataopt.JngsJsonBase;
import com.renvora.plat.data.singleAskLeaveInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches the current user's leave records from a separate interface URL: type "1" (or none) the
 * user's own, "2" those the user reviews.
 */
public class sgyGetAskLeaves extends JngsJsonBase {

	public static String optString = "sgy_get_self_askleaves";
	
	public ArrayList<singleAskLeaveInfo> retRows; 
	public String type;
	public sgyGetAskLeaves(){
		
		super(optString);
		interfaceUrl=Const.JSON_INTERFACE_URL_FORSGY;
		retRows=new ArrayList<singleAskLeaveInfo>();
	}
	
	@Override
	public boolean ParsReturnData() {
		
		boolean bRet=false;
        if(outJsonObject!=null)
        {
	        try{
	        	
	            // getJSONArray throws if result is missing or is not an array; the exception is
	            // logged and the method returns false.
	            JSONArray jaArray= outJsonObject.getJSONArray("result");
	            
	            // retRows is never cleared here, so parsing twice on the same instance keeps the
	            // earlier rows and appends the new ones after them.
	            for(int index=0;index<jaArray.length();index++){
	            	
	            	JSONObject js=jaArray.getJSONObject(index);
	            	singleAskLeaveInfo snInfo=new singleAskLeaveInfo();
	            	
	            	// optString and optInt never throw, so a missing field becomes "" or 0 and an
	            	// incomplete row still goes into retRows.
	            	snInfo.id=js.optString("id");
	            	snInfo.sgyid=js.optString("sgyid");
	            	snInfo.leavetype=js.optInt("leavetype");
	            	snInfo.leavetime=js.optString("leavetime");
	            	snInfo.leavereason=js.optString("leavereason");
	            	snInfo.leavestartdate=js.optString("leavestartdate");
	            	snInfo.leaveenddate=js.optString("leaveenddate");
	            	snInfo.leavestatus=js.optInt("leavestatus");
	            	snInfo.sgy_lng=js.optString("sgy_lng");
	            	snInfo.sgy_lat=js.optString("sgy_lat");
	            	snInfo.sysdatetime=js.optString("sysdatetime");
	            	retRows.add(snInfo);     
	            }
	            // An empty result array also returns true, leaving retRows as it was.
	            return true;
	        }catch(Exception e){
	        	Log.e(LogTAG, e.getMessage());
	        }
		}
        return bRet;
	}

	@Override
	public void PacketData() {
		try {
			optData.put("type", type);
		} catch (Exception e) {
			Log.e(LogTAG, e.getMessage());
		}
	}

}
