/*
 * Searches licences by registration code, name, address and permit type for the page in
 * currentPage. Matches come back as singleUnitsByTask rows with id, license, name, legal person,
 * address and permit type. The rows land in retRows in reverse server order and reach the handler
 * through dataMessage.
 */
package com.renvora.xml;

import com.renvora.jngs.data.Const;

import android.os.Message;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getSinglegongdanData2 extends JsonBase {
	public static String optString = "searchlicenselist";
	public singleUnitsByTask single_data=null;
	public String nid;
	/**
	 * These filters have no default; one left null is removed from optData by JSONObject.put, so
	 * the request omits that key.
	 */
	public String unit_reg_code;
	public String unit_name;
	public String unit_address;
	public String permittype;
	public ArrayList<singleUnitsByTask> retRows = new ArrayList<singleUnitsByTask>();
	public getSinglegongdanData2() {
		super(optString);
		interfaceUrl = Const.JSON_INTERFACE_URL;
	}

	@Override
	public void PacketData() {
		try
		{
			optData.put("state", "2");
			optData.put("currentpage", currentPage);
			optData.put("unit_reg_code", unit_reg_code);
			optData.put("unit_name", unit_name);

			optData.put("unit_address", unit_address);
			optData.put("permittype",permittype);
		}
		catch(Exception ex)
		{
			android.util.Log.e( LogTAG, ex.getMessage() );
			
		}
		
	}

	@Override
	public boolean ParsReturnData() {
		JSONObject js;
		JSONArray jaArray;
		boolean bRet = false;
		dataMessage = new Message();

		if(outJsonObject!=null)
		{
			try
			{

                jaArray = outJsonObject.getJSONArray("result");

                // Reverse walk: the last server row becomes the first new entry, and rows
                // accumulate in retRows across repeated calls.
                for (int j = jaArray.length()-1; j >= 0; j--)
                {
                    js =jaArray.getJSONObject(j);
                    single_data = new singleUnitsByTask();   
                	single_data.id = js.getString("id");
                	single_data.license = js.getString("license");	
                	single_data.unit_name = js.getString("name");
                	single_data.unit_corperator = js.getString("faren");
                	single_data.unit_address = js.getString("address");
                	// A missing key here throws, so the handler receives arg1 1 with the raw reply
                	// while earlier rows stay in retRows.
                	single_data.permittype = js.getString("permit_type");
                	retRows.add(single_data);
                	
                }
                dataMessage.arg1 = 0;
        		dataMessage.obj = retRows;
				return true;
            
			}
			catch(Exception ex)
			{
				dataMessage.arg1 = 1;
				dataMessage.obj = recvString;
				android.util.Log.e( LogTAG, ex.getMessage() );
			}
			return true;
		}
		return bRet;
	}
}
