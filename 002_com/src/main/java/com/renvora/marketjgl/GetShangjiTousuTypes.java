/*
 * Requests workflow entries under "get_workflow_selfpost" and builds ItemTousu objects from the
 * "result" array via fromJson. PacketData sends the step, the group and the time and title
 * filters. ParsReturnData reports arg1 0 with retData as obj, or arg1 1 on failure. The class does
 * not set interfaceUrl itself.
 */
package com.renvora.marketjgl;

import android.os.Message;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;

public class GetShangjiTousuTypes extends WorkFlowJsonBase {

	public static String optString = "get_workflow_selfpost";
	public String app_tcapid = "0"; 
	public String app_workstep = "";
	public String app_worktarget = "";
	/**
	 * Defaults to group "1", and app_tcapid defaults to "0".
	 */
	public String tcap_group = "1"; //类型表的分组id
	/*
	 * 搜索条件
	 */
	public String starttimestring = "";
	public String endtimestring ="";
	public String tasktitlestring = "";
	
	public ArrayList<ItemTousu> retData = new ArrayList<ItemTousu>();

	public GetShangjiTousuTypes() {
		super(optString);

	}

	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();
		if (outJsonObject == null){
			dataMessage.arg1 = 1;
			return bRet;
		}
		try {
			// optJSONArray yields null when "result" is missing, so ja.length() throws and the
			// catch sets arg1 to 1, leaving obj null.
			JSONArray ja = outJsonObject.optJSONArray("result");
			int i = ja.length();
			dataMessage.arg1 = 0;
			for (int j = 0; j < i; j++) {
				ItemTousu sta = new ItemTousu();// Instantiate each run
				sta.fromJson(ja.optJSONObject(j));
				retData.add(sta);
			}
			dataMessage.obj = retData;
			bRet = true;
		} catch (Exception ex) {
			dataMessage.arg1 = 1;
			Log.e(LogTAG, ex.getMessage());
		}
		return bRet;
	}

	@Override
	public void PacketData() {
		try {
			optData.put("app_tcapid", app_tcapid);
			optData.put("app_workstep", app_workstep);
			optData.put("tcap_group", tcap_group);
			optData.put("starttime", starttimestring);
            optData.put("endtime", endtimestring);
            optData.put("tasktitlestring", tasktitlestring);
		} catch (Exception e) {
			Log.e(LogTAG, e.getMessage());
		}
	}

}
