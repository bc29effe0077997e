/*
 * Loads a page of workflow applications under "get_workflow_applications_mr" from
 * Const.JSON_DATA_INTERFACE_URL, building ItemTousus objects from the "result" array. PacketData
 * sends the target group, step, claim flag and user id. ParsReturnData fills retData and reports
 * through dataMessage.
 */
package com.renvora.marketjgl;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.tousuchuli_xiaji.ItemTousus;

import java.util.ArrayList;

import org.json.JSONArray;

public class GetShangjiTousuTypess  extends WorkFlowJsonBase{

	public static String optString = "get_workflow_applications_mr";

	public String app_worktargetgroup = "";//类型id
	public String app_worktarget = "";
	public String is_renling = "";//是否认领
	public String app_workstep = "";
	public String uid = "";
	public int pageindex = 0;

	/**
	 * Appended to on every parse, so earlier pages stay in the list.
	 */
	public ArrayList<ItemTousus> retData = new ArrayList<ItemTousus>();

	public GetShangjiTousuTypess() {
		super(optString);
		interfaceUrl = Const.JSON_DATA_INTERFACE_URL;
	}

	@Override
	public boolean ParsReturnData() {
		boolean bRet = false;
		dataMessage = new Message();
		if (outJsonObject == null){
			dataMessage.arg1 = 1;
			return bRet;
		}
		try{
			// A missing "result" gives null here, so the length call throws and lands in the catch
			// with arg1 set to 1.
			JSONArray ja = outJsonObject.optJSONArray("result");
			int i = ja.length();
			for (int j = 0; j < i; j++) {
				ItemTousus sta = new ItemTousus();// Instantiate each run
				sta.fromJson(ja.optJSONObject(j));
				retData.add(sta);
			}
			dataMessage.arg1 = 0;
			// arg2 echoes pageindex on both paths so the handler can match a reply to its page.
			// pageindex itself is not sent by PacketData.
			dataMessage.arg2 = this.pageindex;
			dataMessage.obj = retData;
			bRet = true;
		} catch (Exception ex) {
			dataMessage.arg1 = 1;
			dataMessage.arg2 = this.pageindex;
			Log.e(LogTAG, ex.getMessage());
		}
		return bRet;
	}

	@Override
	public void PacketData() {
		try {

			optData.put("app_worktargetgroup", app_worktargetgroup);
			optData.put("app_workstep", app_workstep);
			optData.put("is_renling", is_renling);
			optData.put("uid", uid);
		} catch (Exception e) {
			Log.e(LogTAG, e.getMessage());
		}
	}

}
