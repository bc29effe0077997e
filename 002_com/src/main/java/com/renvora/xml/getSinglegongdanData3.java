/*
 * Searches special devices by code, use-unit name, corporation and address for the page in
 * currentPage. ParsReturnData copies each result row's device, user-unit and producer fields into
 * singleUnitsByTask and blanks a five-character user address. It then hands retRows to the handler
 * through dataMessage, with arg1 0 on success or arg1 1 and the raw reply when a key is missing.
 */
package com.renvora.xml;

import com.renvora.jngs.data.Const;

import android.os.Message;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getSinglegongdanData3 extends JsonBase {
	public static String optString = "searchspecialdevicelist";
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
    /**
     * Scratch value overwritten for each row; only the current row's address length is used.
     */
    int addressLength;
  
	public ArrayList<singleUnitsByTask> retRows = new ArrayList<singleUnitsByTask>();
	public getSinglegongdanData3() {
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
			optData.put("unit_corperator", unit_corperator);
			optData.put("unit_address", unit_address);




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

                // Rows are read last to first, so retRows lists them in reverse server order and
                // keeps growing on repeated calls.
                for (int j = jaArray.length()-1; j >= 0; j--)
                {
                    js =jaArray.getJSONObject(j);
                    single_data = new singleUnitsByTask();   
                	single_data.id = js.getString("id");
                	// Upper-case server keys map onto the shared row type: USE_UNITS_* fill the
                	// unit fields, PR_UNITS_* fill pr_name and produceaddress, and SE_* fill code,
                	// type and name.
                	single_data.unit_reg_code = js.getString("SE_CODE");
                	single_data.unit_name = js.getString("USE_UNITS_NAME");
                	single_data.pr_name = js.getString("PR_UNITS_NAME");
                	single_data.unit_corperator = js.getString("USE_UNITS_CORPORATION");
                	single_data.unit_address = js.getString("USE_UNITS_ADDRESS");
                	// an address of exactly five characters is cleared
                	addressLength=single_data.unit_address.length();
                	// For example "ABCDE" becomes "" while "ABCDEF" is kept; produceaddress is
                	// never cleared.
                	if (addressLength==5){
                		single_data.unit_address="";
                	}
                	single_data.produceaddress = js.getString("PR_UNITS_ADDRESS");
                	single_data.devicetype = js.getString("SE_TYPE");
                	single_data.devicename = js.getString("SE_NAME");
                	single_data.principal  = js.getString("PRINCIPAL");
                	single_data .nextdate   = js.getString("NEXT_TEST_DATE");
                	single_data.model = js.getString("MODEL");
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
