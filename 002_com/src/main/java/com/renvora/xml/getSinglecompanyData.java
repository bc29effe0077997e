/*
 * Queries the server for records matching the dispatch person, handler, task class, special and
 * company name filters, and turns the result array into singleUnitsByTask rows. PacketData sends
 * the filters with state fixed at "2". ParsReturnData walks the array in server order and hands
 * retRows to the handler through dataMessage.
 */
package com.renvora.xml;

import com.renvora.jngs.data.Const;

import android.os.Message;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getSinglecompanyData extends JsonBase {
	public static String optString = "searchliverecord";
	public singleUnitsByTask single_data=null;
	public String nid;
	public String taskclass = "";
	public String taskspecial = "";
	public String paifaperson = "";
	public String banliperson = "";
    public String comname = "";
  
	/**
	 * Never cleared, so running the request again on the same instance appends the new rows after
	 * the old ones.
	 */
	public ArrayList<singleUnitsByTask> retRows = new ArrayList<singleUnitsByTask>();
	public getSinglecompanyData() {
		super(optString);
		interfaceUrl = Const.JSON_INTERFACE_URL;
	}

	@Override
	public void PacketData() {
		try
		{
			optData.put("state", "2");
			optData.put("paifaperson", paifaperson);
			optData.put("banliperson", banliperson);
			optData.put("taskclass", taskclass);
			optData.put("taskspecial", taskspecial);
			
			optData.put("comname", comname);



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

                for (int j = 0; j < jaArray.length(); j++)
                {
                    js =jaArray.getJSONObject(j);
                    single_data = new singleUnitsByTask();   
                	// getString throws when any of these keys is absent, jumping to the catch with
                	// the rows read so far still in retRows.
                	single_data.id = js.getString("id");
                	single_data.unit_company_code = js.getString("unit_company_code");				
                	single_data.unit_corperator = js.getString("unit_corperator");
                	single_data.unit_address = js.getString("unit_address");
                	single_data.unit_name = js.getString("unit_name");
                	
                	single_data.unit_phone_num = js.getString("unit_phone_num");
                	single_data.unit_reg_code = js.getString("unit_reg_code");
                	single_data.task_id = js.getString("task_id");
                	single_data.task_name = js.getString("task_name");
                	
                	
                	
                	retRows.add(single_data);
                	
                }
                dataMessage.arg1 = 0;
        		dataMessage.obj = retRows;
				return true;
            
			}
			catch(Exception ex)
			{
				// arg1 = 1 with the raw reply tells the handler that parsing failed; the method
				// still returns true because outJsonObject was set.
				dataMessage.arg1 = 1;
				dataMessage.obj = recvString;
				android.util.Log.e( LogTAG, ex.getMessage() );
			}
			return true;
		}
		return bRet;
	}
}
