/*
 * Requests complaint rows through get_workflow_applications_mr, filtered by the caller-set
 * app_worktargetgroup, app_workstep and uid, and converts each element of the result array into an
 * ItemTousus. On success dataMessage carries arg1 0, pageindex in arg2 and retData in obj. On a
 * null reply or any parse error, arg1 is 1.
 */
package com.renvora.tousuchuli_xiaji;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.marketjgl.WorkFlowJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;

public class GetShangjiTousuTypeling extends WorkFlowJsonBase {
	public static String optString = "get_workflow_applications_mr";
	
	
	public String app_worktargetgroup="";
	public String app_worktarget="";
	public String uid = "";
	public String app_workstep="";
	
	public int pageindex = 0;
	public ArrayList<ItemTousus>retData = new ArrayList<ItemTousus>();
	
	public GetShangjiTousuTypeling() {
		super(optString);
		interfaceUrl = "http://" + Const.host("203.0.113.30") + ":9000/interface/jsoninterface.ashx";
	}

	@Override
	public boolean ParsReturnData() {

		dataMessage = new Message();

		boolean bRet = false;
		if (this.outJsonObject != null) {
			try {
				// A missing result makes ja null, so the length call throws and the catch turns
				// that into arg1 1.
				JSONArray ja = outJsonObject.optJSONArray("result");
				
				int i = ja.length();
				for (int j = 0; j < i; j++) {
					ItemTousus sta = new ItemTousus();
					sta.fromJson(ja.optJSONObject(j));
					// Rows accumulate in retData across calls on one instance.
					retData.add(sta);
				}
				

				bRet = true;
				dataMessage.arg1 = 0;
				dataMessage.arg2 = this.pageindex;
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
			this.optData.put("app_workstep", app_workstep);
			this.optData.put("uid", uid);
		} catch (Exception e) {
			Log.e(this.LogTAG, e.getMessage());
		}
	}
}
