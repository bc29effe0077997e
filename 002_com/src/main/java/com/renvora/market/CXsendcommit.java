/*
 * Request for the "search_task_list" operation, posted to the data interface under BASE_URL.
 * PacketData copies the task-source, person, class, special and date filters into optData.
 * ParsReturnData reports success when the reply holds a "result" object.
 */
package com.renvora.market;

import com.renvora.jngs.data.Const;

import android.app.ProgressDialog;
import android.os.Message;
import android.util.Log;

import com.renvora.xml.JsonBase;

import java.util.ArrayList;

public class CXsendcommit extends JsonBase {


	public static String optString="search_task_list";
	private ProgressDialog progressdialog;
	public ArrayList<String> retRows = null;
	public String number,uid,currentpage = "",strPhone = "",name = "";
	public String tasksource = "",paifaperson = "",banliperson = "",taskclass = "",taskspecial = "",riqiString = "",riqiString2 = "",remark = "",startdate = "",enddate = "";
	public CXsendcommit() {
		super(optString);
		interfaceUrl = com.renvora.data2.Const.BASE_URL + "/interface/datainterface.aspx";

		retRows = new ArrayList<String>();
	}
	public int nRet = 0;
	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;

		dataMessage = new Message();
		if (outJsonObject != null) {
			try {
				// getJSONObject throws when "result" is absent or not an object; the exception
				// lands in the catch and leaves bRet false. The returned object is discarded, and
				// retRows stays empty.
				outJsonObject.getJSONObject("result");

				bRet = true;

			} catch (Exception e) {
				Log.e(LogTAG, e.getMessage());
			}
		}

		return bRet;
	}



	@Override
	public void PacketData() {
		try {
			// The page requested is always "1", whatever the currentpage field holds.
			optData.put("currentpage", "1");
		    optData.put("tasksource", tasksource);
			optData.put("paifaperson", paifaperson);
			optData.put("banliperson", banliperson);
			optData.put("taskclass", taskclass);
			optData.put("taskspecial", taskspecial);
			optData.put("startdate", startdate);
			optData.put("enddate", enddate);
		} catch (Exception e) {
			Log.e(LogTAG, e.getMessage());
		}
	}

}
