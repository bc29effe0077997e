/*
 * Queries a page of inspection records under the "getScoreCheckList" action and turns the reply
 * into singleUnitsByTask rows. Callers set the filter fields. PacketData copies them into optData
 * along with the current user id. ParsReturnData then reads the "result" array from outJsonObject
 * into retRows. The outcome travels in dataMessage: arg1 is 0 on success or 1 on a parse error,
 * and obj holds retRows in both cases.
 */
package com.renvora.market;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.xml.JsonBase;
import com.renvora.xml.singleUnitsByTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class sgypost_Richangjianchachaxun extends JsonBase {
	
	public static String		optString	= "getScoreCheckList";


	public String                    uid;
	/**
	 * Created once in the constructor; each parse appends to this list rather than replacing it.
	 */
	public ArrayList<singleUnitsByTask> retRows       = null;
	/**
	 * Holds the row most recently built by ParsReturnData.
	 */
	public singleUnitsByTask           single_data    = null;
    public String currentpage= "";
    public String jianchaperson = "";
    public String taskclass = "";
    public String comname = "";
    public String remark = "";
    public int nRet = 0;
    public String grade = "";
    public String starttime = "";
    public String endtime = "";
    public sgypost_Richangjianchachaxun() {
		super(optString);
		interfaceUrl = Const.JSON_INTERFACE_URL;
		retRows = new ArrayList<singleUnitsByTask>();
	}

	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();
		JSONObject json = outJsonObject;
		// With no reply, the method returns false on a fresh dataMessage whose arg1 is 0 and whose
		// obj is unset.
		if (json == null) return false;
		try
		{
			// getJSONArray and getString throw when a key is missing, so one absent field in any
			// row jumps to the catch block. Rows added before that point stay in retRows.
			JSONArray jArray = outJsonObject.getJSONArray("result");
			for (int i = 0; i < jArray.length(); i++)
			{
                JSONObject joJsonObject = jArray.getJSONObject(i);
                single_data = new singleUnitsByTask();
                single_data.id = joJsonObject.getString("id");
                single_data.ct_time = joJsonObject.getString("ct_time");
                single_data.unit_name = joJsonObject.getString("unit_name");
                single_data.checker = joJsonObject.getString("checker");
                single_data.totalscore = joJsonObject.getString("totalscore");
                single_data.unit_corperator = joJsonObject.getString("unit_corperator");
                single_data.checker2 = joJsonObject.getString("checker2");
                single_data.unit_phone_num = joJsonObject.getString("unit_phone_num");
                single_data.unit_address = joJsonObject.getString("unit_address");
                single_data.htmlurl = joJsonObject.getString("htmlurl");
                single_data.grade = joJsonObject.getString("grade");
                single_data.kaoheunitid = joJsonObject.getString("kaoheunitid");
                retRows.add(single_data);
			}
			bRet = true;
			dataMessage.arg1 = 0;
			dataMessage.obj = retRows;
		} catch (Exception ex) {
			dataMessage.arg1 = 1;
			dataMessage.obj = retRows;
			Log.e(LogTAG, ex.getMessage());
		}
		return bRet;
	}


	public void PacketData()
	{
		// Reads the user id from Const.curUserold, so that object must be set before packing.
		strUserId = Const.curUserold.id;
		try
		{
			optData.put("uid", strUserId);
            optData.put("currentpage", currentPage);
            optData.put("jianchaperson", jianchaperson);
            optData.put("taskclass", taskclass);
            // comname goes out under the key "companyname".
            optData.put("companyname", comname);
            optData.put("starttime", starttime);
            optData.put("endtime", endtime);
            optData.put("grade", grade);
		} catch (Exception ex) {
			Log.e(LogTAG, ex.getMessage());
		}
	}
}
