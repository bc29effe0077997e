/*
 * Fetches the review steps of one leave record, given by askleaveid, over the JSON data interface.
 * ParsReturnData maps each element of the reply's "result" array to a single_qingjiashenpi_state
 * and returns the list in dataMessage.obj. arg1 is 0 on success and 1 when the reply is null or
 * cannot be read.
 */
package com.renvora.jngs.qingjia;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.plat.workflowbase.WorkFlowJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;

public class get_shenheyijian_infos extends WorkFlowJsonBase {
	public static String optString = "get_workeraskleave_roams";
	public String askleaveid;
	public ArrayList<single_qingjiashenpi_state> retData = new ArrayList<single_qingjiashenpi_state>();
	public get_shenheyijian_infos() {
		super(optString);
		interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
		// Unlike the leave-list query, the user id is fixed here at construction from
		// Const.curUserold.id, and PacketData does not change it.
		strUserId = Const.curUserold.id;
	}
	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();
		if (outJsonObject != null) {
			try {
				JSONArray ja = outJsonObject.optJSONArray("result");
				int count=ja.length();
				dataMessage.arg1 = 0;
			
				for(int i=0;i<count;i++)
				{
					single_qingjiashenpi_state singledata= new single_qingjiashenpi_state();
					singledata.fromJson(ja.optJSONObject(i));
					retData.add(singledata);
				}
				dataMessage.obj = retData;
				return true;
			} catch (Exception e) {
				dataMessage.arg1 = 1; 
				Log.e(LogTAG, e.getMessage());
			}
		} else { // 执行失败
			dataMessage.arg1 = 1;
		}
		return bRet;
	}

	@Override
	public void PacketData() {
		try {
			optData.put("askleaveid", askleaveid);
		} catch (Exception e) {
			Log.e(LogTAG, e.getMessage());
		}
	}
}
