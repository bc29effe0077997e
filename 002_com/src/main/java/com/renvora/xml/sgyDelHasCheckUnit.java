/*
 * Sends real_id and unit_select_type to Const.JSON_INTERFACE_URL and reports whether the server
 * accepted the request. PacketData copies the two public fields into optData. ParsReturnData reads
 * result.id from outJsonObject and treats any nonzero value as success.
 */
package com.renvora.xml;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import java.util.ArrayList;

public class sgyDelHasCheckUnit extends JsonBase {

	public static String optString = "DelHasCheckUnit";
	public ArrayList<singleCheckListData2ByCX> retRows=null;
	public String real_id="";
	public String unit_select_type="2";
	public String currentpage="1";

	public sgyDelHasCheckUnit(){
		
		super(optString);
		retRows=new ArrayList<singleCheckListData2ByCX>();
		interfaceUrl=Const.JSON_INTERFACE_URL;
	}
	
	@Override
	public boolean ParsReturnData() {
		
		// A new Message is made on every parse before the null check, so dataMessage is replaced
		// even when no response arrived.
		dataMessage  = new Message();  
		boolean bRet=false;
        if(outJsonObject!=null)
        {
	        try{
	        	
	        	// optInt gives 0 when id is missing or not numeric, so {"result":{"id":5}} returns
	        	// true and {"result":{}} returns false. If the result object itself is missing,
	        	// the exception is logged and the method returns false.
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

        return bRet;
		
	}

	@Override
	public void PacketData() {
		try {
			optData.put("unit_select_type",unit_select_type);
			optData.put("real_id",real_id);
		} catch (Exception e) {
			Log.e(LogTAG, e.getMessage());
		}
	}

}
