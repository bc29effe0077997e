/*
 * Searches registered companies by registration code, name, legal person, address, registering
 * authority and business scope, one page at a time through currentPage. ParsReturnData maps the
 * server's keys onto singleUnitsByTask and passes the list to the handler through dataMessage.
 * Success sends arg1 0; a parse failure sends arg1 1 with the raw reply.
 */
package com.renvora.xml;

import com.renvora.jngs.data.Const;

import android.os.Message;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getSinglegongdanData1 extends JsonBase {
	public static String optString = "searchcompanylist";
	public singleUnitsByTask single_data=null;
	public String nid;
	public String id = "";
	public String task_id="";
	public String unit_name ="";
	public String unit_corperator ="";
	public String unit_address="";
	public String moni_keshi_id="";
	public String unit_reg_code="";
	public String unit_company_code="";
	public String unit_may_code="";
	public String unit_phone_num="";	
	public String jingyingfanwei = "";
	public String keshi_name = "";

  
	public ArrayList<singleUnitsByTask> retRows = new ArrayList<singleUnitsByTask>();
	public getSinglegongdanData1() {
		super(optString);
		interfaceUrl = Const.JSON_INTERFACE_URL;
	}

	@Override
	public void PacketData() {
		try
		{
			optData.put("state", "2");
			// RunData already put the same value under this key, so this only rewrites it.
			optData.put("currentpage", currentPage);
			optData.put("unit_reg_code", unit_reg_code);
			optData.put("unit_name", unit_name);
			optData.put("unit_corperator", unit_corperator);
			optData.put("unit_address", unit_address);
			optData.put("keshi_name", keshi_name);
			optData.put("jingyingfanwei",jingyingfanwei);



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

                // Walks the array from the end, so a result of [a, b, c] is stored as [c, b, a],
                // appended to any rows kept from earlier calls.
                for (int j = jaArray.length()-1; j >= 0; j--)
                {
                    js =jaArray.getJSONObject(j);
                    single_data = new singleUnitsByTask();   
                	// Server keys differ from the field names: regist_auto fills keshi_name and
                	// regist_capital fills zhucezijinString.
                	single_data.unit_reg_code = js.getString("regist_code");				
                	single_data.unit_name = js.getString("company_name");
                	single_data.unit_corperator = js.getString("person_name");
                	single_data.unit_address = js.getString("company_address");
                	single_data.keshi_name = js.getString("regist_auto");
                	single_data.jingyingfanwei = js.getString("business_scope");
                	single_data.unit_phone_num = js.getString("link_phone");
                	single_data.zhucezijinString = js.getString("regist_capital");
                	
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
			// Reached after the catch; returns true whenever a reply object exists, leaving arg1
			// to report success or failure.
			return true;
		}
		return bRet;
	}
}
