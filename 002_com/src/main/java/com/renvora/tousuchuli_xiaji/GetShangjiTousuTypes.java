/*
 * Requests complaint rows through get_workflow_applications_mr, filtered by app_worktargetgroup,
 * app_worktarget, app_workstep and uid, all of which the caller sets. Each element of the result
 * array is parsed into an ItemTousus. Success sets arg1 0 with retData in obj, and a null reply or
 * a parse error sets arg1 1.
 */
package com.renvora.tousuchuli_xiaji;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.marketjgl.WorkFlowJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;

public class GetShangjiTousuTypes extends WorkFlowJsonBase {
	public static String optString = "get_workflow_applications_mr";
	public String app_worktargetgroup="";
	public String app_workstep="";
	public String app_worktarget="";
	public String uid = "";
	
	public int pageindex = 0;
	public ArrayList<ItemTousus>retData = new ArrayList<ItemTousus>();
	
	public GetShangjiTousuTypes() {
		super(optString);
		interfaceUrl = "http://" + Const.host("203.0.113.30") + ":9000/interface/jsoninterface.ashx";
	}

	@Override
	public boolean ParsReturnData() {

		dataMessage = new Message();

		boolean bRet = false;
		if (this.outJsonObject != null) {
			try {
				// If result is absent, ja is null and ja.length() throws, which lands in the catch
				// with arg1 1.
				JSONArray ja = outJsonObject.optJSONArray("result");
				
				int i = ja.length();
				for (int j = 0; j < i; j++) {
					ItemTousus sta = new ItemTousus();
					sta.fromJson(ja.optJSONObject(j));
					retData.add(sta);
				}
				

				// Unlike the failure path, success leaves arg2 at the new Message's default of 0
				// rather than pageindex.
				bRet = true;
				dataMessage.arg1 = 0;
				dataMessage.obj = this.retData;
			} catch (Exception e) {
				dataMessage.arg1 = 1;
				dataMessage.arg2 = this.pageindex;
				Log.e(this.LogTAG, e.getMessage());
			}
		}else {
			dataMessage.arg1 = 1;
		}
		return bRet;
	}

	@Override
	public void PacketData() {
		try {
			this.optData.put("app_worktargetgroup", app_worktargetgroup);
			this.optData.put("app_worktarget", app_worktarget);
			this.optData.put("app_workstep", app_workstep);
			this.optData.put("uid", uid);
		} catch (Exception e) {
			Log.e(this.LogTAG, e.getMessage());
		}
	}
}
