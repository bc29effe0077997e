/*
 * Fetches complaint rows for the current user through the get_workflow_applications_mr operation
 * with a show_warning flag, and turns each element of the result array into an ItemTousus.
 * PacketData takes the target and uid from Const.curUserInfo and fixes the workstep at 4.
 * ParsReturnData reports success as arg1 0 with retData in obj, and failure as arg1 1.
 */
package com.renvora.tousuchuli_xiaji;

import android.os.Message;
import android.util.Log;

import com.renvora.jngs.data.Const;
import com.renvora.marketjgl.WorkFlowJsonBase;

import java.util.ArrayList;

import org.json.JSONArray;

public class GetShangjiTousuJinggao extends WorkFlowJsonBase {
	public static String optString = "get_workflow_applications_mr";
	public String app_worktargetgroup="";
	public String app_worktarget="";
	public String show_warning = "";
	public String app_workstep="";
	
	
	public int pageindex = 0;
	public ArrayList<ItemTousus>retData = new ArrayList<ItemTousus>();
	
	public GetShangjiTousuJinggao() {
		super(optString);
		interfaceUrl = "http://" + Const.host("203.0.113.30") + ":9000/interface/jsoninterface.ashx";
	}

	@Override
	public boolean ParsReturnData() {

		dataMessage = new Message();

		boolean bRet = false;
		if (this.outJsonObject != null) {
			try {
				// optJSONArray yields null when result is missing or is not an array. ja.length()
				// then throws NullPointerException, and the catch reports failure with arg1 1.
				JSONArray ja = outJsonObject.optJSONArray("result");
				
				int i = ja.length();
				for (int j = 0; j < i; j++) {
					ItemTousus sta = new ItemTousus();
					sta.fromJson(ja.optJSONObject(j));
					// retData is never cleared, so parsing twice on the same instance appends the
					// second batch after the first.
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
			this.optData.put("show_warning", show_warning);
			this.optData.put("app_worktarget", Const.curUserInfo.UserNo);
			this.optData.put("app_workstep", "4");
			this.optData.put("uid", Const.curUserInfo.UserNo);
		} catch (Exception e) {
			Log.e(this.LogTAG, e.getMessage());
		}
	}
	
}
