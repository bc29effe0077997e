/*
 * Sends taskid with a fixed currentpage of "1" and reports whether the response's result.id is
 * nonzero. The constructor assigns no interfaceUrl, so the base class's value is used.
 */
package com.renvora.xml;

import android.util.Log;

import java.util.ArrayList;

public class sgyDeleteTask extends JsonBase {

	public static String optString = "sgy_delete_task";
	public ArrayList<singleTaskInfo> retRows=null;
	public String taskid="";

	public sgyDeleteTask(){
		
		super(optString);
		retRows=new ArrayList<singleTaskInfo>();
	}
	
	@Override
	public boolean ParsReturnData() {
			
		boolean bRet=false;
        if(outJsonObject!=null)
        {
	        
	        try{
	        	
	        	// A missing or non-numeric id reads as 0 and returns false; a missing result
	        	// object is caught, logged and also returns false.
	        	int retnum = outJsonObject.getJSONObject("result").optInt("id");
	        	if(retnum==0)
	        		bRet=false;
	        	else
	        		bRet=true;
	        }catch(Exception e){
	        	Log.e(LogTAG, e.getMessage());
	        }
	        return bRet;
	        
		}

        return false;

	}

	@Override
	public void PacketData() {
		
		try {
			optData.put("currentpage","1");
			optData.put("taskid",taskid);
		} catch (Exception e) {
			Log.e(LogTAG, e.getMessage());
		}
	}

}
