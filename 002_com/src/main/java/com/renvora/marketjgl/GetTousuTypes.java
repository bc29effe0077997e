/*
 * Queries the "get_workflow_applications_mr" action at Const.JSON_DATA_INTERFACE_URL and parses
 * the entries into ItemTousu objects. Only the step, user id and target group are sent.
 * ParsReturnData sets arg1 to 0 and puts retData in obj on success, or sets arg1 to 1 on any
 * failure.
 */
package com.renvora.marketjgl;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;

public class GetTousuTypes extends WorkFlowJsonBase {

	public static String optString = "get_workflow_applications_mr";

	public String show_warning = "";
	public String app_tcapid = "0";
	public String app_workstep = "";
	public String app_worktarget = "";
	public String app_worktargetgroup = "";
	public String tcap_group = ""; //类型表的分组id

	public String starttimestring = "";
	public String endtimestring = "";
	public String tasktitlestring = "";
    public String uid = "";
	public ArrayList<ItemTousu> retData = new ArrayList<ItemTousu>();

	public GetTousuTypes() {
		super(optString);
		interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
	}

	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();
		// A null reply returns false with arg1 set to 1 and no obj.
		if (outJsonObject == null){
			dataMessage.arg1 = 1;
			return bRet;
		}
		try {
			JSONArray ja = outJsonObject.optJSONArray("result");
			int i = ja.length();
			// arg1 is set before the loop. If the loop throws, the catch overwrites it with 1, and
			// any rows already added stay in retData.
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

			optData.put("app_workstep", app_workstep);
			optData.put("uid", uid);
            optData.put("app_worktargetgroup",app_worktargetgroup);
		} catch (Exception e) {
			Log.e(LogTAG, e.getMessage());
		}
	}

}
