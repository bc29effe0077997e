/*
 * Sends a complaint decision as a PostApplication request to the datainterface page. Callers set
 * Appid, app_userid, app_workstep and app_retremark, and PacketData copies them into optData.
 * ParsReturnData reads result.id from the reply into dataMessage.obj with arg1 set to 0.
 */
package com.renvora.tousuchuli;

import com.renvora.jngs.data.Const;

import android.os.Message;
import android.util.Log;

import com.renvora.plat.workflowbase.WorkFlowJsonBase;

import org.json.JSONObject;

public class shangji_butongyi_tousu extends WorkFlowJsonBase {
	public static String optString = "PostApplication";
	public String app_userid="";
	
	public String tcap_group="";
	
	public String app_workstep="";
	public String app_retremark="";
	
	public String Appid="";
	
	public shangji_butongyi_tousu() {
		super(optString);
		interfaceUrl = "http://" + Const.host("203.0.113.30") + ":8086/interface/datainterface.aspx";
	}

	@Override
	public boolean ParsReturnData() {
		
		dataMessage = new Message();

		boolean bRet = false;
		if (this.outJsonObject != null) {
			try {
				// This line throws when result or its id is missing; the catch only logs, so bRet
				// stays false and dataMessage.obj stays unset.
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
			
		} catch (Exception e) {
		}
	}
	
}
