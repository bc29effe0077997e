/*
 * Fetches a list of leave records over the JSON data interface. PacketData puts gettype and
 * condition into optData and takes the user number from Const.curUserInfo. ParsReturnData turns
 * each element of the reply's "result" array into a single_qingjia_info and hands the list back in
 * dataMessage.obj, with arg1 0 on success or 1 on failure.
 */
package com.renvora.jngs.qingjia;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.plat.workflowbase.WorkFlowJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;

public class get_qingjia_infos extends WorkFlowJsonBase {
	public static String optString = "query_workeraskleave_infos";
	public String gettype="0";
	public String condition;
	public ArrayList<single_qingjia_info> retData = new ArrayList<single_qingjia_info>();
	public get_qingjia_infos() {
		super(optString);
		interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
	}

	@Override
	public void prepareCustomData() {
		super.prepareCustomData();
	}
	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();
		if (outJsonObject != null) {
			try {
				JSONArray ja = outJsonObject.optJSONArray("result");
				// A reply without a "result" array makes optJSONArray return null, so length()
				// throws and the catch reports arg1 1.
				int count=ja.length();
				dataMessage.arg1 = 0;
			
				for(int i=0;i<count;i++)
				{
					single_qingjia_info singledata= new single_qingjia_info();
					singledata.fromJson(ja.optJSONObject(i));
					// retData is not cleared here, so the list holds every record this instance
					// has parsed.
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
		// The user id is read when the request is packed, so it is the user logged in at send
		// time, not at construction.
		strUserId=Const.curUserInfo.UserNo;
		try {
			optData.put("gettype", gettype);
			optData.put("condition", condition);
		} catch (Exception e) {
			Log.e(LogTAG, e.getMessage());
		}
	}
}
