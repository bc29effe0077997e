/*
 * Sends a complaint decision as a PostApplication request to the datainterface page, carrying
 * Appid, app_userid, app_workstep, app_retremark and a target group. PacketData puts the
 * caller-set fields into optData. ParsReturnData hands result.id back in dataMessage.obj with arg1
 * 0 and returns true.
 */
package com.renvora.tousuchuli;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.plat.workflowbase.WorkFlowJsonBase;

import org.json.JSONObject;

public class shangji_tongyi_tousu extends WorkFlowJsonBase{
	public static String optString = "PostApplication";
	public String app_userid="";
	
	public String tcap_group="";
	
	public String app_workstep="";
	public String app_retremark="";
	
	public String app_worktargetgroup="";
	
	public String Appid="";
	
	public shangji_tongyi_tousu() {
		super(optString);
		interfaceUrl = "http://" + Const.host("203.0.113.30") + ":8086/interface/datainterface.aspx";
	}

	@Override
	public boolean ParsReturnData() {
		
		dataMessage = new Message();

		boolean bRet = false;   
		if (this.outJsonObject != null) {
			try {
				JSONObject json=outJsonObject.getJSONObject("result");
				String 	id=	json.getString("id");
					
				bRet = true;
				dataMessage.arg1 = 0;
				dataMessage.obj = id;
			} catch (Exception e) {
				Log.e(this.LogTAG, e.getMessage());
			}
		}
		return bRet;
	}

	@Override
	public void PacketData() {
		try {		
			this.optData.put("Appid", Appid);
			this.optData.put("app_userid", app_userid);
			this.optData.put("app_workstep", app_workstep);
			this.optData.put("app_retremark", app_retremark);
			// app_worktargetgroup is the one key this request adds beyond the four the sibling
			// PostApplication request sends. Any exception while putting is swallowed silently,
			// which leaves optData partly filled.
			this.optData.put("app_worktargetgroup", app_worktargetgroup);
		} catch (Exception e) {
		}
	}
	
	
}
